// Stand-in for the Baidu location SDK's LocationClientOption. Only the GPS switch, the update
// interval and the address request change what the LocationClient stand-in does; the coordinate
// type is not converted (fixes stay in Android's WGS84).
package com.baidu.location;

public class LocationClientOption {

    boolean openGps;
    String addrType;
    int scanSpan;

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setAddrType(String addrType) {
        this.addrType = addrType;
    }

    public void setCoorType(String coorType) {
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void disableCache(boolean disable) {
    }

    public void setPoiNumber(int poiNumber) {
    }

    public void setPoiDistance(float distance) {
    }

    public void setPoiExtraInfo(boolean extraInfo) {
    }
}
