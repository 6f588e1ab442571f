/*
 * Edits the user's signature (topic) with both the keyboard and an emoticon panel. initView ties
 * the face input to the text field with a 60-unit limit, and initData loads the signature from the
 * intent extra. refreshRemainCount trims it to the GB2312-measured limit and shows the remaining
 * count. The length filter and the click helpers are built with this activity and use the
 * package-private fields and methods to toggle the panel, save the text through ContactApi and
 * return it to the caller.
 */
package com.huawei.rcs.modules.more;

import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.rcs.R;
import com.huawei.rcs.common.ACT_Base;
import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.modules.more.util.ImageUtils;
import com.huawei.rcs.widget.base.XSPTitlebarView;
import com.huawei.xs.widget.base.analysis.KeyboardUtil;
import com.huawei.xs.widget.face.XSPFaceInput;

public class ACT_MoreModifyTopic extends ACT_Base {

    private final String className = getClass().getName();

    private XSPTitlebarView titleBar;

    EditText topicInput;

    TextView remainCountText;

    private ImageView faceButton;

    private String topic;

    private final int maxLength = 60;

    XSPFaceInput faceInput;

    LinearLayout faceInputLayout;

    boolean faceInputHidden;

    /**
     * Sends the current field text under item key 0L, the signature slot, as opposed to key 1L
     * used for the nickname.
     */
    final void submitTopic() {
        String topic = topicInput.getText().toString();
        ContactApi.getMyInfo().updateItem(this, 0L, topic);
    }

    final void returnTopic() {
        Intent intent = new Intent();
        intent.putExtra("com.huawei.rcs.modules.more.USERS_SIGNATURE", topicInput.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * faceInputHidden acts as a two-state switch. When it is true, the keyboard is closed and the
     * panel is shown. When it is false, the keyboard is opened and the panel is hidden. INVISIBLE
     * keeps the panel's space reserved, so the layout does not jump between the two states.
     */
    final void toggleFaceInput() {
        if (faceInputHidden) {
            KeyboardUtil.hideKeyboard(topicInput);
            faceInputLayout.setVisibility(View.VISIBLE);
            faceInput.setVisibility(View.VISIBLE);
            faceInputHidden = false;
        } else {
            KeyboardUtil.showKeyboard(topicInput);
            faceInputLayout.setVisibility(View.INVISIBLE);
            faceInput.setVisibility(View.INVISIBLE);
            faceInputHidden = true;
        }
    }

    @Override
    protected void initView() {
        setContentView(R.layout.more_activity_002_my_info_003_modify_topic);
        titleBar = (XSPTitlebarView) findViewById(R.id.more_topic_titleLayout);
        topicInput = (EditText) findViewById(R.id.more_topic_content);
        remainCountText = (TextView) findViewById(R.id.more_topic_remain);
        faceButton = (ImageView) findViewById(R.id.more_face_button);
        faceInput = (XSPFaceInput) findViewById(R.id.more_face_input);
        faceInput.setInputEditText(topicInput, maxLength);
        faceInput.setExpressionTypeSelectSectionVisibility(View.GONE);
        faceInputLayout = (LinearLayout) findViewById(R.id.more_face_input_layout);
    }

    @Override
    protected void initData() {

        titleBar.setTitle(getString(R.string.str_more_my_information_008_modify_topic));

        topic = getIntent().getStringExtra("com.huawei.rcs.modules.more.USERS_SIGNATURE");
        refreshRemainCount();
    }

    @Override
    protected void initListener() {

        titleBar.setOnTitleBarClickEvent(new ModifyTopicTitleBarListener(this));
        // setFilters replaces the field's filter array, so the length filter is the only input
        // filter left on the field.
        topicInput.setFilters(new InputFilter[] { lengthFilter });
        faceButton.setOnClickListener(faceClickListener);
        topicInput.setOnClickListener(contentClickListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reset on every resume, so the first tap on the face button after returning always opens
        // the panel.
        faceInputHidden = true;
    }

    /**
     * Length is counted with ImageUtils.getGb2312Length, not String.length. Text over 60 units is
     * cut with truncateToGb2312Limit before it is shown. For example, a signature that measures 40
     * units is shown in full and the counter reads 60 - 40 = 20. An empty or null signature leaves
     * the field alone and shows 60.
     */
    private void refreshRemainCount() {
        if (TextUtils.isEmpty(topic)) {
            remainCountText.setText(String.valueOf(maxLength));
        } else {
            // 获取当前输入的长度
            int currentLength = ImageUtils.getGb2312Length(topic);
            // 如果当前输入的长度大于60,将后面多余的字符截去
            if (currentLength > maxLength) {
                topic = ImageUtils.truncateToGb2312Limit(topic);
            }

            // 显示最新的输入
            topicInput.setText(topic);
            topicInput.setSelection(topic.length());
            remainCountText.setText(String.valueOf(maxLength - currentLength));
        }
    }

    private InputFilter lengthFilter = new ModifyTopicLengthFilter(this);

    private View.OnClickListener contentClickListener = new ModifyTopicClearClickListener(this);

    private View.OnClickListener faceClickListener = new ModifyTopicSaveClickListener(this);
    
}
