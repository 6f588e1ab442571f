/*
 * Builds and shows a plain AlertDialog that describes one message: a time line, a status line for
 * outgoing messages only, then caller-supplied detail text. The dialog is shown first. Its window
 * is then resized and given an inflated layout, whose text view receives the assembled string.
 * getStatusText turns the numeric status into a localized label.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

import android.app.AlertDialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.huawei.rcs.R;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.modules.messaging.chat.MessageUtil;

public class MessageDetailsDialog {
	
	
	/**
	 * Show dialog to describe the information related to the passed message.
	 *
	 * @param context the context of the calling activity.
	 * @param message the message to describe.
	 * @param details type-specific details appended after the time and status.
	 */
	public static void showDetailsDialog(Context context, Message message, String details) {
		AlertDialog customDialog = (new AlertDialog.Builder(context)).create();
		customDialog.show();// must called before Window parameters

		Window window = customDialog.getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		Display display = window.getWindowManager().getDefaultDisplay();
		int widthOfScreen = display.getWidth();
		DisplayMetrics dm = new DisplayMetrics();
		display.getMetrics(dm);
		// Width is the display width minus a tenth of the metrics width, for example 1080 - 108 =
		// 972 pixels.
		widthOfScreen = (int) (widthOfScreen - dm.widthPixels * 0.1);
		params.width = widthOfScreen;
		window.setAttributes(params);
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.messaging_dialog_001_message_details, null);

		// The inflated layout replaces the window's content, which is why the text view is looked
		// up in view and not in the dialog.
		window.setContentView(view);
	
		
		TextView tvItemDetail = (TextView)view.findViewById(R.id.tvItemDetail);
		
		StringBuilder sb = new StringBuilder();
		String strTime = MessageUtil.formatTimestamp(context, message.getDateTime(), 3);
		sb.append(context.getString(R.string.str_base_show_time) + ": " + strTime + "\r\n");
		
		// show status
		if (message.isSender()) {
			String strDeliveryStatus =  getStatusText(context,message);
			sb.append(context.getString(R.string.str_base_show_status) + ": " + strDeliveryStatus + "\r\n");
		}
 
        // show message details 
		sb.append(details);
		// Lines end in \r\n, but details are appended exactly as given, so the caller supplies its
		// own line breaks.
		tvItemDetail.setText(sb.toString());
	}
	

	/**
	 * Maps status 0 to read, 8 and 16 to sent, 32 to sending and 64 to failed-to-send; any other
	 * status keeps the empty string, so the label is shown with nothing after it.
	 */
	private static String getStatusText(Context context,Message msgItem) {
		// Define the Message Status
		String strDeliveryStatus = "";

		switch(msgItem.getStatus()) {
		case 0:
			strDeliveryStatus = context.getString(R.string.str_messaging_status_read_007_003);
			break;
		case 8:
		case 16:
			strDeliveryStatus = context.getString(R.string.str_messaging_status_sent_007_002);
			break;
		case 64:
			strDeliveryStatus = context.getString(R.string.str_messaging_status_failed_to_send_007_004);
			break;
		case 32:
			strDeliveryStatus = context.getString(R.string.str_messaging_status_sending_007_001);
			break;
		}
		return strDeliveryStatus;
	}
	
	
}
