// Pay-and-ad SDK callback for the remote strategy's answer, as its callers implement it.
package com.wpp.yjtool.util.takeNum;

public interface takeNumCallbackListener {
	void dealNumer(String msg);
}
