/*
 * Robolectric tests that start the map activity with different intent extras and check what it
 * shows and what it hands back. Every test goes through open, which switches on the shadow
 * location providers before the activity is built. The send test then plays a fix through the
 * shadow location manager, clicks the right button and waits in settle until the activity finishes
 * and its result is recorded. The viewer and search tests read the map camera, the static target
 * and the views right after setup.
 */
package com.huawei.rcs.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.huawei.rcs.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The map screen for every locale but zh_CN: pick my location and send it, or view a received one. */
@RunWith(RobolectricTestRunner.class)
public class MapScreenTest {

    /**
     * The providers are enabled before setup() runs the activity's lifecycle, so whatever the
     * activity asks of the location manager while starting already sees GPS and network on.
     */
    private static HuaweiMapActivity open(Intent intent) {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        return Robolectric.buildActivity(HuaweiMapActivity.class, intent).setup().get();
    }

    /** Lets the address lookup threads post back and the main looper run their messages. */
    private static void settle(Activity activity) throws InterruptedException {
        // Up to 600 rounds of 50 ms, about 30 seconds, each followed by draining the main looper;
        // the loop ends as soon as the activity is finishing, which is when its result can be
        // read.
        for (int i = 0; i < 600 && !activity.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void sendsMyLocationWithLatitudeAndLongitudeInOrder() throws InterruptedException {
        HuaweiMapActivity map = open(new Intent().putExtra("is_location_view", false).putExtra("is_geo_location_mode", false));
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(48.85);
        fix.setLongitude(2.35);
        fix.setAccuracy(10);
        fix.setTime(System.currentTimeMillis());
        LocationManager lm = (LocationManager) map.getSystemService(Context.LOCATION_SERVICE);
        // The shadow delivers the fix to listeners registered on the manager, and idling the
        // looper runs them, after which the camera is expected on the fix's latitude.
        shadowOf(lm).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(48.85, map.map.getCameraPosition().target.latitude, 1e-9);

        // The right title button sends; the result is only checked after settle, because it
        // appears once the lookups have posted back.
        map.findViewById(ViewIds.tv_right_button).performClick();
        settle(map);

        ShadowActivity shadow = shadowOf(map);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Intent result = shadow.getResultIntent();
        assertEquals("com.huawei.rcs.map.action", result.getAction());
        // The extras are strings, so these checks also fix their format: the double 48.85 must
        // come back as exactly "48.85".
        assertEquals("48.85", result.getStringExtra("key_location_latitude"));
        assertEquals("2.35", result.getStringExtra("key_location_longitude"));
        assertFalse(result.getBooleanExtra("is_geo_location_mode", true));
    }

    @Test
    public void showsAReceivedLocationWithoutSendButton() {
        // Viewer mode takes coordinates and address as string extras; -0.12 checks that a negative
        // longitude survives parsing.
        HuaweiMapActivity map = open(new Intent().putExtra("is_location_view", true)
                .putExtra("latitude", "51.5").putExtra("longitude", "-0.12").putExtra("address", "London"));
        assertEquals(51.5, map.map.getCameraPosition().target.latitude, 1e-9);
        assertEquals(-0.12, map.map.getCameraPosition().target.longitude, 1e-9);
        assertEquals(View.GONE, map.findViewById(ViewIds.tv_right_button).getVisibility());
        assertEquals("London", ((android.widget.TextView) map.findViewById(ViewIds.street_address)).getText().toString());
    }

    @Test
    public void coordinatesTypedInTheSearchBarMoveTheMap() {
        HuaweiMapActivity map = open(new Intent().putExtra("is_location_view", false));
        // The search bar is opened by this click; its edit field is looked up inside searchBar
        // afterwards.
        map.findViewById(ViewIds.head_search).performClick();
        EditText edit = (EditText) map.searchBar.findViewById(ViewIds.search_edit);
        // A "latitude,longitude" pair is read as coordinates: "40.7,-74.0" moves the camera to
        // latitude 40.7 and longitude -74.0 and also sets the static targetLatitude.
        edit.setText("40.7,-74.0");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(40.7, map.map.getCameraPosition().target.latitude, 1e-9);
        assertEquals(-74.0, map.map.getCameraPosition().target.longitude, 1e-9);
        assertEquals(40.7, HuaweiMapActivity.targetLatitude, 1e-9);
    }
}
