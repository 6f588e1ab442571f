/*
 * Handles a tap on the info window opened by MarkerClickListener: it closes that window and makes
 * the location panel visible again, undoing what the marker click hid.
 */
package com.huawei.rcs.huaweibaidumap;

import android.view.View;
import com.baidu.mapapi.map.InfoWindow;

class InfoWindowClickListener implements InfoWindow.OnInfoWindowClickListener {
    final MarkerClickListener markerListener;

    InfoWindowClickListener(MarkerClickListener markerListener) {
        this.markerListener = markerListener;
    }

    @Override
    public void onInfoWindowClick() {
        markerListener.activity.baiduMap.hideInfoWindow();
        markerListener.activity.findViewById(ViewIds.ll_show_location).setVisibility(View.VISIBLE);
    }

}
