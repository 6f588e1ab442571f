/*
 * Runnable posted by DraftHelper.restoreDraftText that copies the conversation draft into the
 * message input, converting face codes through FaceUtil.
 */
package com.huawei.rcs.modules.messaging.chat;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.rcs.modules.messaging.ACT_MessgingBase;
import com.huawei.xs.widget.face.FaceUtil;

final class DraftTextUpdater
  implements Runnable
{

  final Context context;

  DraftTextUpdater(Context paramContext)
  {
    this.context = paramContext;
  }

  public void run()
  {
	    String draft = ((ACT_MessgingBase)this.context).conversation.getDraft();
	    // A null draft or a zero key id clears the input.
	    if (draft != null && ((ACT_MessgingBase)this.context).conversation.getKeyId() != 0L) {
	    	// An empty draft with a nonzero key leaves the input as it is; otherwise the cursor
	    	// goes to the end of the text.
	    	if (!TextUtils.isEmpty(draft)) {
	    		((ACT_MessgingBase)this.context).messageInput.setText(FaceUtil.getInstance(this.context).getFaceText(draft));
	    		((ACT_MessgingBase)this.context).messageInput.setSelection( ( (ACT_MessgingBase)this.context).messageInput.length());
	    	}
	    } else {
	    	((ACT_MessgingBase)this.context).messageInput.setText("");
	    }
  }
}
