package com.huawei.xs.widget.face;

import android.os.Handler;
import android.os.Message;

/**
 * repeat删除动作
 * 
 * 
 */
class RepeatDeleteHandler extends Handler {

    final XSPFaceInput face;

    RepeatDeleteHandler(XSPFaceInput face) {
        this.face = face;
    }

    @Override
    public void handleMessage(Message msg) {
        // Message 1000 deletes one face and then reschedules itself every 100 ms until the text is
        // empty.
        super.handleMessage(msg);
        switch (msg.what) {
        case 1000:
            // Stop on empty text, so a held delete key does not loop with nothing left to delete.
            if (face.inputEditText.getText().length() != 0) {
                face.faceUtil.deleteFace(face.inputEditText.getEditableText(),
                        face.inputEditText.getSelectionStart());
                this.sendEmptyMessageDelayed(1000, 100);
            } else {
                this.removeMessages(1000);
            }
            break;
        }
    }

}
