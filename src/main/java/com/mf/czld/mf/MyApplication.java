/*
 * Application subclass that, after SDKApplication's own setup, hands itself to AllSdk, which
 * starts fetching remote strategy values.
 */
package com.mf.czld.mf;

import com.mf.czld.mf.sdk.AllSdk;
import com.wpp.yjtool.util.tool.SDKApplication;

public class MyApplication extends SDKApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        AllSdk.getInstance().initApplication(this);
    }
}
