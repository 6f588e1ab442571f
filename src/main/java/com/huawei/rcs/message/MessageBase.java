/*
 * Base for message records, holding ids, address, sender, receiver, subject, a state and a 0-or-1
 * flag behind protected accessors for subclasses and package code. A static helper runs
 * content-resolver queries and absorbs one kind of SQLite failure.
 */
package com.huawei.rcs.message;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

public class MessageBase
{
   protected long recordId;

   protected String globalMsgId;

   protected long threadId;

   protected String address;

   private String subject;

   protected String sender;

   protected String receiver;

   /**
    * Stays -1 until setState is called.
    */
   protected int state = -1;

   /**
    * Kept as an int: setFlag stores 1 for true and 0 for false, and isFlag is true only for 1.
    */
   protected int flag;

   protected MessageBase(Context context)
   {
   }

   /**
    * Returns the resolver's cursor, or null when the query throws a SQLiteException whose message
    * is exactly "unable to open database file"; that case is logged and shown as a short toast,
    * while any other SQLiteException is logged and rethrown. Callers must check for null.
    */
   public static Cursor querySafely(Context context, ContentResolver contentResolver, Uri uri, String[] projection, String selection,
    String[] selectionArgs, String sortOrder)
   {
       Cursor cursor = null;
       try
       {
           cursor = contentResolver.query(uri, projection, selection, selectionArgs,
                   sortOrder);
       }
       catch(SQLiteException e)
       {
           Log.e("SqliteHelper", "Catch a SQLiteException when query: ", e);
           // The match is exact and case-sensitive, so any other wording is rethrown.
           if(e.getMessage().equals("unable to open database file"))
           {
               Toast.makeText(context, "Low memory", 0).show();
           }else
           {
               throw e;
           }
       }
       return cursor;
   }

   protected final long getRecordId()
   {
       return recordId;
   }

   protected final void setState(int i)
   {
       this.state = i;
   }

   protected final void setRecordId(long l)
   {
       this.recordId = l;
   }

   protected final void setGlobalMsgId(String s)
   {
       this.globalMsgId = s;
   }

   protected final void setFlag(boolean flag)
   {
       this.flag = flag?1:0;
   }

   protected final String getGlobalMsgId()
   {
       return globalMsgId;
   }

   protected final void setThreadId(long l)
   {
       this.threadId = l;
   }

   protected final void setAddress(String address)
   {
       this.address = address;
   }

   protected final boolean isFlag()
   {
       return flag == 1;
   }

   protected final int getState()
   {
       return state;
   }

   protected void setSender(String sender)
   {
       this.sender = sender;
   }

   protected void setReceiver(String string)
   {
       receiver = string;
   }

   protected final String getAddress()
   {
       return address;
   }

   protected final void setSubject(String s)
   {
       this.subject = s;
   }

   protected final long getThreadId()
   {
       return threadId;
   }

   protected String getSender()
   {
       return sender;
   }

   protected String getReceiver()
   {
       return receiver;
   }

   protected final String getSubject()
   {
       return this.subject;
   }
}
