/*
 * Lists recommended contacts from ContactApi.getRecommendList in a ListView through
 * ADA_MoreFriendsAdapt. Item events from the adapter go to an IntentListener. onAddFriend and
 * onRefuseFriend take an Intent whose "event_name" extra is the item's index in recommends. Adding
 * opens a two-choice dialog, either create a contact or add to one. Refusing calls refuseBuddy,
 * removes the item and refreshes the adapter.
 */
package com.huawei.rcs.modules.more;

import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.ListView;

import com.huawei.rcs.R;
import com.huawei.rcs.common.ACT_Base;
import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.Recommend;
import com.huawei.rcs.widget.base.XSPAlertDialog;
import com.huawei.rcs.widget.base.XSPTitlebarView;
import com.huawei.xs.widget.base.frame.IntentListener;

import java.util.ArrayList;
import java.util.List;

public class ACT_MoreMayKnown extends ACT_Base {

	private final String logTag = (this.getClass().getName());
	private ListView listView;
	private ADA_MoreFriendsAdapt adapter;
	/**
	 * Replaced in initData by the list from ContactApi. It is a raw List, so entries are cast to
	 * Recommend on read.
	 */
	private List recommends = new ArrayList();
	private XSPTitlebarView titleBar;

	final void onIntentEmpty(Intent data) {
	}

	/**
	 * Ignores the event when the index extra is missing (-1), the entry is null, or the number is
	 * blank. The number is trimmed before use, so " 123 " becomes "123".
	 */
	final void onAddFriend(Intent data) {
		int recomIndex = data.getExtras().getInt("event_name", -1);
		if (-1 == recomIndex) {
			return;
		}
		Recommend recom = (Recommend) recommends.get(recomIndex);
		if (null == recom) {
			return;
		}
		String number = recom.getNumber();
		if (null == number || number.trim().equals("")) {
			return;
		}
		showAddFriendDialog(recom, recom.getPhoto(), number.trim());
	}

	XSPAlertDialog addFriendDialog;

	/**
	 * Makes the same checks as onAddFriend before refusing.
	 */
	final void onRefuseFriend(Intent data) {
		int recomIndex = data.getExtras().getInt("event_name", -1);
		if (-1 == recomIndex) {
			return;
		}
		Recommend recom = (Recommend) recommends.get(recomIndex);
		if (null == recom) {
			return;
		}
		String number = recom.getNumber();
		if (null == number || number.trim().equals("")) {
			return;
		}
		recom.refuseBuddy(activity);
		// remove(int) removes by position, so later items shift down one index. The adapter is
		// notified right after.
		recommends.remove(recomIndex);
		adapter.notifyDataSetChanged();
	}

	final void close() {
		this.finish();
	}

	/**
	 * The dialog is created once and then reused. The create-contact option receives the
	 * Recommend, number and photo. The add-contact option receives only the number.
	 */
	protected void showAddFriendDialog(Recommend recom, Bitmap photo,
			String number) {
		// 显示二选一alert dialog

		if (addFriendDialog == null) {
			addFriendDialog = new XSPAlertDialog(this);
		}

		String addFriendTitle = getString(R.string.str_more_may_known_002_select_titile);
		String createContact = getString(R.string.str_messaging_action_create_contact);
		String addContact = getString(R.string.str_messaging_action_add_contact);
		addFriendDialog.showSelectTwoItems("ADD_FRIEND_DIALOG", addFriendTitle,
				createContact, new MayKnownContactClickListener(this, recom, number, photo),
				addContact, new MayKnownInviteClickListener(this, number));
	}

	@Override
	protected void initView() {
		setContentView(R.layout.more_activity_003_may_known);
		titleBar = (XSPTitlebarView) findViewById(R.id.more_may_known_titleLayout);
		listView = (ListView) findViewById(R.id.more_may_known);
	}

	@Override
	protected void initData() {
		titleBar.setTitle(getString(R.string.str_more_main_001_may_known));
		recommends = ContactApi.getRecommendList();
		adapter = new ADA_MoreFriendsAdapt(ACT_MoreMayKnown.this, recommends);
		listView.setAdapter(adapter);
	}

	@Override
	protected void initListener() {
		titleBar.setOnTitleBarClickEvent(new MayKnownTitleClickListener(this));
		// The adapter is created in initData, so this must run after it.
		adapter.setItemClickListener(adapterListener);
	}

	private IntentListener adapterListener = new MayKnownEventDispatcher(this);

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only forwards to the base class; results are not handled here.
		super.onActivityResult(requestCode, resultCode, data);
	}

}
