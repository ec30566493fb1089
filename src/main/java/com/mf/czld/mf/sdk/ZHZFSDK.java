/*
 * Singleton that wraps YJSDKManager's payment, interstitial and banner calls and reports every
 * outcome to Unity through javaToU3d_back. Replies are the price as a string for a successful
 * payment, "Fail" for payment failure or cancel and for ad failure or close, and "ADSuccess" for
 * an ad click. initActivity must run first: it stores the activity used for toasts and initialises
 * YJSDKManager.
 */
package com.mf.czld.mf.sdk;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.unity3d.player.UnityPlayer;
import com.wpp.yjtool.util.ad.interfac.AdAllCallBackListener;
import com.wpp.yjtool.util.tool.PaySuccessInterface;
import com.wpp.yjtool.util.tool.YJSDKManager;

public class ZHZFSDK {

	private ZHZFSDK (){}

	private static final ZHZFSDK single = new ZHZFSDK();

	public  static ZHZFSDK getInstance() {
		return single;
	}
	public Activity mActivity;//运行时Activity
	public void initActivity(Activity this_Activity) {
		mActivity = this_Activity;

		YJSDKManager.getInstance().init(mActivity);
	}

	public void doPay(int id, int price, String goodItem) {
		YJSDKManager.getInstance().pay(id, price, goodItem, new PaySuccessInterface(){
			@Override
			public void doPaySuccess(int price) {
				// Sends the price the callback reports, for example "10", so Unity can tell which
				// purchase succeeded.
				javaToU3d_back(String.valueOf(price)) ;
				Log.e("支付成功", "发放道具=="+price);
			}

			@Override
			public void doPayFalse(int price) {
				javaToU3d_back("Fail") ;
				Log.e("支付失败", "doPayFalse=="+price);
			}

			@Override
			public void doPayCancel(int price) {
				// Cancel and failure send the same "Fail", so Unity cannot tell them apart.
				javaToU3d_back("Fail") ;
				Log.e("支付取消", "doPayCancel=="+price);
			}
		});
	}
	/**
	 * 把结果发送给Unity
	 * */
	public void javaToU3d_back(String str) {
		UnityPlayer.UnitySendMessage("Milipay_gobj", "javaToU3d_back", str);
	}


	/**
	 * Only flag 99 changes behaviour, by adding toasts; any other flag, such as 98, just reports
	 * the result.
	 */
	public void ShowInAD(final int flag) {
		YJSDKManager.getInstance().showInertAd(new AdAllCallBackListener(){
			@Override
			public void onAdShow() {
				Log.e("展示in广告", "成功");
				if (flag==99) {
					Toast.makeText(mActivity, "点击安装广告免费领取50金币", Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onAdReady() {
				Log.e("加载in广告", "成功");
			}

			@Override
			public void onAdFailed(String msg) {
				javaToU3d_back("Fail") ;
				Log.e("支付失败", "加载in广告_失败---"+msg);
			}

			@Override
			public void onAdClose() {
				// Sent on every close regardless of an earlier click, so one ad can produce both
				// "ADSuccess" and "Fail".
				javaToU3d_back("Fail") ;
				Log.e("支付失败", "关闭in广告");
				if (flag==99) {
					Toast.makeText(mActivity, "未点击安装广告无法领取奖励", Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onAdClick() {
				javaToU3d_back("ADSuccess") ;
				if (flag==99) {
					Toast.makeText(mActivity, "已获得50金币", Toast.LENGTH_SHORT).show();
				}
				Log.e("点击广告", "看in广告_成功");
			}

			@Override
			public void onVideoPlayComplete() {
			}
		});
	}
	/**
	 * Uses the same reply strings as ShowInAD, but takes no flag and shows no toasts.
	 */
	public void ShowBannerAD() {
		YJSDKManager.getInstance().showBannerAd(new AdAllCallBackListener(){
			@Override
			public void onAdShow() {
				Log.e("展示Bn广告", "成功");

			}

			@Override
			public void onAdReady() {
				Log.e("加载Bn广告", "成功");
			}

			@Override
			public void onAdFailed(String msg) {
				javaToU3d_back("Fail") ;
				Log.e("支付失败", "加载Bn广告_失败---"+msg);
			}

			@Override
			public void onAdClose() {
				javaToU3d_back("Fail") ;
				Log.e("支付失败", "关闭Bn广告");

			}

			@Override
			public void onAdClick() {
				javaToU3d_back("ADSuccess") ;

				Log.e("点击广告", "看Bn广告_成功");
			}

			@Override
			public void onVideoPlayComplete() {
			}
		});
	}
}
