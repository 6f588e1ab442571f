/*
 * Geocodes a typed address on a background thread, then dismisses the address progress dialog on
 * the UI thread. It either animates the map to the point found and makes it the target, or shows a
 * failure toast. The address comes from the constructor; the strings passed to execute are not
 * read.
 */
package com.huawei.rcs.location;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.huawei.rcs.StringResourceIds;

class SearchAddressTask extends AsyncTask {

    final HuaweiMapActivity activity;

    final String address;

    SearchAddressTask(HuaweiMapActivity activity, String address) {
        this.activity = activity;
        this.address = address;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return searchAddress((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        showSearchResult((LatLng) result);
    }

    protected LatLng searchAddress(String... searchString) {
        LatLng searchGeoPoint = null;

        try {
            LocationLogger.printInfo("Location", "HuaweiMapActivity",
                    "doSearchingAddress", "doInBackground address:" + address);

            // TextUtils.isEmpty is true for null and "", so neither reaches geocodeToLatLng, and
            // the null result leads to the failure toast.
            if (!TextUtils.isEmpty(address)) {
                searchGeoPoint = activity.geocodeToLatLng(address);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return searchGeoPoint;
    }

    protected void showSearchResult(LatLng searchGeoPoint) {

        activity.dismissAddressProgress();

        LocationLogger.printInfo("Location", "HuaweiMapActivity",
                "doSearchingAddress",
                "onPostExecute searchGeoPoint:" + searchGeoPoint);

        // The camera animation starts before setTargetLocation; both use the same point.
        if (searchGeoPoint != null) {

            CameraUpdate cu = CameraUpdateFactory.newLatLng(searchGeoPoint);
            activity.map.animateCamera(cu);

            activity.setTargetLocation(searchGeoPoint);
        } else {
            Toast.makeText(
                    activity,
                    activity.getString(StringResourceIds.get_location_failed),
                    Toast.LENGTH_SHORT).show();
        }
    }

}
