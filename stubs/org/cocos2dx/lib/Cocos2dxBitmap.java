package org.cocos2dx.lib;

/** Stand-in for the Cocos2d-x engine's bitmap helper: it keeps the size that text is drawn for. */
public class Cocos2dxBitmap {
	public static int width;
	public static int height;

	public static void setPixels(int width, int height) {
		Cocos2dxBitmap.width = width;
		Cocos2dxBitmap.height = height;
	}
}
