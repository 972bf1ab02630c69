/*
 * Hosts the game's GL surface, sets up the native bridges and the payment SDK at creation, and
 * forwards lifecycle and key events to the GL view. onCreate runs its steps in a fixed order: JNI
 * setup, layout, GL view registration, then the SDK context and SDK init. Flurry sessions are
 * opened in onStart and closed in onStop.
 */
package com.evsarel.jsmr.uc;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import com.flurry.android.FlurryAgent;
import com.payment.commplatform.NdPlatformUtil;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxBitmap;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.UtilityJni;

public class MainApplication extends Cocos2dxActivity{
	private Cocos2dxGLSurfaceView mGLView;
	public static MainApplication mMainActivity;
	
	static {
		// These libraries load during class initialization, so the native code is available before
		// onCreate runs.
		System.loadLibrary("G");
		System.loadLibrary("Payment");
	}
	
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        
        UtilityJni.initJni(this);
        
        super.setPackageName(getApplication().getPackageName());
    	
    	setContentView(R.layout.helloworld_demo);
    	mGLView = findViewById(R.id.helloworld_gl_surfaceview);
    	mGLView.setTextField(findViewById(R.id.ghost_edit));
        
    	Cocos2dxActivity.mGLSurfaceView = mGLView;

	// The size is read in a posted task so that it runs after layout, because getWidth and
	// getHeight return 0 before the first layout pass.
	mGLView.post(new Runnable(){
		@Override
		public void run(){
			Cocos2dxActivity.screenHeight = mGLView.getHeight();
			Cocos2dxActivity.screenWidth = mGLView.getWidth();
                	Cocos2dxBitmap.setPixels(mGLView.getWidth(),mGLView.getHeight());
        	}
	});

        mMainActivity = this;
        // setContext must come first, because initSDK reads the stored activity to check the
        // network and to build its dialogs.
        NdPlatformUtil.setContext(this);
		NdPlatformUtil.initSDK(true);
    }
    
    @Override
	protected void onRestart() {
		Log.i("MainApplication","onrestart");
		super.onRestart();
		
	}
    
    @Override
	public void onLowMemory() {
    	Log.i("xx","receive LowMemory");
		super.onLowMemory();
	}
    
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
    	boolean flag = false;
		// Back and Menu go to the GL view and return true, so the system's default Back handling,
		// which would finish the activity, does not run.
		if (keyCode==KeyEvent.KEYCODE_BACK || keyCode==KeyEvent.KEYCODE_MENU) {
			 mGLView.handleKeyDown(keyCode, event);
             flag = true;
		}else {
			 flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}
    
    @Override 
    protected void onPause() { 
        super.onPause(); 
        mGLView.onPause(); 
    } 
    
    @Override 
    protected void onResume() { 
        super.onResume(); 
        mGLView.onResume(); 
    } 
    
	@Override
	protected void onStart() {
		super.onStart();
		FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		FlurryAgent.onEndSession(this);
	}
}
