package com.mf.czld.mf.sdk;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.wpp.yjtool.util.takeNum.HttpUtil;
import com.wpp.yjtool.util.takeNum.MessageUtil;
import com.wpp.yjtool.util.takeNum.takeNumCallbackListener;

/**
 * Process-wide singleton holding the remote strategy values that UnityPlayerActivity reads.
 */
public class AllSdk {
	
	private AllSdk (){}
	
	
	private static final AllSdk single = new AllSdk();
    
    public  static AllSdk getInstance() {
    	return single;
    }
    public Activity mActivity ;//运行时Activity
    public Application mApplication ;//程序application
    public void initApplication(Application this_Application) {
    	mApplication = this_Application;
	//获取远程策略参数
    	HttpUtil.getInstance().init(mApplication, new takeNumCallbackListener(){
			@Override
			public void dealNumer(String msg) {
				Log.i("print", "===msg===" + msg);
				jifeitType = Integer.valueOf(MessageUtil.getInstance().getUm_Number());
				Log.e("SDKinit","jifeitType///"+ jifeitType);
				free = Integer.valueOf(MessageUtil.getInstance().getFree());
				Log.e("SDKinit","free/////"+ free);
				ggType = MessageUtil.getInstance().getGGOpen();
				Log.e("SDKinit","ggType////"+ ggType);
			}
		} );
		Log.e("暴走111", " 时间戳ACOAD ："+System.currentTimeMillis());
		try {
			// Blocks the calling thread for 1.5 s. The activity reads these fields in its
			// onCreate, and any the callback hasn't set yet are still 0.
			Thread.sleep(1500);
		} catch (InterruptedException e1) {
			e1.printStackTrace();
		}
		Log.e("暴走222", " 时间戳ACOAD ："+System.currentTimeMillis());
	}
	/** 计费策略 jifeitType */
	public int jifeitType  ;
	/** 广告策略 ggType */
	public int ggType  ;
	public int free  ;
}
