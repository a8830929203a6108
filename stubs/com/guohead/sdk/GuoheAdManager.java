// Stand-in for the Guohe ad SDK.
package com.guohead.sdk;

import android.content.Context;

public class GuoheAdManager {
	public static void init(String appId) {
	}

	public static void finish(Context context) {
	}
}
