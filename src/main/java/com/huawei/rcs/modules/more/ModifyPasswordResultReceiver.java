/*
 * Interprets password-change result broadcasts for ACT_MoreModifyPassword. Only broadcasts of type
 * 102 are handled, and the status decides the outcome. Status 200 logs out, terminates sync 1,
 * shows the success tip and resets retries. Status 315 counts a retry and locks on the third.
 * Status 203 does nothing, several statuses show specific errors, and any other status hides the
 * tips. retryCount lives on the activity, so it persists across broadcasts.
 */
package com.huawei.rcs.modules.more;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.R;
import com.huawei.rcs.contact_sync.ContactSyncApi;
import com.huawei.rcs.login.LoginApi;

class ModifyPasswordResultReceiver extends BroadcastReceiver {
    final ACT_MoreModifyPassword modifyPassword;
    
    ModifyPasswordResultReceiver(ACT_MoreModifyPassword act_moremodifypassword) {
        this.modifyPassword = act_moremodifypassword;
    }
    
    @Override
    public void onReceive(Context context, Intent intent) {
        // Missing extras read as -1: a type of -1 is ignored, while a status of -1 with type 102
        // falls to default and hides the tips.
        int type = intent.getIntExtra("type", -1);
        int status = intent.getIntExtra("status", -1);
        if(102 == type) {
            switch(status) {
            // default is listed first, but Java matches cases by value, so it handles only
            // statuses not listed below.
            default: 
                this.modifyPassword.hideTips();
                break;
                
            case 317: 
                this.modifyPassword.showTipsError(this.modifyPassword.getString(R.string.register_invalid_username));
                break;
                
            case 315: 
                // Example: the first and second 315 show the old-password-mistake text. The third
                // shows input_password_error, locks the account with the current time, disables
                // submit and resets the count to 0, so a fourth 315 starts counting again from 1.
                this.modifyPassword.retryCount++;
                // Lock the account after the third wrong old password
                if(3 == this.modifyPassword.retryCount) {
                    this.modifyPassword.showTipsError(this.modifyPassword.getString(R.string.input_password_error));
                    long stamp = this.modifyPassword.currentTime();
                    this.modifyPassword.lockAccount(stamp);
                    this.modifyPassword.submitButton.setEnabled(false);
                    this.modifyPassword.retryCount = 0;
                }
                else {
                    this.modifyPassword.showTipsError(this.modifyPassword.getString(R.string.str_more_my_information_006_modify_password_003_old_password_mistake));
                }
                return;
                
            case 203: 
                return;
                
            case 200: 
                // Logout and sync termination run before the success tip is shown, and the retry
                // count is then cleared.
                LoginApi.logout();
                ContactSyncApi.terminateSync(1);
                this.modifyPassword.showTipsSuccess(this.modifyPassword.getString(R.string.more_reset_passwd_succeeded), false);
                this.modifyPassword.retryCount = 0;
                break;
                
            case 319: 
                this.modifyPassword.showTipsError(this.modifyPassword.getString(R.string.more_reset_passwd_username_not_exist));
                break;
                
            case 204: 
                this.modifyPassword.showTipsError(this.modifyPassword.getString(R.string.more_reset_passwd_invalid_request));
                break;
                
            case 205: 
            // Statuses 205 to 209 share one generic failure message.
            case 206: 
            case 207: 
            case 208: 
            case 209: 
                this.modifyPassword.showTipsError(this.modifyPassword.getString(R.string.more_reset_passwd_failed));
                break;
            }
        }
    }
}
