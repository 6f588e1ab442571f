/*
 * Redraws the chat list when any shared preference changes by notifying its adapter, without
 * reloading conversations or checking which key changed.
 */
package com.huawei.rcs.modules.messaging.widget;

import android.content.SharedPreferences;

import com.huawei.rcs.log.LogApi;

class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
	final XSWChatList chatList;

	PreferenceChangeListener(XSWChatList chatList) {
		this.chatList = chatList;
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences pref, String key) {
		LogApi.d("IM_XSWChatList", "onReceive on notification SharedPreference Changed");

		chatList.adapter.notifyDataSetChanged();
	}
}
