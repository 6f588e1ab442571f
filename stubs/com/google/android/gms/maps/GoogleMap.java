// Stand-in for the Google Maps v2 GoogleMap: keeps the camera target and the markers; no tiles
// are drawn and nothing is fetched.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {

    private CameraPosition camera = new CameraPosition(new LatLng(0, 0));
    private final List<MarkerOptions> markers = new ArrayList<MarkerOptions>();

    public void clear() {
        markers.clear();
    }

    /**
     * Returns nothing, while GoogleMap.addMarker returns the Marker.
     */
    public void addMarker(MarkerOptions options) {
        markers.add(options);
    }

    /**
     * Moves at once, with no animation.
     */
    public void animateCamera(CameraUpdate update) {
        camera = new CameraPosition(update.target);
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }
}
