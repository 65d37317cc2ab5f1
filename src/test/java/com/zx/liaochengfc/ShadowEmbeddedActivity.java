/*
 * Every activity reads its parent straight from the framework, so a tab started inside an
 * ActivityGroup reports the group that hosts it.
 */
package com.zx.liaochengfc;

import android.app.Activity;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

/**
 * Robolectric's own Activity shadow answers getParent from a field of its own; an activity embedded in
 * the tab host must see the group that LocalActivityManager gave it.
 */
@Implements(Activity.class)
public class ShadowEmbeddedActivity extends ShadowActivity {
	@RealObject
	private Activity activity;

	@Implementation
	protected Activity getParent() {
		// mParent is hidden framework state, so it is read by reflection.
		return ReflectionHelpers.getField(activity, "mParent");
	}
}
