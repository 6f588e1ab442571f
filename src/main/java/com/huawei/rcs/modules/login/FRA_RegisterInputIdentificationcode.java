/*
 * Code-entry step of registration, and the base class for the forgot-password variant. The content
 * stub is inflated inside the shared layout, and an input listener keeps the next button in step
 * with the input. Pressing next reports the tag to the host, blocks further clicks and shows a
 * submitting tip. Account results arrive through an AccountStatusReceiver registered for the local
 * broadcast action "com.huawei.rcs.ACCOUNT" on each resume and unregistered in onDestroy.
 * handleRegisterStatus turns type-100 results into tips or a success signal. A 180-second resend
 * countdown starts on every resume and is cancelled on destroy.
 */
package com.huawei.rcs.modules.login;

import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.LocalBroadcastManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.huawei.rcs.R;
import com.huawei.rcs.common.widget.XSWInputBox;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.system.SysApi;

/**
 * 用户输入验证码的的界面
 */
public class FRA_RegisterInputIdentificationcode extends FRA_RegisterBase {

    /**
     * 验证码输入的框
     */
    private XSWInputBox codeInput;

    /**
     * 重新获取验证码的倒数计时
     */
    CountDownTimer countDownTimer;

    /**
     * 重新获取验证码文本视图
     */
    TextView getCodeAgainView;

    /**
     * 触发获取验证码并显示
     */
    String getCodeAgainText;

    /**
     * 可点击文本实例
     */
    SpannableString getCodeAgainSpannable;

    /**
     * Created on the first onResume and reused by every later registration.
     */
    private AccountStatusReceiver resultReceiver;

