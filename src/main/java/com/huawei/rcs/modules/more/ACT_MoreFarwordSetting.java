/*
 * Edits one call-forwarding condition, chosen by the integer extra "FARWORDTYPE". refreshView
 * loads that condition's saved number from the "com.huawei.rcs.common.APP_RCS" preferences and
 * sets the title, switch and number row. It runs from initData and again on every onResume.
 * Tapping the number row opens ACT_MoreNumberEdit for a result. When a number comes back,
 * onActivityResult sends the change by launching a call through CallLauncher, updates the views
 * and saves the number. Preferences hold the literal "Disabled" when nothing is set.
 */
package com.huawei.rcs.modules.more;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.rcs.R;
import com.huawei.rcs.common.ACT_Base;
import com.huawei.rcs.common.widget.XSWSwicherInfoItem;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.modules.call.biz.CallEntity;
import com.huawei.rcs.modules.call.biz.CallLauncher;
import com.huawei.rcs.widget.base.XSPTitlebarView;
import com.huawei.xs.widget.base.analysis.PreferencesCache;

// Forward types: 1 always, 2 no answer, 3 busy, 4 unreachable
public class ACT_MoreFarwordSetting extends ACT_Base {
	private XSPTitlebarView titleBar;
	private RelativeLayout forwardToLayout;
	private LinearLayout refreshLayout;
	private ImageView divider;
	private TextView forwardToText;
	/**
	 * Holds the forward number, "Disabled", or the localized no-number string. isNoNumber treats
	 * the last two, and the empty string, as off.
	 */
	String forwardNumber;
	private XSWSwicherInfoItem switchItem;
	/**
	 * Read from the intent with 0 as the default. Any value other than 1 to 4 falls into the error
	 * branches, which log and use "Disabled".
	 */
	private int forwardType;

	/**
	 * Used by refreshView. Turning the switch off hides the divider and the number row (GONE), so
	 * the row takes no space and cannot be tapped.
	 */
	private void applySwitchState(boolean enable) {
		if (enable) {
			divider.setVisibility(View.VISIBLE);
			forwardToLayout.setVisibility(View.VISIBLE);
		} else {
			divider.setVisibility(View.GONE);
			forwardToLayout.setVisibility(View.GONE);

		}
		switchItem.getSwitchButton().setSwitcherStatus(enable);
	}

	/**
	 * Used after an edit. Unlike applySwitchState it keeps the row visible and only blanks the
	 * number text when off; INVISIBLE keeps the row's layout. This lets the user tap the row to
	 * enter a number again.
	 */
	void updateViews(boolean booleanStatus) {
		divider.setVisibility(View.VISIBLE);
		forwardToLayout.setVisibility(View.VISIBLE);
		if (booleanStatus == false) {
			forwardToText.setVisibility(View.INVISIBLE);

		} else {
			forwardToText.setVisibility(View.VISIBLE);
			forwardToText.setText(forwardNumber);
		}
		switchItem.getSwitchButton().setSwitcherStatus(booleanStatus);
	}

