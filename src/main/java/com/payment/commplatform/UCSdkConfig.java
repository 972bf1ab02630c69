/*
 * Mutable static IDs and a debug flag; toInitSDK copies cpId, gameId, serverId and debugMode into
 * SDK init.
 */
package com.payment.commplatform;

 public class UCSdkConfig {	
	 public static int cpId		= 0;  // 开发者ID
	 public static int gameId 	= 0; // 游戏ID
	 public static int serverId = 0; // 游戏服务器ID
	 public static int channelId = 2;		  // 渠道号
	 public static boolean debugMode = false; // 是否是调试状态
}
