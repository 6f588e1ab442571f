/*
 * Runs the registration flow as four fragments stacked in one container: username, password,
 * identification code and personal info. Each fragment reports back through RegisterCallback using
 * its fragment tag ("428", "612", "987", "989"). showInfo advances a step, showErrorWithType
 * handles results such as resend, registration success, portrait choice and login success, and
 * showError steps back. Each new step is added on top of the previous, hidden one, and the
 * back-stack entry is named after the earlier tag. Values gathered along the way are kept in
 * fields and later used for provisioning and login.
 */
package com.huawei.rcs.modules.login;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.huawei.rcs.R;
import com.huawei.rcs.common.ACT_Base;
import com.huawei.rcs.common.widget.XSPDownUpPopupWindow;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.login.LoginCfg;
import com.huawei.rcs.login.UserInfo;
import com.huawei.rcs.modules.main.MainActivityLauncher;
import com.huawei.rcs.modules.more.WelcomeNavigator;
import com.huawei.rcs.provision.ProvisionApi;
import com.huawei.rcs.widget.base.XSPAlertDialog;
import com.huawei.xs.widget.base.analysis.PreferencesCache;
import com.huawei.xs.widget.base.analysis.KeyboardUtil;
import com.huawei.xs.widget.messaging.camera.PhotoPicker;

/**
 * 注册界面
 */
public class ACT_Register extends ACT_Base implements RegisterCallback
{

    /**
     * 显示账号信息界面的Fragment
     */
    private FRA_RegisterInputUsername usernameFragment;

    /**
     * 显示密码设置界面的Fragment
     */
    private FRA_RegisterSettingPassword passwordFragment;

    /**
     * 验证码输入界面的Fragment
     */
    private FRA_RegisterInputIdentificationcode identificationFragment;

    /**
     * 个人信息界面
     */
    FRA_RegisterPersonalInfo personalInfoFragment;

    // 容纳所有Fragment的布局
    private FrameLayout fragmentContainer;

    // 包含关闭、打开相机/相册科选择按钮的对话框
    XSPDownUpPopupWindow photoPopup;

    // 处理拍照和选图的类
    PhotoPicker imagePicker;

    // 国家名称
    private String countryName;

    // 国家区号
    String countryCode;

    // 用户名(即手机号码)
    String username;

    // 密码
    private String password;

    // 验证码
    private String identificationCode;

    @Override
    protected void initView()
    {
        setContentView(R.layout.register_activity);

        // Also used later as the anchor view for the photo popup.
        fragmentContainer = (FrameLayout) findViewById(R.id.fragment_container);
    }

