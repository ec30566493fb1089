// Stand-in for the pay-and-ad SDK's billing and ad service, which is not rebuilt here. Payments
// answer unpaid and there are no paid orders; there is no ad network, so every ad is shown and
// closed unclicked. Only a test's own call to the test switches below changes that.
package com.wpp.yjtool.util.tool;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

import com.wpp.yjtool.util.ad.interfac.AdAllCallBackListener;

import java.util.ArrayList;
import java.util.List;

public class YJSDKManager {

	private static final String TAG = "YJSDK";
	private static final YJSDKManager single = new YJSDKManager();

	private Activity activity;
	private boolean paid;
	private final List<Integer> undelivered = new ArrayList<Integer>();
	private boolean nextAdClick;
	private String nextAdFailure;

	private YJSDKManager() {
	}

	public static YJSDKManager getInstance() {
		return single;
	}

	public void init(Activity activity) {
		this.activity = activity;
	}

	public void onPause() {
		Log.i(TAG, "onPause");
	}

	public void onResume() {
		Log.i(TAG, "onResume");
	}

	public void pay(int id, int price, String goodItem, PaySuccessInterface callback) {
		Log.i(TAG, "pay " + id + " " + price + " " + goodItem + (paid ? " paid" : " unpaid"));
		if (paid) {
			callback.doPaySuccess(id);
		} else {
			callback.doPayFalse(id);
		}
	}

	/** Reports each paid order that is not delivered yet, once. */
	public void orderQuery(PaySuccessInterface callback) {
		for (int id : undelivered) {
			callback.doPaySuccess(id);
		}
		undelivered.clear();
	}

	public void showInertAd(AdAllCallBackListener listener) {
		showAd(listener);
	}

	public void showBannerAd(AdAllCallBackListener listener) {
		showAd(listener);
	}

	private void showAd(AdAllCallBackListener listener) {
		boolean click = nextAdClick;
		String failure = nextAdFailure;
		nextAdClick = false;
		nextAdFailure = null;
		listener.onAdReady();
		listener.onAdShow();
		if (failure != null) {
			listener.onAdFailed(failure);
		} else if (click) {
			listener.onAdClick();
		} else {
			listener.onAdClose();
		}
	}

	/** Asks on the activity given to init whether to quit; confirming finishes it. */
	public void exitGame(final ExitGameInterface callback) {
		Log.i(TAG, "exitGame");
		new AlertDialog.Builder(activity)
				.setMessage("确定要退出游戏吗？")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						callback.exit();
						activity.finish();
					}
				})
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						callback.cancel();
					}
				})
				.show();
	}

	/** Test switch: whether pay() answers paid. */
	public void setPaid(boolean paid) {
		this.paid = paid;
	}

	/** Test switch: leaves a paid order that orderQuery() has not delivered yet. */
	public void leavePaidOrder(int id) {
		undelivered.add(id);
	}

	/** Test switch: the next ad reports onAdFailed(failure), or else onAdClick, in place of onAdClose. */
	public void setNextAd(boolean click, String failure) {
		nextAdClick = click;
		nextAdFailure = failure;
	}

	/** Clears the test switches. */
	public void resetTestSwitches() {
		paid = false;
		undelivered.clear();
		setNextAd(false, null);
	}
}
