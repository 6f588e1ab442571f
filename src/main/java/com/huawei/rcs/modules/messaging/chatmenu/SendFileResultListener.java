package com.huawei.rcs.modules.messaging.chatmenu;

import android.app.Activity;
import android.content.Intent;

import com.huawei.xs.widget.base.frame.ResultListener;

class SendFileResultListener implements ResultListener
{
    final MenuFuncMassSendFile owner;

    SendFileResultListener(MenuFuncMassSendFile menufuncmassfile)
    {
        super();
        owner = menufuncmassfile;
    }

    @Override
    public void onResult(int requestCode, int resultCode, Intent data)
    {
        // Only RESULT_OK is handled. Unlike the other listeners here, it reports no click
        // count.
        if (resultCode == Activity.RESULT_OK)
        {
            owner.handleFileResult(data);
        }
    }
}
