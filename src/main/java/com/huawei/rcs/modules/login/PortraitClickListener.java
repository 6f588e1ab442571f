/*
 * On a portrait tap, passes code 989 as text with type 3 to the fragment's callback; with no
 * callback set, the tap does nothing.
 */
package com.huawei.rcs.modules.login;

import android.view.View;

class PortraitClickListener implements View.OnClickListener {
    final FRA_RegisterPersonalInfo fragment;

    PortraitClickListener(FRA_RegisterPersonalInfo aFRA_RegisterPersonalInfo) {
        fragment = aFRA_RegisterPersonalInfo;
    }

    @Override
    public void onClick(View v) {
        if (fragment.callback != null) {
            fragment.callback.showErrorWithType(Integer.toString(989),
                    3);
        }
    }

}
