// Stand-in for Google Play services' availability check. The map stand-ins in
// com.google.android.gms.maps are always present, so the services count as available.
package com.google.android.gms.common;

import android.content.Context;

public class GooglePlayServicesUtil {

    public static int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }
}
