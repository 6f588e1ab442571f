/*
 * Tells a drag of the map from a tap by counting move events between finger-down and finger-up.
 * When the finger lifts after more than three moves, it resets the result views and takes the
 * camera centre as the new target. Returning false lets the map still handle every touch itself.
 */
package com.huawei.rcs.location;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;

class MapTouchListener implements View.OnTouchListener {

    final HuaweiMapActivity activity;

    MapTouchListener(HuaweiMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Any touch, a tap included, hides the soft keyboard.
        activity.hideSoftKeyboard();

        switch (event.getAction()) {
        case MotionEvent.ACTION_MOVE:

            ++activity.pendingSearchCount;
            break;
        case MotionEvent.ACTION_DOWN:

            // Each new gesture starts counting from zero, so moves from an earlier gesture never
            // add up.
            activity.pendingSearchCount = 0;

            break;
        case MotionEvent.ACTION_UP:
            // more than three move events count as a drag of the map
            if (activity.pendingSearchCount > 3) {

                CameraPosition camera = activity.map.getCameraPosition();

                activity.resetResultViews(true);

                activity.setTargetLocation(camera.target);
            }
            break;
        default:
            break;
        }
        return false;
    }

}
