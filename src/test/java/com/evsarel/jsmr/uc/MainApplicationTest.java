package com.evsarel.jsmr.uc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.Process;
import android.view.KeyEvent;

import java.util.stream.Collectors;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxBitmap;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.UtilityJni;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {
	/**
	 * setup() takes the activity through create, start and resume. Idling the main looper then
	 * runs anything the activity posted, so callers can assert on the finished startup.
	 */
	public static ActivityController<MainApplication> start() {
		ActivityController<MainApplication> controller = Robolectric.buildActivity(MainApplication.class).setup();
		shadowOf(Looper.getMainLooper()).idle();
		return controller;
	}

	/**
	 * Joins every message logged under the tag, in order, with newlines. A tag that logged nothing
	 * gives "", so assertions compare the whole call sequence exactly.
	 */
	public static String log(String tag) {
		return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.joining("\n"));
	}

	@Test
	public void startShowsTheGameScreenAndSetsUpTheSdk() {
		MainApplication activity = start().get();
		Cocos2dxGLSurfaceView glView = activity.findViewById(R.id.helloworld_gl_surfaceview);
		assertSame(glView, Cocos2dxActivity.mGLSurfaceView);
		assertSame(activity.findViewById(R.id.ghost_edit), glView.textField);
		assertSame(activity, UtilityJni.activity);
		assertEquals("com.evsarel.jsmr.uc", Cocos2dxActivity.packageName);
		// Requires a real laid-out size first; otherwise the two size comparisons below would also
		// pass if everything stayed at zero.
		assertTrue(glView.getWidth() > 0 && glView.getHeight() > 0);
		assertEquals(glView.getWidth() + "x" + glView.getHeight(), Cocos2dxActivity.screenWidth + "x" + Cocos2dxActivity.screenHeight);
		assertEquals(glView.getWidth() + "x" + glView.getHeight(), Cocos2dxBitmap.width + "x" + Cocos2dxBitmap.height);
		// A progress dialog was created during startup but is no longer showing once the looper
		// has idled.
		assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		// Only the first line is fixed, because later SDK calls may add lines; all ids are 0 and
		// the result code is 0.
		assertTrue(log("UCGameSDK").startsWith("initSDK cpId=0 gameId=0 serverId=0 debug=false -> 0\n"));
	}

	@Test
	public void offlineStartOnlyOffersExit() {
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo notConnected = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED);
		// Covers both offline cases the network check rejects: no active network at all (null),
		// and a network that exists but is disconnected.
		for (NetworkInfo network : new NetworkInfo[] {null, notConnected}) {
			shadowOf(connectivity).setActiveNetworkInfo(network);
			// Each pass starts a new activity and checks the kill anew, so the record left by the
			// previous pass must be cleared.
			ShadowProcess.clearKilledProcesses();
			start();
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("网络未连接,请设置网络", shadowOf(dialog).getMessage().toString());
			assertFalse(ShadowProcess.wasKilled(Process.myPid()));
			// The process is killed only after the negative button is clicked and the looper has
			// run. The empty SDK log then shows initialisation never ran while offline.
			dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			assertTrue(ShadowProcess.wasKilled(Process.myPid()));
			assertEquals("", log("UCGameSDK"));
		}
	}

	@Test
	public void backAndMenuGoToTheGlViewAndAreConsumed() {
		MainApplication activity = start().get();
		ShadowLog.clear();
		for (int keyCode : new int[] {KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_MENU}) {
			// Back and menu are reported as handled; any other key, such as A, is passed on as
			// unhandled.
			assertTrue(activity.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode)));
		}
		assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
		assertFalse(activity.isFinishing());
		// 4 and 82 are the values of KEYCODE_BACK and KEYCODE_MENU. The key A never reaches the
		// view.
		assertEquals("key 4\nkey 82", log("Cocos2dxGLSurfaceView"));
	}

	@Test
	public void lifeCycleReachesTheGlViewAndFlurry() {
		ActivityController<MainApplication> controller = start();
		// Traced: setup resumes the view and starts a Flurry session. Then come pause, resume,
		// pause, and stop, which ends the session. restart runs onRestart and starts a new session
		// without resuming the view.
		controller.pause().resume().pause().stop();
		controller.restart();
		controller.get().onLowMemory();
		assertEquals("resume\npause\nresume\npause", log("Cocos2dxGLSurfaceView"));
		assertEquals("session start\nsession end\nsession start", log("FlurryAgent"));
		assertEquals("onrestart", log("MainApplication"));
		assertEquals("receive LowMemory", log("xx"));
	}
}
