/*
 * Opens a detail popup when a map marker is tapped. The marker's position is the key used in
 * poiNames to find the name shown in locationDetailLayout. That layout then becomes an info window
 * anchored at the same position, which hides the location panel until InfoWindowClickListener
 * restores it.
 */
package com.huawei.rcs.huaweibaidumap;

import android.view.View;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;

class MarkerClickListener implements BaiduMap.OnMarkerClickListener {
    final LocationActivity activity;

    MarkerClickListener(LocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMarkerClick(final Marker marker) {
        LatLng ll = marker.getPosition();
        activity.showDetailText(activity.locationDetailLayout, (String) activity.poiNames.get(ll));
        InfoWindowClickListener listener = new InfoWindowClickListener(this);
        InfoWindow mInfoWindow = new InfoWindow(activity.locationDetailLayout, ll, listener);
        activity.baiduMap.showInfoWindow(mInfoWindow);
        activity.findViewById(ViewIds.ll_show_location).setVisibility(View.GONE);
        return true;
    }
}
