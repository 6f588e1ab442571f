/*
 * Holds one chat member record: record and thread ids, RCS URI, nickname, type and status.
 * Identity rests only on the RCS URI compared ignoring case, so two records with different ids but
 * the same URI are equal. hashCode folds case the same way, so equal objects share a hash.
 */
package com.huawei.rcs.message;

import android.content.Context;

public final class ChatMemberInfo
{
  private long recordId;
  private long threadId;
  private String rcsUri;
  private String nickname;
  private int type;
  private int status;

  public ChatMemberInfo()
  {
  }

  public ChatMemberInfo(Context context, long recordId, long threadId, String rcsUri, String nickname, int type, int status)
  {
    this.recordId = recordId;
    this.threadId = threadId;
    this.rcsUri = rcsUri;
    this.nickname = nickname;
    this.type = type;
    this.status = status;
  }

  public final long getRecordId()
  {
    return this.recordId;
  }

  public final void setStatus(int status)
  {
    this.status = status;
  }

  public final void setRecordId(long recordId)
  {
    this.recordId = recordId;
  }

  public final void setRcsUri(String rcsUri)
  {
    this.rcsUri = rcsUri;
  }

  public final String getRcsUri()
  {
    return this.rcsUri;
  }

  public final void setNickname(String nickname)
  {
    this.nickname = nickname;
  }

  public final String getNickname()
  {
    return this.nickname;
  }

  public final int getType()
  {
    return this.type;
  }

  public final int getStatus()
  {
    return this.status;
  }

  @Override
  public final boolean equals(Object obj)
  {
    boolean result;
    if (obj == this)
    {
      result = true;
    }
    else
    {
      if (!(obj instanceof ChatMemberInfo))
      {
        result = false;
	   }
	  else
	  {
	      ChatMemberInfo other = (ChatMemberInfo)obj;
	      // A null URI equals only another null URI; otherwise equalsIgnoreCase decides, so
	      // "sip:A@x" equals "sip:a@x", and a null URI on the other side gives false.
	      result = this.rcsUri == null ? other.rcsUri == null : this.rcsUri.equalsIgnoreCase(other.rcsUri);
	  }
    }
    return result;
  }
  @Override
  public final int hashCode()
  {
    // Built from rcsUri with case folded the same way equalsIgnoreCase compares characters.
    return Participant.hashIgnoreCase(this.rcsUri);
  }
  @Override
  public final String toString() {
    // Prints recordId, threadId, nickname, rcsUri and status; type is left out.
    return "ChatMemberInfo: recordId=" + this.recordId + "; threadId=" + this.threadId + "; " + "nickname=" + this.nickname + "; " + "rcsUri=" + this.rcsUri + "; " + "status=" + this.status;
  }
}
