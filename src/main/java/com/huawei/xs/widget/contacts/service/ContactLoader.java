package com.huawei.xs.widget.contacts.service;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;

import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.ContactSummary;
import com.huawei.rcs.contact.Phone;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.MessagingApi;
import com.huawei.xs.widget.base.analysis.BitmapUtil;
import com.huawei.xs.widget.base.service.ImageCache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Observer;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

/**
 * This class is used to load and hold all the contacts data like contact,
 * summary, phones and groups and then notify UI to update
 * 
 */
class ContactLoader {
	/**
	 * Lock serializing the loading tasks
	 */
	byte[] lock;

	/**
	 * Observer for contact presence with all the contact
	 */
	private Observer contactObserver;

	/**
	 * Observer for group contact
	 */
	private Observer groupObserver;

	/**
	 * Executor to perform loading data chain in a single thread
	 */
	private ExecutorService executor;

	/**
	 * NotifyHandler is used to notify UI to refresh data
	 */
	Handler handler;

	/**
	 * application context
	 */
	Context context;

	/**
	 * Contact summary list for every contact
	 */
	private List contacts;

	/**
	 * Contact summary list for rcs contact
	 */
	private List rcsContacts;

	/**
	 * Phone list for every phone
	 */
	private List searchedPhones;

	/**
	 * Phone list for rcs phones
	 */
	private List rcsPhones;

	/**
	 * Contact summary list for favourite contact
	 */
	private List favourites;

	/**
	 * Phone list for favourite contact
	 */
	private List favouritePhones;

	/**
	 * Group list shown in contacts
	 */
	private List groupContacts;

	/**
	 * Indicator has group contact
	 */
	private boolean hasGroupContacts;

	/**
	 * Contact index map by summary sort key
	 */
	private HashMap contactIndex;

	/**
	 * Rcs contact index map by summary sort key
	 */
	private HashMap rcsContactIndex;

	/**
	 * Phone index map by phone sort key
	 */
	private HashMap searchedPhoneIndex;

	/**
	 * Rcs phone index map by phone sort key
	 */
	private HashMap rcsPhoneIndex;

	/**
	 * Contact HashMap for every contact with id as key
	 */
	private HashMap contactMap;

	/**
	 * Phone HashMap for every phone with id as key
	 */
	private HashMap phoneMap;

	protected ContactLoader() {
		// The constructing thread must have a Looper for NotifyHandler. The single-thread executor
		// runs load tasks one at a time in submit order.
		contactObserver = new ContactLoaderObserver(this);
		groupObserver = new GroupContactObserver(this);
		handler = new NotifyHandler(this);
		lock = new byte[1];
		contactMap = new LinkedHashMap();
		phoneMap = new LinkedHashMap();
		executor = Executors.newSingleThreadExecutor();
		PresenceEntry.getInstance().addObserver(contactObserver);
		ContactNotifier.getInstance().addObserver(groupObserver);
	}

	/**
	 * Section is the upper-cased first sort-key letter. For example, "bob" gives "B", while "9x",
	 * an empty key or a null key gives "#".
	 */
	private String getSectionKey(Object object) {
		String key = null;
		if (object instanceof ContactSummary) {
			key = ((ContactSummary) object).getSortkey();
		} else if (object instanceof Phone) {
			key = ((Phone) object).getSortkey();
		}
		if (key != null && key.length() > 0) {
			key = key.substring(0, 1).toUpperCase(Locale.getDefault());
			if (!key.matches("[A-Z]")) {
				key = "#";
			}
		} else {
			key = "#";
		}
		return key;
	}

	/**
	 * Returns null for null or empty ids. Ids not in contactMap are skipped, so this must run
	 * after contacts are cached.
	 */
	private List filterContactsByIds(ArrayList contactIds) {
		List contactList = null;
		if (contactIds != null && contactIds.size() > 0) {
			contactList = new ArrayList();
			for (Long contactId : (ArrayList<Long>) contactIds) {
				if (contactMap.containsKey(contactId)) {
					contactList.add(contactMap.get(contactId));
				}
			}
		}
		return contactList;
	}

	/**
	 * Result order follows the map's insertion order, which is the order of the loaded contact list.
	 */
	private List filterRcsContacts(HashMap contactMap) {
		List contactList = null;
		if (contactMap != null && contactMap.size() > 0) {
			contactList = new ArrayList();
			Set<Map.Entry> entries = contactMap.entrySet();
			ContactSummary summary;
			for (Map.Entry entry : entries) {
				summary = (ContactSummary) entry.getValue();
				if (summary.isRcsUser()) {
					contactList.add(summary);
				}
			}
		}
		return contactList;
	}

	void refreshPresence(Phone phone) {
		try {
			// A rejected or failed submit is only logged, and the presence refresh is dropped.
			executor.submit(new PresenceRefreshTask(this, phone));
		} catch (RejectedExecutionException ex) {
			LogApi.d("XSContactLoader", "refreshPresenceChangedContact thread rejected");
		} catch (NullPointerException npe) {
			LogApi.d("XSContactLoader", "refreshPresenceChangedContact thread null");
		}
	}

