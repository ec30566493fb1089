/*
 * Hosts a UnityPlayer view as the whole screen and forwards lifecycle, key, touch and generic
 * motion events to it. Outgoing messages go through UnityPlayer.UnitySendMessage to the GameObject
 * "Milipay_gobj". Incoming numeric messages are turned into ZHZFSDK payment or interstitial calls.
 * On creation it registers itself with AllSdk and ZHZFSDK, copies the strategy values AllSdk holds
 * at that moment, and sends them to Unity through init. One second later it asks YJSDKManager for
 * orders and hands successful ones to Unity. The static strategy fields are shared: AllSdk's
 * callback overwrites them and calls init again when a remote reply arrives late.
 */
package com.mf.czld.mf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;

import com.mf.czld.mf.sdk.AllSdk;
import com.mf.czld.mf.sdk.OtherDate;
import com.mf.czld.mf.sdk.ZHZFSDK;
import com.unity3d.player.UnityPlayer;
import com.wpp.yjtool.util.tool.ExitGameInterface;
import com.wpp.yjtool.util.tool.PaySuccessInterface;
import com.wpp.yjtool.util.tool.YJSDKManager;

public class UnityPlayerActivity extends Activity {
	/**
	 * Activity实例引用
	 */
	public static UnityPlayerActivity mActivity;
	/**
	 * Set in onCreate and again by AllSdk's callback; init sends "1" to Unity only for value 2 and
	 * "0" for anything else.
	 */
	public static int jifeitType ;//计费策略
	/**
	 * Read by init and by u3dToJava_exit; the values 1 and 2 each have their own branch, and any
	 * other value, including an unset 0, is treated as a third case.
	 */
	public static int ggType ;//广告策略
	public static int free ;
	//Unity播放器视图
	protected UnityPlayer mUnityPlayer;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before content is added, so this runs before
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		getWindow().setFormat(PixelFormat.RGBX_8888);
		//实例Unity自带的载体与显示内容
		mUnityPlayer = new UnityPlayer(this);
		setContentView(mUnityPlayer);
		//申请默认的焦点
		mUnityPlayer.requestFocus();

