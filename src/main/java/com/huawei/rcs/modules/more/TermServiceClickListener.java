/*
 * On click, starts ACT_MoreTermService with an explicit Intent whose launching context is the
 * about activity given to the constructor.
 */
package com.huawei.rcs.modules.more;

import android.content.Intent;
import android.view.View;

/**
 * Opens ACT_MoreTermService over the about screen.
 */
class TermServiceClickListener implements View.OnClickListener {
    final ACT_MoreAboutRcs aboutRcs;

    TermServiceClickListener(ACT_MoreAboutRcs activity) {
        this.aboutRcs = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.aboutRcs, ACT_MoreTermService.class);
        this.aboutRcs.startActivity(intent);
    }
}