	private void applyContacts(List contactList) {
		// The map must be filled first, because the RCS filter reads contactMap.
		cacheContacts(contactList);
		buildContactIndexes();
	}

	private List filterPhonesByContactIds(ArrayList contactIds) {
		List phoneList = null;
		if (contactIds != null && contactIds.size() > 0) {
			phoneList = new ArrayList();
			List entries = new ArrayList();
			for (Long contactId : (ArrayList<Long>) contactIds) {
				// Queries ContactApi once per contact id. Only phones already in phoneMap are
				// kept, as the loaded instances.
				List phones = ContactApi.getContact(contactId.longValue()).getPhones();
				if (phones != null) {
					entries.addAll(phones);
				}
			}
			long id;
			for (Phone phone : (List<Phone>) entries) {
				id = phone.getId();
				if (phoneMap.containsKey(id)) {
					phoneList.add(phoneMap.get(id));
				}
			}
		}
		return phoneList;
	}

	private List filterRcsPhones(HashMap phoneMap) {
		// An empty list, not null, while no phone is an RCS user.
		List phoneList = new ArrayList();
		if (phoneMap != null && phoneMap.size() > 0) {
			Set<Map.Entry> entries = phoneMap.entrySet();
			Phone phone;
			for (Map.Entry entry : entries) {
				phone = (Phone) entry.getValue();
				if (phone.isRcsUser()) {
					phoneList.add(phone);
				}
			}
		}
		return phoneList;
	}

	void onPhoneChanged(Phone phone) {
		if (phone != null) {
			// Changes come batched (only the latest phone is passed), so every phone is reloaded
			// with its capability, which also rebuilds the RCS phone list.
			loadContacts();
			loadSearchedPhones();
		}
	}

	private void cacheContacts(List contactList) {
		// A null or empty list leaves the previous map unchanged instead of clearing it.
		if (contactList != null && contactList.size() > 0) {
			contactMap.clear();
			for (ContactSummary summary : (List<ContactSummary>) contactList) {
				contactMap.put(summary.getContactId(), summary);
			}
		}
	}

	void updatePhone(Phone phone) {
		if (searchedPhones != null && phoneMap != null && phone != null) {
			Long id = phone.getId();
			Phone oldPhone = null;
			// Phones whose id is not already in phoneMap are ignored.
			if (phoneMap.containsKey(id)) {
				oldPhone = (Phone) phoneMap.get(id);
				phoneMap.put(id, phone);
			}
			if (oldPhone != null && searchedPhones.contains(oldPhone)) {
				int index = searchedPhones.indexOf(oldPhone);
				searchedPhones.set(index, phone);
				// Indexes are rebuilt only when the list entry was actually replaced.
				buildPhoneIndexes();
			}
		}
	}

	private void applyPhones(List phoneList) {
		cachePhones(phoneList);
		buildPhoneIndexes();
	}

	void updatePhotoCache(Phone phone) {
		long contactId = phone.getContactId();
		// This is the same key scheme XSContactPortraitLoader uses: the contact id as a decimal
		// string.
		String key = Long.toString(contactId);
		ImageCache cache = ImageCache.getInstance();
		// only refresh portraits that are already cached
		if (cache.getBitmap(key) != null) {
			Bitmap bitmap = BitmapUtil.cropCircleBitmap(phone.getPhoto(context));
			cache.putBitmap(key, bitmap);
		}
	}

	private void cachePhones(List phoneList) {
		if (phoneList != null && phoneList.size() > 0) {
			phoneMap.clear();
			for (Phone phone : (List<Phone>) phoneList) {
				phoneMap.put(phone.getId(), phone);
			}
		}
	}

	/**
	 * Maps each section to the position of its first phone. For example, keys Adam, Amy, Bob give
	 * {A=0, B=2}. The list is assumed to be sorted by sort key.
	 */
	private HashMap buildPhoneIndex(List phoneList) {
		HashMap indexMap = null;
		if (phoneList != null && phoneList.size() > 0) {
			indexMap = new HashMap();
			String section = null;
			int index = 0;
			for (Phone phone : (List<Phone>) phoneList) {
				section = getSectionKey(phone);
				if (!indexMap.containsKey(section)) {
					indexMap.put(section, index);
				}
				index++;
			}
		}
		return indexMap;
	}

	/**
	 * Same scheme as buildPhoneIndex, applied to contact summaries.
	 */
	private HashMap buildContactIndex(List contactList) {
		HashMap indexMap = null;
		if (contactList != null && contactList.size() > 0) {
			indexMap = new HashMap();
			String section = null;
			int index = 0;
			for (ContactSummary summary : (List<ContactSummary>) contactList) {
				section = getSectionKey(summary);
				if (!indexMap.containsKey(section)) {
					indexMap.put(section, index);
				}
				index++;
			}
		}
		return indexMap;
	}

