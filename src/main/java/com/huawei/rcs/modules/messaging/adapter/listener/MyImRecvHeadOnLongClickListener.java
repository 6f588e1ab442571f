/*
 * Long-pressing a sender's avatar appends an @mention of that sender to the hosting activity's
 * chat input and brings up the keyboard. The view tag is the Message, and the context must be an
 * ACT_MessgingBase.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.huawei.rcs.message.Message;
import com.huawei.rcs.modules.messaging.ACT_MessgingBase;
import com.huawei.rcs.modules.messaging.chat.MessageUtil;
import com.huawei.xs.widget.base.analysis.KeyboardUtil;

public class MyImRecvHeadOnLongClickListener implements View.OnLongClickListener {

	private Context context;

	public MyImRecvHeadOnLongClickListener(Context context) {
		this.context = context;
	}

	@Override
	public boolean onLongClick(View v) {
		Message msg = (Message)v.getTag();
		if (msg == null) {
			// Returning false for a missing message leaves the long press unconsumed.
			return false;
		}
		EditText input = ((ACT_MessgingBase)context).messageInput;
		Editable editable = input.getText();
		String text = "";
		if (editable != null) {
			text = editable.toString();
		}
		// For example, the input "hi" and display name Ann give "hi@Ann ", and the cursor is
		// placed after the trailing space.
		text += "@";
		text += MessageUtil.getPeerDisplayName(msg);
		text += " ";
		input.setText(text);
		input.setSelection(text.length());
		input.requestFocus();
		((ACT_MessgingBase)context).keyboardShown = true;
		((ACT_MessgingBase)context).hideChatMenu();
		KeyboardUtil.showKeyboard(input);
		return true;
	}

}
