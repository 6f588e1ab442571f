/*
 * Turns map camera moves into an address lookup for the map centre. When a pan or zoom starts, the
 * progress bar is shown. When it finishes, the centre from the map's current status is sent to the
 * activity's geocoder as a reverse geocode request, and the reply is handled elsewhere.
 */
package com.huawei.rcs.huaweibaidumap;

import android.view.View;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;

class MapStatusListener implements BaiduMap.OnMapStatusChangeListener {
    final LocationActivity activity;

    MapStatusListener(LocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {
    }

    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        LatLng mapTarget = activity.baiduMap.getMapStatus().target;
        activity.geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(mapTarget));
    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {
        activity.progressBar.setVisibility(View.VISIBLE);
    }
}
