// Stand-in for the Guohe ad SDK: with no ad network here, every ad fails.
package com.guohead.sdk;

import android.content.Context;
import android.view.View;

public class GuoheAdLayout extends View {
	public GuoheAdLayout(Context context) {
		super(context);
	}

	public void setListener(GuoheAdStateListener listener) {
		listener.onFail();
	}
}
