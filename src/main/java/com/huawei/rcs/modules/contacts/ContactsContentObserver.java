/*
 * Watches media content changes and raises the shared preference flag that allows the latest photo
 * to be shown, unless a photo is being taken from an attachment or the flag is already set.
 */
package com.huawei.rcs.modules.contacts;

import android.database.ContentObserver;
import android.os.Handler;

import com.huawei.rcs.log.LogApi;
import com.huawei.xs.widget.base.analysis.PreferencesCache;
import com.huawei.xs.widget.base.analysis.SharedPrefs;

class ContactsContentObserver extends ContentObserver {
	final ContactsModule module;

	ContactsContentObserver(ContactsModule _module, Handler _handler) {
		super(_handler);
		module = _module;
	}

	@Override
	public void onChange(boolean selfChange) {
		SharedPrefs rcsPref = PreferencesCache.getPreferences(module.application,
				"com.huawei.rcs.common.APP_RCS");
		boolean isTakingPhoto = rcsPref
				.getBoolean("is_taking_picture_from_attach", false);
		boolean isPreShown = rcsPref.getBoolean("is_allowed_show_latest_photo", false);

		// 若在message中是拍照，不予显示，否则显示
		if (!isTakingPhoto && !isPreShown) {
			LogApi.d(module.tag, "HwRCSApplication photoObserver");
			// Once this is true, later changes skip this branch for as long as the flag stays
			// true.
			rcsPref.putBoolean("is_allowed_show_latest_photo", true);
		}
	}
}