    @Override
    protected void initData()
    {
        // 创建账号页面
        usernameFragment = new FRA_RegisterInputUsername();

        // The first page gets tag "428" and no back-stack entry, so it stays at the bottom of the
        // stack.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fragment_container, usernameFragment, Integer.toString(428));
        // Commits even if state has already been saved, accepting that this transaction may be
        // lost on restore.
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void initListener()
    {
        // Must follow initData, because the fragment only exists once initData has run.
        usernameFragment.setCallback(this);
    }

    @Override
    public void showInfo(String state)
    {
        // The state is the fragment tag sent by FRA_RegisterBase.notifyNextStep. A non-numeric or
        // null tag makes parseInt throw NumberFormatException.
        switch (Integer.parseInt(state))
        {
            case 428:
                // 获取账号页面的信息
                countryName = usernameFragment.getCountryName();
                // Country name, code and username are copied from the first page before it is
                // hidden, because the later steps need them.
                countryCode = usernameFragment.getCountryCode();
                username = usernameFragment.getUsername();
                showPasswordPage();
                break;
            
            case 612:
                // 获取密码
                password = passwordFragment.getPassword();
                // The identification page is not shown here. That happens through
                // showIdentificationPage once the dialog's continue action runs.
                showGetCodeConfirmDialog();
                break;
            
            case 987:
                // 提交注册
                identificationCode = identificationFragment.getInputCode();
                LogApi.d("ACT_Register", "start register mCountryCode==" + countryCode + "  mUsername==" + username);
                // The returned code is only logged. The outcome arrives later and reaches
                // showErrorWithType with type "987".
                int result = new ProvisionApi(getApplicationContext()).commitRegister(countryCode, username, password,
                        identificationCode);
                LogApi.d("ACT_Register", "start register result code==" + result);
                break;
            
            case 989:
                // 开始登录
                LogApi.d("ACT_Register", "start login");
                // Uses the stored username and password with a config that turns auto-login on.
                LoginApi.login(buildUserInfo(), buildAutoLoginCfg());
                break;
            
            default:
                break;
        }
    }

    /**
     * 子页面通知的处理结果
     */
    @Override
    public void showErrorWithType(String type, int result)
    {
        switch (Integer.parseInt(type))
        {
            case 987:
                // For the code page, result 1 requests a new code for the same country code and
                // username, and result 2 means registration succeeded.
                if (1 == result)
                {
                    // 重新获取验证码
                    new ProvisionApi(getApplicationContext()).requestVeriyCodeForRegister(countryCode, username);
                }
                else if (2 == result)
                {
                    LogApi.d("ACT_Register", "register successed");
                    // 展示个人信息填写界面
                    showPersonalInfoPage();
                }
                break;
            
            case 989:
                // 选择头像
                if (3 == result)
                {
                    showPhotoPopup();
                }
                else if (4 == result)
                {
                    LogApi.d("ACT_Register", "login successed");
                    // The country name is remembered for next time before the main screen opens
                    // and this activity closes.
                    PreferencesCache.getPreferences(this, "com.huawei.rcs.common.APP_RCS").putString(
                            "last_user_country_name", countryName);
                    MainActivityLauncher.startMainActivity(activity);
                    finish();
                }
                break;
            
            default:
                break;
        }
    }

    @Override
    public void showError(String type)
    {
        // Each branch undoes the step that reported the error, except the first page, which
        // returns to the welcome screen instead.
        switch (Integer.parseInt(type))
        {
            case 428:
                WelcomeNavigator.startWelcome(activity);
                finish();
                break;
            
            case 612:
                // Pops the entry named "428", which removes the password page and shows the
                // username page again. The kept password fragment is cleared for its next use.
                getSupportFragmentManager().popBackStack();
                passwordFragment.resetInputs();
                break;
            
            case 987:
                getSupportFragmentManager().popBackStack();
                // Returns to the password page and clears the code input of the reused code
                // fragment.
                identificationFragment.refreshPage();
                break;
            
            case 989:
                getSupportFragmentManager().popBackStack();
                break;
            
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Back always leaves the whole flow for the welcome screen, whichever step is showing. It
        // does not pop one fragment.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            WelcomeNavigator.startWelcome(activity);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // Any touch that reaches the activity hides the soft keyboard first, then the default
        // handling runs.
        KeyboardUtil.hideKeyboard(this);
        return super.onTouchEvent(event);
    }

    /**
     * 弹出获取验证码的确认对话框
     */
    private void showGetCodeConfirmDialog()
    {
        // 获取手机验证码
        XSPAlertDialog dialog = new XSPAlertDialog(activity);
        // 继续
        RegisterGetCodeClickListener leftListener = new RegisterGetCodeClickListener(this, dialog);
        // 取消
        RegisterDismissClickListener rightListener = new RegisterDismissClickListener(this, dialog);
        
        // 弹出对话框
        dialog.showTwoButtonDialogCancelable(
                getString(R.string.register_get_identification_code),
                getString(R.string.register_get_identification_code_note, username),
                getString(R.string.str_base_action_cancel),
                rightListener,
                getString(R.string.str_base_action_continue),
                leftListener,
                true);
    }

    /**
     * 创建保存用户信息的实例
     *
     * @return UserInfo
     */
    private UserInfo buildUserInfo()
    {
        UserInfo user = new UserInfo();
        user.countryCode = countryCode;
        // trim throws NullPointerException if username or password is still null. That happens if
        // the username or password step has not run yet.
        user.username = username.trim();
        user.password = password.trim();
        return user;
    }

    private LoginCfg buildAutoLoginCfg()
    {
        // Unlike the exception screen's reset, this config turns auto-login on.
        LoginCfg cfg = new LoginCfg();
        cfg.isAutoLogin = true;
        cfg.isRememberPassword = true;
        cfg.isVerified = false;
        return cfg;
    }

    /**
     * 创建并展示密码设置页面
     */
    private void showPasswordPage()
    {
        // 创建密码设置页面
        if (passwordFragment == null)
        {
            passwordFragment = new FRA_RegisterSettingPassword();
            Bundle arguments = new Bundle();
            arguments.putString("com.huawei.rcs.modules.login.EXTRA_USER_NAME", username);
            passwordFragment.setArguments(arguments);
            passwordFragment.setCallback(this);
        }
        else
        {
            passwordFragment.resetInputs();
        }
        // 显示
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        // The new page is added above the current one, not used to replace it. Popping the entry
        // named by the earlier tag removes it and shows the hidden page again.
        transaction.add(R.id.fragment_container, passwordFragment, Integer.toString(612));
        transaction.hide(usernameFragment);
        transaction.addToBackStack(Integer.toString(428));
        transaction.commitAllowingStateLoss();
    }

    /**
     * 创建并显示验证码输入页面
     */
    final void showIdentificationPage()
    {
        // Same create-once, refresh-on-reuse pattern as the password page, under tag "987".
        if (null == identificationFragment)
        {
            identificationFragment = new FRA_RegisterInputIdentificationcode();
            identificationFragment.setCallback(this);
        }
        else
        {
            identificationFragment.refreshPage();
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        transaction.add(R.id.fragment_container, identificationFragment, Integer.toString(987));
        // Assumes passwordFragment exists, which holds because this step follows the password
        // step.
        transaction.hide(passwordFragment);
        transaction.addToBackStack(Integer.toString(612));
        transaction.commitAllowingStateLoss();
    }

    /**
     * 显示个人信息填写页面
     */
    private void showPersonalInfoPage()
    {
        if (null == personalInfoFragment)
        {
            personalInfoFragment = new FRA_RegisterPersonalInfo();
            personalInfoFragment.setCallback(this);
        }
        else
        {
            // On reuse the existing personal-info page is only told to re-evaluate its input
            // before being shown again.
            personalInfoFragment.onInputChanged();
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        transaction.add(R.id.fragment_container, personalInfoFragment, Integer.toString(989));
        transaction.hide(identificationFragment);
        transaction.addToBackStack(Integer.toString(987));
        transaction.commitAllowingStateLoss();
    }

    /**
     * 显示选择照片的界面
     */
    private void showPhotoPopup()
    {
        // Created once and reused. Index i of the text, background, text-color and listener arrays
        // describes the same entry: take photo, pick photo, cancel.
        if (photoPopup == null)
        {
            photoPopup = new XSPDownUpPopupWindow(this, 0, new int[] { R.string.str_more_my_information_009_take_photo,
                    R.string.str_more_my_information_010_pick_photo, R.string.str_more_my_information_011_cancel }, new int[] {
                    R.drawable.common_button_white_selector, R.drawable.common_button_white_selector,
                    R.drawable.common_button_gray_selector }, new int[] { R.color.rcs_dark_gray,
                    R.color.rcs_dark_gray, R.color.rcs_white }, new View.OnClickListener[] { takePhotoListener,
                    pickPhotoListener, cancelPhotoListener }, null);
        }
        // Anchored to the fragment container at the bottom, centered horizontally, with no offset.
        photoPopup.showAtLocation(fragmentContainer, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 选择拍照的点击监听
     */
    private View.OnClickListener takePhotoListener = new RegisterTakePhotoListener(this);

    /**
     * 选择相册的点击监听
     */
    private View.OnClickListener pickPhotoListener = new RegisterPickPhotoListener(this);

    /**
     * 取消选择头像的点击监听
     */
    private View.OnClickListener cancelPhotoListener = new DismissDialogListener(this);

    /**
     * Only RESULT_OK is handled. Gallery result 3 goes to cropping with request 4, and camera
     * result 1 goes to cropping with request 2. Results 4 and 2 carry the cropped bitmap in the
     * "data" extra. imagePicker must already be set when result 3 or 1 arrives.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode)
        {
            switch (requestCode)
            {
                case 4:
                    Bitmap bitmap = (Bitmap) data.getParcelableExtra("data");
                    // The portrait is dropped if the personal-info page was never created.
                    if (personalInfoFragment != null)
                    {
                        personalInfoFragment.setPortrait(bitmap);
                    }
                    break;
                
                case 3:
                    imagePicker.cropPhoto(data.getData(), 4);
                    break;
                
                case 1:
                    imagePicker.cropCapturedPhoto(2);
                    break;
                
                case 2:
                    Bitmap bitmapCamera = (Bitmap) data.getParcelableExtra("data");
                    if (personalInfoFragment != null)
                    {
                        personalInfoFragment.setPortrait(bitmapCamera);
                    }
                    break;
                
                default:
                    break;
            }
        }
    }
}
