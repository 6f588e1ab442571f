/*
 * Runs the password reset as three fragments stacked in one container: the reset step (tag "990"),
 * the set-password step (tag "612") and the verification-code step (tag "987"). Each fragment
 * reports through RegisterCallback with its tag, and showInfo, showError and showErrorWithType
 * parse that tag to move forward, step back or finish. The values gathered by earlier steps
 * (countryCode, userName and password) stay in fields until the last step sends commitResetPwd.
 * Each step hides the fragment before it, so the steps must be shown in order.
 */
package com.huawei.rcs.modules.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.MotionEvent;

import com.huawei.rcs.R;
import com.huawei.rcs.common.ACT_Base;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.provision.ProvisionApi;
import com.huawei.rcs.widget.base.XSPAlertDialog;
import com.huawei.xs.widget.base.analysis.KeyboardUtil;
import com.huawei.xs.widget.countrycode.CountryCodeItem;

public class ACT_LoginForgetPassword extends ACT_Base implements RegisterCallback
{
    /**
     * Base fragment, created in initData and never put on the back stack.
     */
    private FRA_ForgetPwdReset resetFragment;
    private FRA_RegisterSettingPassword setPasswordFragment; //reuse register
    private FRA_ForgetPwdIdentificationcode identificationFragment;

    /**
     * Starts with the name passed in by ACT_Login and is replaced by the reset step's input when
     * that step completes.
     */
    String userName;

    String countryCode;

    private CountryCodeItem country;

    /**
     * Kept from the set-password step until the code step sends the reset.
     */
    private String password;

    /**
     * The first call builds the fragment with the user name in its arguments. Later calls reuse it
     * and clear its inputs. The back-stack entry is named after the hidden step, so popping it
     * shows the reset fragment again.
     */
    private void showSetPasswordStep()
    {
        if (null == setPasswordFragment) {
            setPasswordFragment = new FRA_RegisterSettingPassword();
            Bundle b = new Bundle();
            b.putString("com.huawei.rcs.modules.login.EXTRA_USER_NAME", userName);

            setPasswordFragment.setArguments(b);
            setPasswordFragment.setCallback(this);
        } else {
            setPasswordFragment.resetInputs();
        }

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        ft.add(R.id.fragment_container, setPasswordFragment, Integer.toString(612));
        ft.hide(resetFragment);
        ft.addToBackStack(Integer.toString(990));
        ft.commitAllowingStateLoss();
    }

    /**
     * Hides setPasswordFragment, so it needs showSetPasswordStep to have run first. On reuse the
     * page is refreshed instead of rebuilt.
     */
    final void showIdentificationStep()
    {
        if (identificationFragment == null) {
            identificationFragment = new FRA_ForgetPwdIdentificationcode();
            identificationFragment.setCallback(this);

        } else {
            identificationFragment.refreshPage();
        }

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        ft.add(R.id.fragment_container, identificationFragment, Integer.toString(987));
        ft.hide(setPasswordFragment);
        ft.addToBackStack(Integer.toString(612));
        ft.commitAllowingStateLoss();
    }

    private void showConfirmDialog() {
        // Cancelable two-button dialog whose note names userName. Both listeners get this activity
        // and the dialog.
        XSPAlertDialog confirmDialog = new XSPAlertDialog(activity);
        ForgetPasswordGetCodeClickListener confirmClickListener = new ForgetPasswordGetCodeClickListener(this, confirmDialog);
        ForgetPasswordDismissClickListener dismissClick = new ForgetPasswordDismissClickListener(this, confirmDialog);
        confirmDialog.showTwoButtonDialogCancelable(getString(R.string.register_get_identification_code),
            getString(R.string.register_get_identification_code_note, userName),
            getString(R.string.str_base_action_cancel), dismissClick,
            getString(R.string.str_base_action_continue), confirmClickListener, true);
    }

