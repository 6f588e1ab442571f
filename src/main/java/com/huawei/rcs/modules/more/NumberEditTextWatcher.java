/*
 * After each edit of the number field, sets the icon and the enabled state of the activity's
 * titleBar right button from whether the trimmed text is empty.
 */
package com.huawei.rcs.modules.more;

import android.text.Editable;
import android.text.TextWatcher;

import com.huawei.rcs.R;

/**
 * Enables the title bar's done button of ACT_MoreNumberEdit only while a number is entered.
 */
class NumberEditTextWatcher implements TextWatcher {
    final ACT_MoreNumberEdit activity;

    NumberEditTextWatcher(ACT_MoreNumberEdit act) {
        activity = act;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trimming first means whitespace-only input such as "  " counts as empty and keeps the
        // button disabled.
        boolean hasNumber = s.toString().trim().length() > 0;
        activity.titleBar.setRightIcon(hasNumber ? R.drawable.common_title_done_selector : R.drawable.common_title_done_disable);
        activity.titleBar.setRightEnable(hasNumber);
    }
}