	/**
	 * Picks a CallEntity code from the type and the on/off flag, then starts a call activity with
	 * forwardNumber and that code. The codes are: type 1 on 2 and off 3; type 2 on 6 and off 7;
	 * type 3 on 4 and off 5; type 4 on 8 and off 9. For example, type 3 turned on gives
	 * CallEntity(number, 4). An unknown type starts no call; it only logs and writes "Disabled"
	 * under the unreachable key.
	 */
	final void setCallForward(boolean booleanStatus) {
		LogApi.d("ACT_MoreFarwordSetting", "callSsopNumber()");
		if (1 == forwardType) {
			if (booleanStatus) {
				CallEntity entity = new CallEntity(forwardNumber, 2);
				CallLauncher.startCallActivity(activity, entity);
			} else {
				CallEntity entity = new CallEntity(forwardNumber, 3);
				CallLauncher.startCallActivity(ACT_MoreFarwordSetting.this,
						entity);
			}
		} else if (2 == forwardType) {
			if (booleanStatus) {
				CallEntity entity = new CallEntity(forwardNumber, 6);
				CallLauncher.startCallActivity(ACT_MoreFarwordSetting.this,
						entity);
			} else {
				CallEntity entity = new CallEntity(forwardNumber, 7);
				CallLauncher.startCallActivity(ACT_MoreFarwordSetting.this,
						entity);
			}
		} else if (3 == forwardType) {
			if (booleanStatus) {
				CallEntity entity = new CallEntity(forwardNumber, 4);
				CallLauncher.startCallActivity(ACT_MoreFarwordSetting.this,
						entity);
			} else {
				CallEntity entity = new CallEntity(forwardNumber, 5);
				CallLauncher.startCallActivity(ACT_MoreFarwordSetting.this,
						entity);
			}
		} else if (4 == forwardType) {
			if (booleanStatus) {
				CallEntity entity = new CallEntity(forwardNumber, 8);
				CallLauncher.startCallActivity(ACT_MoreFarwordSetting.this,
						entity);
			} else {
				CallEntity entity = new CallEntity(forwardNumber, 9);
				CallLauncher.startCallActivity(ACT_MoreFarwordSetting.this,
						entity);
			}
		} else {
			Log.e("ACT_MoreFarwordSetting", "initViewText initViewText: " + forwardType + "  error");
			PreferencesCache.getPreferences(activity,
					"com.huawei.rcs.common.APP_RCS").putString(
					"call_forward_unreach_value", "Disabled");
		}
	}

	/**
	 * Each type has its own title string and preference key, and every read defaults to
	 * "Disabled". For example, type 2 reads "call_forward_noanswer_value". The number then decides
	 * whether the switch shows on or off.
	 */
	private void refreshView() {
		if (1 == forwardType) {
			titleBar.setTitle(getString(R.string.str_more_base_settings_001_common_001_call_003_all_transfer));
			switchItem.setNoteTxt(getString(R.string.str_more_base_settings_001_common_001_call_003_all_transfer));
			forwardNumber = PreferencesCache.getPreferences(activity,
					"com.huawei.rcs.common.APP_RCS").getString(
					"call_forward_always_value", "Disabled");
		} else if (2 == forwardType) {
			titleBar.setTitle(getString(R.string.str_more_base_settings_001_common_001_call_004_not_receive));
			switchItem.setNoteTxt(getString(R.string.str_more_base_settings_001_common_001_call_004_not_receive));
			forwardNumber = PreferencesCache.getPreferences(activity,
					"com.huawei.rcs.common.APP_RCS").getString(
					"call_forward_noanswer_value", "Disabled");
		} else if (3 == forwardType) {
			titleBar.setTitle(getString(R.string.str_more_base_settings_001_common_001_call_005_on_line));
			switchItem.setNoteTxt(getString(R.string.str_more_base_settings_001_common_001_call_005_on_line));
			forwardNumber = PreferencesCache.getPreferences(activity,
					"com.huawei.rcs.common.APP_RCS").getString(
					"call_forward_busy_value", "Disabled");
		} else if (4 == forwardType) {
			titleBar.setTitle(getString(R.string.str_more_base_settings_001_common_001_call_006_not_connect));
			switchItem.setNoteTxt(getString(R.string.str_more_base_settings_001_common_001_call_006_not_connect));
			forwardNumber = PreferencesCache.getPreferences(activity,
					"com.huawei.rcs.common.APP_RCS").getString(
					"call_forward_unreach_value", "Disabled");
		} else {
			Log.e("ACT_MoreFarwordSetting", "initViewText initViewText: " + forwardType + "  error");
			forwardNumber = "Disabled";
		}

		// The number text is set only in the "on" case; when off, the row is hidden anyway.
		if (isNoNumber(forwardNumber)) {
			applySwitchState(false);
		} else {
			applySwitchState(true);
			forwardToText.setText(forwardNumber);
		}
		refreshLayout.invalidate();
	}

	private View.OnClickListener forwardClickListener = new FarwordSettingItemClickListener(
			this);

