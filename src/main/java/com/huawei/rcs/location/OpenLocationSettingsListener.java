/*
 * Dialog button handler that starts the system location source settings screen from the activity,
 * so the user can turn on a provider; no result comes back to the activity.
 */
package com.huawei.rcs.location;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

class OpenLocationSettingsListener implements DialogInterface.OnClickListener {

    final HuaweiMapActivity activity;

    OpenLocationSettingsListener(HuaweiMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        activity.startActivity(intent);
    }

}
