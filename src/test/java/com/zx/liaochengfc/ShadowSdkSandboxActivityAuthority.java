/*
 * This static shadow answers every sandbox check with false, so intents given to
 * LocalActivityManager are embedded as ordinary activity intents instead of reaching a lookup that
 * needs a system context.
 */
package com.zx.liaochengfc;

import android.content.Context;
import android.content.Intent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Lets LocalActivityManager embed the tabs under Robolectric (SDK 35 asks the sandbox authority,
 * which has no system context here).
 */
@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
public class ShadowSdkSandboxActivityAuthority {
	@Implementation
	protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
		return false;
	}
}
