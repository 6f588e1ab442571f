/*
 * Long-press menu for chat rows holding file messages: one XSPAlertDialog per listener is filled
 * with forward, delete, resend and details entries, each a helper listener built around this
 * object and sharing its context, adapter and dialog. A forward comes back through
 * MessageForwardTarget into sendPath, which sends at once when the shared preview exists and
 * otherwise starts a FileSendTask thread. Every sent message then reaches the list through
 * appendMessage, which posts an AppendMessageTask to the activity's handler, so the context must
 * be an ACT_MessgingBase.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

import android.content.Context;
import android.view.View;

import com.huawei.rcs.R;
import com.huawei.rcs.message.Conversation;
import com.huawei.rcs.message.FileMessage;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.modules.messaging.ACT_MessgingBase;
import com.huawei.rcs.modules.messaging.adapter.MessageItem;
import com.huawei.rcs.modules.messaging.adapter.ChatAdapter;
import com.huawei.rcs.modules.messaging.chat.MessageUtil;
import com.huawei.rcs.widget.base.XSPAlertDialog;

/**
 * Long-press menu for file messages (type 4). Its helper listeners all share this one dialog.
 */
public class FileLongClickListener implements View.OnLongClickListener{
	Context context;
	ChatAdapter adapter;
	/**
	 * Created once in the constructor and reused for every long press; the helper listeners
	 * dismiss it through this field.
	 */
	XSPAlertDialog dialog;
	
	/**
	 * These initializers get "this" before the constructor body runs. The shown helpers only store
	 * it, which works because context, adapter and dialog are read later.
	 */
	private DialogDismissListener dismissAction = new DialogDismissAction(this);
    /**
     * These three need the context and adapter, which are only set in the constructor body, so
     * unlike the fields around them they are not built in initializers.
     */
    private View.OnClickListener resendClickListener;
    private View.OnClickListener deleteClickListener;
    private ForwardClickListener forwardClickListener;
    private ForwardTarget forwardTarget = new MessageForwardTarget(this);
    private View.OnClickListener detailsClickListener = new FileDetailsClickListener(this);
    
    public FileLongClickListener(Context ctx,ChatAdapter ad){
    	context = ctx;
    	adapter = ad;
    	dialog = new XSPAlertDialog(ctx);
    	resendClickListener = new ResendClickListener(ctx, dismissAction);
      	deleteClickListener = new DeleteClickListener(ctx, adapter, dismissAction);
      	forwardClickListener = new ForwardClickListener(ctx, forwardTarget, dismissAction);
    }
    
    /**
     * Sends at once when a preview already exists. Otherwise a background thread first copies the
     * preview and then sends.
     */
    final void sendPath(Conversation m_conversation,String path){
			if (MessageUtil.previewExists(path)) {
				// The preview handed to sendFile is the shared one for the file's media kind, not
				// a preview of this particular file.
				FileMessage fileMessage = m_conversation.sendFile(path,MessageUtil.getPreviewPath(path));
				//send success
				if (fileMessage != null) {

					// On a null result nothing is added to the list.
					appendMessage(fileMessage);
				}
			}else{
				sendFileAsync(m_conversation,path);

			}
		}
    
    /**
     * Forward is offered only to the sender or for status 4. Everyone else gets three items with
     * no forward entry.
     */
    private void showLongClickDialog(String resend, String forward, MessageItem object) {
    	Message message = object.message;
        if (message.isSender() || message.getStatus() == 4) {
           	// Labels and listeners go in pairs, in the order forward, delete, resend, details;
           	// resend may be null here when onLongClick found no resend case.
           	dialog.showSelectFourItems(object,
           			context.getString(R.string.str_base_title_select),
           			forward, forwardClickListener,
           			context.getString(R.string.str_base_action_delete), deleteClickListener,
           			resend, resendClickListener,
           			context.getString(R.string.str_base_title_details), detailsClickListener);
            } else {
            	// Same pairs without forward, so delete, resend and details.
            	dialog.showSelectThreeItems(object,
            			context.getString(R.string.str_base_title_select),
            			context.getString(R.string.str_base_action_delete), deleteClickListener,
            			resend, resendClickListener,
            			context.getString(R.string.str_base_title_details), detailsClickListener);
            	}
    }
	
	private void sendFileAsync(final Conversation conversation ,final String path) {
		// One new thread for each send. The result comes back through appendMessage.
		new Thread(new FileSendTask(this, path, conversation)).start();
	}
	
	/**
	 * Posts to the activity's handler so the adapter is changed there, not on the sending thread.
	 * The context must be an ACT_MessgingBase.
	 */
	final void appendMessage(Message message) {
		// The item is built on the calling thread, which may be the sending thread; only the
		// adapter change is posted.
		final MessageItem item = new MessageItem(message);
		((ACT_MessgingBase) context).handler.post(new AppendMessageTask(this, item));
	}
	
	// format message details
	public void showDetails(Message message) {
		StringBuilder sb = new StringBuilder();
		
		// message content
		switch(message.getType()) {
		// Only file messages get a type line; any other type passes an empty string to the details
		// dialog.
		case 4:
			// FileMessage
		sb.append( context.getString(R.string.str_messaging_type_file_in_details_004_008));			
		break;
	
		}
		
		MessageDetailsDialog.showDetailsDialog(context, message, sb.toString());
	}
	@Override
	public boolean onLongClick(View v) {
		// The view's tag must be a MessageItem.
		MessageItem object = (MessageItem)v.getTag();
		// The message is read without a null check, unlike in FileDetailsClickListener, so every
		// long-pressed item must carry one.
		Message message = object.message;
            // Resend stays null unless this side sent the message and its status is 64.
            String resend = null;
            if (message.isSender() && 64 == message.getStatus() )
            {
            	resend = context.getString(R.string.str_messaging_action_resend_message_006_004);
            }

            // The forward label is loaded on every long press, though only type 4 uses it.
            String forward = context.getResources().getString(R.string.str_messaging_action_forward_message_006_003);

            // Only type 4 opens the menu. Returns true for every type, so the long press is always
            // consumed.
            switch (message.getType()) {
	         case 4:
	             //file
	        	 showLongClickDialog(resend ,forward, (MessageItem)v.getTag());
	             break;
            default:
            	break;
          }
          return true;
	}

}
