/*
 * Listens for IMS connection status broadcasts on ACT_MoreModifyPassword and logs each one. When
 * the new status is anything other than 1 and the reason is 4 or 8, it calls onModifySuccess;
 * every other combination is only logged.
 */
package com.huawei.rcs.modules.more;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.log.LogApi;

class ModifyPasswordImsStatusReceiver extends BroadcastReceiver {
    final ACT_MoreModifyPassword modifyPassword;
    
    ModifyPasswordImsStatusReceiver(ACT_MoreModifyPassword act_moremodifypassword) {
        this.modifyPassword = act_moremodifypassword;
    }
    
    @Override
    public void onReceive(Context context, Intent intent) {
        boolean newStatus;
        // A broadcast without new_status reads as -1 and so counts as not connected.
        if(intent.getIntExtra("new_status", -1) == 1) {
            newStatus = true;
        }
        else {
            newStatus = false;
        }
        
        // A missing reason reads as -1, which matches neither case.
        int reasonCode = intent.getIntExtra("reason", -1);
        LogApi.d(this.modifyPassword.className, (new StringBuilder("Receivte ims connection staus change broadcast: status = ")).append(newStatus).append("result code = ").append(reasonCode).toString());
        if(!newStatus) {
            switch(reasonCode) {
            case 8: 
            case 4: 
                this.modifyPassword.onModifySuccess();
                break;
            }
        }
    }
}