    @Override
    public void showError(String fragmentTag)
    {
        // Integer.parseInt throws NumberFormatException for a tag that is not numeric.
        int id = Integer.parseInt(fragmentTag);

        switch (id) {
            case 990:
                finish();
                break;
            case 612:
                // Popping removes the set-password step and shows the reset step. The inputs are
                // cleared so the step starts empty when it is shown again.
                getSupportFragmentManager().popBackStack();
                setPasswordFragment.resetInputs();
                break;
            case 987:
                getSupportFragmentManager().popBackStack();
                identificationFragment.refreshPage();
                break;
            default:
                break;
        }
    }

    @Override
    public void showErrorWithType(String fragmentTag, int type)
    {
        int id = Integer.parseInt(fragmentTag);
        // Only the code step uses typed reports. Type 1 requests a new code, type 2 finishes, and
        // other types are ignored.
        switch (id) {
            case 987:
                if (1 == type) {
                    //点击获取验证码
                    ProvisionApi provisionApi = new ProvisionApi(getApplicationContext());
                    int ret = provisionApi.requestVeriyCodeForResetPwd(countryCode, userName);
                    // The request result is only logged and does not change the screen.
                    LogApi.d(ACT_LoginForgetPassword.class.getSimpleName(), "Get identification code result==" + ret);
                } else if (2 == type) {
                    //注册成功
                    LogApi.d(ACT_LoginForgetPassword.class.getSimpleName(), "register successed");
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showInfo(String fragmentTag)
    {
        int id = Integer.parseInt(fragmentTag);
        switch (id) {
            case 990:
                // Country code and user name are taken from the reset step, so later steps use the
                // edited values rather than the ones from the intent.
                countryCode = resetFragment.getCountryCode();
                userName = resetFragment.getUsername();

                showSetPasswordStep();
                break;
            case 612:
                password = setPasswordFragment.getPassword();
                // Only the confirmation dialog appears here; the code step is opened through the
                // dialog's listener.
                showConfirmDialog();
                break;
            case 987:
                // The code is trimmed, so input such as " 1234 " is sent as "1234".
                String identificationCode = identificationFragment.getInputCode().trim();
                //调用重置密码的接口
                LogApi.d(ACT_LoginForgetPassword.class.getSimpleName(), "start register mCountryCode==" + countryCode + "  mUsername==" + userName);
                ProvisionApi provisionApi = new ProvisionApi(getApplicationContext());
                // The result is only logged; the screen does not change here.
                int result = provisionApi.commitResetPwd(countryCode, userName, password, identificationCode);
                LogApi.d(ACT_LoginForgetPassword.class.getSimpleName(), "start resetpwd result code==" + result);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initView()
    {
        setContentView(R.layout.register_activity);
    }

    @Override
    protected void initData()
    {
        Intent intent = getIntent();
        // Both extras come from ACT_Login.openForgetPassword and are passed unchanged to the reset
        // step's arguments.
        userName = intent.getStringExtra("com.huawei.rcs.modules.login.EXTRA_USER_NAME");
        country = (CountryCodeItem) intent.getSerializableExtra("com.huawei.rcs.modules.login.EXTRA_COUNTRY");

        Bundle b = new Bundle();
        b.putString("com.huawei.rcs.modules.login.EXTRA_USER_NAME", userName);
        b.putSerializable("com.huawei.rcs.modules.login.EXTRA_COUNTRY", country);

        resetFragment = new FRA_ForgetPwdReset();
        resetFragment.setArguments(b);

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // No back-stack entry is added, so popping every later step returns to this fragment.
        ft.add(R.id.fragment_container, resetFragment, Integer.toString(990));
        ft.commitAllowingStateLoss();

    }

    @Override
    protected void initListener()
    {
        // resetFragment is created in initData, which must run before this; otherwise this line
        // throws NullPointerException.
        resetFragment.setCallback(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // Reached for touches that no child view consumes, so tapping empty space hides the
        // keyboard before the default handling.
        KeyboardUtil.hideKeyboard(this);
        return super.onTouchEvent(event);
    }
}
