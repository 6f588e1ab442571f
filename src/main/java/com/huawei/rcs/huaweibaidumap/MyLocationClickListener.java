/*
 * Handles taps on the map's own-location indicator the same way as the locate button: it sets
 * forceLocate, navigates to lastLocation and reports the tap as handled.
 */
package com.huawei.rcs.huaweibaidumap;

import com.baidu.mapapi.map.BaiduMap;

class MyLocationClickListener implements BaiduMap.OnMyLocationClickListener {
    final LocationActivity activity;

    MyLocationClickListener(LocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMyLocationClick() {
        activity.forceLocate = true;
        activity.navigateTo(activity.lastLocation);
        return true;
    }
}
