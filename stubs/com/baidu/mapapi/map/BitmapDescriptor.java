// Stand-in for the Baidu map SDK's BitmapDescriptor: the drawable resource of a marker or of the
// own-location icon.
package com.baidu.mapapi.map;

public class BitmapDescriptor {

    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    /**
     * Does nothing; the SDK's recycle frees the bitmap.
     */
    public void recycle() {
    }
}
