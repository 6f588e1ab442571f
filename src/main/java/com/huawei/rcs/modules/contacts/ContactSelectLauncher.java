/*
 * Static helpers that open the contact and group pickers. Each builds an Intent, either by action
 * string or by explicit class, attaches the caller's options as a Bundle extra, and starts it; all
 * but startSelectGroup ask for a result under the given int request code.
 */
package com.huawei.rcs.modules.contacts;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class ContactSelectLauncher {

	public static void startSelectGroup(Activity pContext, int pFrame) {
		Intent intent = new Intent("com.huawei.rcs.modules.contacts.ACTION_SELECT_GROUP");
		Bundle extras = new Bundle();
		extras.putInt("com.huawei.rcs.modules.contacts.SELECT_FROME_WHERE", pFrame);
		intent.putExtra("com.huawei.rcs.modules.contacts.EXTRA_SELECT_GROUP_BUNDLE", extras);
		pContext.startActivity(intent);
	}

	/**
	 * pFlags is used as the request code, so the caller's onActivityResult receives it back; it
	 * sets no Intent flags.
	 */
	public static void startSelectGroupForResult(Activity pActivity,
			int pFlags, int pFrame) {
		Intent intent = new Intent("com.huawei.rcs.modules.contacts.ACTION_SELECT_GROUP");
		Bundle extras = new Bundle();
		extras.putInt("com.huawei.rcs.modules.contacts.SELECT_FROME_WHERE", pFrame);
		intent.putExtra("com.huawei.rcs.modules.contacts.EXTRA_SELECT_GROUP_BUNDLE", extras);
		pActivity.startActivityForResult(intent, pFlags);

	}

	/**
	 * Unlike the two methods above, the caller's Bundle is passed as it is, so any
	 * SELECT_FROME_WHERE value must already be in it.
	 */
	public static void startSelectGroupWithBundle(Activity pActivity, int pFlag,
			Bundle pBundle) {
		Intent intent = new Intent("com.huawei.rcs.modules.contacts.ACTION_SELECT_GROUP");
		intent.putExtra("com.huawei.rcs.modules.contacts.EXTRA_SELECT_GROUP_BUNDLE", pBundle);
		pActivity.startActivityForResult(intent, pFlag);
	}

	public static void startContactsSelect(Activity pActivity, Bundle pBundle,
			int pFlag) {
		Intent intent = new Intent("com.huawei.rcs.modules.contacts.ACTION_CONTACTS_SELECT");
		// setFlags replaces all flags, so FLAG_ACTIVITY_SINGLE_TOP is the only one set; if the
		// picker is already on top it is reused instead of a second copy being stacked.
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.putExtra("com.huawei.rcs.modules.contacts.EXTRA_CONTACTS_SELECT_BUNDLE", pBundle);
		pActivity.startActivityForResult(intent, pFlag);
	}

	public static void startIpSmsContactSelect(Activity pActivity,
			Bundle pBundle, int pFlag) {
		Intent intent = new Intent();
		intent.setClass(pActivity, ACT_SelectContactForIPSms.class);
		intent.putExtra("com.huawei.rcs.modules.contacts.EXTRA_CONTACTS_SELECT_BUNDLE", pBundle);
		pActivity.startActivityForResult(intent, pFlag);
	}

	public static void startRecentConversationSelect(Activity pActivity,
			Bundle pBundle, int pFlag) {
		Intent intent = new Intent();
		intent.setClass(pActivity, ACT_SelectRecentlyConversation.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.putExtra("com.huawei.rcs.modules.contacts.EXTRA_CONTACTS_SELECT_BUNDLE", pBundle);
		pActivity.startActivityForResult(intent, pFlag);
	}
}
