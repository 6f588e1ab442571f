/*
 * Opens the system contact editor for the contact on the detail screen. The current header image
 * is attached as photo data.
 */
package com.huawei.rcs.modules.call;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;

import com.huawei.xs.widget.base.analysis.AnalysisEvents;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

class EditContactClickListener implements View.OnClickListener
{
    final ACT_CallLogDetail detail;
    
    EditContactClickListener(ACT_CallLogDetail calllogdetail)
    {
        detail = calllogdetail;
    }
    
    @Override
    public void onClick(View view)
    {
        detail.dismissPopups();
        ArrayList<ContentValues> arraylist = new ArrayList<ContentValues>();
        ByteArrayOutputStream byprintstream = new ByteArrayOutputStream();
        // headerImage must hold a BitmapDrawable, or this cast throws ClassCastException.
        Bitmap bitmap = ((BitmapDrawable)detail.headerImage.getDrawable()).getBitmap();
        if (bitmap != null)
        {
            // PNG is lossless, so the quality argument 100 does not change the bytes.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byprintstream);
            byte[] buf = byprintstream.toByteArray();
            ContentValues contentvalues = new ContentValues();
            // These values follow the shape of a ContactsContract photo row, with the image bytes
            // in data15.
            contentvalues.put("mimetype", "vnd.android.cursor.item/photo");
            contentvalues.put("data15", buf);
            arraylist.add(contentvalues);
        }
        Intent intent = new Intent("android.intent.action.EDIT", Uri.parse((new StringBuilder()).append("content://com.android.contacts/contacts/").append(detail.contactId).toString()));
        intent.putParcelableArrayListExtra("data", arraylist);
        intent.putExtra("finishActivityOnSaveCompleted", true);
        // Request code 3 identifies this edit when the result returns to the activity.
        detail.startActivityForResult(intent, 3);
        AnalysisEvents.reportClickCountTwo(detail.activity, "Contact_Detail_Operation", "EditContact");
    }
}
