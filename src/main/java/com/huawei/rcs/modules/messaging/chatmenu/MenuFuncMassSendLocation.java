/*
 * Opens a map picker, then sends the chosen place as a text message with coordinate extras into a
 * mass-send conversation and opens the broadcast log. onClick requires either Google Play services
 * or the zh_CN default locale, and openLocationPicker chooses the map activity by the same locale
 * test. handleLocationResult copies the returned extras into the instance fields, choosing the
 * geo-location fields or the title fields by the returned mode flag. It then passes them to
 * sendGeoLocationMessage. The fields keep the last result between calls.
 */
package com.huawei.rcs.modules.messaging.chatmenu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;

import com.huawei.rcs.R;
import com.huawei.rcs.common.ACT_Base;
import com.huawei.rcs.huaweibaidumap.LocationActivity;
import com.huawei.rcs.location.HuaweiMapActivity;
import com.huawei.rcs.location.LocateUtils;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.Conversation;
import com.huawei.rcs.message.TextMessage;
import com.huawei.rcs.modules.messaging.ACT_MessgingBase;
import com.huawei.rcs.modules.messaging.chat.MassMessageLauncher;
import com.huawei.rcs.modules.messaging.chat.MessageUtil;
import com.huawei.xs.widget.base.analysis.AnalysisEvents;
import com.huawei.xs.widget.base.analysis.ToastUtil;
import com.huawei.xs.widget.base.frame.ResultListener;

import java.util.Locale;

/**
 * 群发发送位置菜单项.
 * 
 */
public class MenuFuncMassSendLocation implements OnClickListener
{
    /**
     * LOG TAG.
     */
    private String logTag = this.getClass().getSimpleName();
    
    /**
     * 发送位置 回调.
     */
    private ResultListener activityResultCallback = new MassSendLocationResultListener(this);
    
    /**
     * 位置内容标题.
     */
    private String title;
    
    /**
     * 位置内容副标题.
     */
    private String subtitle;
    
    /**
     * 微位置定位描述.
     */
    protected String geoLocationDescription;
    
    /**
     * 微位置定位精度.
     */
    protected String geoLocationAccuracy;
    
    /**
     * 纬度.
     */
    protected String latitude;
    
    /**
     * 经度.
     */
    protected String longitude;
    
    /**
     * 微位置模式
     */
    protected boolean geoLocationMode;
    

    /**
     * 上下文.
     */
    Context context;
    
    /**
     * 构造.
     * 
     * @param context 视图基类
     */
    public MenuFuncMassSendLocation(Context context)
    {
        this.context = context;
    }
    
    /**
     * 发送微位置消息.
     * 
     * @param conversation 会话
     * @param accuracy 精度
     * @param latitude 纬度
     * @param longitude 经度
     * @param description 描述
     */
    private TextMessage sendGeoLocationMessage(Conversation conversation, String accuracy,
        String latitude, String longitude, String description)
    {
        LogApi.d(logTag, "sendGeoLocationMessage() accuracy = " + accuracy + " latitude = " + latitude
            + " longitude = " + longitude + " description = " + description);
        // The description becomes the text body. The accuracy goes out as the "accuracy" extra
        // next to the coordinates.
        
        Intent subextra = new Intent();
        // All three values travel as String extras on a plain Intent that is never started; it
        // only carries data for conversation.sendText.
        subextra.putExtra("accuracy", accuracy);
        subextra.putExtra("latitude", latitude);
        subextra.putExtra("longitude", longitude);
        // The result may be null, and the caller checks for that before marking the send.
        return conversation.sendText(description, subextra);
    }
    
