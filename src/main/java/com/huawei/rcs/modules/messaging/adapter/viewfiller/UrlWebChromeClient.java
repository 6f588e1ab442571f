/*
 * Chrome client holding a final ACT_IM_Url reference; progress callbacks are overridden to do
 * nothing.
 */
package com.huawei.rcs.modules.messaging.adapter.viewfiller;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class UrlWebChromeClient extends WebChromeClient
{
	final ACT_IM_Url url;

	UrlWebChromeClient(final ACT_IM_Url url)
	{
		this.url = url;
	}

	@Override
	public void onProgressChanged(final WebView view, final int progress)
	{
		// 不处理加载进度
	}
}
