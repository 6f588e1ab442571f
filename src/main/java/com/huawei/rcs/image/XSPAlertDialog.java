/*
 * Shows one single-button, non-cancelable alert per instance, using a custom layout sized to the
 * screen. showDialog dismisses any previous dialog, creates and shows a new one, then fills its
 * window. The private helpers and setMessage all go through that window, so they work only between
 * showDialog and dismiss, which clears it.
 */
package com.huawei.rcs.image;

import android.app.AlertDialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

public class XSPAlertDialog {
    private AlertDialog alertDialog = null;
    private Window window = null;
    private Context context = null;
    
    public XSPAlertDialog(Context context) {
        this.context = context;
    }
    
    private void setDialogWidth(int widthPixel) {
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = widthPixel;
        window.setAttributes(lp);
    }
    
    private void setButton(int id, String buttonText, View.OnClickListener listener) {
        Button button = (Button) window.findViewById(id);
        button.setText(buttonText);
        button.setOnClickListener(listener);
    }

    private void setDialogHeight(int heightPixel) {
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = heightPixel;
        window.setAttributes(lp);
    }
    
    private void setTitle(String title) {
        TextView tvTitle = (TextView) window.findViewById(ImageViewIds.layout_dialog_title);
        tvTitle.setText(title);
    }
    
    private int getScreenWidth() {
        DisplayMetrics metrics = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }
    
    private int getScreenHeight() {
        DisplayMetrics metrics = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }
    
    public void setMessage(String message) {
        TextView tvMessage = (TextView) window.findViewById(ImageViewIds.alert_dialog_message);
        tvMessage.setText(message);
    }
    
    public void showDialog(String title, String message, String buttonText,
            View.OnClickListener listener) {
        dismiss();
        // show() comes before setContentView because an AlertDialog installs its own content when
        // first shown, which would replace the custom layout.
        alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.show();
        window = alertDialog.getWindow();
        window.setContentView(LayoutResources.base_xsp_dialog_010_with_one_button);
        // Height is 29% and width 90% of the display, truncated to whole pixels; on a 1080 by 1920
        // screen that gives 556 high by 972 wide.
        setDialogHeight((int) (getScreenHeight() * 0.29));
        setDialogWidth((int) (getScreenWidth() * 0.9));
        setTitle(title);
        setMessage(message);
        setButton(ImageViewIds.alert_dialog_button_1, buttonText, listener);
        // The back key and outside taps cannot close it; only the button's listener or dismiss
        // can.
        alertDialog.setCancelable(false);
    }

    public boolean isShowing() {
        // True only when a dialog exists and is showing.
        return ((alertDialog == null) || (!alertDialog.isShowing())) == false;
    }
    
    /**
     * Does nothing when no dialog exists; otherwise it hides and dismisses the dialog and clears
     * both references, so the next showDialog starts fresh.
     */
    public void dismiss() {
        if (alertDialog != null) {
            if (alertDialog.isShowing()) {
                alertDialog.hide();
            }
            alertDialog.dismiss();
            alertDialog = null;
            window = null;
        }
    }
}
