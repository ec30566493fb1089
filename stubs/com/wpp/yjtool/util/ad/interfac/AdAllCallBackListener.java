// Pay-and-ad SDK callback for an ad, as its callers implement it.
package com.wpp.yjtool.util.ad.interfac;

public interface AdAllCallBackListener {
	void onAdShow();

	void onAdReady();

	void onAdFailed(String msg);

	void onAdClose();

	void onAdClick();

	void onVideoPlayComplete();
}
