// Stand-in for the Guohe ad SDK.
package com.guohead.sdk;

public interface GuoheAdStateListener {
	void onFail();
	void onClick();
	void onReceiveAd();
	void onRefreshAd();
}
