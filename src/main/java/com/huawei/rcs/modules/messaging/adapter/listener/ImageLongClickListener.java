/*
 * Long-press handler for image message bubbles that opens a four-item menu: forward or view,
 * delete, resend and details. The instance is shared state for small helper classes in this
 * package. They read its context, dialog, selectedMessage, forwardTarget and resultCallback, and
 * close its dialog when done. Details are assembled here as text and shown through
 * MessageDetailsDialog.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

import android.content.Context;
import android.view.View;

import com.huawei.rcs.R;
import com.huawei.rcs.message.ImageMessage;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.modules.messaging.adapter.ChatAdapter;
import com.huawei.rcs.modules.messaging.adapter.MessageItem;
import com.huawei.rcs.widget.base.XSPAlertDialog;
import com.huawei.xs.widget.base.frame.ResultListener;

import java.util.Locale;

public class ImageLongClickListener implements View.OnLongClickListener{
	Context context;
	private ChatAdapter adapter;
	XSPAlertDialog dialog;
	Message selectedMessage = null;
    /**
     * Initializers that pass this run before the constructor body, so these helpers hold the
     * instance before context and dialog are set; they read those fields only later, on clicks.
     */
    private DialogDismissListener dismissAction = new ImageDismissAction(this);
    ForwardTarget forwardTarget = new ImageForwardTarget(this);
    private View.OnClickListener resendClickListener;
    private View.OnClickListener deleteClickListener;
    private View.OnClickListener forwardClickListener = new ImageClickListener(this);
    ResultListener resultCallback = new ImageResultCallback(this);
    private View.OnClickListener detailsClickListener = new ImageDetailsClickListener(this);
    
    
    public ImageLongClickListener(Context ctx,ChatAdapter ad){
    	context = ctx;
    	adapter = ad;
    	dialog = new XSPAlertDialog(ctx);
    	// Resend and delete listeners are built here rather than as field initializers because
    	// they need the constructor's context and adapter.
    	resendClickListener = new ResendClickListener(ctx, dismissAction);
      	deleteClickListener = new DeleteClickListener(ctx, ad, dismissAction);
    }
    
    
    /**
     * resend is null when resending is not offered, and it is passed through as is.
     */
    private void showLongClickDialog(String resend, String forward, MessageItem object) {
        		dialog.showSelectFourItems(object,
                context.getString(R.string.str_base_title_select),
                forward, forwardClickListener,
                context.getString(R.string.str_base_action_delete), deleteClickListener,
                resend, resendClickListener,
                context.getString(R.string.str_base_title_details), detailsClickListener);
       
    }
    
    private void appendFileInfo( final StringBuilder sb, final ImageMessage chatMsg) {
        if (null == chatMsg) {
            return;
        }

        final String fileName = chatMsg.getFileName();
        // Size splits into whole kilobytes and a truncated two-digit fraction: 1536 bytes gives
        // 1536/1024 = 1 and 512*100/1024 = 50, shown as 1.50 KB; the fraction stays within 0 to
        // 99.
        String decimal =Long.toString(chatMsg.getFileTotalSize() / 1024 );
        // two-digit fraction of a kilobyte
        String integer = String.format(Locale.ROOT, "%02d", chatMsg.getFileTotalSize() % 1024 * 100 / 1024);
        int iFloatLength = integer.length();
        if(iFloatLength > 2){
        	integer = (String) integer.subSequence(0, 2);
        }
        final String fileSize = decimal+"."+integer + " KB";
        // Only the part after the last slash is shown, so /sdcard/a/b.jpg becomes b.jpg; with no
        // slash, lastIndexOf gives -1 and the whole name is kept.
        final String name = (fileName != null)
                ? fileName.substring(fileName.lastIndexOf("/")+1)
                : fileName;


        sb.append(context.getString(R.string.str_base_show_name) + ": " + name + "\r\n");

        sb.append(context.getString(R.string.str_base_show_file_size) + ": " + fileSize);
    }
    
    public void showDetails(Message message) {
		StringBuilder sb = new StringBuilder();
		
		// message content
		switch(message.getType()) {
		// Only type 5 adds type and file lines; any other type shows just the time and status from
		// MessageDetailsDialog.
		case 5:
			ImageMessage imageMessage = (ImageMessage)message;
			String filePath = imageMessage.getFileName();
			// Matches gif or GIF anywhere in the path, so a mixed-case Gif gets the plain image
			// label.
			if (filePath.contains("gif")||filePath.contains("GIF"))
			{
			sb.append( context.getString(R.string.str_messaging_type_gif_image_in_details_004_009)+"\r\n");
			}else
			{
				sb.append( context.getString(R.string.str_messaging_type_image_in_details_004_004)+"\r\n");
			}
			
				appendFileInfo(sb, imageMessage);

			break;
	
		}
		
		MessageDetailsDialog.showDetailsDialog(context, message, sb.toString());
	}
    
    
    @Override
    public boolean onLongClick(View v) {
    	MessageItem object = (MessageItem)v.getTag();
    	Message message = object.message;
    	
            String resend = null;
            // Resend is offered only for outgoing messages with status 64, the status that
            // MessageDetailsDialog labels with the failed-to-send string.
            if(message.isSender() && 64 == message.getStatus()){
            	resend = context.getString(R.string.str_messaging_action_resend_message_006_004);
            }

            String forward = context.getResources()
                    .getString(R.string.str_messaging_action_forward_message_006_003);

            // Only type 5 opens the menu, yet true is returned for every type, so the long press
            // counts as handled either way.
            switch (message.getType()) {

               case 5:
            	showLongClickDialog(resend ,forward, object);
                break;
           
            }
            return true;
    }
}