    /**
     * 创建“重新获取验证码”的可点击文本
     *
     * @return 点击后将会触发获取验证码的对象
     */
    private SpannableString createGetCodeAgainLink() {
        String linkText = getString(R.string.register_get_identification_code_again_click);
        SpannableString spannable = new SpannableString(linkText);
        // The span covers the whole text, from 0 to its length. EXCLUSIVE_EXCLUSIVE keeps text
        // inserted at either edge outside the span.
        spannable.setSpan(new ResendClickableSpan(this), 0, linkText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * 验证码输入页面
     *
     * @return 输入的验证码，输入框未创建时为空字符串
     */
    public String getInputCode() {
        // Returns an empty string, not null, before the view exists.
        return null != codeInput ? codeInput.getInputContent() : "";
    }

    /**
     * SDK回调对注册进行处理的结果
     *
     * @param serviceType SDK业务类型
     * @param statusCode 返回码
     */
    protected void handleRegisterStatus(int serviceType, int statusCode) {
        // Subclasses override this method to handle their own service type.
        if (100 == serviceType) {
            LogApi.d("FRA_RegisterInputIdentificationcode", "RegisterBroadcastRecevier status==" + statusCode);
            // Undoes the click block set in notifyNextStep, so the user can retry after any
            // type-100 result.
            nextButton.setClickable(true);
            switch (statusCode) {
                case 313:
                    // 用户名重复
                    showTip(getString(R.string.register_duplicate_username));
                    break;
                case 317:
                    // 提示错误的用户名
                    showTip(getString(R.string.register_invalid_username));
                    break;

                case 200:
                    // 注册成功
                    hideTip();
                    if (null != callback) {
                        // Tells the host that registration succeeded, and the host then shows the
                        // personal-info page.
                        callback.showErrorWithType(Integer.toString(987), 2);
                    }
                    break;

                case 314:
                case 316:
                    // 提示验证码错误
                    showTip(getString(R.string.register_wrong_identification_code));
                    break;

                case 204:
                    showTip(getString(R.string.register_invalid_username));
                    break;

                // 321 and 322 (the code was sent by short message) clear the tip without a message.
                case 321:
                case 322:
                    hideTip();
                    break;

                default:
                    // Any code not listed above shows the generic failure message.
                    showTip(getString(R.string.login_failed_msg_title));
                    break;
            }
        } else {
            hideTip();
        }
    }

    @Override
    protected void initView(View layoutView, Bundle savedInstanceState) {
        super.initView(layoutView, savedInstanceState);
        titleBar.setTitle(getString(R.string.register_input_identification_code));
        // A back icon is added on this step, and the button reads "submit" instead of "next".
        titleBar.setLeftIcon(R.drawable.common_title_bar_back_btn_bg_selector);
        nextButton.setText(getString(R.string.str_more_base_settings_003_about_002_feedback_004_submit));

        // Found only after super.initView has run setupContentView, which inflated the stub that
        // holds this view.
        codeInput = (XSWInputBox) layoutView.findViewById(R.id.register_identification_code);
        codeInput.setBoxBackground(R.drawable.common_list_bg_selector);

        getCodeAgainView = (TextView) layoutView.findViewById(R.id.register_get_code_again);
    }

    @Override
    protected void setupContentView(View parent) {
        ViewStub placeholderView = ((ViewStub) parent.findViewById(R.id.register_identification_code_viewstub));
        // A ViewStub can be inflated only once, because it leaves its parent. A second
        // setupContentView on the same layout would not find it.
        placeholderView.inflate();
    }

    @Override
    protected void setupListeners() {
        super.setupListeners();
        // The input listener is given this fragment, through which it can refresh the next button
        // as text changes.
        codeInput.setOnInputContentChangeListener(new IdentificationCodeInputListener(this));
        // 180秒=3分钟
        countDownTimer = new ResendCountdownTimer(this, 180 * 1000, 1 * 1000);
    }

    @Override
    protected void initData() {
        super.initData();
        getCodeAgainText = getString(R.string.register_get_identification_code_again);
        // Built in initData so the resend link text is ready before the countdown starts in
        // onResume.
        getCodeAgainSpannable = createGetCodeAgainLink();
    }

    /**
     * 输入框内容的合理性确认
     *
     * @return true合理，false输入的内容有问题
     */
    protected boolean isInputValid() {
        // Any non-empty input counts as valid. Length and digits are not checked.
        return !TextUtils.isEmpty(codeInput.getInputContent());
    }

    @Override
    protected String getErrorMessage() {
        // 先检查网络状态
        return !SysApi.NetUtils.isNetworkAvailable(activity) ? getString(R.string.login_no_network) : null;
    }

    @Override
    protected void notifyNextStep() {
        super.notifyNextStep();
        // super.notifyNextStep sends "987" to the host first. The button then stays unclickable
        // until a type-100 result or the next onResume.
        nextButton.setClickable(false);
        showSubmittingTip();
    }

    /**
     * 根据输入内容更新下一步按钮的状态
     */
    protected void updateNextButton() {
        // Enabled state follows the input. It is separate from the clickable flag used to block
        // repeat submits.
        nextButton.setEnabled(isInputValid());
    }

    /**
     * 刷新界面
     */
    protected void refreshPage() {
        codeInput.clearText();

        // Clearing the input leaves it empty, so this disables the next button.
        updateNextButton();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != countDownTimer) {
            // Stops the countdown so it no longer ticks into this fragment after destroy.
            countDownTimer.cancel();
        }
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(resultReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume focuses the code input, shows the keyboard and makes next clickable again.
        codeInput.focusAndShowKeyboard();
        nextButton.setClickable(true);
        if (null != countDownTimer) {
            // CountDownTimer.start restarts from the full 180 seconds, so each resume resets the
            // countdown.
            countDownTimer.start();
        }
        if (null == resultReceiver) {
            resultReceiver = new AccountStatusReceiver(this);
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.huawei.rcs.ACCOUNT");
        // 避免多次onResume时重复注册同一个接收器
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(resultReceiver);
        LocalBroadcastManager.getInstance(activity).registerReceiver(resultReceiver, filter);
    }

}
