/*
 * Click handler that sends a bundled image resource as an image message. sendResourceImage copies
 * the raw resource bytes into a .gif file under the default file location's Thumbnail folder and
 * asks the conversation to send that file. onClick then adds the returned message to the chat
 * list. Nothing is sent without an SD card, without a conversation, or for a resource id of zero
 * or less.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.Conversation;
import com.huawei.rcs.message.ImageMessage;
import com.huawei.rcs.modules.messaging.chat.ChatListController;
import com.huawei.rcs.system.SysApi;
import com.huawei.rcs.system.SysApi.FileUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImageExpressionSendListener implements View.OnClickListener {

	private Context context;
	private Conversation conversation ;
	private int resourceId;
	
	public ImageExpressionSendListener (Context ctx,  Conversation conversation,int id){
		context = ctx;
		this.conversation = conversation;
		resourceId = id;
	}
	
	/**
	 * Reads the contents of the given input stream into a byte array and closes the stream after reading.
	 */
	private byte[] readAllBytes(InputStream inputStream) throws IOException {
	  final int bufLen = 1024;
	  byte[] buf = new byte[bufLen];
	  int readLen;

	  ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
	  // Reads 1024-byte chunks until read returns -1; only the readLen bytes filled each time are
	  // copied, so a short last chunk adds no stray bytes.
	  while ((readLen = inputStream.read(buf)) != -1)
	    outputStream.write(buf, 0, readLen);

	  outputStream.close();
	  inputStream.close();

	  return outputStream.toByteArray();
	}
	public ImageMessage sendResourceImage(int resourceId) throws IOException {
		ImageMessage tmpMessage = null;
		if(conversation != null && resourceId>0){
			// The name is the resource entry name plus .gif; the path returned by
			// existThenRenameFile is used both for writing and for sending.
			String destPath =  FileUtils.existThenRenameFile(SysApi.DEFAULT_FILE_STORED_LOCATION+ File.separator + "Thumbnail" + File.separator+context.getResources().getResourceEntryName(resourceId)+".gif");
			
			File file = FileUtils.createFile(destPath);
			byte[] contents = readAllBytes(context.getResources().openRawResource(resourceId));
			FileOutputStream fos;
			fos = new FileOutputStream(file);
			fos.write(contents);
			fos.close();
			tmpMessage = conversation.sendImage(destPath);
		}
		return tmpMessage;
	}
	
	@Override
    public void onClick(View v) {

		if (!FileUtils.isExistSDCard()) {
			Toast.makeText(context, "no SD card", Toast.LENGTH_LONG).show();
			LogApi.d("MyImExpressionSendOnClickListener", "copyImageFileToSendingFolder has no SD card");
		}else{
			try{
				ImageMessage tmpMessage =sendResourceImage(resourceId);
				// A null message, from a null conversation or a non-positive id, adds nothing to
				// the list.
				if(tmpMessage != null)	ChatListController.addNewMessage (tmpMessage);
			}catch (Exception ee)
			{
				// A failure while copying or sending only shows a generic toast; nothing is added
				// to the list.
				Toast.makeText(context, "Exception", Toast.LENGTH_LONG).show();
			}
			
		}
	}
}
