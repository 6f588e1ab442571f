package com.huawei.rcs.widget.base;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.huawei.xs.widget.base.analysis.KeyboardUtil;

/**
 * Listener of text input confirm click.
 */
class TextInputConfirmListener implements View.OnClickListener {

    /**
     * Text input alert dialog.
     */
    final XSPAlertDialog alertDialog;

    /**
     * Input text.
     */
    final EditText inputText;

    /**
     * Alert dialog.
     */
    final Dialog dialog;

    /**
     * Click listener.
     */
    final View.OnClickListener listener;

    /**
     * Constructor.
     * 
     * @param textInput
     *            Text input alert dialog.
     * @param editText
     *            Input text.
     * @param alertDialog
     *            Alert dialog.
     * @param onClickListener
     *            Click listener.
     */
    TextInputConfirmListener(XSPAlertDialog textInput, EditText editText,
            Dialog alertDialog, View.OnClickListener onClickListener) {
        // Parameter and field names cross: the textInput argument lands in alertDialog, and the
        // alertDialog argument is the dialog that gets dismissed.
        this.alertDialog = textInput;
        this.inputText = editText;
        this.dialog = alertDialog;
        this.listener = onClickListener;
    }

    /**
     * On click.
     * 
     * @param view
     *            Clicked view.
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View view) {
        String text = inputText.getText().toString();
        // Empty text is ignored, leaving the dialog open and the listener uncalled.
        if (!TextUtils.isEmpty(text)) {
            // The keyboard is hidden before dismissal, and the listener receives the EditText
            // rather than the clicked view.
            KeyboardUtil.hideKeyboard(view);
            dialog.dismiss();
            listener.onClick(this.inputText);
        }
    }
}
