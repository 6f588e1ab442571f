/*
 * Title bar listener for the number editor. The right button returns the typed text under
 * FARWORDNUMBER with result code 2. The left button returns code 3 with no data. Both then close
 * the activity, and title clicks are ignored.
 */
package com.huawei.rcs.modules.more;

import android.content.Intent;
import android.view.View;

import com.huawei.rcs.widget.base.TitlebarClickListener;

class NumberEditButtonListener implements TitlebarClickListener {

    final ACT_MoreNumberEdit activity;

    NumberEditButtonListener(ACT_MoreNumberEdit act) {
        activity = act;
    }

    @Override
    public void onTitleClick(View view) {
    }

    @Override
    public void onRightButtonClick(View view) {
        String num = activity.numberEdit.getText().toString();

        Intent intent = new Intent();
        intent.putExtra("FARWORDNUMBER", num);
        activity.setResult(2, intent);
        activity.close();
    }

    @Override
    public void onLeftButtonClick(View view) {
        activity.setResult(3);
        activity.close();
    }

}