	final void loadAllAsync() {
		try {
			executor.submit(new LoadAllTask(this));
		} catch (RejectedExecutionException ex) {
			LogApi.d("XSContactLoader", "loadAll thread rejected");
		} catch (NullPointerException npe) {
			LogApi.d("XSContactLoader", "loadAll thread null");
		}
	}

	final void loadFavouritesAsync() {
		try {
			executor.submit(new LoadFavouritesTask(this));
		} catch (RejectedExecutionException ex) {
			LogApi.d("XSContactLoader", "loadFavourites thread rejected");
		} catch (NullPointerException npe) {
			LogApi.d("XSContactLoader", "loadFavourites thread null");
		}
	}

	final void loadGroupContactsAsync() {
		try {
			executor.submit(new LoadGroupTask(this));
		} catch (RejectedExecutionException ex) {
			LogApi.d("XSContactLoader", "loadGroupContacts thread rejected");
		} catch (NullPointerException npe) {
			LogApi.d("XSContactLoader", "loadGroupContacts thread null");
		}
	}

	final void loadContacts() {
		contacts = ContactApi.getContactSummaryList(1);
		applyContacts(contacts);
	}

	final void loadSearchedPhones() {
		// As in buildPhoneIndexes, the index goes first, so a screen never sees the new list
		// without its letter index.
		List phones = ContactApi.searchPhone("", 1, false);
		searchedPhoneIndex = buildPhoneIndex(phones);
		searchedPhones = phones;
		applyPhones(searchedPhones);
	}

	final void loadGroupState() {
		groupContacts = MessagingApi.getGroupListInContact();
		// False for both a null group list and an empty one.
		hasGroupContacts = (groupContacts != null && groupContacts.size() > 0);
		LogApi.d("XSContactLoader", "loadGroupContact()-->existedGroupContact==" + hasGroupContacts);
	}

	private void buildContactIndexes() {
		rcsContacts = filterRcsContacts(contactMap);
		contactIndex = buildContactIndex(contacts);
		rcsContactIndex = buildContactIndex(rcsContacts);
	}

	private void buildPhoneIndexes() {
		// Runs on the loader's thread while the screens read both: the index goes first, so a
		// screen never sees the new RCS list without its letter index.
		List phones = filterRcsPhones(phoneMap);
		searchedPhoneIndex = buildPhoneIndex(searchedPhones);
		rcsPhoneIndex = buildPhoneIndex(phones);
		rcsPhones = phones;
	}

	/**
	 * Reads contactMap and phoneMap, so contacts and phones must be loaded before this. A count of
	 * 0 or less nulls both favourite lists.
	 */
	final void loadFavouriteContacts() {
		int count = ContactApi.getFavoriteContactCount();
		if (count <= 0) {
			favourites = null;
			favouritePhones = null;
		} else {
			List contacts = ContactApi.getFavoriteContactList(count);
			ArrayList contactIds = new ArrayList();
			for (ContactSummary contact : (List<ContactSummary>) contacts) {
				contactIds.add(contact.getContactId());
			}
			favourites = filterContactsByIds(contactIds);
			favouritePhones = filterPhonesByContactIds(contactIds);
		}
	}

	final void saveNumberMappings() {
		ImageCache cache = ImageCache.getInstance();
		String number;
		// Expects searchedPhones to have been loaded. When a number repeats, the later phone
		// overwrites the earlier mapping.
		for (Phone phone : (List<Phone>) searchedPhones) {
			number = phone.getNumber();
			cache.putString(number, String.valueOf(phone.getContactId()));
			cache.putText(number, phone.getDisplayname());
		}
	}

	protected HashMap getPhoneMap() {
		return phoneMap;
	}

	protected List getContacts() {
		return contacts;
	}

	protected List getRcsContacts() {
		return rcsContacts;
	}

	protected HashMap getContactIndex() {
		return contactIndex;
	}

	protected HashMap getRcsContactIndex() {
		return rcsContactIndex;
	}

	protected List getSearchedPhones() {
		return searchedPhones;
	}

	protected HashMap getSearchedPhoneIndex() {
		return searchedPhoneIndex;
	}

	protected List getRcsPhones() {
		return rcsPhones;
	}

	protected HashMap getRcsPhoneIndex() {
		return rcsPhoneIndex;
	}

	protected List getFavourites() {
		return favourites;
	}

	protected int getFavouriteCount() {
		return favourites != null ? favourites.size() : 0;
	}

	protected List getFavouritePhones() {
		return favouritePhones;
	}

	protected int getFavouritePhoneCount() {
		return favouritePhones != null ? favouritePhones.size() : 0;
	}

	protected List getGroupContacts() {
		return groupContacts;
	}

	protected boolean hasGroupContacts() {
		return hasGroupContacts;
	}

	protected void reloadAll() {
		// Both tasks run on the single thread, so the group state loads after the full load.
		loadAllAsync();
		loadGroupContactsAsync();
	}
}
