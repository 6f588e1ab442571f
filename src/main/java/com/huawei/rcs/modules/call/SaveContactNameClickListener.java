/*
 * Adds peerNumber as a new contact. The displayed name is used unless it is only a placeholder.
 */
package com.huawei.rcs.modules.call;

import android.view.View;

import com.huawei.rcs.R;
import com.huawei.xs.widget.contacts.util.XSContactUtil;

class SaveContactNameClickListener implements View.OnClickListener
{
    final ACT_CallLogDetail detail;
    
    SaveContactNameClickListener(ACT_CallLogDetail calllogdetail)
    {
        detail = calllogdetail;
    }
    
    @Override
    public void onClick(View view)
    {
        detail.dismissPopups();
        String name = detail.contactNameView.getText().toString();
        // A name equal to the unknown string, or to peerNumber itself, becomes null. In that case
        // no name is passed to addContact.
        if (name.equals(detail.getResources().getString(R.string.unknow))
                || name.equals(detail.peerNumber))
        {
            name = null;
        }
        XSContactUtil.addContact(detail, name, detail.peerNumber);
    }
}
