package org.cocos2dx.lib;

import android.app.Activity;

/** Stand-in for the Cocos2d-x engine's activity: it keeps what the game hands to the engine. */
public class Cocos2dxActivity extends Activity {
	public static Cocos2dxGLSurfaceView mGLSurfaceView;
	public static int screenWidth;
	public static int screenHeight;
	public static String packageName;

	protected void setPackageName(String packageName) {
		Cocos2dxActivity.packageName = packageName;
	}
}
