// Stand-in for the Baidu search SDK's GeoCoder: reverse geocoding hands on to Android's Geocoder
// (with the context given to SDKInitializer); the result reaches the listener on the main thread.
package com.baidu.mapapi.search.geocode;

import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class GeoCoder {

    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        String address = null;
        SearchResult.ERRORNO error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        try {
            // The lookup blocks the calling thread, while the SDK searches in the background; only
            // the listener call is posted to the main thread.
            List<Address> found = new Geocoder(SDKInitializer.getContext()).getFromLocation(
                    option.location.latitude, option.location.longitude, 1);
            if (found != null && !found.isEmpty()) {
                address = found.get(0).getAddressLine(0);
                error = SearchResult.ERRORNO.NO_ERROR;
            }
        } catch (Exception e) {
            error = SearchResult.ERRORNO.NETWORK_ERROR;
        }
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult(address, option.location);
        result.error = error;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (listener != null) {
                    listener.onGetReverseGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
