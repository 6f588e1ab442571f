/*
 * Application-lifecycle hook for the contacts feature. On app creation it initialises the contact,
 * avatar and sync services, starts listening to image-store and contact changes, and adds the
 * contacts tab; on termination it removes the image observer. getInstance returns the one instance
 * held by ContactsModuleHolder.
 */
package com.huawei.rcs.modules.contacts;

import android.app.Application;
import android.database.ContentObserver;
import android.os.Handler;
import android.provider.MediaStore;

import com.huawei.rcs.R;
import com.huawei.rcs.common.AppBase;
import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact_sync.ContactSyncApi;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.modules.main.VIEW_MainTabItem;
import com.huawei.xs.widget.base.analysis.FrameBitmaps;
import com.huawei.xs.widget.base.frame.AppLifecycleListener;
import com.huawei.xs.widget.contacts.service.ContactDataManager;
import com.huawei.xs.widget.contacts.service.XSContactChangeListener;

public class ContactsModule implements AppLifecycleListener {
	final String tag = this.getClass().getName();
	Application application;
	/**
	 * new Handler() binds to the Looper of the thread that builds this object, which happens when
	 * ContactsModuleHolder is first loaded; onChange calls arrive on that thread.
	 */
	private ContentObserver mediaObserver = new ContactsContentObserver(this,
			new Handler());

	ContactsModule() {
	}

	public static ContactsModule getInstance() {
		return ContactsModuleHolder.instance;
	}

	@Override
	public void onAppCreate(Application pApplication) {
		LogApi.d(tag, "APP_Contacts onCreate");
		// Stored before the observer is registered, since its onChange reads this field.
		this.application = pApplication;
		ContactApi.init(pApplication);// 必须初始化
		ContactDataManager.getInstance().reload();

		int[] frameResIds = new int[] { R.drawable.common_default_avatar_a,
				R.drawable.common_default_avatar_b,
				R.drawable.common_default_avatar_c,
				R.drawable.common_default_avatar_d, };
		FrameBitmaps.setFrameResIds(frameResIds);
		FrameBitmaps.setDefaultResId(R.drawable.common_default_rcs);
		FrameBitmaps.loadFrames(pApplication);

		ContactSyncApi.init(pApplication);

		// true also reports changes to items under the external images URI.
		pApplication.getContentResolver().registerContentObserver(
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, mediaObserver);

		// listen for contact changes
		new XSContactChangeListener(pApplication).registerAll();

		// add contact tab entry
		AppBase.getInstance().tabFrame.addTab("CONTACT_TAB_ID",
				VIEW_MainTabItem.createTabView(pApplication, "CONTACT_TAB_ID",
						R.drawable.main_tab_contact_selector, R.string.str_contact),
				FRA_ContactsMain.class);

	}

	@Override
	public void onAppTerminate(Application pApplication) {
		pApplication.getContentResolver().unregisterContentObserver(
				mediaObserver);
	}
}
