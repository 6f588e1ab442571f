/*
 * Acts on an option picked from a menu whose two labels are given at construction. The first label
 * opens contact picking with the same arguments as the send button. The second saves the video to
 * DCIM when external storage is mounted, or shows a short no-SD-card toast, and then finishes the
 * screen. Other text does nothing.
 */
package com.huawei.rcs.modules.messaging;

import android.widget.Toast;

import com.huawei.rcs.R;
import com.huawei.rcs.common.widget.OnLetterSelectedListener;
import com.huawei.rcs.modules.messaging.chat.MassMessageLauncher;
import com.huawei.xs.widget.base.analysis.FileUtil;

class VideoShareMenuListener implements OnLetterSelectedListener {
    final ACT_MessagingShowVideo activity;
    final String firstOption;
    final String secondOption;

    VideoShareMenuListener(ACT_MessagingShowVideo activity, String string, String string2) {
        this.activity = activity;
        this.firstOption = string;
        this.secondOption = string2;
    }

    @Override
    public void onLetterSelected(String text) {
        // Labels are compared with equals, so the first label must not be null; if both labels are
        // equal, only the first branch runs.
        if (this.firstOption.equals(text)) {
            MassMessageLauncher.pickContactsWithLimit(this.activity, 110, 2, 4);
        } else if (this.secondOption.equals(text)) {
            if (FileUtil.isExternalStorageMounted(this.activity.getApplicationContext())) {
                try {
                    FileUtil.saveToDcim(this.activity, this.activity.message.getFileName(), null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(
                        this.activity.getApplicationContext(),
                        this.activity.getApplicationContext().getResources().getString(R.string.str_base_show_no_sd_card),
                        0
                ).show();
            }
            this.activity.finish();
        }
    }
}
