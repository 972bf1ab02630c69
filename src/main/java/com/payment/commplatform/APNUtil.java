/*
 * Reports whether the device can reach a network by asking the connectivity service for its active
 * network and checking that one exists and is connected.
 */
package com.payment.commplatform;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class APNUtil {
	// True only when the active network exists and is connected.
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
