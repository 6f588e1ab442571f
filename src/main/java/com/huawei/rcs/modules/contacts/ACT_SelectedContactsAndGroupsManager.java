/*
 * Shows the contacts, groups and stranger numbers picked on an earlier screen, all pre-checked, so
 * the user can uncheck some and send back the smaller selection. initData reads three lists from a
 * bundle extra and joins them in a fixed order: strangers, then groups, then contacts sorted by
 * sort key. It hands that joined list and a first-letter index to the adapter. Each tap maps the
 * row back to its item and adds it to or removes it from the matching source list, keeping
 * selectedCount in step; the done button is enabled only while that count is above zero.
 * finishWithResult returns the source lists and the count in a RESULT_OK intent and closes the
 * screen.
 */
package com.huawei.rcs.modules.contacts;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.huawei.rcs.R;
import com.huawei.rcs.common.ACT_Base;
import com.huawei.rcs.contact.Phone;
import com.huawei.rcs.message.Conversation;
import com.huawei.rcs.modules.contacts.util.ContactHelper;
import com.huawei.rcs.modules.contacts.adapter.ADA_ContactsAndGroupsManager;
import com.huawei.rcs.widget.base.XSPTitlebarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class ACT_SelectedContactsAndGroupsManager extends ACT_Base
		implements AdapterView.OnItemClickListener {

	protected XSPTitlebarView titleBar;
	protected ListView listView;
	private ADA_ContactsAndGroupsManager adapter;

	protected ArrayList selectedGroups;
	protected ArrayList selectedContacts;
	private ArrayList strangerNumbers;
	/**
	 * Starts at the size of the joined list and moves by one only when an item is actually added
	 * or removed.
	 */
	protected int selectedCount;
	/**
	 * Maps a joined-list position, written as a decimal string, to the heading letter that starts
	 * there; it stays null when no contacts were passed in.
	 */
	private HashMap letterIndex;

	@Override
	protected void initView() {
		this.setContentView(R.layout.contact_select_universal_activity);
		titleBar = (XSPTitlebarView) this
				.findViewById(R.id.universal_title_layout);
		titleBar.setTitle(this.getString(R.string.str_contact_fragment_selected));
		listView = (ListView) this.findViewById(R.id.universal_listview);
		// Multiple choice lets each row keep its own checked state, which onItemClick reads back.
		listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		listView.setOnItemClickListener(this);

	}

	@Override
	protected void initData() {
		// The launching intent must carry this bundle, because the lines below read from it
		// without a null check.
		Bundle bundle = this.getIntent().getBundleExtra(
				"com.huawei.rcs.modules.contacts.SELECTED_GROUPS_AND_CONTACTS");
		selectedGroups = (ArrayList) bundle
				.getSerializable("com.huawei.rcs.modules.contacts.HAD_SELECTED_MULTI_GROUPS");
		selectedContacts = (ArrayList) bundle
				.getSerializable("com.huawei.rcs.modules.contacts.HAD_SELECTED_MULTI_CONTACTS");
		strangerNumbers = bundle
				.getStringArrayList("com.huawei.rcs.modules.contacts.STRANGER_NUMBER");

		// This order fixes row positions (strangers, groups, contacts), and the offset passed to
		// buildLetterIndex assumes the same order.
		ArrayList strangersNumberLists = new ArrayList();
		if (strangerNumbers != null) {
			strangersNumberLists.addAll(strangerNumbers);
		}
		if (selectedGroups != null) {
			strangersNumberLists.addAll(selectedGroups);
		}
		if (selectedContacts != null) {
			// Sorts the contact list in place, so the list returned by finishWithResult is in
			// sort-key order too.
			ContactHelper.sortBySortkey(selectedContacts);
			strangersNumberLists.addAll(selectedContacts);
		}

		selectedCount = strangersNumberLists.size();
		updateDoneButton(selectedCount);

		// contacts follow the strangers and groups in the list
		int offset = 0;
		// For example, 2 strangers and 3 groups give an offset of 5, so the first contact's index
		// key is "5".
		offset += (strangerNumbers != null) ? strangerNumbers.size() : 0;
		offset += (selectedGroups != null) ? selectedGroups.size() : 0;
		buildLetterIndex(offset, selectedContacts);
		adapter = new ADA_ContactsAndGroupsManager(this, strangersNumberLists,
				letterIndex);

		listView.setAdapter(adapter);
		// No header views are added in this class, so list positions 0 to size-1 match adapter
		// positions here.
		checkAllItems(strangersNumberLists);
	}

	protected void updateDoneButton(int selectedCount) {
		if (selectedCount > 0) {
			titleBar.setRightEnable(true);
			titleBar.setRightIcon(R.drawable.common_title_done_selector);
		} else {
			titleBar.setRightEnable(false);
			titleBar.setRightIcon(R.drawable.common_title_done_disable);
		}
	}

	@Override
	protected void initListener() {
		titleBar.setOnTitleBarClickEvent(new SelectedManagerActionListener(this));

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		int headerCount = listView.getHeaderViewsCount();

		// Taps on header rows are ignored; other positions are shifted by the header count to
		// index the adapter.
		if (position >= headerCount) {
			int exactPosition = position - headerCount;

			Object o = getItemAt(exactPosition);
			// In multiple-choice mode the ListView toggles the row before calling this listener,
			// so this value is the new state.
			boolean checked = listView.isItemChecked(position);
			setItemSelected(o, checked);
			if (checked) {
				listView.setItemChecked(position, true);
			} else {
				listView.setItemChecked(position, false);
			}
			updateDoneButton(selectedCount);
		}
	}

	protected Object getItemAt(final int position) {
		return adapter.getItem(position);
	}

	private void checkAllItems(ArrayList strangersNumberLists) {
		if (strangersNumberLists != null) {
			for (int i = 0; i < strangersNumberLists.size(); i++) {
				listView.setItemChecked(i, true);
			}
			adapter.notifyDataSetChanged();
		}
	}

	private void setItemSelected(Object o, boolean selected) {
		// Dispatches by runtime type: Conversation is a group, Phone is a contact, String is a
		// stranger number; any other item changes nothing.
		if (o instanceof Conversation) {
			setGroupSelected((Conversation) o, selected);
		} else if (o instanceof Phone) {
			setPhoneSelected((Phone) o, selected);
		} else if (o instanceof String) {
			setStrangerSelected((String) o, selected);
		}
	}

	protected void setGroupSelected(final Conversation group,
			final boolean selected) {
		// Created on demand so that checking a group still works when no groups were passed in.
		if (selectedGroups == null) {
			selectedGroups = new ArrayList<Conversation>();
		}
		if (selected) {
			// The contains checks keep duplicates out and keep selectedCount exact when the same
			// state is applied twice.
			if (!selectedGroups.contains(group)) {
				selectedGroups.add(group);
				selectedCount++;
			}
		} else {
			if (selectedGroups.contains(group)) {
				selectedGroups.remove(group);
				selectedCount--;
			}
		}
	}

	private void setPhoneSelected(final Phone p, final boolean selected) {
		if (selected) {
			if (!selectedContacts.contains(p)) {
				selectedContacts.add(p);
				selectedCount++;
			}
		} else {
			if (selectedContacts.contains(p)) {
				selectedContacts.remove(p);
				selectedCount--;
			}
		}
	}

	private void setStrangerSelected(final String number,
			final boolean selected) {
		if (selected) {
			if (!strangerNumbers.contains(number)) {
				strangerNumbers.add(number);
				selectedCount++;
			}
		} else {
			if (strangerNumbers.contains(number)) {
				strangerNumbers.remove(number);
				selectedCount--;
			}
		}
	}

	/**
	 * Records only the first position of each heading letter, so the contacts must already be
	 * sorted for each letter's rows to sit together.
	 */
	private void buildLetterIndex(final int offset, final ArrayList contacts) {
		if (contacts != null) {
			if (letterIndex == null) {
				letterIndex = new HashMap();
			} else {
				letterIndex.clear();
			}
			int index = 0;
			String currentLetter;
			String indexKey;
			for (Phone p : (ArrayList<Phone>) contacts) {
				String sortKey = p.getSortkey();
				if (sortKey != null && sortKey.length() > 0) {
					currentLetter = sortKey.substring(0, 1).toUpperCase(
							Locale.getDefault());
					// Anything outside A–Z after upper-casing, such as a digit, falls under "#".
					if (!currentLetter.matches("[A-Z]")) {
						currentLetter = "#";
					}
				} else {
					currentLetter = "#";
				}
				indexKey = Integer.toString(offset + index);
				// containsValue keeps only the first position per letter: at offset 0, contacts
				// Anna, Alex and Ben give {"0"="A", "2"="B"}.
				if (!letterIndex.containsValue(currentLetter)) {
					letterIndex.put(indexKey, currentLetter);
				}
				index++;
			}
		}
	}

	/**
	 * The manager code is passed back unchanged; the lists returned are the same objects that the
	 * taps edited.
	 */
	protected void finishWithResult(final int manager) {
		Intent data = new Intent();
		data.putExtra("com.huawei.rcs.modules.contacts.CONTACTS_GROUPS_MANAGER", manager);
		data.putExtra("com.huawei.rcs.modules.contacts.HAD_SELECTED_AMOUNT", selectedCount);
		data.putExtra("com.huawei.rcs.modules.contacts.HAD_SELECTED_MULTI_GROUPS",
				selectedGroups);
		data.putExtra("com.huawei.rcs.modules.contacts.HAD_SELECTED_MULTI_CONTACTS",
				selectedContacts);
		data.putExtra("com.huawei.rcs.modules.contacts.STRANGER_NUMBER", strangerNumbers);
		this.setResult(Activity.RESULT_OK, data);
		this.finish();

	}

}
