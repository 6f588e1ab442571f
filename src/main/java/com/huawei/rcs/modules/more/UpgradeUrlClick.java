/*
 * Confirm handler for the upgrade dialog that opens the download address with an ACTION_VIEW
 * intent. It tries the primary URL first and then the secondary one. If both are empty, it returns
 * with the dialog dismissed but the activity still open.
 */
package com.huawei.rcs.modules.more;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.huawei.rcs.R;
import com.huawei.rcs.log.LogApi;

class UpgradeUrlClick implements View.OnClickListener {
    final ACT_MoreUpgrade activity;

    UpgradeUrlClick(ACT_MoreUpgrade act) {
        activity = act;
    }

    @Override
    public void onClick(View view) {
        activity.alertDialog.dismissDialog();

        String url = activity.upgradeInfo.getUrlStr();
        LogApi.d(ACT_MoreUpgrade.TAG, "url = " + url);
        if (TextUtils.isEmpty(url)) {
            url = activity.upgradeInfo.getUrl2Str();
            LogApi.d(ACT_MoreUpgrade.TAG, "url2 = " + url);
            if (TextUtils.isEmpty(url)) {
                LogApi.d(ACT_MoreUpgrade.TAG, "onClick(), there are not url for upgrade apk.");
                return;
            }
        }

        // The reminder is saved as false only once a URL exists. If starting the viewer throws, a
        // toast reports the failure, and the activity still finishes.
        activity.saveUpgradeRemind(false);
        try {
            Uri urlUri = Uri.parse(url);
            Intent uriIntent = new Intent(Intent.ACTION_VIEW, urlUri);
            activity.startActivity(uriIntent);
        } catch (Exception e) {
            Toast.makeText(activity, R.string.upgrade_check_failed, Toast.LENGTH_LONG)
            .show();
        }
        activity.finish();
    }
}
