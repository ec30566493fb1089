/*
 * Eager singleton created at application start that holds the remote billing and ad strategies.
 * initApplication starts the fetch through HttpUtil. Its callback reads the values from
 * MessageUtil into the volatile fields. When an activity is registered, it then copies them into
 * UnityPlayerActivity's statics on the UI thread and calls init again.
 */
package com.mf.czld.mf.sdk;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.mf.czld.mf.UnityPlayerActivity;
import com.wpp.yjtool.util.takeNum.HttpUtil;
import com.wpp.yjtool.util.takeNum.MessageUtil;
import com.wpp.yjtool.util.takeNum.takeNumCallbackListener;

public class AllSdk {
	
	private AllSdk (){}
	
	
	private static final AllSdk single = new AllSdk();
    
    public  static AllSdk getInstance() {
    	return single;
    }
    /**
     * Declared volatile so the callback sees the activity set in onCreate, whatever thread the
     * callback runs on.
     */
    public volatile Activity mActivity ;//运行时Activity
    public Application mApplication ;//程序application
    public void initApplication(Application this_Application) {
    	mApplication = this_Application;
	//获取远程策略参数
    	HttpUtil.getInstance().init(mApplication, new takeNumCallbackListener(){
			@Override
			public void dealNumer(String msg) {
				Log.i("print", "===msg===" + msg);
				// A non-numeric value throws NumberFormatException here, which stops the callback
				// and leaves the later fields unchanged.
				jifeitType = Integer.valueOf(MessageUtil.getInstance().getUm_Number());
				Log.e("SDKinit","jifeitType///"+ jifeitType);
				free = Integer.valueOf(MessageUtil.getInstance().getFree());
				Log.e("SDKinit","free/////"+ free);
				ggType = MessageUtil.getInstance().getGGOpen();
				Log.e("SDKinit","ggType////"+ ggType);
				// A reply that comes after the activity read these fields is passed on to Unity.
				final Activity activity = mActivity;
				if (activity != null) {
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							UnityPlayerActivity.jifeitType = jifeitType;
							UnityPlayerActivity.ggType = ggType;
							((UnityPlayerActivity) activity).init(jifeitType, ggType);
						}
					});
				}
			}
		} );
		Log.e("暴走111", " 时间戳ACOAD ："+System.currentTimeMillis());
		Log.e("暴走222", " 时间戳ACOAD ："+System.currentTimeMillis());
	}
	/** 计费策略 jifeitType */
	public volatile int jifeitType  ;
	/** 广告策略 ggType */
	public volatile int ggType  ;
	public int free  ;
}
