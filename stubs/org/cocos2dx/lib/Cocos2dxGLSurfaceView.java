package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.EditText;

/** Stand-in for the Cocos2d-x engine's GL view: keys and pauses that would go to the game are logged. */
public class Cocos2dxGLSurfaceView extends GLSurfaceView {
	private static final String TAG = "Cocos2dxGLSurfaceView";
	public EditText textField;

	public Cocos2dxGLSurfaceView(Context context) {
		super(context);
	}

	public Cocos2dxGLSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setTextField(EditText textField) {
		this.textField = textField;
	}

	public void handleKeyDown(int keyCode, KeyEvent event) {
		Log.i(TAG, "key " + keyCode);
	}

	@Override
	public void onPause() {
		Log.i(TAG, "pause");
		super.onPause();
	}

	@Override
	public void onResume() {
		Log.i(TAG, "resume");
		super.onResume();
	}
}
