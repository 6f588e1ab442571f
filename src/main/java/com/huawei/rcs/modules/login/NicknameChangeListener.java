/*
 * Rechecks the personal-info Next button on each nickname change; the view and text arguments are
 * ignored, since updateNextButton reads the box itself.
 */
package com.huawei.rcs.modules.login;

import android.view.View;

import com.huawei.rcs.common.widget.OnInputChangeListener;

class NicknameChangeListener implements OnInputChangeListener {
    final FRA_RegisterPersonalInfo fragment;

    NicknameChangeListener(FRA_RegisterPersonalInfo aFRA_RegisterPersonalInfo) {
        fragment = aFRA_RegisterPersonalInfo;
    }

    @Override
    public void onInputChanged(View view, String text) {
        fragment.updateNextButton();
    }

}
