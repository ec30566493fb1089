// Stand-in for the pay-and-ad SDK's holder of the remote strategy, filled by HttpUtil.
package com.wpp.yjtool.util.takeNum;

public class MessageUtil {

	private static final MessageUtil single = new MessageUtil();

	String um_Number = "0";
	String free = "0";
	int GGOpen;

	private MessageUtil() {
	}

	public static MessageUtil getInstance() {
		return single;
	}

	public String getUm_Number() {
		return um_Number;
	}

	public String getFree() {
		return free;
	}

	public int getGGOpen() {
		return GGOpen;
	}
}
