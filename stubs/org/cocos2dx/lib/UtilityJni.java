package org.cocos2dx.lib;

import android.app.Activity;

/** Stand-in for the engine's JNI helper: it keeps the activity that native calls would reach. */
public class UtilityJni {
	public static Activity activity;

	public static void initJni(Activity activity) {
		UtilityJni.activity = activity;
	}
}
