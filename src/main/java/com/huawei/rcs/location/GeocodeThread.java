/*
 * Plain thread that reverse-geocodes one coordinate pair. It posts the address and both
 * coordinates to the activity's handler, under the message code chosen by the caller.
 */
package com.huawei.rcs.location;

import android.os.Bundle;
import android.os.Message;

class GeocodeThread extends Thread {

    final HuaweiMapActivity activity;

    private int messageWhat = -1;

    private double latitude;
    private double longitude;

    public GeocodeThread(HuaweiMapActivity activity, int what, double latitude,
            double longitude) {
        this.activity = activity;
        this.messageWhat = what;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public void run() {

        // The result may be null; it goes into the bundle as it is, so the receiver of the message
        // must cope with a null address.
        String result = LocateUtils.reverseGeocode(latitude, longitude);
        Message msg = activity.handler.obtainMessage(messageWhat);
        Bundle bundle = new Bundle();
        bundle.putString("loc_name_result", result);
        bundle.putDouble("loc_latitude", latitude);
        bundle.putDouble("loc_longitude", longitude);
        msg.setData(bundle);
        msg.sendToTarget();
    }

}