    /**
     * 打开位置选取界面.
     */
    private void openLocationPicker()
    {
        Intent intent = new Intent();
        Locale myLocale = Locale.getDefault();
        // Locale.CHINA is zh_CN, so only that exact default locale opens LocationActivity. zh_TW
        // or a bare zh locale gets HuaweiMapActivity.
        if (myLocale.equals(Locale.CHINA))
        {
            intent.setClass(context, LocationActivity.class);
        }
        else
        {
            intent.setClass(context, HuaweiMapActivity.class);
        }
        intent.putExtra("is_location_view", false);
        intent.putExtra("is_geo_location_mode", MessageUtil.isGeoLocationModeOpen());
        ACT_Base act = (ACT_Base)context;
        // The request code binds the picker's result to activityResultCallback under this
        // instance's hash code.
        int requestCode = act.registerResultListener(Integer.toString(this.hashCode()), activityResultCallback);
        ((Activity)context).startActivityForResult(intent, requestCode);
    }
    
    /**
     * 处理选择位置信息返回.
     * @param data 返回数据
     */
    final void handleLocationResult(Intent data)
    {
        latitude = data.getStringExtra("key_location_latitude");
        longitude = data.getStringExtra("key_location_longitude");
        // The mode defaults to false when the extra is absent, so the title branch is used.
        geoLocationMode = data.getBooleanExtra("is_geo_location_mode", false);
        LogApi.d(logTag, "onActivityResultMapLocation() latitude = " + latitude + " longtitude = " + longitude
                + " isGeoLocationMode = " + geoLocationMode);
        
        // Only one pair of fields is refreshed per result. The other pair keeps its values from an
        // earlier result.
        if (geoLocationMode)
        {
            geoLocationDescription = data.getStringExtra("geo_location_description");
            geoLocationAccuracy = data.getStringExtra("geo_location_accuracy");
            LogApi.d(logTag, "geoLocationDescription = " + geoLocationDescription + " geoLocationAccuracy = "
                    + geoLocationAccuracy);
        }
        else
        {
            title = data.getStringExtra("key_title_name");
            subtitle = data.getStringExtra("key_subtitle_name");
            
            LogApi.d(logTag, "title = " + title + " subTitle = " + subtitle);
        }
        
        TextMessage shareLocationMessage = null;
        // An empty or missing coordinate stops the send and reports an event with code 3 and tag
        // "UI_Location_Error".
        if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude))
        {
            AnalysisEvents.reportMessageEvent(context,
                    ((ACT_MessgingBase)context).conversation.getChatType(),
                    3,
                    "UI_Location_Error");
        }
        else
        {
            if (longitude != null && latitude != null)
            {
                LogApi.d(logTag, "sendMediaImmediately()"
                        + " isGeoLocation = " + geoLocationMode + " latitude:" + latitude + ",longitude:"
                        + longitude);
                // GeoLocation description
                if (geoLocationMode)
                {
                    // In geo-location mode the returned accuracy and description are sent.
                    shareLocationMessage = sendGeoLocationMessage(((ACT_MessgingBase)context).conversation,
                            geoLocationAccuracy,
                            latitude,
                            longitude,
                            geoLocationDescription);
                }
                else
                {
                    // Outside geo-location mode, the accuracy is fixed to "0" and the place title
                    // becomes the message text. The subtitle is not sent.
                    shareLocationMessage = sendGeoLocationMessage(((ACT_MessgingBase)context).conversation,
                            "0",
                            latitude,
                            longitude,
                            title);
                }
                // Only a created message is marked and opens the broadcast log.
                if (shareLocationMessage != null)
                {
                    AnalysisEvents.markImStart(shareLocationMessage);
                    MassMessageLauncher.openBroadcastLog(context);
                }
            }
        }
    }
    
    @Override
    public void onClick(View v)
    {
        // Availability is checked on every tap. With neither Google Play services nor a zh_CN
        // locale, a long toast is shown and the chat menu stays open.
        boolean isGoogleplayAvaliable = LocateUtils.isGooglePlayServicesAvailable(context);
        Locale myLocale = Locale.getDefault();
        if (isGoogleplayAvaliable || myLocale.equals(Locale.CHINA))
        {
            ((ACT_MessgingBase)context).hideChatMenu();
            // the device supports Google map, or the Chinese locale uses the Baidu map
            openLocationPicker();
        }
        else
        {
            // the device dissupport Google map
            ToastUtil.showLong(context,
                    R.string.str_messaging_location_show_dissupport_gmap_014_002);
        }
        
    }
}
