/*
 * Starts fresh BianCheng activities under Robolectric and inspects their book WebView, using its
 * shadow to read the last loaded URL and to fake history. The tests expect the book to open at its
 * index, the last followed page to reopen on the next start, and the back key to walk history.
 */
package com.zallerio.biancheng;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.*;
import android.webkit.WebView;

import com.guohead.sdk.GuoheAdLayout;

import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BianChengTest {
	static final String BOOK = "file:///android_asset/book/";

	static WebView start() {
		return Robolectric.setupActivity(BianCheng.class).findViewById(R.id.webView);
	}

	static boolean press(WebView view, int keyCode) {
		// Casting the context means the WebView must be built on the activity itself; action 0 is
		// ACTION_DOWN.
		return ((BianCheng) view.getContext()).onKeyDown(keyCode, new KeyEvent(0, keyCode));
	}

	@Test
	public void startsOnBookWithBanner() throws Exception {
		WebView view = start();
		assertEquals(BOOK + "index.htm", shadowOf(view).getLastLoadedUrl());
		assertTrue(view.getSettings().getJavaScriptEnabled());
		assertTrue(new String(view.getContext().getAssets().open("book/index.htm").readAllBytes()).contains("1.htm"));
		View ad = ((ViewGroup) view.getRootView().findViewById(R.id.adLayout)).getChildAt(0);
		assertTrue(ad instanceof GuoheAdLayout);
		assertEquals(320, ad.getLayoutParams().width);
		// The stubbed SDK calls onFail as soon as a listener is set, so the activity's first
		// GuoheAd log entry is expected to read OnFail.
		assertEquals("OnFail", ShadowLog.getLogsForTag("GuoheAd").get(0).msg);
	}

	@Test
	public void followsLinkAndReopensIt() {
		WebView view = start();
		assertFalse(view.getWebViewClient().shouldOverrideUrlLoading(view, "1.htm"));
		// Returning false leaves the relative link to the WebView, and a second start() must
		// reopen 1.htm, so the page is kept across activities.
		assertEquals(BOOK + "1.htm", shadowOf(start()).getLastLoadedUrl());
		view.getWebViewClient().shouldOverrideUrlLoading(view, "http://localhost/");
		// An address outside the book makes the next start go back to the index.
		assertEquals(BOOK + "index.htm", shadowOf(start()).getLastLoadedUrl());
	}

	@Test
	public void backKeyWalksHistory() {
		WebView view = start();
		shadowOf(view).pushEntryToHistory(BOOK + "index.htm");
		shadowOf(view).pushEntryToHistory(BOOK + "1.htm");
		assertFalse(press(view, KeyEvent.KEYCODE_VOLUME_UP));
		assertTrue(press(view, KeyEvent.KEYCODE_BACK));
		// Back drops only 1.htm, which leaves index.htm with nothing behind it.
		assertFalse(view.canGoBack());
	}
}
