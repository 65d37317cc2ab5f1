/*
 * Shadows ActivityGroup, keeping the real-parent lookup it inherits and asking the group's
 * LocalActivityManager for the current child, so tests that read the visible tab see the activity
 * the manager last switched to.
 */
package com.zx.liaochengfc;

import android.app.Activity;
import android.app.ActivityGroup;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/** Robolectric's own ActivityGroup shadow answers getCurrentActivity from a field of its own; the tab host needs the real one. */
@Implements(ActivityGroup.class)
public class ShadowTabGroup extends ShadowEmbeddedActivity {
	@RealObject
	private ActivityGroup group;

	@Implementation
	protected Activity getCurrentActivity() {
		return group.getLocalActivityManager().getCurrentActivity();
	}
}
