package com.huawei.xs.widget.contacts.service;

import java.util.HashMap;
import java.util.List;

/**
 * ContactDataManager is used to manage all contact information
 */
public class ContactDataManager {
	/**
	 * ContactLoader to manage all the loading information
	 */
	private ContactLoader loader;

	/**
	 * ContactDataManager is self instance
	 */
	private static ContactDataManager instance;

	/**
	 * private constructor to init loader
	 */
	private ContactDataManager() {
		// The loader registers itself with the shared notifiers at this point, so it lives as long
		// as this singleton.
		loader = new ContactLoader();
	}

	/**
	 * Get instance of ContactDataManger
	 * 
	 * @return instance of ContactDataManager
	 */
	public static ContactDataManager getInstance() {
		// Lazily created, with no synchronization.
		if (null == instance) {
			instance = new ContactDataManager();
		}
		return instance;
	}

	/**
	 * Reload all the contacts information by using loader
	 */
	public void reload() {
		// Returns at once because the loading runs on the loader's thread. Completion is announced
		// through ContactNotifier messages.
		loader.reloadAll();
	}

	/**
	 * Get all the contact phone map by using loader
	 * 
	 * @return HashMap of contact phones
	 */
	public HashMap getPhoneMap() {
		// This getter and the ones below return the loader's own fields, not copies. Each one may
		// be null before the first load finishes or when the data is empty.
		return loader.getPhoneMap();
	}

	/**
	 * Get all the contact summary by using loader
	 * 
	 * @return List of contact summary
	 */
	public List getContacts() {
		return loader.getContacts();
	}

	/**
	 * Get all the contact summary index by using loader
	 * 
	 * @return HashMap of contact summary index
	 */
	public HashMap getContactIndex() {
		return loader.getContactIndex();
	}

	/**
	 * Get all the rcs contact by using loader
	 * 
	 * @return List of rcs contact
	 */
	public List getRcsContacts() {
		return loader.getRcsContacts();
	}

	/**
	 * Get all the rcs contact index by using loader
	 * 
	 * @return HashMap of rcs contact index
	 */
	public HashMap getRcsContactIndex() {
		return loader.getRcsContactIndex();
	}

	/**
	 * Get all the phones by using loader
	 * 
	 * @return List of phones
	 */
	public List getSearchedPhones() {
		return loader.getSearchedPhones();
	}

	/**
	 * Get all the phone index by using loader
	 * 
	 * @return HashMap of phones index
	 */
	public HashMap getSearchedPhoneIndex() {
		return loader.getSearchedPhoneIndex();
	}

	/**
	 * Get all the rcs phones by using loader
	 * 
	 * @return List of rcs phones
	 */
	public List getRcsPhones() {
		return loader.getRcsPhones();
	}

	/**
	 * Get all the rcs phone index by using loader
	 * 
	 * @return HashMap of rcs phones index
	 */
	public HashMap getRcsPhoneIndex() {
		return loader.getRcsPhoneIndex();
	}

	/**
	 * Get all the favorite contact by using loader
	 * 
	 * @return List of all the favorite contact
	 */
	public List getFavourites() {
		return loader.getFavourites();
	}

	/**
	 * Get count of all the favorite contact by using loader
	 * 
	 * @return the count of favorite contact
	 */
	public int getFavouriteCount() {
		// 0 when the favourites list is null.
		return loader.getFavouriteCount();
	}

	/**
	 * Get all the favorite phones by using loader
	 * 
	 * @return List of all the favorite phones
	 */
	public List getFavouritePhones() {
		return loader.getFavouritePhones();
	}

	/**
	 * Get count of all the favorite phones by using loader
	 * 
	 * @return the count of favorite phones
	 */
	public int getFavouritePhoneCount() {
		return loader.getFavouritePhoneCount();
	}

	/**
	 * Get all the group contact by using loader
	 * 
	 * @return List of all the group contact
	 */
	public List getGroupContacts() {
		return loader.getGroupContacts();
	}

	/**
	 * Check is there any group contact by using loader
	 * 
	 * @return true if there is a group contact
	 */
	public boolean hasGroupContacts() {
		return loader.hasGroupContacts();
	}
}
