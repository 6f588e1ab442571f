/*
 * Receives clicks on XSWSelectedButton's inner button; registered through
 * setOnClickButtonListener.
 */
package com.huawei.rcs.modules.contacts.widget;

import android.view.View;

public interface SelectedButtonListener {
    void onButtonClick(View view);
}
