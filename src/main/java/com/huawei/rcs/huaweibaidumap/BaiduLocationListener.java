/*
 * Forwards every location fix from the Baidu SDK to the map screen.
 */
package com.huawei.rcs.huaweibaidumap;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

public class BaiduLocationListener implements BDLocationListener {
    /**
     * The screen that receives every fix through lastLocation and navigateTo.
     */
    final LocationActivity activity;

    public BaiduLocationListener(LocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // Stored before navigating, so the locate handlers reuse the latest fix. POI callbacks are
        // ignored.
        activity.lastLocation = location;
        activity.navigateTo(location);
    }

    @Override
    public void onReceivePoi(BDLocation poiLocation) {
    }

}
