/*
 * Keeps a reference to the audio call activity and forwards clicks to its selectContacts method.
 */
package com.huawei.rcs.modules.call;

import android.view.View;

class CallAudioSelectContactsListener implements View.OnClickListener {
	final ACT_CallAudioCall owner;
	CallAudioSelectContactsListener(ACT_CallAudioCall owner) {
		this.owner = owner;
	}
	@Override
	public void onClick(View v) {
		// Any click on the bound view opens contact selection.
		owner.selectContacts();
	}
}
