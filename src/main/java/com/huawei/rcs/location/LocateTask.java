/*
 * Runs a one-off location request on a background thread, then places the map target on the UI
 * thread. In both outcomes it dismisses the location progress dialog and stores a target in
 * HuaweiMapActivity's static fields. It also queues message 6, so MapMessageHandler starts a
 * GeocodeThread for that target, and puts a marker there. A null result falls back to the current
 * camera centre, and it shows a failure toast unless firstFix is still set.
 */
package com.huawei.rcs.location;

import android.content.Context;
import android.location.Location;
import android.os.AsyncTask;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.huawei.rcs.StringResourceIds;

class LocateTask extends AsyncTask {

    final HuaweiMapActivity activity;

    LocateTask(HuaweiMapActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return locate((Context[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        showLocation((Location) result);
    }

    protected Location locate(Context... context) {
        LocationLogger.printInfo("Location", "HuaweiMapActivity",
                "getLocationFromLocate",
                "doInBackground LocateUtils.requestLocationUpdates");
        // The caller must pass a Context to execute, because only the first element is read; the 2
        // is handed to LocateUtils unchanged.
        Location location = LocateUtils.requestLocation(context[0], 2);
        return location;
    }

    protected void showLocation(Location result) {
        super.onPostExecute(result);
        activity.dismissLocationProgress();

        LocationLogger.printInfo("Location", "HuaweiMapActivity",
                "getLocationFromLocate", "onPostExecute location:" + result);

        if (result == null) {

            // fall back to the current camera target
            CameraPosition camera = activity.map.getCameraPosition();

            // The targets are written before message 6 is sent because that message's handler
            // reads these static fields when it starts the geocode thread.
            HuaweiMapActivity.targetLatitude = camera.target.latitude;
            HuaweiMapActivity.targetLongitude = camera.target.longitude;

            activity.handler.removeMessages(6);
            activity.handler.sendEmptyMessage(6);

            // firstFix suppresses the failure toast once: the first failed attempt only clears the
            // flag, and every later failure shows the toast.
            if (!activity.firstFix) {
                Toast.makeText(activity,
                        activity.getString(StringResourceIds.get_location_failed),
                        Toast.LENGTH_SHORT).show();
            } else {
                activity.firstFix = false;
            }

            activity.showMarkerAt(camera.target);

        } else {
            LatLng point = new LatLng(result.getLatitude(), result.getLongitude());
            CameraUpdate cu = CameraUpdateFactory.newLatLng(point);

            activity.map.animateCamera(cu);

            HuaweiMapActivity.targetLatitude = result.getLatitude();
            HuaweiMapActivity.targetLongitude = result.getLongitude();

            activity.handler
                    .removeMessages(6);
            activity.handler
                    .sendEmptyMessage(6);

            // A successful fix also clears firstFix, so any failure after a success shows the
            // toast.
            if (activity.firstFix) {
                activity.firstFix = false;
            }

            // Only a successful fix resets retryCount; the failure branch leaves it unchanged.
            activity.retryCount = 0;
            activity.showMarkerAt(point);
        }
    }

}
