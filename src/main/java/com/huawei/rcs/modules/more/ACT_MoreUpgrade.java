/*
 * Shows an upgrade prompt for the UpgradeInfo passed by launch: onCreate reads that info and
 * clears two notifications, and each onResume rebuilds the dialog with the version and
 * description. A forced upgrade gets only the confirm button; otherwise a cancel button is shown
 * too. Cancelling, or pressing back, goes through saveUpgradeRemind, which records the offered
 * version and the don't-remind choice per user.
 */
package com.huawei.rcs.modules.more;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.huawei.rcs.R;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.upgrade.UpgradeApi;
import com.huawei.rcs.upgrade.UpgradeInfo;
import com.huawei.rcs.widget.base.XSPAlertDialog;

/**
 * Extends plain Activity rather than ACT_Base, and is started through launch with the upgrade
 * info as a serializable extra.
 */
public class ACT_MoreUpgrade extends Activity {

	// Dialog
	XSPAlertDialog alertDialog;
	static String TAG = "ACT_Upgrade";

	// Variables
	UpgradeInfo upgradeInfo = null;

	/**
	 * Stores the offered version and the cancel flag in the upgrade_name preferences under keys
	 * suffixed with the current user name, so each user keeps separate entries; a cancel first
	 * reports result 902 to UpgradeApi.
	 */
	final void saveUpgradeRemind(boolean cancel) {
		if (cancel) {
			UpgradeApi.notifyUpgradeResult(902);
		}
		SharedPreferences serverSp = getSharedPreferences("upgrade_name", MODE_PRIVATE);
		String newVersionName = upgradeInfo.getNewVersion();
		serverSp.edit().putString("key_version" + RCV_UpgradeReceiver.getCurUserNameOrDefault(), newVersionName).commit();
		serverSp.edit().putBoolean("key_dont_remind" + RCV_UpgradeReceiver.getCurUserNameOrDefault(), cancel).commit();
	}

	private View.OnClickListener noClickListener = new UpgradeCancelClick(this);

	private View.OnClickListener yesClickListener = new UpgradeUrlClick(this);

	@Override
	public void onBackPressed() {
		// Back counts as declining, so it is saved as a cancel before the activity closes.
		saveUpgradeRemind(true);
		super.onBackPressed();
	}


	public static void launch(Context context, UpgradeInfo upgradeInfo) {
		if (context != null && upgradeInfo != null) {
			Intent it = new Intent(context, ACT_MoreUpgrade.class);
			// The caller may be a non-Activity context, and Android lets such a context start an
			// activity only with FLAG_ACTIVITY_NEW_TASK.
			it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			it.putExtra("dmUpgradeInfo", upgradeInfo);
			context.startActivity(it);
		} else {
			LogApi.d(TAG, "launch(), context is null.");
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.upgrade);
		alertDialog = new XSPAlertDialog(this);
		upgradeInfo = (UpgradeInfo)getIntent().getSerializableExtra("dmUpgradeInfo");
		NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		// The notification ids cancelled here are string resource ids.
		nm.cancel(R.string.upgrade_title);
		nm.cancel(R.string.New_Version_Available);
	}

		@Override
		protected void onDestroy() {
			super.onDestroy();
		}

		@Override
		protected void onResume() {
			super.onResume();

			String newversion = upgradeInfo.getNewVersion();
			// Keeps the text before the first hyphen minus its first character; for example,
			// v2.1-beta becomes 2.1.
			String tempStrings[] = newversion.split("-");
			if(tempStrings[0]!= null){
				newversion = tempStrings[0].substring(1);
			}
			String message = "  \n" + getString(R.string.upgrade_version) + " " + newversion + "\n ";
			String upgradeDescription= upgradeInfo.getNewVersionDesc();
			if (upgradeDescription != null && upgradeDescription.length() > 0) {
				message = "  \n" + getString(R.string.upgrade_version) + " " + newversion +   "\n" +  upgradeDescription + "\n ";
			}

			if (upgradeInfo.getForceUpgradeFlag() == 1) {
				alertDialog.showAlertOneButton(getString(R.string.upgrade_dialog_title),message, getString(R.string.upgrade_dialog_btn_yes), yesClickListener);
			} else {
				alertDialog.showTwoButtonDialogCancelable(getString(R.string.upgrade_dialog_title),message, getString(R.string.upgrade_dialog_btn_no), noClickListener, getString(R.string.upgrade_dialog_btn_yes), yesClickListener, false);
			}
		}
}
