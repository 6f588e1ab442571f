/*
 * Reverse-geocodes the coordinates given to the constructor on a background thread and reports to
 * the activity's handler through two messages. Message 9 is posted from the worker thread just
 * before the lookup starts. Message 10 carries the address string and is sent on the UI thread
 * after the lookup, but only when the lookup returned a non-null string.
 */
package com.huawei.rcs.location;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;

class GeoNameTask extends AsyncTask {

    final HuaweiMapActivity activity;

    final double latitude;
    final double longitude;

    GeoNameTask(HuaweiMapActivity activity, double latitude, double longitude) {
        this.activity = activity;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return queryAddress((Double[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        sendAddress((String) result);
    }

    /**
     * The points passed to execute are not read; the latitude and longitude fixed at construction
     * are what get looked up.
     */
    protected String queryAddress(Double... points) {
        Message msg = activity.handler.obtainMessage(9);
        msg.setData(new Bundle());
        msg.sendToTarget();
        return LocateUtils.reverseGeocode(latitude, longitude);
    }

    protected void sendAddress(String address) {
        if (address != null) {
            Message msg = activity.handler.obtainMessage(10);
            Bundle bundle = new Bundle();
            // MapMessageHandler case 10 reads this key and splits the value on ';'.
            bundle.putString("geo_searched_result", address);
            msg.setData(bundle);
            msg.sendToTarget();
        }
    }
}
