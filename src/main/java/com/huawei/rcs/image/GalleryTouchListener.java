/*
 * Closes the gallery activity when the user flings left to right on a view. onTouch passes every
 * event to a GestureDetector built with this object as its listener, so the detector calls back
 * into onFling here.
 */
package com.huawei.rcs.image;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class GalleryTouchListener extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener {

    private GestureDetector gestureDetector;
    final MultiGallertyActivity activity;

    public GalleryTouchListener(MultiGallertyActivity activity, Context applicationContext) {
        this.activity = activity;
        gestureDetector = new GestureDetector(applicationContext, this);
    }

    @Override
    public boolean onFling(MotionEvent start, MotionEvent finish, float velocityX, float velocityY) {
        float xstart = (start == null ? 0 : start.getX());
        float xend = (finish == null ? 0 : finish.getX());

        float ystart = (start == null ? 0 : start.getY());
        float yend = (finish == null ? 0 : finish.getY());

        // The fling must move right by more than touchSlop while drifting vertically by less than
        // it, and a null event counts as coordinate 0. For example, a fling from (100,50) to
        // (300,60) closes the activity when touchSlop lies between 10 and 200. Returning true
        // consumes every fling, whether or not it closed the activity.
        if (xend - xstart > MultiGallertyActivity.touchSlop && Math.abs(yend - ystart) < MultiGallertyActivity.touchSlop) {
            activity.finish();
        }

        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        return super.onSingleTapConfirmed(e);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }
}
