/*
 * Starts the login module's screens. Two overloads open country selection for a result, one from
 * an Activity and one from a support Fragment, and both pass the current choice as an extra. The
 * picker writes its answer back under that same extra key. Login is opened by an implicit action,
 * and the status-exception screen by explicit class.
 */
package com.huawei.rcs.modules.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.huawei.xs.widget.countrycode.CountryCodeItem;

public class ActivityLauncher {
	public static void launchCountrySelectForResult(Activity activity, CountryCodeItem selectedItem,
			int requestCode) {
		Intent intent = new Intent("com.huawei.rcs.modules.login.ACTION_SELECT_COUNTRY");
		intent.putExtra("com.huawei.rcs.modules.login.EXTRA_SELECTED_COUNTRY", selectedItem);
		activity.startActivityForResult(intent, requestCode);
	}

	/**
	 * When started through the Fragment, the result is delivered to that fragment's
	 * onActivityResult, not only to the host activity's.
	 */
	public static void launchCountrySelectForResult(Fragment fragment, CountryCodeItem selectedItem,
			int requestCode) {
		Intent intent = new Intent("com.huawei.rcs.modules.login.ACTION_SELECT_COUNTRY");
		intent.putExtra("com.huawei.rcs.modules.login.EXTRA_SELECTED_COUNTRY", selectedItem);
		fragment.startActivityForResult(intent, requestCode);
	}

	public static void launchLogin(Activity activity) {
		Intent loginIntent = new Intent("com.huawei.rcs.modules.login.ACTION_LOGIN");
		activity.startActivity(loginIntent);
	}

	public static void launchStatusException(Context context, int exception) {
		Intent statusIntent = new Intent();
		statusIntent.putExtra("status_exception_exception", exception);
		// The context need not be an Activity, and starting an activity from a non-activity
		// context needs FLAG_ACTIVITY_NEW_TASK.
		statusIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		statusIntent.setClass(context, ACT_LoginShowStatusException.class);
		context.startActivity(statusIntent);
	}
}
