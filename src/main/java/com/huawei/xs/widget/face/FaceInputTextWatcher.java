/*
 * Rejects a change that makes the text longer than the face input's limit in GBK bytes. It deletes
 * only the range just inserted and shows a toast.
 */
package com.huawei.xs.widget.face;

import android.text.Editable;
import android.text.TextWatcher;

import com.huawei.xs.widget.StringResources;
import com.huawei.xs.widget.base.analysis.ToastUtil;

import java.io.UnsupportedEncodingException;

/**
 * Keeps typed text within the face input's limit (GBK bytes; 0 or less means none): text that
 * would pass it is taken out again with a toast.
 */
class FaceInputTextWatcher implements TextWatcher {
    final XSPFaceInput input;
    private int start;
    private int count;

    FaceInputTextWatcher(XSPFaceInput input) {
        this.input = input;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Remembers where the last change inserted text and how much, since afterTextChanged is
        // not told.
        this.start = start;
        this.count = count;
    }

    @Override
    public void afterTextChanged(Editable s) {
        try {
            // With a limit of 10, typing four Chinese characters after "abcd" gives 4 + 8 = 12 GBK
            // bytes, so those four are deleted. Deletions report a count of 0, so removing them
            // does not run this check again.
            if (input.inputLimit > 0 && count > 0 && s.toString().getBytes("GBK").length > input.inputLimit) {
                ToastUtil.showToast(input.context, StringResources.str_messaging_text_show_out_of_limit_012_002);
                s.delete(start, start + count);
            }
        } catch (UnsupportedEncodingException e) {
            // If GBK is not available, the exception is only printed and no limit is applied.
            e.printStackTrace();
        }
    }
}
