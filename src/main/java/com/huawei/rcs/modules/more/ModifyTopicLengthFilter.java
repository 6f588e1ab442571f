/*
 * Input filter for the topic field of ACT_MoreModifyTopic. For each edit it builds the resulting
 * text and measures it in GB2312 bytes. While that exceeds 60, it shows a limit toast and drops
 * one character from the end of the inserted text. Each pass writes 60 minus the byte count to
 * remainCountText.
 */
package com.huawei.rcs.modules.more;

import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import com.huawei.rcs.R;
import com.huawei.xs.widget.base.analysis.ToastUtil;

import java.io.UnsupportedEncodingException;

class ModifyTopicLengthFilter implements InputFilter {
    final ACT_MoreModifyTopic modifyTopic;
    
    ModifyTopicLengthFilter(ACT_MoreModifyTopic act_moremodifytopic) {
        this.modifyTopic = act_moremodifytopic;
    }
    
    // Shortens the input until the topic fits into 60 GB2312 bytes
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            boolean bRet;
            do {
                // Example: dest holds 58 bytes and two Chinese characters (2 bytes each) are
                // typed. 62 > 60, so one toast is shown and one character is dropped. The next
                // pass measures 60, which fits, so the remaining count ends at 0.
                int i = (new SpannableStringBuilder(dest)).replace(dstart, dend, source.subSequence(start, end)).toString().getBytes("GB2312").length;
                if(i > 60) {
                    bRet = true;
                }
                else {
                    bRet = false;
                }
                if(bRet) {
                    ToastUtil.showToast(this.modifyTopic, R.string.str_messaging_text_show_out_of_limit_012_002);
                    // When end can shrink no further, the whole insertion is rejected by returning
                    // an empty string.
                    if(end <= 0) {
                        return "";
                    }
                    end--;
                    source = source.subSequence(start, end);
                }
                this.modifyTopic.remainCountText.setText(String.valueOf(60 - i));
            } while(bRet);
        }
        catch(UnsupportedEncodingException ex) {
            // If the GB2312 charset is unavailable, the insertion is replaced by nothing.
            source = "";
        }
        return source;
    }
}
