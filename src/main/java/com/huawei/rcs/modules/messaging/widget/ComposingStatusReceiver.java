/*
 * Shows a composing notice in the conversation title when a broadcast reports that this
 * conversation's peer is typing, and restores the contact name otherwise.
 */
package com.huawei.rcs.modules.messaging.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.R;
import com.huawei.rcs.common.PeerInfo;
import com.huawei.rcs.system.SysApi.PhoneUtils;

class ComposingStatusReceiver extends BroadcastReceiver {
	final XSWMessagingComposingText composingText;

	ComposingStatusReceiver(XSWMessagingComposingText composingText) {
		this.composingText = composingText;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		PeerInfo peerInfo = (PeerInfo) intent.getSerializableExtra("peer_info");
		// Without peer_info the address stays empty and is compared as such.
		String address = "";
		if (peerInfo != null) {
			address = peerInfo.getAddress();
		}
		boolean composing = intent.getBooleanExtra("composing_status", false);
		boolean similarUri = PhoneUtils.compareUri(address, composingText.conversation.getNumber());

		// A broadcast for another peer, or with the composing flag false or absent, puts the name
		// back.
		if (similarUri && composing) {
			composingText.setText(composingText.getResources().getString(R.string.str_message_composing));
		} else {
			composingText.setText(composingText.name);
		}
	}
}
