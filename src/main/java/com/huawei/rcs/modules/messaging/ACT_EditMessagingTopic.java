/*
 * Lets the user change a group chat topic. initData shows the passed topic with the cursor at its
 * end, and it sets the right button and the clear button from that text once. From then on the
 * text watcher, the clear listener and the title bar callback, each given this activity, drive the
 * screen. closeActivity hides the keyboard before finishing.
 */
package com.huawei.rcs.modules.messaging;

import android.view.View;
import android.widget.EditText;

import com.huawei.rcs.R;
import com.huawei.rcs.common.ACT_Base;
import com.huawei.rcs.widget.base.XSPTitlebarView;
import com.huawei.xs.widget.base.analysis.KeyboardUtil;

/**
 * Edits a group chat's topic. The current topic comes in as the "text" extra; the title bar's
 * right button returns the edited text under the same extra (TopicEditCallback).
 */
public class ACT_EditMessagingTopic extends ACT_Base {
    XSPTitlebarView titleBar;

    EditText contentEdit;

    View cleanButton;

    @Override
    protected void initView() {
        setContentView(R.layout.common_activity_001_edit_text);
        titleBar = (XSPTitlebarView) findViewById(R.id.titleLayout);
        titleBar.setTitle(getString(R.string.str_messaging_chat_setting_topic));
        contentEdit = (EditText) findViewById(R.id.topic_content);
        cleanButton = findViewById(R.id.topic_content_clean);
    }

    @Override
    protected void initData() {
        String text = getIntent().getStringExtra("text");
        contentEdit.setText(text);
        // The watcher is not added yet, so the buttons are set here once for the starting text.
        boolean empty = text == null || text.length() == 0;
        titleBar.setRightEnable(!empty);
        cleanButton.setVisibility(empty ? View.INVISIBLE : View.VISIBLE);
        // Puts the cursor after the last character, for example at position 5 for a 5-character
        // topic.
        contentEdit.setSelection(contentEdit.getText().length());
    }

    @Override
    protected void initListener() {
        titleBar.setOnTitleBarClickEvent(new TopicEditCallback(this));
        contentEdit.addTextChangedListener(new TopicTextWatcher(this));
        cleanButton.setOnClickListener(new TopicClearClickListener(this));
    }

    final void closeActivity() {
        // The keyboard is hidden while the window is still up, before finish tears it down.
        KeyboardUtil.hideKeyboard(this);
        finish();
    }
}
