/*
 * Opens a map screen for a tapped location message in a chat. A TextMessage is treated as a
 * geo-location whose coordinates are stored in text parameters; any other message is cast to
 * LocationMessage. In both cases the map activity is chosen by the default locale. When Google
 * Play services are unavailable and the locale is not China, a toast is shown instead.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.huawei.rcs.R;
import com.huawei.rcs.huaweibaidumap.LocationActivity;
import com.huawei.rcs.location.HuaweiMapActivity;
import com.huawei.rcs.location.LocateUtils;
import com.huawei.rcs.message.LocationMessage;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.message.TextMessage;
import com.huawei.rcs.modules.messaging.adapter.MessageItem;

import java.util.Locale;

public class MyImLocationContentOnClickListener implements View.OnClickListener {

	private Context context;

	public MyImLocationContentOnClickListener(Context context) {
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		MessageItem item = (MessageItem) v.getTag();
		Message msg = item.message;
		// Because of the instanceof test, only non-text messages reach the LocationMessage casts
		// in the else branch.
		if (msg instanceof TextMessage) {
			//Geo-location
			//check google service
			if (LocateUtils.isGooglePlayServicesAvailable(context) || Locale.getDefault().equals(Locale.CHINA)) {
				Intent intent = new Intent();
				// With the China locale LocationActivity is used even when Play services are
				// present; every other locale uses HuaweiMapActivity.
				if (Locale.getDefault().equals(Locale.CHINA)) {
					intent.setClass(context, LocationActivity.class);
				} else {
					intent.setClass(context, HuaweiMapActivity.class);
				}
				intent.putExtra("is_location_view", true);
				intent.putExtra("is_geo_location_mode", true);
				// The coordinates are passed on as the raw text-parameter strings. The message
				// body fills both the address extra and the description extra.
				intent.putExtra("latitude", ((TextMessage) msg).getTextParam("latitude"));
				intent.putExtra("longitude", ((TextMessage) msg).getTextParam("longitude"));
				intent.putExtra("address", ((TextMessage) msg).getBody());
				intent.putExtra("geo_location_description", ((TextMessage)msg).getBody());
				context.startActivity(intent);
			} else {
				Toast.makeText(context, R.string.str_messaging_location_show_dissupport_gmap_014_002, Toast.LENGTH_LONG).show();
			}
		} else { //Map location
			// Messages here must be LocationMessage instances, or the casts below throw.
			if (LocateUtils.isGooglePlayServicesAvailable(context) || Locale.getDefault().equals(Locale.CHINA)) {
				Intent intent = new Intent();
				if (Locale.getDefault().equals(Locale.CHINA)) {
					intent.setClass(context, LocationActivity.class);
				} else {
					intent.setClass(context, HuaweiMapActivity.class);
				}
				intent.putExtra("is_location_view", true);
				// Numeric coordinates become strings by concatenation with an empty string, so
				// both branches deliver latitude and longitude as strings. This branch does not
				// set the geo-location mode flag.
				intent.putExtra("latitude", ""+((LocationMessage)msg).getLatitude());
				intent.putExtra("longitude",""+((LocationMessage)msg).getLongitude());
				intent.putExtra("address",((LocationMessage)msg).getTitle());
				context.startActivity(intent);
			} else {
				Toast.makeText(context, R.string.str_messaging_location_show_dissupport_gmap_014_002, Toast.LENGTH_LONG).show();
			}
		}
	}

}
