/*
 * Chat-menu action that opens a map picker for a result and sends the chosen point into the host
 * conversation. A click may first be blocked by a Play services check. Otherwise it hides the chat
 * menu and launches LocationActivity in the China locale or a different map activity in any other
 * locale. SendLocationResultListener passes RESULT_OK data to handleLocationResult, which stores
 * the coordinates and mode-specific text in fields. sendMediaImmediately then sends either a
 * geolocation text message or a location message and adds it to the chat list.
 */
package com.huawei.rcs.modules.messaging.chatmenu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.huawei.rcs.R;
import com.huawei.rcs.common.ACT_Base;
import com.huawei.rcs.huaweibaidumap.LocationActivity;
import com.huawei.rcs.location.HuaweiMapActivity;
import com.huawei.rcs.location.LocateUtils;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.Conversation;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.message.TextMessage;
import com.huawei.rcs.modules.messaging.ACT_MessgingBase;
import com.huawei.rcs.modules.messaging.chat.ChatListController;
import com.huawei.rcs.modules.messaging.chat.MessageUtil;
import com.huawei.xs.widget.base.analysis.AnalysisEvents;
import com.huawei.xs.widget.base.analysis.ToastUtil;
import com.huawei.xs.widget.base.frame.ResultListener;

import java.util.Locale;

public class MenuFuncSendLocation implements View.OnClickListener {

    Context context;
    /**
     * Set from each result. It chooses between the geolocation text path and the location path in
     * sendMediaImmediately.
     */
    protected boolean geoLocationMode;
    protected String latitude;
    protected String longitude;
    /**
     * geoDescription and geoAccuracy are refreshed only in geolocation mode, so they can still
     * hold values from an earlier result.
     */
    protected String geoDescription;
    protected String geoAccuracy;
    /**
     * title and subtitle are refreshed only outside geolocation mode and otherwise keep values
     * from an earlier result.
     */
    private String title;
    private String subtitle;
    
    private String logTag = getClass().getSimpleName();

    private ResultListener resultListener = new SendLocationResultListener(this);
    
    public MenuFuncSendLocation(Context context) {
        this.context = context;
    }

    /**
     * Sends the address as a text message with accuracy, latitude and longitude attached as intent
     * extras, and returns whatever Conversation.sendText returns.
     */
    private TextMessage sendGeoLocationMessage(Conversation conversation, String accuracy, String latitude, String longitude, String address) {
        LogApi.d(logTag, "sendGeoLocationMessage() accuracy = " + accuracy
                + " latitude = " + latitude + " longitude = " + longitude
                + " description = " + address);
        Intent intent = new Intent();
        intent.putExtra("accuracy", accuracy);
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        return conversation.sendText(address, intent);
    }
    
    private void launchLocationPicker() {
        Intent intent = new Intent();
        // Only an exact match with Locale.CHINA (zh_CN) picks LocationActivity. Any other locale,
        // including other Chinese variants, gets the other map activity.
        if (Locale.getDefault().equals(Locale.CHINA)) {
            intent.setClass(context, LocationActivity.class);
        } else {
            intent.setClass(context, HuaweiMapActivity.class);
        }
        intent.putExtra("is_location_view", false);
        // handleLocationResult reads the mode back from the same extra key in the result and
        // defaults to false when it is absent.
        intent.putExtra("is_geo_location_mode", MessageUtil
                .isGeoLocationModeOpen());
        
        int requestCode = ((ACT_Base) context).registerResultListener(
                Integer.toString(this.hashCode()), resultListener);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }
    
    final void handleLocationResult(Intent data) {
        latitude = data.getStringExtra("key_location_latitude");
        longitude = data.getStringExtra("key_location_longitude");
        geoLocationMode = data.getBooleanExtra("is_geo_location_mode", false);

        LogApi.d(logTag,
                "onActivityResultMapLocation() latitude = " + latitude
                        + " longtitude = " + longitude + " isGeoLocationMode = "
                        + geoLocationMode);
        if (geoLocationMode) {
            geoDescription = data
                    .getStringExtra("geo_location_description");
            geoAccuracy = data.getStringExtra("geo_location_accuracy");
            LogApi.d(logTag,
                    "geoLocationDescription = " + geoDescription + " geoLocationAccuracy = "
                            + geoAccuracy);
        }
        else
        {
            title = data.getStringExtra("key_title_name");
            subtitle = data.getStringExtra("key_subtitle_name");
            LogApi.d(logTag, "title = " + title + " subTitle = " + subtitle);
        }
        // Both coordinates must be non-empty for anything to be sent. Otherwise a location error
        // event with code 3 is reported and nothing is sent.
        if (!TextUtils.isEmpty(latitude)
                && !TextUtils.isEmpty(longitude)) {

            // flag is true only when both longitude and latitude are non-null
            boolean flag = (longitude != null && latitude != null) ? true
                    : false;
            if (flag) {

                sendMediaImmediately(latitude, longitude, title, subtitle);
            }
        } else {
            AnalysisEvents.reportMessageEvent(context,((ACT_MessgingBase) context).conversation.getChatType(), 3,"UI_Location_Error");
        }
    }
    
    private void sendMediaImmediately(String latitude, String longitude,
            String title, String subTitle) {
        Message message = null;
        LogApi.d(logTag, "sendMediaImmediately() isGeoLocation = "
                + geoLocationMode + " latitude:" + latitude
                + ",longitude:" + longitude);
        if (geoLocationMode) {
            message = sendGeoLocationMessage(((ACT_MessgingBase) context).conversation, geoAccuracy, latitude,
                    longitude, geoDescription);
        } else {

            LogApi.d(logTag, "sendMediaImmediately() title:" + title
                    + ",subTitle:" + subTitle);
            // In non-geolocation mode the coordinate strings are parsed as doubles, so a
            // non-numeric value throws NumberFormatException.
            message = ((ACT_MessgingBase) context).conversation.sendLocation(Double
                    .parseDouble(latitude), Double.parseDouble(longitude),
                    title, subTitle);
        }

        // If either send path returns null, the analytics mark and the chat-list insertion are
        // both skipped.
        if (null != message) {
            AnalysisEvents.markImStart(message);
            ChatListController.addNewMessage(message);
        }
    }
    
    @Override
    public void onClick(View v) {
        // The Play services check always runs, but its result matters only outside the exact China
        // locale. There, a missing service shows a toast and the picker is not opened.
        if (!LocateUtils.isGooglePlayServicesAvailable(context) && !Locale.getDefault().equals(Locale.CHINA)) {
            ToastUtil.showLong(context, R.string.str_messaging_location_show_dissupport_gmap_014_002);
        } else {
            ((ACT_MessgingBase) context).hideChatMenu();
            launchLocationPicker();
        }
    }

}
