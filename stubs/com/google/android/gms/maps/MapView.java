// Stand-in for the Google Maps v2 MapView: a plain view holding its GoogleMap.
package com.google.android.gms.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    private final GoogleMap map = new GoogleMap();

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This is never null, while the real getMap can return null.
     */
    public GoogleMap getMap() {
        return map;
    }
}
