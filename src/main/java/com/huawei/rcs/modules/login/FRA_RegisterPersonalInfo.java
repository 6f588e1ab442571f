/*
 * Runs the personal-info registration step, where the user enters a nickname and may pick a
 * portrait. Next is enabled only while a nickname is present, and getErrorMessage never blocks it.
 * A local status receiver is registered in setupListeners and removed in onDestroy; it reads
 * nicknameInput and portraitBitmap to save them to the user's contact info.
 */
package com.huawei.rcs.modules.login;

import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import com.huawei.rcs.R;
import com.huawei.rcs.common.widget.XSWInputBox;
import com.huawei.xs.widget.base.analysis.BitmapUtil;

public class FRA_RegisterPersonalInfo extends FRA_RegisterBase {
    /**
     * Holds the circle-cropped portrait. It stays null until setPortrait gets a bitmap, and while
     * it is null the receiver skips saving a portrait.
     */
    Bitmap portraitBitmap;
    private RegisterStatusReceiver statusReceiver;

    private ImageView portraitView;
    XSWInputBox nicknameInput;

    /**
     * Ignored when the view is not yet found or the bitmap is null, which leaves any earlier
     * portrait in place.
     */
    protected void setPortrait(Bitmap bitmap) {
        if (portraitView != null && bitmap != null) {
            portraitBitmap = BitmapUtil.cropCircleBitmap(bitmap);
            portraitView.setImageBitmap(portraitBitmap);
        }

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        titleBar.setTitle(getString(R.string.register_personal_info));
        titleBar.setLeftIcon(R.drawable.common_title_bar_back_btn_bg_selector);
        nextButton.setText(getString(R.string.register_enter));

        nicknameInput = (XSWInputBox) view.findViewById(R.id.register_Nickname);
        nicknameInput.setBoxBackground(R.drawable.common_list_bg_selector);
        portraitView = (ImageView) view.findViewById(R.id.register_user_portrait);
    }

    protected boolean hasNickname() {
        return !TextUtils.isEmpty(nicknameInput.getInputContent());
    }

    @Override
    protected void setupContentView(View view) {
        ViewStub contentViewStub = (ViewStub) view.findViewById(R.id.register_personal_info_viewstub);
        contentViewStub.inflate();
    }

    @Override
    protected void setupListeners() {
        super.setupListeners();

        statusReceiver = new RegisterStatusReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.huawei.rcs.login.STATUS_CHANGED");
        // Registered with the local broadcast manager, so only broadcasts sent through it in this
        // process arrive; onDestroy unregisters this same instance.
        LocalBroadcastManager.getInstance(activity).registerReceiver(statusReceiver, filter);

        nicknameInput.setOnInputContentChangeListener(new NicknameChangeListener(this));
        portraitView.setOnClickListener(new PortraitClickListener(this));
    }

    @Override
    protected void initData() {
        super.initData();

        nicknameInput.setInputType(
                InputType.TYPE_CLASS_TEXT
                | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
        nicknameInput.setMaxLength(20);
    }

    protected void updateNextButton() {
        nextButton.setEnabled(hasNickname());
    }

    @Override
    protected String getErrorMessage() {
        return null;
    }

    protected void onInputChanged() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(statusReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refocuses the nickname box each time the step resumes, for example after returning from
        // another screen.
        nicknameInput.focusAndShowKeyboard();
    }
}
