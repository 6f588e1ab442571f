/*
 * Static draft helpers for an ACT_MessgingBase context: clearDraft deletes the draft on a new
 * thread only when one exists, and restoreDraftText posts DraftTextUpdater to the activity
 * handler.
 */
package com.huawei.rcs.modules.messaging.chat;

import android.content.Context;

import com.huawei.rcs.modules.messaging.ACT_MessgingBase;

public class DraftHelper {

	public DraftHelper(){

	}

	public static String getDraft(Context context){
		return ((ACT_MessgingBase)context).conversation.getDraft();
	}

	public static void clearDraft(Context context){
		if (((ACT_MessgingBase)context).conversation.getDraft() != null){
			new DraftClearThread(context).start();
		}
	}

	public static void restoreDraftText(Context context){
		((ACT_MessgingBase)context).handler.post(new DraftTextUpdater(context));
	}
}
