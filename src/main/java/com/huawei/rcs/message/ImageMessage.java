/*
 * Represents an image message on top of FileMessage: the stored file name is the image path, which
 * getImage decodes into a Bitmap and reSend sends again.
 */
package com.huawei.rcs.message;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.huawei.rcs.common.PeerInfo;

public class ImageMessage extends FileMessage
{
  /**
   * A non-empty fileType replaces the file name set by the base constructor; null or empty keeps
   * it.
   */
  protected ImageMessage(long id, boolean incoming, PeerInfo peer, String uri, String previewfile, String fileType, int chatType)
  {
    super(id, incoming, peer, uri, previewfile, 5, chatType);
    if(!(TextUtils.isEmpty(fileType))) {
      super.setFileName(fileType);
    }
  }

  public boolean equals(Object obj)
  {
    return (super.equals(obj));
  }

  public Bitmap getImage() {
    // BitmapFactory.decodeFile returns null when the file is missing or cannot be decoded.
    return (BitmapFactory.decodeFile(super.getFileName()));
  }

  public int hashCode()
  {
    return (super.hashCode());
  }

  public void reSend(Context context) {
    long id = super.getMsgId();
    Messaging api = Messaging.getInstance();
    // Resending needs a positive id, a Messaging instance and a file that checkShareFileError does
    // not flag; chat type 1 goes to the peer address, type 2 to the group found through the
    // message's thread, and any other type sends nothing.
    if ((id > 0L) && (api != null) && 
      (!(MessagingApi.checkShareFileError(super.getFileName(), false)))) {
      switch (getChatType()) {
      case 1:
        api.transferImageFile(super.getPeer().getAddress(), super.getFileName(), id, super.getPreviewfile());
        break;
      case 2:
        String groupName = ChatGroupDao.getNameByThreadId(context, ChatGroupMessageDao.getGroupThreadIdByMsgId(context, id));
        long recordId = MessageDbManager.queryFileRecordIdByMsgId(Long.toString(id), 2);
        if (groupName != null) {
          api.transferGroupImageFile(groupName, super.getFileName(), recordId, super.getPreviewfile());
        }
        break;
      }
    }
  }
}
