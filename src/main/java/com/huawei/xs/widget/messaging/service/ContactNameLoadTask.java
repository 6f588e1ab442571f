/*
 * Looks up the display name for a phone number on a worker thread, falling back to the number
 * itself when there is no contact or the name is empty. It stores the name, plus the contact id
 * when a contact exists, in the setter's shared cache, then posts what 5 with [number, view].
 * NameAndHeadImageHandler then sets the text on the handler's thread. The cache writes and the
 * post share the string lock that resolveContactName also uses.
 */
package com.huawei.xs.widget.messaging.service;

import android.text.TextUtils;
import android.widget.TextView;

import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.Phone;

class ContactNameLoadTask implements Runnable
{
    final XSNameAndHeadImageSetter setter;
    final String phoneNumber;
    final TextView textView;

    ContactNameLoadTask(XSNameAndHeadImageSetter setter,
            String number,
            TextView textView)
    {
        this.setter = setter;
        this.phoneNumber = number;
        this.textView = textView;
    }

    @Override
    public void run()
    {
        String name;
        Phone phone = ContactApi.getPhone(phoneNumber);
        if (null == phone)
        {
            name = phoneNumber;
        }
        else
        {
            name = phone.getDisplayname();
            if ((null == name) || TextUtils.isEmpty(name))
            {
                name = phoneNumber;
            }
        }

        Object[] objs = new Object[] { phoneNumber, textView };

        synchronized ("AsynLoadImImageX")
        {
            setter.cache.putText(phoneNumber, name);
            setter.handler.obtainMessage(5, objs).sendToTarget();
            if (null != phone)
            {
                setter.cache.putString(phoneNumber, String.valueOf(phone.getContactId()));
            }
        }
    }
}
