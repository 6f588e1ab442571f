/*
 * Changes the background of the message_receiver layout inside a touched view. The background is
 * cleared on press, set to im_group_send_up_bg on release or any other action, and left alone
 * while the finger moves.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.huawei.rcs.R;

public class MessageTouchListener implements View.OnTouchListener {


	@Override
	public boolean onTouch(View v, MotionEvent event) {
		LinearLayout layout = (LinearLayout) v
				.findViewById(R.id.message_receiver);
		this.setHighlight(layout, event.getAction());
		// Returns false so the touch is not consumed and click and long-click handling still run.
		return false;
	}

	private void setHighlight(LinearLayout layout, int action) {
		
		switch (action) {
		case MotionEvent.ACTION_UP:
			layout.setBackgroundResource(R.drawable.im_group_send_up_bg);
			break;
		case MotionEvent.ACTION_DOWN:
			layout.setBackgroundResource(0);
			break;
		case MotionEvent.ACTION_MOVE:
			break;
		default:
			layout.setBackgroundResource(R.drawable.im_group_send_up_bg);
			break;
		}
	}
}
