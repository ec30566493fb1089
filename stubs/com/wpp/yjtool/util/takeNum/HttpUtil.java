// Stand-in for the pay-and-ad SDK's remote strategy server, which is not rebuilt here. The strategy
// comes from the Java system properties um_Number, free and GGOpen, each 0 when unset.
package com.wpp.yjtool.util.takeNum;

import android.content.Context;

public class HttpUtil {

	private static final HttpUtil single = new HttpUtil();

	private HttpUtil() {
	}

	public static HttpUtil getInstance() {
		return single;
	}

	/** Stores the strategy in MessageUtil and hands the answer to the listener before returning. */
	public void init(Context context, takeNumCallbackListener listener) {
		MessageUtil message = MessageUtil.getInstance();
		message.um_Number = System.getProperty("um_Number", "0");
		message.free = System.getProperty("free", "0");
		message.GGOpen = Integer.parseInt(System.getProperty("GGOpen", "0"));
		listener.dealNumer("um_Number=" + message.um_Number + "&free=" + message.free
				+ "&GGOpen=" + message.GGOpen);
	}
}
