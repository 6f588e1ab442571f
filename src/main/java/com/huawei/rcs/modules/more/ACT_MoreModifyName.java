/*
 * Edits the user's nickname in a single text field. initView binds the views, initData fills the
 * field from the intent extra and places the cursor at the end, and initListener attaches the
 * title-bar, clear-button and text-watcher helpers, each built with this activity. onResume gives
 * the field focus and opens the keyboard. submitNickName and returnNickName are kept
 * package-private so those helpers can push the value to ContactApi and hand it back to the
 * caller.
 */
package com.huawei.rcs.modules.more;

import android.content.Intent;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;

import com.huawei.rcs.R;
import com.huawei.rcs.common.ACT_Base;
import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.widget.base.XSPTitlebarView;
import com.huawei.xs.widget.base.analysis.KeyboardUtil;

public class ACT_MoreModifyName extends ACT_Base {
    
    private final String className = getClass().getName();
    
    XSPTitlebarView titleBar;
    
    EditText contentInput;
    
    ImageView cleanButton;
    
    final private int maxLength = 20;
    
    private String nickName;

    /**
     * Reads the live field text rather than the nickName field, so the value sent under item key
     * 1L is whatever the user has typed, empty text included.
     */
    final void submitNickName() {

        String nickName = contentInput.getText().toString();
        ContactApi.getMyInfo().updateItem(this, 1L, nickName);
    }

    /**
     * Sends the edited text back under the same extra key that initData reads, so the caller can
     * show the new name.
     */
    final void returnNickName() {
        Intent intent = new Intent();
        intent.putExtra("com.huawei.rcs.modules.more.USERS_NICK_NAME", contentInput.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void initView() {
        setContentView(R.layout.more_activity_002_my_info_001_modify_name);

        titleBar = (XSPTitlebarView) findViewById(R.id.modify_pwd_titleLayout);
        contentInput = (EditText) findViewById(R.id.modify_content);
        cleanButton = (ImageView) findViewById(R.id.modify_content_clean);
    }

    @Override
    protected void initData() {

        titleBar.setTitle(getString(R.string.str_more_my_information_007_modify_name));

        nickName = getIntent().getStringExtra("com.huawei.rcs.modules.more.USERS_NICK_NAME");
        contentInput.setText(nickName);

        if (!TextUtils.isEmpty(nickName)) {
            // Skipped for null or empty text, since a null extra has no length.
            contentInput.setSelection(nickName.length());
        }

    }

    @Override
    protected void initListener() {
        titleBar.setOnTitleBarClickEvent(new ModifyNameTitleBarListener(this));
        cleanButton.setOnClickListener(new ModifyNameClearClickListener(this));
        contentInput.addTextChangedListener(nameWatcher);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Focus has to be requested before showKeyboard so the keyboard attaches to this field
        // when the screen comes back into view.
        contentInput.setFocusableInTouchMode(true);
        contentInput.requestFocus();
        KeyboardUtil.showKeyboard(contentInput);
    }

    private TextWatcher nameWatcher = new ModifyNameTextWatcher(this);
    
}
