package com.payment.commplatform;

import static com.evsarel.jsmr.uc.MainApplicationTest.log;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evsarel.jsmr.uc.MainApplicationTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NdPlatformUtilTest {
	@Before
	public void startGame() {
		MainApplicationTest.start();
		ShadowLog.clear();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void loginRunsOnTheMainThreadAndAnswersTheGame() {
		// Nothing is logged until the looper runs, which shows login posts its work to the main
		// thread.
		NdPlatformUtil.login();
		assertEquals("", log("Payment"));
		idle();
		String answer = "loginCallback type=0 sid=" + NdPlatformUtil.getSid() + " code=0";
		assertEquals(answer, log("Payment"));
		assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
		// The second login answers at once, with no idle, and with the same sid. It therefore does
		// not go through the SDK login, which would have made a new session id.
		NdPlatformUtil.login();
		assertEquals(answer + "\n" + answer, log("Payment"));
	}

	@Test
	public void loginStateFollowsTheSession() {
		// Before any login, neither check reports a session and the sid is empty.
		assertFalse(NdPlatformUtil.isLogin() || NdPlatformUtil.loginEx());
		assertEquals("", NdPlatformUtil.getSid());
		NdPlatformUtil.login();
		idle();
		assertTrue(NdPlatformUtil.isLogin() && NdPlatformUtil.loginEx());
		assertFalse(NdPlatformUtil.getSid().isEmpty());
	}

	@Test
	public void userCentreNeedsALogin() {
		NdPlatformUtil.enterPlatform();
		assertEquals("调用个人中心失败，没有登录", ShadowToast.getTextOfLatestToast());
		NdPlatformUtil.login();
		idle();
		// Once signed in, entering the user centre adds no toast, unlike the failure toast shown
		// before login.
		int toasts = ShadowToast.shownToastCount();
		NdPlatformUtil.enterPlatform();
		assertEquals(toasts, ShadowToast.shownToastCount());
	}

	@Test
	public void payNeedsALoginAndHandsEveryAnswerToTheGame() {
		NdPlatformUtil.payForProduce("order-1", "3", "body", "6.5", "3");
		// Without a login, payment reaches neither the SDK nor the game callback.
		assertEquals("", log("UCGameSDK") + log("Payment"));
		NdPlatformUtil.login();
		idle();
		// Clears the login lines so the next checks see only the payment.
		ShadowLog.clear();
		NdPlatformUtil.payForProduce("order-1", "3", "body", "6.5", "3");
		assertTrue(log("UCGameSDK").startsWith("pay serverId=3 customInfo=order-1 amount=19.5 -> -500\n"));
		assertEquals("rechargeCallback statusCode=-500", log("Payment"));
	}
}
