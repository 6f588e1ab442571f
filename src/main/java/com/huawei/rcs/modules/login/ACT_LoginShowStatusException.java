/*
 * Reads an exception status code from the launching intent and reacts to it once in initData.
 * Status 5 shows a two-part sized dialog whose single button uses
 * StatusExceptionConfirmClickListener. Any other code shows a toast ending in the number and
 * closes the screen at once. resetLoginCfg is package-visible and stores a login config with
 * auto-login turned off.
 */
package com.huawei.rcs.modules.login;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.huawei.rcs.R;
import com.huawei.rcs.common.ACT_Base;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.login.LoginCfg;
import com.huawei.rcs.widget.base.XSPAlertDialog;

/**
 * 显示异常状态的界面
 */
public class ACT_LoginShowStatusException extends ACT_Base
{

    /**
     * 异常状态码
     */
    private int exceptionStatus = -1;

    /**
     * 异常状态对话框
     */
    XSPAlertDialog statusDialog;

    @Override
    protected void initView()
    {
    }

    @Override
    protected void initData()
    {
        // A missing extra yields -1, which falls to the default toast branch.
        exceptionStatus = getIntent().getIntExtra("status_exception_exception", -1);
        handleStatus(exceptionStatus);
    }

    @Override
    protected void initListener()
    {
    }

    /**
     * 针对异常状态码的处理，按异常状态展示不同的提示信息
     *
     * @param status 异常状态码
     */
    private void handleStatus(int status)
    {
        switch (status)
        {
            // Only code 5 keeps the screen open with a dialog.
            case 5:
                showAbnormalDialog(R.string.login_abnormally_detected);
                break;
            
            // 其他的状态弹Toast提示
            default:
                // The status number is appended to the message text, so code 7 shows the localized
                // text immediately followed by "7".
                String toastMsg = getString(R.string.str_status_exception_dialog_sub_exception_unknow_mistake_message_009_001)
                        + status;
                Toast.makeText(this, toastMsg, Toast.LENGTH_SHORT).show();
                // The toast is not tied to this activity's window, so it stays visible after
                // finish.
                finish();
                break;
        }
    }

    /**
     * 展示異常狀態下的對話框
     *
     * @param messageId 展示的異常信息
     */
    @SuppressWarnings("deprecation")
    private void showAbnormalDialog(int messageId)
    {
        // Kept in a field rather than a local so it stays reachable after it is shown.
        statusDialog = new XSPAlertDialog(this);
        // 异常
        String title = getString(R.string.login_abnormally_detected_title);
        // 按钮文字
        String positiveText = getString(R.string.str_status_exception_dialog_button_name_002);
        // 提示信息
        String message = getString(messageId);
        // 按屏幕尺寸计算对话框大小
        WindowManager windowManager = (WindowManager) this.activity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        // Truncating casts, so a 1920x1080 portrait screen gives a height of 768 and a width of
        // 972.
        int dialogHeight = (int) (dm.heightPixels * 0.4);
        int dialogWidth = (int) (dm.widthPixels * 0.9);
        
        // Height is passed before width.
        statusDialog.showAlertOneButtonSized(title, message, positiveText, dialogButtonListener, dialogHeight, dialogWidth);
    }

    /**
     * Built at construction with this activity, so it exists before showAbnormalDialog needs it.
     */
    private View.OnClickListener dialogButtonListener = new StatusExceptionConfirmClickListener(this);

    /**
     * 重置当前用户的登录配置
     */
    final void resetLoginCfg()
    {
        // A fresh config with auto-login off, password remembered and not verified replaces the
        // current user's stored login config.
        LoginCfg loginCfg = new LoginCfg();
        loginCfg.isAutoLogin = false;
        loginCfg.isRememberPassword = true;
        loginCfg.isVerified = false;
        LoginApi.setCurrentUserLoginCfg(loginCfg);
    }
}
