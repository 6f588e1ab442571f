package com.huawei.rcs.widget.base;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.huawei.xs.widget.base.analysis.KeyboardUtil;

/**
 * Listener of dismiss and text clear.
 */
class ClearTextDismissListener implements View.OnClickListener {

    /**
     * Dialog.
     */
    final XSPAlertDialog alertDialog;

    /**
     * Alert dialog.
     */
    final Dialog dialog;

    /**
     * Click listener.
     */
    final View.OnClickListener listener;

    /**
     * Input text.
     */
    final EditText inputText;

    /**
     * Constructor.
     * 
     * @param dialog
     *            Dialog.
     * @param alertDialog
     *            Alert dialog.
     * @param listener
     *            Click listener.
     * @param inputText
     *            Input text.
     */
    ClearTextDismissListener(XSPAlertDialog dialog, Dialog alertDialog,
            View.OnClickListener listener, EditText inputText) {
        // The dialog argument is stored as alertDialog, while alertDialog becomes the dialog
        // dismissed on click.
        this.alertDialog = dialog;
        this.dialog = alertDialog;
        this.listener = listener;
        this.inputText = inputText;
    }

    /**
     * On click.
     * 
     * @param view
     *            Clicked view.
     * 
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View view) {
        KeyboardUtil.hideKeyboard(view);
        dialog.dismiss();
        // Keyboard hiding and dismissal happen on every click; a null listener skips only the
        // clearing and the callback.
        if (listener != null) {
            // Clearing first means the listener always sees an empty field.
            inputText.setText("");
            listener.onClick(inputText);
        }
    }

}
