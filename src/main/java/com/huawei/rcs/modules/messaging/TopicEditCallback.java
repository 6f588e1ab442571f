/*
 * Title bar handler for the topic editing screen: the right button returns the edited text to the
 * caller and closes, the left button closes without setting a result, and title clicks do nothing.
 */
package com.huawei.rcs.modules.messaging;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.huawei.rcs.widget.base.TitlebarClickListener;

class TopicEditCallback implements TitlebarClickListener {
    final ACT_EditMessagingTopic activity;

    TopicEditCallback(ACT_EditMessagingTopic activity) {
        this.activity = activity;
    }

    @Override
    public void onTitleClick(View v) {
    }

    @Override
    public void onRightButtonClick(View v) {
        // Returns the edited text under the "text" extra with RESULT_OK. Empty text is
        // returned too.
        if (this.activity.contentEdit.getText().toString() != null) {
            Intent intent = new Intent();
            intent.putExtra("text", this.activity.contentEdit.getText().toString());
            this.activity.setResult(Activity.RESULT_OK, intent);
        }
        this.activity.closeActivity();
    }

    @Override
    public void onLeftButtonClick(View v) {
        // No result is set here, so the caller gets whatever result was set before, which is
        // RESULT_CANCELED by default.
        this.activity.closeActivity();
    }
}
