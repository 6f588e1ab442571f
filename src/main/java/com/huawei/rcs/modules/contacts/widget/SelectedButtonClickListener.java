/*
 * Forwards clicks on the inner button to the listener stored on XSWSelectedButton; with none set,
 * clicks are dropped.
 */
package com.huawei.rcs.modules.contacts.widget;

import android.view.View;

class SelectedButtonClickListener implements View.OnClickListener {
    final XSWSelectedButton button;

    SelectedButtonClickListener(XSWSelectedButton button) {
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        if (null != button.clickListener) {
            button.clickListener.onButtonClick(v);
        }
    }
}
