/*
 * Receives GPS fixes and stores the latest non-null one on the activity. It then wakes the
 * activity's handler with message 2, which MapMessageHandler answers by removing the location
 * listeners, dismissing the progress dialog and updating the shown position. A null fix is only
 * logged, and the provider and status callbacks do nothing.
 */
package com.huawei.rcs.location;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

class GpsLocationListener implements LocationListener {

    final HuaweiMapActivity activity;

    GpsLocationListener(HuaweiMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationChanged(Location location) {
        if (location != null) {
            LocationLogger.printInfo("Location", "HuaweiMapActivity",
                    "mGpsLocationListener.onLocationChanged",
                    location.getLatitude() + "," + location.getLongitude()
                            + ",time = " + location.getTime());

            // The fix is stored before the message is sent, so the handler finds it in place when
            // message 2 is processed.
            activity.gpsLocation = location;

            // Dropping any queued message 2 before sending keeps at most one pending, so a burst
            // of fixes collapses into a single update.
            activity.handler
                    .removeMessages(2);

            activity.handler
                    .sendEmptyMessage(2);
        } else {
            LocationLogger.printInfo("Location", "HuaweiMapActivity",
                    "mGpsLocationListener.onLocationChanged", "location==null");
        }

    }

    @Override
    public void onProviderDisabled(String arg0) {
    }

    @Override
    public void onProviderEnabled(String arg0) {
    }

    @Override
    public void onStatusChanged(String arg0, int arg1, Bundle arg2) {
    }

}
