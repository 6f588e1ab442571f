package com.huawei.xs.widget.face;

import android.view.MotionEvent;
import android.view.View;

/**
 * 删除表情的触摸监听
 * 
 */
class RepeatDeleteTouchListener implements View.OnTouchListener {

    final FaceGridAdapter adapter;

    RepeatDeleteTouchListener(FaceGridAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Press starts repeated deletion through the handler, and release cancels any pending
        // repeat.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {

            adapter.input.handler.removeMessages(1000);

        } else if (event.getAction() == MotionEvent.ACTION_DOWN) {

            adapter.input.handler.sendEmptyMessage(1000);

        }
        // Returning true consumes the whole gesture on this view.
        return true;
    }

}
