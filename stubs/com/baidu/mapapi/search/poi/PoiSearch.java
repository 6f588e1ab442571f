// Stand-in for the Baidu search SDK's PoiSearch: a city search hands the keyword (and the city)
// on to Android's Geocoder, ten places a page; the result reaches the listener on the main thread.
package com.baidu.mapapi.search.poi;

import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {

    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        List<PoiInfo> pois = new ArrayList<PoiInfo>();
        SearchResult.ERRORNO error = SearchResult.ERRORNO.NO_ERROR;
        try {
            String query = TextUtils.isEmpty(option.city) ? option.keyword : option.keyword + ", " + option.city;
            // This blocks the calling thread, unlike the SDK's background search. Page n asks
            // Geocoder for (n+1)*10 addresses and keeps those from index n*10; for example, page 1
            // asks for 20 and keeps the 11th to the 20th.
            List<Address> found = new Geocoder(SDKInitializer.getContext()).getFromLocationName(query, (option.pageNum + 1) * 10);
            for (int i = option.pageNum * 10; found != null && i < found.size(); i++) {
                Address a = found.get(i);
                PoiInfo poi = new PoiInfo();
                poi.name = a.getFeatureName() != null ? a.getFeatureName() : a.getAddressLine(0);
                poi.address = a.getAddressLine(0);
                poi.location = new LatLng(a.getLatitude(), a.getLongitude());
                pois.add(poi);
            }
            if (pois.isEmpty()) {
                error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
            }
        } catch (Exception e) {
            error = SearchResult.ERRORNO.NETWORK_ERROR;
        }
        final PoiResult result = new PoiResult(pois);
        result.error = error;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (listener != null) {
                    listener.onGetPoiResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
