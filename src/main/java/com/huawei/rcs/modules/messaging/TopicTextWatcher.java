/*
 * Watches the topic field as it changes. Empty text disables the title bar's right button and
 * hides the clear button, and any text enables and shows them. It also right-aligns the text once
 * its drawn width is wider than the field, so the end of the text stays visible.
 */
package com.huawei.rcs.modules.messaging;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;

class TopicTextWatcher implements TextWatcher {
    final ACT_EditMessagingTopic topic;

    TopicTextWatcher(ACT_EditMessagingTopic topic) {
        super();
        this.topic = topic;
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (topic.contentEdit.getText().toString().length() == 0) {
            topic.titleBar.setRightEnable(false);
            topic.cleanButton.setVisibility(View.INVISIBLE);
        } else {
            topic.titleBar.setRightEnable(true);
            topic.cleanButton.setVisibility(View.VISIBLE);
        }

        // The width is measured in pixels with the field's own paint. For example, 320 pixels of
        // text in a 300 pixel field is right-aligned, while 250 pixels is left-aligned.
        int len = (int) topic.contentEdit.getPaint().measureText(topic.contentEdit.getText().toString());
        if (len > topic.contentEdit.getWidth()) {
            topic.contentEdit.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        } else {
            topic.contentEdit.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        }
    }
}