	/**
	 * The no-number string is compared with the argument, while "Disabled" and "" are compared
	 * with the field. refreshView passes the field itself, so there all three tests check the same
	 * value.
	 */
	boolean isNoNumber(String forwardNumber) {
		if ((getResources()
				.getString(
						R.string.str_more_base_settings_001_common_001_call_002_no_number)
				.equals(forwardNumber) || this.forwardNumber.equals("Disabled"))
				|| this.forwardNumber.equals("")) {
			return true;
		}
		return false;
	}

	final void openNumberEdit() {
		Intent intent = new Intent(ACT_MoreFarwordSetting.this, ACT_MoreNumberEdit.class);
		// The current number and type go to the editor. Request code 1 is the one onActivityResult
		// answers.
		intent.putExtra("FARWORDNUMBER", forwardNumber);
		intent.putExtra("FARWORDTYPE", forwardType);
		startActivityForResult(intent, 1);
	}

	/**
	 * Writes forwardNumber under the key for the current type, the same key refreshView reads
	 * back. An unknown type writes "Disabled" under the unreachable key.
	 */
	final void saveForwardNumber() {
		if (1 == forwardType) {
			PreferencesCache.getPreferences(activity,
					"com.huawei.rcs.common.APP_RCS").putString(
					"call_forward_always_value", forwardNumber);
		} else if (2 == forwardType) {
			PreferencesCache.getPreferences(activity,
					"com.huawei.rcs.common.APP_RCS").putString(
					"call_forward_noanswer_value", forwardNumber);
		} else if (3 == forwardType) {
			PreferencesCache.getPreferences(activity,
					"com.huawei.rcs.common.APP_RCS").putString(
					"call_forward_busy_value", forwardNumber);
		} else if (4 == forwardType) {
			PreferencesCache.getPreferences(activity,
					"com.huawei.rcs.common.APP_RCS").putString(
					"call_forward_unreach_value", forwardNumber);
		} else {
			Log.e("ACT_MoreFarwordSetting", "initViewText initViewText: " + forwardType + "  error");
			PreferencesCache.getPreferences(activity,
					"com.huawei.rcs.common.APP_RCS").putString(
					"call_forward_unreach_value", "Disabled");
		}
	}

	final void close() {
		finish();
	}

	@Override
	protected void initView() {
		setContentView(R.layout.more_activity_005_base_001_common_001_call_001_forward);
		titleBar = (XSPTitlebarView) findViewById(R.id.more_farword_set_titleLayout);
		forwardToLayout = (RelativeLayout) findViewById(R.id.more_farword_to_layout);
		refreshLayout = (LinearLayout) findViewById(R.id.more_refrush_layout);
		divider = (ImageView) findViewById(R.id.more_farword_line);
		forwardToText = (TextView) findViewById(R.id.more_farword_to);
		switchItem = (XSWSwicherInfoItem) findViewById(R.id.all_call_forward_setting_switch);
	}

	@Override
	protected void initData() {
		Intent intent = getIntent();
		titleBar.setRightInvisible();
		forwardType = intent.getIntExtra("FARWORDTYPE", 0);
		refreshView();
	}

	@Override
	protected void initListener() {
		titleBar.setOnTitleBarClickEvent(new FarwordSettingTitleClickListener(
				this));
		forwardToLayout.setOnClickListener(forwardClickListener);
		switchItem.getSwitchButton().setStatusListener(
				new FarwordSettingSwitchListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request 1 with result code 2 is handled; any other result leaves the state alone.
		// An empty returned number is replaced by the no-number string and the setting is turned
		// off. Saving must happen here because onResume runs after this and refreshView reloads
		// the number from preferences, so a number that was not saved would be overwritten.
		if (1 == requestCode && 2 == resultCode) {
			forwardNumber = data.getStringExtra("FARWORDNUMBER");
			if (forwardNumber.length() == 0) {
				forwardNumber = getResources()
						.getString(
								R.string.str_more_base_settings_001_common_001_call_002_no_number);
				setCallForward(false);
				updateViews(false);
				saveForwardNumber();
			} else {
				setCallForward(true);
				updateViews(true);
				saveForwardNumber();
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads from preferences each time the screen returns. This also repeats the refresh
		// that initData did on first start.
		refreshView();
	}

}
