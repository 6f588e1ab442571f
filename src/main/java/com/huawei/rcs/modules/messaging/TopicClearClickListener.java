/*
 * Click handler that empties the topic field; that text change lets TopicTextWatcher disable the
 * right title button and hide this button.
 */
package com.huawei.rcs.modules.messaging;

import android.view.View;

class TopicClearClickListener implements View.OnClickListener {
    final ACT_EditMessagingTopic topic;

    TopicClearClickListener(ACT_EditMessagingTopic topic) {
        super();
        this.topic = topic;
    }

    @Override
    public void onClick(View v) {
        topic.contentEdit.setText("");
    }
}
