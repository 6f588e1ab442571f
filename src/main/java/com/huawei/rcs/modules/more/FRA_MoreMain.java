/*
 * Shows the user's own profile header, with a round portrait, nickname and signature, above menu
 * rows for features, settings and about, plus a may-know entry. initView finds the views and hides
 * entries that UiSettings turns off. setupListeners attaches the click handlers and registers a
 * local receiver for the UPDATE_MYINFO_RESULT action, which onDestroy unregisters. initData loads
 * the profile from ContactApi, and the header also refreshes when a result for request code 1
 * comes back. The update methods keep the latest values in nickName, signature and portrait.
 */
package com.huawei.rcs.modules.more;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.rcs.R;
import com.huawei.rcs.common.UiSettings;
import com.huawei.rcs.common.widget.ItemClickCallback;
import com.huawei.rcs.common.widget.XSPInfoItemView;
import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.MyInfo;
import com.huawei.rcs.modules.more.util.ImageUtils;
import com.huawei.xs.widget.base.analysis.BitmapUtil;
import com.huawei.xs.widget.base.analysis.FrameBitmaps;
import com.huawei.xs.widget.base.frame.XSFragment;
import com.huawei.xs.widget.face.FaceUtil;

public class FRA_MoreMain extends XSFragment {

	// Views
	private XSPInfoItemView functionIntroItem;
	private XSPInfoItemView settingsItem;
	private XSPInfoItemView aboutItem;
	private LinearLayout infoLayout;
	private TextView nameView;
	private TextView infoView;
	private ImageView portraitView;

	private RelativeLayout mayKnowLayout;
	/**
	 * These fields are package-visible and set by the update methods, so they mirror what the
	 * header shows.
	 */
	String nickName;
	String signature;
	Bitmap portrait;
	
	// Constants
	String TAG = getClass().getName();

	// Listeners

	private View.OnClickListener infoClickListener = new ProfileEditClick(this);

	private ItemClickCallback functionIntroListener = new FeatureIntroduceClick(this);

	private ItemClickCallback settingsListener = new BaseSettingsClick(this);

	private ItemClickCallback aboutListener = new AboutRcsClick(this);

	private View.OnClickListener mayKnowListener = new MayKnowClick(this);

	private BroadcastReceiver myInfoReceiver = new MainMyInfoUpdateReceiver(this);

	/**
	 * Presence item 1 feeds the nickname and item 0 feeds the signature.
	 */
	private void loadMyInfo() {
		MyInfo myInfo = ContactApi.getMyInfo();
		updatePortrait(myInfo.getPhoto(getActivity()));
		updateNickName(myInfo.getMyPresence().getItemString(1));
		updateSignature(myInfo.getMyPresence().getItemString(0));
	}

	void updatePortrait(Bitmap bitmap) {
		// When cropping returns null, a frame bitmap from FrameBitmaps is used instead.
		portrait = BitmapUtil.cropCircleBitmap(bitmap);
		if (portrait == null) {
			portrait = FrameBitmaps.getFrame(2L);
		}
		portraitView.setImageBitmap(portrait);
	}

	void updateNickName(String name) {
		nickName = name;
		nameView.setText(nickName);
	}

	final void updateSignature(String status) {
		signature = status;
		// An empty or null signature hides the line; otherwise FaceUtil converts it to display
		// text before it is shown.
		if (!TextUtils.isEmpty(signature)) {
			CharSequence spannableString = FaceUtil.getInstance(context).getFaceText(signature);
			infoView.setText(spannableString);
			infoView.setVisibility(View.VISIBLE);
		} else {
			infoView.setVisibility(View.GONE);
		}
	}

	@Override
	protected void initView(View view, Bundle aSavedInstanceState) {
		infoLayout = (LinearLayout) view.findViewById(R.id.more_part_info);
		functionIntroItem = (XSPInfoItemView) view.findViewById(R.id.functionintro);
		settingsItem = (XSPInfoItemView) view.findViewById(R.id.settings);
		aboutItem = (XSPInfoItemView) view.findViewById(R.id.aboutrcs);
		nameView = (TextView) view.findViewById(R.id.part_name);
		infoView = (TextView) view.findViewById(R.id.part_info);
		portraitView = (ImageView) view.findViewById(R.id.part_portrait);
		mayKnowLayout = (RelativeLayout) view.findViewById(R.id.mayknow_layout);
		// Each entry is hidden only when its property is exactly 0, ignoring case; missing values
		// leave it shown.
		if ("0".equalsIgnoreCase(UiSettings.getProperty("show_feature"))) {
			functionIntroItem.setVisibility(View.GONE);
		}
		if ("0".equalsIgnoreCase(UiSettings.getProperty("show_you_mayknow"))) {
			mayKnowLayout.setVisibility(View.GONE);
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.main_fragment_006_more;
	}

	@Override
	protected void setupListeners() {
		infoLayout.setOnClickListener(infoClickListener);
		functionIntroItem.setOnInfoItemClickEvent(functionIntroListener);
		settingsItem.setOnInfoItemClickEvent(settingsListener);
		aboutItem.setOnInfoItemClickEvent(aboutListener);
		mayKnowLayout.setOnClickListener(mayKnowListener);

		// Register my info broadcast.
		LocalBroadcastManager.getInstance(this.getActivity()).registerReceiver(myInfoReceiver, new IntentFilter("com.huawei.rcs.contact.UPDATE_MYINFO_RESULT"));
		

	}

	@Override
	protected void initData() {
		loadMyInfo();
	}

	@Override
	public void onDestroy() {
		// Undoes the registration made in setupListeners; without it, the receiver would keep a
		// reference to this fragment after it is destroyed.
		LocalBroadcastManager.getInstance(this.getActivity()).unregisterReceiver(myInfoReceiver);
		super.onDestroy();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);

		// Only a successful result for request code 1 is handled; each of the three extras then
		// goes to its update method, and a missing signature hides the line.
		if ((Activity.RESULT_OK == resultCode) && (1 == requestCode)) {
			updateNickName(intent.getStringExtra("com.huawei.rcs.modules.more.USERS_NICK_NAME"));
			updateSignature(intent.getStringExtra("com.huawei.rcs.modules.more.USERS_SIGNATURE"));
			updatePortrait(ImageUtils.decodeBitmap(intent.getStringExtra("com.huawei.rcs.modules.more.USERS_PHOTO")));
		}
	}

	


}
