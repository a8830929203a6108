/*
 * Shows an HTML book bundled in the app's assets in a JavaScript-enabled WebView and adds an ad
 * banner view. The static nowUrl is shared across instances of this activity in the same process.
 * The WebViewClient records each link the page follows, onPause saves the current page, and the
 * next onCreate reopens that page. The back key walks the WebView's history and, once there is
 * none left, ends the whole process.
 */
package com.zallerio.biancheng;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.guohead.sdk.GuoheAdLayout;
import com.guohead.sdk.GuoheAdManager;
import com.guohead.sdk.GuoheAdStateListener;

public class BianCheng extends Activity {
	
	/**
	 * Last page shown; static, so it outlives a recreated activity but not the process.
	 */
	private static String nowUrl;
	private static WebView nowWebView;
	private WebView webView;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		GuoheAdManager.init("YOUR_GUOHE_APP_ID");
		setContentView(R.layout.main);

		webView = findViewById(R.id.webView);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient(){
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// relative links resolve against the bundled book
				if (!url.contains(":"))
					url = "file:///android_asset/book/" + url;
				// Saved so a later onCreate can reopen this page; returning super leaves loading
				// to the WebView.
				nowUrl = url;
				return super.shouldOverrideUrlLoading(view, url);
			}
		});

		String url = nowUrl;
		// Example: on first launch nowUrl is null, and a saved http page fails the asset check, so
		// both open index.htm.
		if (url == null || !url.startsWith("file:///android_asset")) 
			url = "file:///android_asset/book/index.htm";
		webView.loadUrl(url);
		
		// The banner is 320 pixels wide and as tall as its content.
		RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(320, RelativeLayout.LayoutParams.WRAP_CONTENT);
		LinearLayout adLayout = findViewById(R.id.adLayout);
		GuoheAdLayout adView = new GuoheAdLayout(this);
		adView.setListener(new GuoheAdStateListener(){
			@Override
			public void onFail() {
				Log.v("GuoheAd", "OnFail");
			}
			@Override
			public void onClick() {
				Log.v("GuoheAd", "OnClick");
			}
			@Override
			public void onReceiveAd() {
				Log.v("GuoheAd", "OnReceiveAd");
			}
			@Override
			public void onRefreshAd() {
				Log.v("GuoheAd", "OnRefreshAd");
			}
		});
		adLayout.addView(adView, adParams);
		
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
    	// History is checked first, so back only exits from the first page.
    	if (webView.canGoBack() && keyCode == KeyEvent.KEYCODE_BACK) {
    		webView.goBack();
			result = true;
		} else if (keyCode == KeyEvent.KEYCODE_BACK) {
			System.exit(0);
			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
    }
	
	@Override
	protected void onPause() {
		nowWebView = webView;
		// Saved here rather than in onStop so the page is kept whenever the activity leaves the
		// foreground.
		nowUrl = webView.getUrl();
		super.onPause();
	}

	@Override
	protected void onStop() {
		nowWebView = webView;
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the ad manager started in onCreate.
		GuoheAdManager.finish(this);
		nowWebView = null;
	}
}
