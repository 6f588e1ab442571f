/*
 * Opens a map screen for the last message of a mass conversation when that message is a
 * TextMessage carrying geo-location parameters. The map activity is chosen by the default locale.
 * When Google Play services are unavailable and the locale is not China, a toast is shown instead.
 * Other message types only produce a debug log.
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
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.message.TextMessage;
import com.huawei.rcs.modules.messaging.adapter.MassViewData;

import java.util.Locale;

public class MyMassImLocationContentOnClickListener implements View.OnClickListener {

	private Context context;
	public MyMassImLocationContentOnClickListener(Context context) {
		this.context = context;
	}
	@Override
	public void onClick(View v) {
		Message msg = ((MassViewData) v.getTag()).conversation.getLastMsg();
		if (msg != null) {
			if (msg instanceof TextMessage) {
				//Geo-location
				//check google service
				if (LocateUtils.isGooglePlayServicesAvailable(context) || Locale.getDefault().equals(Locale.CHINA)) {
					Intent intent = new Intent();
					// The China locale selects LocationActivity whether or not Play services are
					// present; any other locale selects HuaweiMapActivity.
					if (Locale.getDefault().equals(Locale.CHINA)) {
						intent.setClass(context, LocationActivity.class);
					} else {
						intent.setClass(context, HuaweiMapActivity.class);
					}
					intent.putExtra("is_location_view", true);
					intent.putExtra("is_geo_location_mode", true);
					// Latitude and longitude are passed as the text-parameter strings, and the
					// body fills both the address extra and the description extra.
					intent.putExtra("latitude", ((TextMessage) msg).getTextParam("latitude"));
					intent.putExtra("longitude", ((TextMessage) msg).getTextParam("longitude"));
					intent.putExtra("address", ((TextMessage) msg).getBody());
					intent.putExtra("geo_location_description", ((TextMessage)msg).getBody());
					context.startActivity(intent);
				} else {
					Toast.makeText(context, R.string.str_messaging_location_show_dissupport_gmap_014_002, Toast.LENGTH_LONG).show();
				}
			} else {
				// Unlike the single-chat listener, non-text location messages open no map here;
				// they only write this log line.
				LogApi.d("MyMassImLocationContentOnClickListener()   ", " Message type is wrong!");
			}
		}

	}

}