		{
			//读取远程策略并通知Unity
			AllSdk.getInstance().mActivity = this;
			// AllSdk's activity is set before these reads, so a reply arriving afterwards still
			// reaches this activity through its callback.
			jifeitType = AllSdk.getInstance().jifeitType;
			// Fields the remote callback hasn't set yet read as 0; AllSdk passes on a later reply.
			ggType = AllSdk.getInstance().ggType;
			// Stores the activity that ShowInAD uses for its toasts and initialises YJSDKManager
			// with it, so it must come before any doPay or ShowInAD call.
			ZHZFSDK.getInstance().initActivity(this);
			Log.e("策略init", " jifeitType ："+jifeitType);
			Log.e("策略init", " ggType ："+ggType);
			// Example: if no reply has arrived yet, both values are 0, so Unity receives "0" as
			// the billing type and "3" as the ad type.
			init(jifeitType, ggType);
			orderQuery() ;
		}
	}
	/**
	 * 要检测订单的回调处理
	 */
	public void orderQuery() {
		/**
		 * 延迟1秒查询未发放的订单
		 */
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					// The Handler was created with no looper on the main thread in onCreate, so
					// this runs there one second later; only success replies are acted on.
					YJSDKManager.getInstance().orderQuery(new PaySuccessInterface(){
						@Override
						public void doPaySuccess(int price) {
							Log.e("订单查询成功", " doPaySuccess ："+price);
							orderQueryAward(price) ;
						}

						@Override
						public void doPayFalse(int price) {

						}

						@Override
						public void doPayCancel(int price) {

						}
					} );
				}
			},1000);
	}
	public void orderQueryAward(int price) {
		// Only the values 0, 1 and 2 are passed on, as strings; a reported value of 6, for
		// example, is dropped.
		switch (price) {
			case 0:
			case 1:
			case 2:
				javaToU3d_GetGold(String.valueOf(price)) ;
				break;
			default:
				break;
		}

	};
	/* 设置游戏开关 */
	public void init(int jifeitType , int ggType) {
		// Example: jifeitType 2 sends "1", while 0 or 1 sends "0".
		if (jifeitType == 2) {
			javaToU3d_JiFeiType("1");
			Log.e("计费策略2"," jifeitType ："+jifeitType);
		}else {
			javaToU3d_JiFeiType("0");
			Log.e("计费策略1"," jifeitType ："+jifeitType);
		}
		// Maps 1 to "1", 2 to "2" and anything else to "3"; for example, ggType 0 sends "3".
		if (ggType == 1) {
			javaToU3d_ADType("1");
			Log.e("广告策略1"," ggType ："+ggType);
		}else if(ggType == 2){
			javaToU3d_ADType("2");
			Log.e("广告策略2"," ggType ："+ggType);
		}else {
			javaToU3d_ADType("3");
			Log.e("广告策略0"," ggType ："+ggType);
		}
	}

	/**
	 * u3d调安卓
	 * */
	public void u3dToJava_msg(String msg) {
		// Integer.valueOf throws NumberFormatException for null or non-numeric text, so such input
		// keeps 90, matches no case and does nothing.
		int index = 90;
		try {
			index= Integer.valueOf(msg);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		switch (index) {

			case 0:
			case 1:
			case 2:
					int id = index ;
					// The index serves both as the pay id and as the key into OtherDate's parallel
					// arrays; for example, "1" pays id 1 at price 10 for goodItem[1].
					int price = OtherDate.price[index] ;
					String goodItem = OtherDate.goodItem[index];
					Log.e("购买道具", "doPay==str"+index);
					Log.e("购买道具", "doPay==id"+id);
					Log.e("购买道具", "doPay==price"+price);
					Log.e("购买道具", "doPay==goodItem"+goodItem);
					// The outcome is reported to Unity by ZHZFSDK.javaToU3d_back, not by this
					// method.
					ZHZFSDK.getInstance().doPay(id , price,goodItem);
				break;
			case 98://非激励性插屏
				Log.e("调用插屏  非激励性", "ShowInAD=="+index);
				// Cases 98 and 99 pass the same flag through; inside ShowInAD, only 99 adds
				// toasts.
				ZHZFSDK.getInstance().ShowInAD(index);
				break;
			case 99://激励性插屏
				Log.e("调用插屏  激励性", "ShowInAD=="+index);
				ZHZFSDK.getInstance().ShowInAD(index);
				break;
			default:
				break;
		}
	};

	/*点击退出键*/
	public void u3dToJava_exit() {
		Log.e("游戏退出", "exit");
		// For ggType 1 or 2, a flag-98 interstitial is requested before the exit call; the exit
		// call is made right away and does not wait for the ad to close.
		if (ggType==1) {
			ZHZFSDK.getInstance().ShowInAD(98);
		}
		if (ggType==2) {
			ZHZFSDK.getInstance().ShowInAD(98);//非激励
		}
		exit_gm();
	};

	/**
	 * 发送给Unity
	 * */
	public void javaToU3d_GetGold(String QUERY) {
		Log.i("订单查询", "QUERY=" + QUERY);
		// UnitySendMessage delivers the string to the named method on the named GameObject, so
		// both names must match the Unity side.
		UnityPlayer.UnitySendMessage("Milipay_gobj", "javaToU3d_GetGold", QUERY);// 查询订单
	}
	/**
	 * 发送给Unity
	 * */
	public void javaToU3d_ADType(String ADtype) {
		Log.i("广告控制", "ggType////" + ADtype );
		UnityPlayer.UnitySendMessage("Milipay_gobj", "javaToU3d_ADType", ADtype );
	}
	/**
	 * 发送给Unity
	 * */
	public void javaToU3d_JiFeiType(String JiFeitype ) {
		Log.i("計費控制", "JiFeitype////" + JiFeitype);
		UnityPlayer.UnitySendMessage("Milipay_gobj", "javaToU3d_JiFeiType", JiFeitype);
	}
	/**
	 * Replaces the stored intent so that later getIntent calls return the newest one.
	 */
	@Override
	protected void onNewIntent(Intent intent)
	{
		// 用新收到的intent替换当前intent
		setIntent(intent);
	}
	// Quit Unity
	@Override protected void onDestroy ()
	{
		// The Unity player is shut down before the activity's own teardown runs.
		mUnityPlayer.quit();
		super.onDestroy();
	}

	// Pause Unity
	@Override protected void onPause()
	{
		super.onPause();
		mUnityPlayer.pause();
		// YJSDKManager receives the same pause and resume events as the Unity player.
		YJSDKManager.getInstance().onPause();
	}

	// Resume Unity
	@Override protected void onResume()
	{
		super.onResume();
		mUnityPlayer.resume();
		//让插件支付感受到activity的生命周期
		YJSDKManager.getInstance().onResume();
	}

	// Low Memory Unity
	@Override public void onLowMemory()
	{
		super.onLowMemory();
		mUnityPlayer.lowMemory();
	}

	// Trim Memory Unity
	@Override public void onTrimMemory(int level)
	{
		super.onTrimMemory(level);
		// Only the running-critical trim level is forwarded as a low-memory event; lower levels
		// are ignored.
		if (level == TRIM_MEMORY_RUNNING_CRITICAL){
			mUnityPlayer.lowMemory();
		}
	}

	// Unity在配置更改
	@Override public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
		mUnityPlayer.configurationChanged(newConfig);
	}

	// Notify Unity of the focus change.
	@Override public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
		mUnityPlayer.windowFocusChanged(hasFocus);
	}
	// ACTION_MULTIPLE 事件交给Unity处理
	@Override public boolean dispatchKeyEvent(KeyEvent event)
	{
		// Only ACTION_MULTIPLE events go straight to Unity; the rest take normal dispatch, which
		// reaches onKeyDown and onKeyUp.
		if (event.getAction() == KeyEvent.ACTION_MULTIPLE) {
			return mUnityPlayer.injectEvent(event);
		}
		return super.dispatchKeyEvent(event);
	}
	// 在按键后输入
	@Override public boolean onKeyUp(int keyCode, KeyEvent event) { return mUnityPlayer.injectEvent(event); }
	// 返回键被拦截，其余按键交给Unity
	@Override public boolean onKeyDown(int keyCode, final KeyEvent event)
	{
		// Returning true consumes the back key, so it never reaches Unity or the default finish;
		// leaving the game goes through u3dToJava_exit instead.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		return mUnityPlayer.injectEvent(event);
	}
	public void exit_gm() {
		// Neither callback takes any action here, so what happens after exit or cancel is up to
		// YJSDKManager.
		YJSDKManager.getInstance().exitGame(new ExitGameInterface() {
						@Override
						public void exit() {
						}
						@Override
						public void cancel() {
						}
		});
	}
	/**
	 * Generic motion events and touches are handed to Unity, which decides whether they are
	 * consumed.
	 */
	@Override public boolean onGenericMotionEvent(MotionEvent event) { return mUnityPlayer.injectEvent(event); }
	// 在接触时输入
	@Override public boolean onTouchEvent(MotionEvent event) { return mUnityPlayer.injectEvent(event); }
}
