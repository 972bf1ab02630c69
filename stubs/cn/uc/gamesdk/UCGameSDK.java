package cn.uc.gamesdk;

import android.content.Context;
import android.util.Log;

import java.util.UUID;

import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

/**
 * Stand-in for the UC game platform SDK (sign-in, user centre and payment), which no registry
 * serves. It answers at once and logs each call; sign-in makes a new session id, and payment
 * always answers unpaid (-500, no order).
 */
public class UCGameSDK {
	private static final String TAG = "UCGameSDK";
	private static final UCGameSDK SDK = new UCGameSDK();
	private boolean initialised;
	private String sid = "";

	public static UCGameSDK defaultSDK() {
		return SDK;
	}

	public void initSDK(Context context, UCLogLevel logLevel, boolean debugMode, GameParamInfo info,
			UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
		required(listener);
		initialised = true;
		sid = "";
		answer("initSDK " + info + " debug=" + debugMode, listener, 0, "");
	}

	public void login(Context context, UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
		required(listener);
		if (initialised) {
			sid = UUID.randomUUID().toString();
		}
		answer("login", listener, initialised ? 0 : -10, sid);
	}

	public void login(Context context, UCCallbackListener<String> listener, IGameUserLogin gameUserLogin,
			String gameAccountTitle) throws UCCallbackListenerNullException {
		login(context, listener);
	}

	public String getSid() {
		return sid;
	}

	public void enterUserCenter(Context context, UCCallbackListener<String> listener)
			throws UCCallbackListenerNullException {
		required(listener);
		answer("enterUserCenter", listener, !initialised ? -10 : sid.isEmpty() ? -11 : 0, "");
	}

	public void pay(Context context, PaymentInfo info, UCCallbackListener<OrderInfo> listener)
			throws UCCallbackListenerNullException {
		required(listener);
		answer("pay " + info, listener, initialised ? -500 : -10, null);
	}

	private static void required(Object listener) throws UCCallbackListenerNullException {
		if (listener == null) {
			throw new UCCallbackListenerNullException();
		}
	}

	private static <T> void answer(String call, UCCallbackListener<T> listener, int code, T data) {
		Log.i(TAG, call + " -> " + code);
		listener.callback(code, data);
	}
}
