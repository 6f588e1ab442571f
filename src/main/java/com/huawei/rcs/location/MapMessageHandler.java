/*
 * Dispatches the activity's numbered events on the handler's thread, linking the location
 * listeners, the geocoding workers and the views. Messages 2 and 4 stop location listening, then
 * either update the shown position or look up the current address. Message 3 cancels pending work.
 * Message 6 starts a GeocodeThread whose reply comes back as message 7, and messages 9 and 10 come
 * from GeoNameTask. Cases that return early skip the closing log line.
 */
package com.huawei.rcs.location;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class MapMessageHandler extends Handler {

    final HuaweiMapActivity activity;

    MapMessageHandler(HuaweiMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Stays -1 when the message has no data, so checkMapView then receives (-1, -1).
        double locationLatitude = -1;
        double locationLongitude = -1;

        LocationLogger.printInfo("Location", "HuaweiMapActivity", "handleMessage",
                "handlerMessage event:" + msg.what);

        switch (msg.what) {
        case 2: {

            activity.removeLocationListeners();
            // A fix has arrived, so a queued message 4 is withdrawn; otherwise it would also stop
            // the listeners and run its address lookup.
            removeMessages(4);
            activity.dismissLocationProgress();

            activity.updateMyLocation();

            break;
        }
        // Cancels the work in flight; a GeocodeThread that has already started is not stopped and
        // still posts message 7 later.
        case 3: {
            activity.removeLocationListeners();
            removeMessages(2);
            removeMessages(4);
            removeMessages(6);
            removeMessages(5);
            break;
        }
        case 4: {

            activity.removeLocationListeners();
            activity.lookupCurrentAddress(activity);

            break;
        }
        case 5: {

            if (msg != null && msg.getData() != null) {
                // Bundle.getDouble returns 0.0 for a missing key, so a bundle without these keys
                // gives (0, 0) and not (-1, -1).
                locationLatitude = msg.getData().getDouble(
                        "key_location_latitude");
                locationLongitude = msg.getData().getDouble(
                        "key_location_longitude");
            }
            activity.checkMapView(locationLatitude, locationLongitude);

            break;
        }
        case 6: {
            // Reads the static target written by whoever sent message 6, such as LocateTask; the
            // thread reports back as message 7.
            new GeocodeThread(activity, 7,
                    HuaweiMapActivity.targetLatitude, HuaweiMapActivity.targetLongitude).start();
            break;
        }
        case 7: {
            if (msg == null || msg.getData() == null) {
                return;
            }

            // The address can be null when geocoding found nothing; it is logged and passed to
            // showAddressResult unchanged.
            String shownAddress = msg.getData().getString(
                    "loc_name_result");
            LocationLogger.printInfo("Location", "HuaweiMapActivity",
                    "EVENT_SHOW_ADDRESS", "shownAddress=" + shownAddress);

            activity.showAddressResult(shownAddress);

            break;
        }
        case 8: {
            if (msg == null || msg.getData() == null) {
                return;
            }
            LocationLogger.printInfo("Location", "HuaweiMapActivity",
                    "EVENT_SEND_ADDRESS", "msg.getData()=" + msg.getData());
            String[] attachData = activity.bundleToLocationStrings(msg.getData());
            activity.returnLocationResult(attachData);
            break;
        }
        case 9:
            // In geoLocationMode the result layout and search hint are shown while GeoNameTask
            // searches, and the method returns early; otherwise it only logs.
            if (activity.geoLocationMode) {
                activity.resultLayout.setVisibility(View.VISIBLE);
                activity.searchHintView.setVisibility(View.VISIBLE);
                return;
            }
            break;
        case 10:
            if ((msg != null) && (msg.getData() != null)) {
                activity.resultLayout.setVisibility(View.GONE);
                activity.myLocationButton.setVisibility(View.VISIBLE);
                activity.headButton.setVisibility(View.VISIBLE);
                String stringData = msg.getData().getString(
                        "geo_searched_result");
                // the result is sent as "<head>;<address>"
                String[] values = stringData.split(";");
                // For "Home;1 Main St", values is [Home, 1 Main St], so the head button shows
                // "Home" and the my-location button shows the address. "A;B;C" gives 3 parts, and
                // "A;" gives 1 because split drops trailing empty strings; both return without
                // setting the texts, after the views have already been switched.
                if (values != null && 2 == values.length) {
                    activity.myLocationButton.setText(values[1]);
                    activity.headButton.setText(values[0]);
                    break;
                }
            }
            return;
        default:
            break;
        }
        LocationLogger.printInfo("Location", "HuaweiMapActivity", "handeMessage",
                "end---" + msg.what);
    }

}
