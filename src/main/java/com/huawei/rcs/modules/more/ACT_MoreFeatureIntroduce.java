/*
 * Shows, in a WebView with JavaScript turned on, the page whose URL arrives in the
 * "URL_DATA_STRING" intent extra. Chrome and page events go to the FeatureIntroduce client
 * classes, and the title bar gets its own listener. onDestroy tears the WebView down.
 */
package com.huawei.rcs.modules.more;

import android.view.View;
import android.webkit.WebView;

import com.huawei.rcs.R;
import com.huawei.rcs.common.ACT_Base;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.widget.base.XSPTitlebarView;

public class ACT_MoreFeatureIntroduce extends ACT_Base {
	private final String logTag = (this.getClass().getName());
	String url;
	WebView webView;
	private XSPTitlebarView titleBar;

	final void close() {
		finish();
	}

	@Override
	protected void initView() {
		setContentView(R.layout.more_activity_006_favourites);
		titleBar = (XSPTitlebarView) findViewById(R.id.more_favourites_titleLayout);
		webView = (WebView) findViewById(R.id.setting_webview);
		webView.getSettings().setJavaScriptEnabled(true);
	}

	@Override
	protected void initData() {
		webView.setWebChromeClient(new FeatureIntroduceChromeClient(this));
		webView.setWebViewClient(new FeatureIntroduceWebViewClient(this));
		url = getIntent().getStringExtra("URL_DATA_STRING");
		LogApi.d(logTag, "initData(), loadUrlString = " + url);
		// When the extra is missing, nothing is loaded and the WebView stays empty.
		if (url != null) {
			webView.loadUrl(url);
		}
	}

	@Override
	protected void initListener() {
		titleBar.setOnTitleBarClickEvent(new FeatureIntroduceBarListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The WebView is hidden, emptied and destroyed after super.onDestroy. It must not be used
		// after destroy().
		webView.setVisibility(View.GONE);
		webView.removeAllViews();
		webView.destroy();
	}
}
