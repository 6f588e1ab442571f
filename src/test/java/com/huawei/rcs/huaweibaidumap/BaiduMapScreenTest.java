/*
 * Opens LocationActivity under zh-CN qualifiers, with the network provider enabled and
 * is_location_view set to false. It then feeds one simulated fix and checks that the map centres
 * on it. Pressing the right title button must finish with RESULT_OK and return the fix's
 * coordinates as string extras. The main looper has to be idled after the fix is simulated, so
 * that the activity receives the fix before the map state is read.
 */
package com.huawei.rcs.huaweibaidumap;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** The zh_CN map screen: the first fix centres the map and is what the send button returns. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class BaiduMapScreenTest {

    @Test
    public void sendsTheFirstFix() {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        LocationActivity activity = Robolectric.buildActivity(LocationActivity.class,
                new Intent().putExtra("is_location_view", false)).setup().get();
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(39.9);
        fix.setLongitude(116.4);
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
        // The map target must match the fix latitude within 1e-9.
        assertEquals(39.9, activity.baiduMap.getMapStatus().target.latitude, 1e-9);

        activity.findViewById(ViewIds.tv_right_button).performClick();

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The coordinates come back as strings, "39.9" and "116.4", taken from the first fix.
        assertEquals("39.9", shadow.getResultIntent().getStringExtra("key_location_latitude"));
        assertEquals("116.4", shadow.getResultIntent().getStringExtra("key_location_longitude"));
    }
}
