/*
 * Wraps the UC game SDK for initialization, login, the user center and payment, and reports login
 * and payment results back through two native callbacks. All state is held in static fields, so
 * setContext must run before any other method: dialogs use the stored activity, while SDK calls
 * and toasts use the application context. Login is posted to a handler so that the SDK's UI runs
 * on the handler's thread. One shared progress dialog is shown before the init and login calls and
 * hidden in their callbacks.
 */
package com.payment.commplatform;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import cn.uc.gamesdk.GameUserLoginResult;
import cn.uc.gamesdk.IGameUserLogin;
import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.UCLogLevel;
import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

public class NdPlatformUtil {
	private static Activity mActivity = null;
	private static Context mContext = null;
	// ---------------------------------------------------
	private static final int ID_INIT		= 0; // SDK初始化

	private static final int ID_LOGIN		= 1; // 登录帐号
	private static final int ID_LOGINEX	 	= 2; // 进入游戏

	private static final int ID_LOGOUT		= 3; // 注销帐号
	private static final int ID_CHKVER		= 4; // 查询更新版本

	// 用于支付
	private static final int ID_PAYFORPRODUCE 	= 5;
	private static final int ID_PAYFORCOIN 	= 6;

	// ---------------------------------------------------

	private static Handler mProcessHandler = new Handler() {
		public void handleMessage(Message msg) {	
			switch (msg.what) {
			case ID_LOGIN:
				toLogin();
				break;
			}
		}
	};

	
	public static void setContext(Activity act){
		mActivity = act;
		// Dialogs need an activity window, so mActivity is kept for them, while SDK calls and
		// toasts use the longer-lived application context.
		mContext = act.getApplicationContext();
	}
	//是否联网和,初始化
	public static void initSDK(boolean bChkVer){
		// When offline, the dialog offers only an exit button, so the game cannot continue without
		// a network.
		if (!APNUtil.isNetworkAvailable(mActivity)) {			
				AlertDialog.Builder ab= new AlertDialog.Builder(mActivity);
				ab.setMessage("网络未连接,请设置网络");
				ab.setNegativeButton("退出",new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							exitGame();
						}
					}
				);
				ab.show();
		}else{
				toInitSDK(bChkVer);
			}
	}

	// 进行初始化
	private static void toInitSDK(boolean bChkVer){
		showLoading("正在初始化...");
		try {
			GameParamInfo gpi = new GameParamInfo();	
			gpi.setCpId(UCSdkConfig.cpId);
			gpi.setGameId(UCSdkConfig.gameId);
			gpi.setServerId(UCSdkConfig.serverId);
			// Init runs asynchronously and the loading dialog stays up until this callback fires.
			// Only code -100 is acted on, with a toast and an immediate process kill; any other
			// code just dismisses the dialog and logs.
			UCGameSDK.defaultSDK().initSDK(mContext, UCLogLevel.DEBUG,UCSdkConfig.debugMode, gpi, new UCCallbackListener<String>() {	
				
				public void callback(int code, String msg) {
					hideLoading();
					Log.e("UCGameSDK","UCGameSDK初始化接口返回数据 msg:"+ msg +",code:" + code +",debug:"+UCSdkConfig.debugMode+"\n");
					switch (code) {
					case -100: // SDK 初始化异常
						Toast.makeText(mContext, "UCSDK初始化失败！", Toast.LENGTH_SHORT).show();
						exitGame();
						break;
					}
				}
			});
			if(bChkVer){
				updateVersion();
			}
		} catch (UCCallbackListenerNullException e) {
			e.printStackTrace();
		} catch(Exception e){
			e.printStackTrace();
		}
	}

	public static void updateVersion() {
	
	}

	public static void enterPlatform(){
		try {
			UCGameSDK.defaultSDK().enterUserCenter(mContext, new UCCallbackListener<String>(){
				@Override
				public void callback(int statusCode, String data) {
					
					String msg = null;
					// Only the not-logged-in (-11) and uninitialized (-10) codes produce a toast;
					// every other status, success included, stays silent.
					switch ( statusCode ) {
					case -11: // 没有登录
						msg = "调用个人中心失败，没有登录";
						break;
					case -10: // SDK未初始化
						msg = "调用个人中心失败，SDK未初始化";
						break;
					default:
						break;
					}
					
					if ( msg != null ) {
						Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
					}
				}
			});
		} catch ( Exception e){
			e.printStackTrace();
		}
	}
	
	public static void login(){
		// A non-empty sid skips the SDK entirely, and native code immediately receives type "0",
		// the sid and code 0.
		if(isLogin()){
			//发送成功信息
			String sid = getSid();
			loginCallback("0",sid,0);
		}else{		
				// SKD登录接口只能在主线程中调用，保证SDK的UI在主线程中显示
				Message msg	= mProcessHandler.obtainMessage();
				msg.what = ID_LOGIN;
				mProcessHandler.sendMessage(msg);	
		}
	}

	private static void toLogin(){
		try {
			showLoading("正在登录...");
			// 请按照实际接入的情况选择是否需要用户在SDK登录界面输入帐号登录
			boolean gameAccountEnable = false;
			//如果true，则会展示SDK游戏自造的登录界面，用户需要输入帐号名和密码，如果false，则直接展示UC登陆界面
			//如果在接入时进行了比较好的帐号隔离，则可以选择从游戏内进入我们的账号输入界面
			//--开发者本地变量        --与渠道商协商的帐号标题
			String gameAccountTitle = "万凰之皇";
			UCCallbackListener<String> loginCallbackListener = new UCCallbackListener<String>(){
				@Override
				public void callback(int code, String msg) {
					hideLoading();
					Log.e("UCGameSDK","UCGameSdk登录接口返回数据:" + "code=" + code + ",msg=" + msg);
					// Only -600 (login screen closed) clears bNext and keeps native code from
					// hearing about the attempt. Every other code, including -10 and unlisted
					// failures, is forwarded as is, leaving the native side to tell outcomes apart
					// by the code.
					boolean bNext = true;
					if(code == 0 ){
						Toast.makeText(mContext,"登录成功", Toast.LENGTH_SHORT).show();
					} else if(code == -10) {
						Toast.makeText(mContext,"登录失败，SDK未初始化", Toast.LENGTH_SHORT).show();
					}else if (code == -600){
						// 登录界面关闭
						bNext = false;
					}
					if(bNext)
					{								
						String sid = getSid();
						loginCallback("0",sid,code);
					}
				}
			};
			
			if(gameAccountEnable){
				// 如果有游戏渠道帐号系统较独立 且帐号设置的样式和UC的登陆界面有区别 (或者无法在游戏逻辑中禁止退出UC帐号系统)
				// 则可以设置 IGameUserLogin 来实现一套独立的游戏帐号体系，交由UC进行托管
				IGameUserLogin gameUserLoginHook = new IGameUserLogin() {
					@Override
					public GameUserLoginResult process(String userName, String passWord) {
						GameUserLoginResult galr = new GameUserLoginResult();
						if ( userName.equalsIgnoreCase(passWord) ) {
							String sid = ucSdkSidFetch(); // 将SDK渠道方需要的sid传递给此结构体
							if (  sid.length() > 0 ) {
								galr.setLoginResult(0);
								galr.setSid(sid);
							}else {
								galr.setLoginResult(-203);
								galr.setSid("");
							}
						}else {
							galr.setLoginResult(-201);
						}
						return galr;
					}
				};
				UCGameSDK.defaultSDK().login(mContext, loginCallbackListener, gameUserLoginHook, gameAccountTitle);
			}else{
				UCGameSDK.defaultSDK().login(mContext, loginCallbackListener);
			}
		}catch (UCCallbackListenerNullException e) {	
			e.printStackTrace();
		}
	}
	
	public static boolean loginEx(){
		return isLogin();
	}
		
	public static String getSid(){
		return UCGameSDK.defaultSDK().getSid();
	}
	
	public static boolean isLogin(){
	 // Being logged in means only that the SDK returns a non-empty session id; no separate flag is
	 // kept.
	 return (!getSid().equals("")); 
	}

	public static void logout() {
		
	}

	public static void payForProduce( String strOrderId, String strSubject, String strBody, String strPrice, String strNumber) {
		
		// Without a sid the call does nothing, and no callback reaches native code.
		if (isLogin()) {		
			PaymentInfo paymentInfo = new PaymentInfo();
			//serverid
			int serverID =  Integer.parseInt(strSubject);
            paymentInfo.setServerId(serverID);

            //发货透传参数
            paymentInfo.setCustomInfo(strOrderId);          
            float price = Float.valueOf(strPrice);

            int number = Integer.parseInt(strNumber);

            // The amount is unit price times count: strPrice "6.0" with strNumber "3" gives 18.0.
            paymentInfo.setAmount(price * number);

			try {
				UCGameSDK.defaultSDK().pay(mContext, paymentInfo, new UCCallbackListener<OrderInfo>() {

					//支付返回接口
					@Override
					public void callback(int statusCode, OrderInfo orderInfo) {
						String  texts ="";	
						// Status 0 only confirms that the order was submitted, as the toast tells
						// the user. Codes -500 and -10 are logged, and other codes are ignored
						// here.
						switch (statusCode) {
						case 0:
							if(orderInfo != null){
								String orderId = orderInfo.getOrderId();//订单号
		                        float amount = orderInfo.getOrderAmount();//金额
		                        int payWay = orderInfo.getPayWay();//支付类型ID
		                        orderInfo.getPayWayName();//支付类型
		                        
								String txt = amount + "," + orderId + "," + payWay ;
		            			Log.d("UCGameSDK","UCGameSDK调用支付下订单成功。支付回调信息＝" + txt );
		            			Toast.makeText(mContext, "已提交订单，请继续完成支付流程", Toast.LENGTH_SHORT).show(); 		            				            				
	            				}
							break;
						case -500://用户中途退出，没有完成支付流程；
							texts +="UCGameSDK支付界面退出\n";		
							Log.e("UCGameSDK",texts);
							break;
						case -10://SDK尚未进行初始化
							texts += "UCGameSDK调用支付接口失败，SDK未初始化\n";
							Log.e("UCGameSDK",texts);
							Toast.makeText(mContext, "购买失败，SDK未初始化", Toast.LENGTH_SHORT).show();
							break;
						default: 
							break;
						}
                        
                        // Every status code, failures and user exits included, is passed on to
                        // native code.
                        rechargeCallback(statusCode);
					}    	 	             
				});
			}catch (Exception e) {	
				e.printStackTrace();
			}
		}
		
	}

	public static void payForCoin(String strOrderId,String strCoin) {
		
	}


	private static String ucSdkSidFetch() {
		return "";
	}

	private static void exitGame(){
		// This kills the process outright, so no further lifecycle callbacks run.
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	private static ProgressDialog progressDialog; 

	protected static void showLoading(String strHint){
		// Each call creates a new dialog and overwrites the field, so hideLoading dismisses only
		// the most recent one. The dialog cannot be cancelled, so the user waits for the SDK
		// callback.
		progressDialog = new ProgressDialog(mActivity); 
		progressDialog.setMessage(strHint);
		progressDialog.setIndeterminate(true);
		progressDialog.setCancelable(false);
		progressDialog.show();
	}

	protected static void hideLoading(){
		// The field is null until the first showLoading.
		if(progressDialog != null){
			progressDialog.cancel();
		}
	}
	
	/**
	 * loginCallback receives a type string, the sid and the SDK code from login; rechargeCallback
	 * receives each payment status.
	 */
	private native static void loginCallback(String type,String sid,int code);
	private native static void rechargeCallback(int statusCode);
}
