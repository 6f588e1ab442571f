/*
 * Builds list data for the contact screens from the shared ContactDataManager: merged lists of
 * contacts or phones, and maps from section key to the list position where that section starts.
 * Positions are shifted by the constructor's offset, and for the contacts and recent lists also by
 * the number of favourite entries, which come first under the key "str_favourites". The sorted-key
 * methods return the same index keys in natural order.
 */
package com.huawei.rcs.modules.contacts;

import com.huawei.xs.widget.contacts.service.ContactDataManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description 提供各种联系人信息
 */
public class ContactsListProvider {

	private ContactDataManager service;

	/**
	 * Number of list rows before the first entry, added to every position the count maps report.
	 */
	private int offset;

	/**
	 * @description 联系人服务被初始化
	 */
	public ContactsListProvider(int offset) {
		this.offset = offset;
		service = ContactDataManager.getInstance();
	}

	/**
	 * @description 得到有序的keys， 根据给定的index索引的集合
	 * @param index
	 * @return List
	 */
	private ArrayList getSortedKeys(HashMap<Object, Integer> index) {
		// A null index gives null here, not an empty list, so callers must check. Keys must be
		// mutually Comparable or Collections.sort throws ClassCastException.
		if (index == null) {
			return null;
		} else {
			ArrayList keys = new ArrayList();
			for (Map.Entry<Object, Integer> entry : index.entrySet()) {
				keys.add(entry.getKey());
			}
			Collections.sort(keys);
			return keys;
		}
	}

	/**
	 * @description 增加offSet到给定的索引中, 返回新的索引.
	 * @param index
	 * @return HashMap
	 */
	private HashMap getOffsetCounts(HashMap<Object, Integer> index,
			int actualOffset) {
		// Builds a new map. For example, {A=0, B=3} with offset 2 gives {A=2, B=5}. No index (an
		// empty list, or one the loader has not indexed yet) gives an empty map, which the lists
		// bind as having no section headers.
		if (index == null) {
			return new HashMap();
		} else {
			HashMap countMap = new HashMap();
			for (Map.Entry<Object, Integer> entry : index.entrySet()) {
				countMap.put(entry.getKey(), entry.getValue() + actualOffset);
			}
			return countMap;
		}
	}

	/**
	 * @description 获得联系人的集合。
	 * @return List
	 */
	public List getAllContacts() {
		// Favourites come first so their positions match the str_favourites section that
		// getContactCounts puts at offset; null lists from the service are skipped.
		List cs = new ArrayList();
		List favs = service.getFavourites();
		List con = service.getContacts();
		if (favs != null) {
			cs.addAll(favs);
		}
		if (con != null) {
			cs.addAll(con);
		}
		return cs;
	}

	/**
	 * @description 获得组。
	 * @return List
	 */
	public List getAllGroups() {
		List groups = new ArrayList();
		List favGroups = service.getFavouritePhones();
		List recGroups = service.getSearchedPhones();
		if (favGroups != null) {
			groups.addAll(favGroups);
		}
		if (recGroups != null) {
			groups.addAll(recGroups);
		}
		return groups;
	}

	public HashMap getContactCounts() {
		HashMap index = service.getContactIndex();
		int counts = service.getFavouriteCount();

		// Example: offset 1, three favourites, index {A=0, B=4} gives {A=4, B=8}, then
		// str_favourites=1 below.
		HashMap data = getOffsetCounts(index, offset + counts);

		// With no favourites no header key is added; an index key equal to "str_favourites" would
		// be overwritten here.
		if (counts > 0) {
			data.put("str_favourites", offset);
		}
		return data;
	}

	public HashMap getGroupCounts() {
		HashMap index = service.getRcsContactIndex();
		return getOffsetCounts(index, offset);
	}

	public HashMap getRecentCounts() {
		HashMap index = service.getSearchedPhoneIndex();
		int counts = service.getFavouritePhoneCount();
		HashMap data = getOffsetCounts(index, offset + counts);
		if (counts > 0) {
			data.put("str_favourites", offset);
		}
		return data;
	}

	public HashMap getFavouriteCounts() {
		HashMap index = service.getSearchedPhoneIndex();

		return getOffsetCounts(index, offset);
	}

	public HashMap getTagCounts() {
		HashMap index = service.getRcsPhoneIndex();
		return getOffsetCounts(index, offset);
	}

	public ArrayList getSortedContactKeys() {

		ArrayList keys = getSortedKeys(service.getContactIndex());

		return keys;
	}

	public ArrayList getSortedGroupKeys() {

		ArrayList keys = getSortedKeys(service.getRcsContactIndex());
		return keys;
	}

	public ArrayList getSortedRecentKeys() {
		ArrayList keys = getSortedKeys(service.getSearchedPhoneIndex());

		return keys;
	}

	public ArrayList getSortedTagKeys() {
		ArrayList keys = getSortedKeys(service.getRcsPhoneIndex());

		return keys;
	}
}
