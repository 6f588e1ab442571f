/*
 * Keeps an in-memory mirror of the device's phone-number rows from the contacts provider, and
 * serves contact details, favorites, searches and photos built on it. loadPhoneCache fills a list
 * of BuddyPhone records plus three maps, keyed by phone row id, by normalized number URI and by
 * contact id. A content observer then debounces provider changes and runs refreshPhoneRecords on a
 * timer thread, which resyncs those structures incrementally and queues numbers for capability
 * discovery. Lookups such as getPhoneInfoByNumber and addPhones join these records with the
 * capability, presence, recommendation and stranger maps held by CapabilityApi. Photos are read
 * through two weak caches, chosen by the sign of the contact id, and a strong map;
 * updateContactPhoto decodes a downscaled bitmap and queues provider writes that a one-shot timer
 * applies later. init must run once before getInstance returns a usable manager.
 */
package com.huawei.rcs.contact;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;
import android.provider.ContactsContract.Data;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.huawei.rcs.contact.CapqUtil.BuddyInfo;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.system.SysApi.BitmapUtils;
import com.huawei.rcs.system.SysApi.PhoneUtils;
import com.huawei.sci.SciCapq;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

public final class ContactManager {
	/**
	 * Singleton set once by init; getInstance returns null until init has run.
	 */
	private static ContactManager instance = null;

	/**
	 * Context given to init; used for every provider query, private-file open, preference read and
	 * local broadcast in this class.
	 */
	Context context;

	/**
	 * Photos of contacts whose id is above zero, keyed by boxed contact id. Entries can vanish
	 * once their keys are no longer strongly referenced, and a null value is stored when the
	 * provider has no photo stream.
	 */
	private WeakHashMap contactPhotoCache = new WeakHashMap(50);
	/**
	 * Photos of strangers, whose ids are zero or negative. Filled only by updateContactPhoto and
	 * emptied by removeCachedPhoto or clearStrangerPhotos.
	 */
	private WeakHashMap strangerPhotoCache = new WeakHashMap(50);
	/**
	 * Strong map from contact id to bitmap, written only by updateContactPhoto for ids above zero.
	 * removeCachedPhoto does not touch it, so it backs up the weak cache in both photo getters.
	 */
	ConcurrentHashMap photoCache = new ConcurrentHashMap();
	/**
	 * Normalized number URI from PhoneUtils.getOnlyUri, mapped to the ids of all phone rows
	 * carrying that number. Each list is filled before it is stored, and every removal path drops
	 * the key once its list empties, so a present key has at least one id.
	 */
	ConcurrentHashMap phoneNumberIndex = new ConcurrentHashMap();
	/**
	 * Contact id mapped to its phone row ids, kept ascending by sorting after each insert.
	 */
	ConcurrentHashMap contactIdIndex = new ConcurrentHashMap();
	/**
	 * Phone row _id mapped to its BuddyPhone; refreshPhoneRecords compares the provider against
	 * this map to detect changed and deleted rows.
	 */
	ConcurrentHashMap phoneRecordById = new ConcurrentHashMap();
	/**
	 * All BuddyPhone records, in provider sort_key order after a load; lookupPhonesName and
	 * getAllPhones read it only through copies.
	 */
	List phoneRecords = new ArrayList();
	/**
	 * Numbers waiting for capability discovery; refreshPhoneRecords appends to it and the
	 * observer's second task drains it.
	 */
	List pendingRcsLookups = new ArrayList();

	/**
	 * True while no photo flush is scheduled. updateContactPhoto clears it when it schedules the
	 * ten-second flush, and the flush task sets it back after draining the queue.
	 */
	Boolean updateScheduled = true;
	/**
	 * Provider operations queued by updateContactPhoto. Every access is synchronized on this list
	 * because the flush task drains it on its own timer thread.
	 */
	ArrayList pendingOperations = new ArrayList();

	/**
	 * The no-argument Handler binds to the Looper of the thread that constructs the manager, so
	 * init must be called on a thread that has one.
	 */
	private ContentObserver contactObserver = new ContentObserver(new Handler())
	{
		// Daemon timer shared by both tasks. Its single thread runs them one at a time, so after a
		// single change the refresh due at one second finishes before the lookup task due at four
		// seconds reads the queue it fills.
		private Timer timer = new Timer(true);

		// Pending resync; it is replaced on every change so that only the last one in a burst
		// runs.
		private TimerTask contactTask;

		// Pending capability request, debounced the same way as the resync.
		private TimerTask phoneTask;

		@Override
		public final void onChange(boolean selfChange)
		{
			LogApi.d("Contact_ContactsManager", "onChange enter");
			super.onChange(selfChange);
			// Cancelling the previous task before scheduling a new one debounces bursts: five
			// changes 200 ms apart produce one resync, one second after the last change.
			if (contactTask != null)
				contactTask.cancel();
			contactTask = new TimerTask()
			{
				@Override
				public final void run()
				{
					ContactManager.refreshPhoneRecords(ContactManager.this);
					// Lists built from this cache reload only now that it holds the change.
					LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(ContactApi.EVENT_CONTACTS_CHANGED));
				}
			};
			timer.schedule(contactTask, 1000L);

			// The per-number lookup path is scheduled only when SciCapq.supportCabDiscovery
			// returns false.
			if (!SciCapq.supportCabDiscovery())
			{
				if (phoneTask != null)
					phoneTask.cancel();

				phoneTask = new TimerTask()
				{
					@Override
					public final void run()
					{
						// Example: 3 queued numbers produce three requestCapabilities calls, while
						// 11 produce one batch discovery call that does not pass the numbers
						// themselves.
						int size = pendingRcsLookups.size();
						if (size > 10)
							SciCapq.startBatRcsUserDiscovery();
						else
							for (int i = 0; i < size; i++)
								CapabilityApi.getInstance(context).requestCapabilities((String)pendingRcsLookups.get(i));
						// Emptied after either branch; a number returns to the queue only through
						// a later refresh.
						pendingRcsLookups.clear();
					}
				};

				timer.schedule(phoneTask, 4000L);
			}
		}
	};

	/**
	 * Order matters here. The favorites store is initialised before anything can query it, and the
	 * caches are filled synchronously before the observer is registered.
	 */
	private ContactManager(Context context)
	{
		this.context = context;
		FavoriteDbManager.init(context);
		loadPhoneCache();
		context.getContentResolver().registerContentObserver(Phone.CONTENT_URI, false, contactObserver);
	}

	/**
	 * Returns null until init has been called.
	 */
	public static ContactManager getInstance()
	{
		return instance;
	}

	/**
	 * Synchronized so that concurrent first calls build a single instance; later calls ignore
	 * their context.
	 */
	public static synchronized void init(Context context) {
		if (instance == null) {
			instance = new ContactManager(context);
		}
	}

	/**
	 * Appends to contact.getPhones() one entry per non-blank phone row of the contact, carrying
	 * the type from data2 and the raw contact id. Contact ids of zero or below are rejected before
	 * any query.
	 */
	private void addPhones(ContactDetails contact)
	{
		if ((contact == null) || (contact.getContactId() <= 0L))
		{
			LogApi.d("Contact_ContactsManager", "HRCS , addPhones boContact is null or contact id is invalid.");
		}
		else
		{
			Cursor phones = context.getContentResolver().query(Phone.CONTENT_URI, null, "contact_id=" + contact.getContactId(), null, null);
			if (phones != null) {
				try {
					if (phones.moveToFirst()) {
						int data1Idx = phones.getColumnIndex("data1");
						int data2Idx = phones.getColumnIndex("data2");
						int raw_contact_idIdx = phones.getColumnIndex("raw_contact_id");
						// Works like a do-while: the first row is already current, and the loop
						// stops when moveToNext returns false.
						for (;;)
						{
							String str = phones.getString(data1Idx);
							if (TextUtils.isEmpty(str))
							{
								LogApi.d("Contact_ContactsManager", "HRCS , addPhones  strNumber is null, CONTACT_ID = " + contact.getContactId());
							}
							else
							{
								ContactPhoneEntry phoneEntry = new ContactPhoneEntry(str, phones.getInt(data2Idx));
								phoneEntry.setContactId(contact.getContactId());
								phoneEntry.setRawContactId(phones.getLong(raw_contact_idIdx));
								// The capability and presence maps are looked up with the same
								// formatted-then-normalized key the number index uses; an entry
								// with no match in either map keeps its defaults.
								String onlyUri = PhoneUtils.getOnlyUri(PhoneUtils.phoneNumFomat(str));
								CapabilityInfo info = CapabilityApi.getInstance(context).getCapabilityMap().get(onlyUri);
								if (info != null)
								{
									phoneEntry.setCapabilities(info.getCapabilities());
									phoneEntry.setCapabilityStatus(info.getCapabilityStatus());
								}
								PresenceRecord presenceInfo = CapabilityApi.getInstance(context).getPresenceMap().get(onlyUri);
								if (presenceInfo != null)
								{
									phoneEntry.setPresenceStatus(presenceInfo.relation);
									phoneEntry.setPresenceNote(presenceInfo.note);
								}
								contact.getPhones().add(phoneEntry);
							}
							if (!phones.moveToNext())
								break;
						}
					}
				} finally {
					phones.close();
				}
			}
		}
	}

	/**
	 * Incremental resync with the provider. Every row gets a new BuddyPhone. The indexes are
	 * touched only for rows whose number or contact changed. Cached ids that this query did not
	 * return are then purged. phoneHashMap records the ids seen in this pass.
	 */
	static void refreshPhoneRecords(ContactManager manager)
	{
		HashMap phoneHashMap = new HashMap();
		CapabilityApi capabilityApi = CapabilityApi.getInstance(manager.context);
		// Same projection and order as loadPhoneCache, so a record built here carries the same
		// fields as one built at load time.
		Cursor phones = manager.context.getContentResolver().query(Phone.CONTENT_URI,
				new String[]{"_id", "contact_id", "display_name", "data1", "data2", "raw_contact_id", "photo_id", "sort_key"},
				null, null, "sort_key asc");
		if (phones != null) {
			try {
				if (phones.moveToFirst()) {
					int _idIdx = phones.getColumnIndex("_id");
					int contact_idIdx = phones.getColumnIndex("contact_id");
					int raw_contact_idIdx = phones.getColumnIndex("raw_contact_id");
					int data1Idx = phones.getColumnIndex("data1");
					int display_nameIdx = phones.getColumnIndex("display_name");
					int data2Idx = phones.getColumnIndex("data2");
					int sort_keyIdx = phones.getColumnIndex("sort_key");
					int photo_idIdx = phones.getColumnIndex("photo_id");
					do {
						long id = phones.getLong(_idIdx);
						long contactId = phones.getLong(contact_idIdx);
						long long_rawContactId = phones.getLong(raw_contact_idIdx);
						String phoneNumber = PhoneUtils.phoneNumFomat(phones.getString(data1Idx));
						String displayName = phones.getString(display_nameIdx);
						int type = phones.getInt(data2Idx);
						String sort_key = phones.getString(sort_keyIdx);
						long photoId = phones.getLong(photo_idIdx);
						String oldPhoneNumber = null;
						// Null here means the row is new since the last load or refresh; its old
						// number then stays null, which forces the index update below.
						BuddyPhone phone = (BuddyPhone)manager.phoneRecordById.get(id);
						if (phone != null)
						{
							oldPhoneNumber = phone.getNumber();
							// The old record leaves the list before its replacement is appended. A
							// row whose number and contact are unchanged still gets a fresh
							// BuddyPhone, carrying the current name, type, sort key and photo id.
							manager.phoneRecords.remove(phone);
						}
						BuddyPhone localBuddyPhone = new BuddyPhone(id, contactId, long_rawContactId,
								phoneNumber, displayName, type, sort_key, photoId);

						manager.phoneRecords.add(localBuddyPhone);
						manager.phoneRecordById.put(id, localBuddyPhone);
						phoneHashMap.put(id, id);
						// A row moved to another contact keeps its number, so its id is moved between
						// the contact lists here.
						if ((phone != null) && (phone.getContactId() != contactId)) {
							ArrayList oldContactIds = (ArrayList)manager.contactIdIndex.get(phone.getContactId());
							// The id moves only when the old contact's list actually held it. The
							// contains check avoids a second copy of the id, and sorting keeps the
							// new list ascending.
							if ((oldContactIds != null) && oldContactIds.remove(Long.valueOf(id))) {
								if (oldContactIds.size() == 0)
									manager.contactIdIndex.remove(phone.getContactId());
								ArrayList newContactIds = (ArrayList)manager.contactIdIndex.get(contactId);
								if (newContactIds == null)
									newContactIds = new ArrayList();
								if (!newContactIds.contains(Long.valueOf(id))) {
									newContactIds.add(Long.valueOf(id));
									Collections.sort(newContactIds);
								}
								manager.contactIdIndex.put(contactId, newContactIds);
							}
						}
						// Entered for a new row, a null current number, or a changed number.
						// Example: row 7 changing from A to B drops the contact's cached photo and
						// adds 7 under B's URI, queuing B if needed. It also removes 7 from A's
						// list, dropping A's key if the list empties, and re-sorts the contact's
						// ids.
						if ((oldPhoneNumber == null) || (phoneNumber == null) || (!oldPhoneNumber.equals(phoneNumber))){
							manager.removeCachedPhoto(contactId);
							String pcOnlyUri = null;
							if ((phoneNumber != null) && (!phoneNumber.trim().equals("")))
							{
								pcOnlyUri = PhoneUtils.getOnlyUri(phoneNumber);
								// A number is queued when its URI had no rows yet, or when
								// CapabilityApi holds no capability record for it; numbers that
								// are already known are not queued again.
								if ((capabilityApi != null) && ((manager.phoneNumberIndex.get(pcOnlyUri) == null) ||
										(capabilityApi.getCapabilityMap().get(pcOnlyUri) == null)))
									manager.pendingRcsLookups.add(phoneNumber);
								ArrayList newUriPhoneIds = (ArrayList)manager.phoneNumberIndex.get(pcOnlyUri);
								if (newUriPhoneIds == null)
									newUriPhoneIds = new ArrayList();

								newUriPhoneIds.add(Long.valueOf(id));
								manager.phoneNumberIndex.put(pcOnlyUri, newUriPhoneIds);
							}
							String oldOnlyUri = null;
							// Only the first occurrence of this id is removed, and the URI key is
							// dropped once no ids remain, which keeps indexed lists non-empty.
							if ((oldPhoneNumber != null) && (!oldPhoneNumber.trim().equals("")))
							{
								oldOnlyUri = PhoneUtils.getOnlyUri(oldPhoneNumber);
								ArrayList oldUriPhoneIds = (ArrayList)manager.phoneNumberIndex.get(oldOnlyUri);
								if (oldUriPhoneIds != null) {
									int size = oldUriPhoneIds.size();
									for (int i = 0; i < size; i++) {
										if (((Long)oldUriPhoneIds.get(i)).longValue() == id) {
											oldUriPhoneIds.remove(i);
											break;
										}
									}
									if (oldUriPhoneIds.size() == 0) {
										manager.phoneNumberIndex.remove(oldOnlyUri);
									}
								}
							}
							// The new number leaves CapabilityApi's recommendations and the old
							// one is offered back; either argument is null when that number was
							// blank.
							if (capabilityApi != null)
							{
								capabilityApi.removeRecommend(pcOnlyUri);
								capabilityApi.addRecommend(oldOnlyUri);
							}
							// The contact's id list is updated even for a blank number, whereas
							// loadPhoneCache leaves rows without a number out of both indexes.
							ArrayList contactPhoneIds = (ArrayList)manager.contactIdIndex.get(contactId);
							/*添加新ID前必须先删除旧ID，否则会添加重复ID*/
							if(contactPhoneIds !=  null){
								int size = contactPhoneIds.size();
								for(int i = 0; i < size; i++){
									if(((Long)contactPhoneIds.get(i)).longValue() == id){
											contactPhoneIds.remove(i);
											break;
									}
								}
							}
							if(contactPhoneIds == null){
								contactPhoneIds = new ArrayList();
							}
							contactPhoneIds.add(Long.valueOf(id));
							if(contactPhoneIds.size() > 1)
								Collections.sort(contactPhoneIds);
							manager.contactIdIndex.put(contactId, contactPhoneIds);
						}
					} while (phones.moveToNext());
				}
			} finally {
				phones.close();
			}
		}

		// ConcurrentHashMap iterators are weakly consistent, so removing entries from the map
		// during this walk does not throw ConcurrentModificationException.
		Set phoneIdSet = manager.phoneRecordById.entrySet();
		Iterator iter = phoneIdSet.iterator();
		while (iter.hasNext()) {
			Map.Entry entry = (Map.Entry) iter.next();
			long phoneId = (Long) entry.getKey();
			// Boxing phoneId gives a Long equal to the stored key. A miss means the provider no
			// longer returned that row, so its record is purged from the list, the by-id map, the
			// number index and the contact index.
			if (phoneHashMap.get(phoneId) == null) {
				BuddyPhone boPhone = (BuddyPhone) entry.getValue();
				if (boPhone == null) {
					LogApi.d("Contact_ContactsManager", "phonesChange boPhone is null");
					continue;
				}
				long contactId = boPhone.getContactId();
				String phoneNumber = boPhone.getNumber();
				manager.phoneRecords.remove(boPhone);
				manager.phoneRecordById.remove(phoneId);
				manager.removeCachedPhoto(contactId);

				if ((phoneNumber != null) && (!phoneNumber.trim().equals(""))) {
					String pcOnlyUri = PhoneUtils.getOnlyUri(phoneNumber);
					ArrayList phoneIdsList = (ArrayList) manager.phoneNumberIndex.get(pcOnlyUri);
					if (phoneIdsList != null) {
						int size = phoneIdsList.size();
						for (int i = 0; i < size; i++) {
							if (((Long) phoneIdsList.get(i)).longValue() == phoneId) {
								phoneIdsList.remove(i);
								break;
							}
						}
						// The number leaves the discovery queue only when its last row is gone,
						// and List.remove(Object) drops just one occurrence.
						if (phoneIdsList.size() == 0) {
							manager.phoneNumberIndex.remove(pcOnlyUri);
							manager.pendingRcsLookups.remove(phoneNumber);
						}
					}
					// A deleted number is offered back to CapabilityApi's recommendations,
					// mirroring the changed-number path above.
					if (capabilityApi != null)
						capabilityApi.addRecommend(pcOnlyUri);
				}
				ArrayList contactPhoneIds = (ArrayList) manager.contactIdIndex.get(contactId);
				if (contactPhoneIds != null) {
					int size = contactPhoneIds.size();
					for (int i = 0; i < size; i++) {
						if (((Long) contactPhoneIds.get(i)).longValue() == phoneId) {
							contactPhoneIds.remove(i);
							break;
						}
					}
					if (contactPhoneIds.size() == 0) {
						manager.contactIdIndex.remove(contactId);
					}
				}
			}
		}
		phoneHashMap.clear();
	}

	/**
	 * Resolves a photo in three steps: a live weak-cache bitmap, then the strong photoCache, then
	 * a decode of the provider's photo stream downscaled toward 90 by 90 pixels. A recycled cached
	 * bitmap is evicted and skipped. A stream decode stores its result in the weak cache, or
	 * stores null when there is no stream; a photoCache hit is returned without being copied
	 * there.
	 */
	private Bitmap getContactPhoto(long contactId) {
		Bitmap bitmap;
		if (contactPhotoCache.containsKey(contactId))
		{
			bitmap = (Bitmap)contactPhotoCache.get(contactId);
			if (bitmap != null)
			{
				if (!bitmap.isRecycled())
					return bitmap;

				contactPhotoCache.remove(contactId);
			}
		}

		bitmap = (Bitmap)photoCache.get(contactId);
		if (bitmap == null)
		{
			Uri contactUri = ContentUris.withAppendedId(Contacts.CONTENT_URI, contactId);
			InputStream contactPhotoStream = Contacts.openContactPhotoInputStream(context.getContentResolver(), contactUri);
			if (contactPhotoStream != null)
			{
				try {
					BitmapFactory.Options options = new BitmapFactory.Options();
					// The first pass reads only the image size into options. It consumes the
					// stream, so the stream is closed and opened again for the real decode.
					options.inJustDecodeBounds = true;
					BitmapFactory.decodeStream(contactPhotoStream, null, options);
					try {
						contactPhotoStream.close();
					} catch (IOException e) {
						LogApi.e("Contact_ContactsManager", "getContactPhoto Exception " + e);
					}
					contactPhotoStream = Contacts.openContactPhotoInputStream(context.getContentResolver(), contactUri);
					options.inJustDecodeBounds = false;
					// calculateInSampleSize turns the measured size and the 90 by 90 target into
					// the decoder's sample factor; a factor of 4, for instance, decodes a 720 by
					// 720 photo at 180 by 180.
					options.inSampleSize = BitmapUtils.calculateInSampleSize(options, 90, 90);
					bitmap = BitmapFactory.decodeStream(contactPhotoStream, null, options);
				} catch (OutOfMemoryError e) {
					LogApi.e("Contact_ContactsManager", "getContactPhoto Exception2 "
							+ e);
				} catch (Exception e) {
					LogApi.e("Contact_ContactsManager", "getContactPhoto Exception3 "
							+ e);
				} finally {
					if (contactPhotoStream != null) {
						try {
							contactPhotoStream.close();
						} catch (IOException e) {
							LogApi.e("Contact_ContactsManager", "getContactPhoto Exception4 "
									+ e);
						}
					}
				}
				contactPhotoCache.put(contactId, bitmap);
			} else {
				contactPhotoCache.put(contactId, null);
			}
		}
		return bitmap;
	}

	/**
	 * Scans every favorites row and returns 1 if any ContactId equals contactId. Otherwise it
	 * returns 0, including when the query yields no cursor.
	 */
	private static int isFavorite(long contactId) {
		int ret = 0;
		Cursor favoritesCursor = FavoriteDbManager.query(FavoriteDbManager.CONTENT_URI, null, null, null, null);
		if (favoritesCursor != null) {
			try {
				if (favoritesCursor.moveToFirst()) {
					do {
						if (favoritesCursor.getLong(favoritesCursor.getColumnIndex("ContactId")) == contactId) {
							ret = 1;
						}
					} while (favoritesCursor.moveToNext());
				}
			} finally {
				favoritesCursor.close();
			}
		}
		return ret;
	}

	/**
	 * The count(0) projection makes the single result row hold the number of favorites rows; 0 is
	 * returned when there is no cursor or no row.
	 */
	public static int getFavoriteCount() {
		int count = 0;
		Cursor favoritesCursor = FavoriteDbManager.query( FavoriteDbManager.CONTENT_URI, new String[] { "count(0)" },
				null, null, null);
		if (favoritesCursor != null) {
			try {
				if (favoritesCursor.moveToFirst()) {
					count = favoritesCursor.getInt(0);
				}
			} finally {
				favoritesCursor.close();
			}
		}
		return count;
	}

	/**
	 * SciCapq fills the first slot of the array. A return code of 0 is taken as success; any other
	 * code yields null.
	 */
	public static String getServicesNumber() {
		String number = null;
		String[] arrayNumber = new String[1];
		if (SciCapq.getServicesNumber(arrayNumber) == 0) {
			number = arrayNumber[0];
		}
		return number;
	}

	/**
	 * Full rebuild. Clears the list, the by-id map, both indexes and the weak contact photo cache,
	 * then reads every phone row; photoCache, strangerPhotoCache and the discovery queue are left
	 * as they are.
	 */
	private void loadPhoneCache() {
		phoneRecords.clear();
		phoneRecordById.clear();
		phoneNumberIndex.clear();
		contactIdIndex.clear();
		contactPhotoCache.clear();
		Cursor cursor = context.getContentResolver().query(Phone.CONTENT_URI,
				new String[]{"_id", "contact_id", "display_name",
				 "data1", "data2", "raw_contact_id", "photo_id", "sort_key" }, null, null, "sort_key asc");
		// 遍历号码，将每条记录封装成BuddyPhone对象，存入列表和hashmap中（key为phoneId)。
		if (cursor != null) {
			try {
				if (cursor.moveToFirst()) {
					int indexId = cursor.getColumnIndex("_id");
					int indexContactId = cursor.getColumnIndex("contact_id");
					int indexRawContactId = cursor.getColumnIndex("raw_contact_id");
					int indexNumber = cursor.getColumnIndex("data1");
					int indexName = cursor.getColumnIndex("display_name");
					int indexType = cursor.getColumnIndex("data2");
					int indexSortkey = cursor.getColumnIndex("sort_key");
					int indexPhotoId = cursor.getColumnIndex("photo_id");

					do {
						long phoneId = cursor.getLong(indexId);
						long contactId = cursor.getLong(indexContactId);
						long long_rawContactId = cursor.getLong(indexRawContactId);
						String number = cursor.getString(indexNumber);
						String name = cursor.getString(indexName);
						int type = cursor.getInt(indexType);
						String sortkey = cursor.getString(indexSortkey);
						long photoId = cursor.getLong(indexPhotoId);
						number = PhoneUtils.phoneNumFomat(number);

						BuddyPhone phone = new BuddyPhone(phoneId, contactId,
								long_rawContactId, number, name, type, sortkey, photoId);
						phoneRecords.add(phone);
						phoneRecordById.put(phoneId, phone);
						// Rows with a blank number stay in phoneRecords and the by-id map but
						// enter neither index, so a contact whose rows are all blank has no
						// contactIdIndex key.
						if ((number == null) || (number.trim().equals("")))
							continue;
						String onlyUri = PhoneUtils.getOnlyUri(number);
						ArrayList phoneIdsList = (ArrayList) phoneNumberIndex
								.get(onlyUri);
						if (phoneIdsList == null) {
							phoneIdsList = new ArrayList();
						}
						phoneIdsList.add(Long.valueOf(phoneId));
						phoneNumberIndex.put(onlyUri, phoneIdsList);

						ArrayList contactPhoneIds = (ArrayList) contactIdIndex
								.get(contactId);
						if (contactPhoneIds == null) {
							contactPhoneIds = new ArrayList();
						}
						contactPhoneIds.add(Long.valueOf(phoneId));
						// Sorting after each insert keeps the contact's ids ascending; a
						// single-element list is not sorted.
						if (contactPhoneIds.size() > 1)
							Collections.sort(contactPhoneIds);
						contactIdIndex.put(contactId, contactPhoneIds);
					} while (cursor.moveToNext());
				}
			} finally {
				cursor.close();
			}
		}
	}

	/**
	 * Builds one FavoriteRecord per provider contact, in sort_key order, for searchPhones when the
	 * keyword is empty; blank names and sort keys become empty strings.
	 */
	private List loadContacts() {
		List contactList = new ArrayList();
		Cursor cursor = context.getContentResolver().query(Contacts.CONTENT_URI,
				new String[]{"_id", "photo_id", "has_phone_number", "display_name", "sort_key"}, null, null, "sort_key asc");
		if (cursor != null) {
			try {
				if (cursor.moveToFirst()) {
					int indexId = cursor.getColumnIndex("_id");
					int indexPhotoId = cursor.getColumnIndex("photo_id");
					int indexName = cursor.getColumnIndex("display_name");
					int indexSortkey = cursor.getColumnIndex("sort_key");
					int indexHasPhoneNumber = cursor.getColumnIndex("has_phone_number");
					do {
						FavoriteRecord favoriteRecord = new FavoriteRecord();
						Long id = cursor.getLong(indexId);
						favoriteRecord.setContactId(id.longValue());
						favoriteRecord.setPhotoId(cursor.getLong(indexPhotoId));
						String name = cursor.getString(indexName);
						if (TextUtils.isEmpty(name)) {
							name = "";
						}
						favoriteRecord.setName(name);
						String sortKey = cursor.getString(indexSortkey);
						if (TextUtils.isEmpty(sortKey)) {
							sortKey = "";
						}
						favoriteRecord.setSortKey(sortKey);
						BuddyInfo contactInfo = null;
						int hasPhoneNumber = cursor.getInt(indexHasPhoneNumber);
						// Contacts whose has_phone_number is 1 get their RCS state from CapqUtil
						// by contact id. Any other value uses CapqUtil's invalid placeholder,
						// whose RCS flag, status and note are copied the same way.
						if (1 == hasPhoneNumber) {
							contactInfo = CapqUtil.getInstance().getBuddyInfo(id);
						} else {
							contactInfo = CapqUtil.getInstance().getInvalidBuddyInfo();
						}
						favoriteRecord.setRcsUser(contactInfo.isRcsUser());
						favoriteRecord.setStatus(contactInfo.getStatus());
						favoriteRecord.setNote(contactInfo.getNote());
						contactInfo.getDomains();
						contactList.add(favoriteRecord);
					} while (cursor.moveToNext());
				}
			} finally {
				cursor.close();
			}
		}
		return contactList;
	}

	/**
	 * Returns 0 on success and 1 on any failure. The photo is read from the app's private files by
	 * the last segment of newPhotoDir, decoded downscaled toward 90 by 90, and cached at once. For
	 * a contact id above zero it is also queued as a provider write that a timer applies later; an
	 * id of zero or below only fills the stranger cache.
	 */
	public final int updateContactPhoto(long contactId, String newPhotoDir) {
		if ((newPhotoDir == null) || (newPhotoDir.trim().equals("")))
		{
			LogApi.d("Contact_ContactsManager", "updateContactPhoto(" + contactId + ") newPhotoDir is null");
			return 1;
		}
		String fileName;
		FileInputStream photoInput;
		LogApi.d("Contact_ContactsManager", "updateContactPhoto:contactId = "+ contactId + " newPhotoDir = " + newPhotoDir);
		// openFileInput takes a bare file name, so only the text after the last slash is used:
		// "icons/a.png" becomes "a.png".
		if (newPhotoDir.lastIndexOf("/") > 0)
		{
			fileName = newPhotoDir.substring(newPhotoDir.lastIndexOf("/") + 1);
		}
		else
		{
			fileName = newPhotoDir;
		}
		LogApi.d("Contact_ContactsManager", "updateContactPhoto:filename:" + fileName);

		try
		{
			photoInput = context.openFileInput(fileName);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			LogApi.e("Contact_ContactsManager", "updateContactPhoto Exception " + e);
			return 1;
		}

		if (photoInput == null){
			LogApi.d("Contact_ContactsManager", "updateContactPhoto:open input is null.");
			return 1;
		}

		Bitmap contactsBitmap = null;
		try {
			BitmapFactory.Options opt = new BitmapFactory.Options();
			opt.inJustDecodeBounds = true;
			BitmapFactory.decodeStream(photoInput, null, opt);
			// The bounds pass advanced the file, so the channel is rewound to 0 before the second
			// decode reads the same descriptor.
			photoInput.getChannel().position(0);
			opt.inJustDecodeBounds = false;
			opt.inSampleSize = BitmapUtils.calculateInSampleSize(opt, 90, 90);
			contactsBitmap = BitmapFactory.decodeFileDescriptor(photoInput.getFD(), null, opt);
		} catch (OutOfMemoryError e) {
			LogApi.e("Contact_ContactsManager", "updateContactPhoto Exception2 "+ e);
		} catch (IOException e) {
			LogApi.e("Contact_ContactsManager", "updateContactPhoto Exception3 "+ e);
		} finally {
			try {
				photoInput.close();
			} catch (IOException e) {
				LogApi.e("Contact_ContactsManager", "updateContactPhoto Exception4 "
						+ e);
			}
		}

		// Decode failures, including the OutOfMemoryError and IOException caught above, end here
		// with 1 and nothing cached.
		if (contactsBitmap == null) {
			LogApi.d("Contact_ContactsManager",	"updateContactPhone contactPhotoCache failed:" + contactId);
			return 1;
		}

		if(contactId > 0){
			try {
				ByteArrayOutputStream stream = new ByteArrayOutputStream();
				// The provider stores the photo as PNG bytes in the data15 column; every operation
				// this call queues is built from this same values object.
				contactsBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
				byte[] photoData = stream.toByteArray();
				ContentValues values = new ContentValues();
				values.put("data15", photoData);
				// Each phone row of the contact supplies a raw contact id and its current photo
				// id. A contact with no phone rows queues nothing, yet its bitmap is still cached
				// below.
				Cursor cursor = context.getContentResolver().query(Phone.CONTENT_URI,
								new String[]{"raw_contact_id", "photo_id"}, "contact_id=" + contactId, null, null);
				if (cursor != null) {
					int photoIdIdx;
					try {
						if (cursor.moveToFirst()) {
							photoIdIdx = cursor.getColumnIndex("photo_id");
							int raw_contactIdid = cursor.getColumnIndex("raw_contact_id");
							List insertedRawContactIds = new ArrayList();
							do {
								long vRawContactId;
								Uri photoUri;
								long photoId;
								photoId = cursor.getLong(photoIdIdx);
								// An existing photo data row is updated in place. Otherwise one
								// insert of a photo row is queued per raw contact;
								// insertedRawContactIds stops two phone rows of the same raw
								// contact from queuing two inserts.
								if (photoId > 0) {
									photoUri = ContentUris.withAppendedId(Data.CONTENT_URI, photoId);
									synchronized (pendingOperations) {
										pendingOperations.add(ContentProviderOperation.newUpdate(photoUri).withValues(values).build());
									}
								} else {
									//insert
									vRawContactId = cursor.getLong(raw_contactIdid);
									// continue in a do-while jumps to the moveToNext test, so the
									// cursor still advances.
									if (insertedRawContactIds.contains(vRawContactId))
										continue;
									insertedRawContactIds.add(vRawContactId);
									values.put("mimetype", "vnd.android.cursor.item/photo");
									values.put("raw_contact_id", vRawContactId);
									synchronized (pendingOperations) {
										pendingOperations.add(ContentProviderOperation.newInsert(Data.CONTENT_URI)
													.withValues(values).build());
									}
								}
							} while (cursor.moveToNext());
							// Only a call made while updateScheduled is true starts a timer; photo
							// updates queued by later calls within the ten seconds are applied by
							// that same run.
							if (updateScheduled) {
									updateScheduled = false;
									// 10秒后批量提交积累的头像更新操作
									new Timer().schedule(new TimerTask() {
										@Override
										public void run() {
										// Operations are taken one at a time under the lock and
										// applied outside it, each as its own one-element batch,
										// so a failing operation is logged and the rest still run.
										// The loop ends only when the queue is empty, including
										// operations added while it drains.
										for (;;) {
										ContentProviderOperation operation;
										synchronized (pendingOperations) {
											if (pendingOperations.size() == 0) {
												break;
											}
											operation = (ContentProviderOperation) pendingOperations.get(0);
											pendingOperations.remove(0);
										}
										try {
												ArrayList batch = new ArrayList();
												batch.add(operation);
												context.getContentResolver().applyBatch(ContactsContract.AUTHORITY, batch);
										} catch (Exception e) {
												LogApi.e("Contact_ContactsManager", "updateContactPhoto applyBatch Exception " + e);
										}
										}
										// The gate reopens only after the queue is empty, so the
										// next call schedules a new flush.
										updateScheduled = true;
									}
									}, 10000L);
							}
						}
					} finally {
						cursor.close();
					}
				}
			} catch (Exception ex) {
				// Any failure while building operations or querying returns 1 before the caches
				// are updated.
				ex.printStackTrace();
				LogApi.e("Contact_ContactsManager", "updateContactPhoto Exception5 "+ ex);
				return 1;
			}
			// Both contact caches hold the new bitmap right away, before the timer writes it to
			// the provider.
			contactPhotoCache.put(contactId, contactsBitmap);
			photoCache.put(contactId, contactsBitmap);
		} else { // 陌生人的头像
			strangerPhotoCache.put(contactId, contactsBitmap);
		}
		LogApi.d("Contact_ContactsManager", "updateContactPhoto success:contactId:"
													+ contactId + " newPhotoDir:" + newPhotoDir + " Bitmap:" + contactsBitmap);
		return 0;
	}

	/**
	 * Follows the same cache order as getContactPhoto. On a miss it falls back to the data15 blob
	 * of Data row photoId, decoded at full size and not cached; a photoId of zero or below gives
	 * null.
	 */
	protected final Bitmap getCachedPhoto(long contactId, long photoId) {
		Bitmap bitmap;
		if (contactPhotoCache.containsKey(contactId))
		{
			bitmap = (Bitmap)contactPhotoCache.get(contactId);
			if (bitmap != null)
			{
				if (!bitmap.isRecycled())
					return bitmap;

				contactPhotoCache.remove(contactId);
			}
		}
		bitmap = (Bitmap)photoCache.get(contactId);
		if (bitmap == null)
		{
			if (photoId <= 0L) {
				bitmap = null;
			} else {
				Uri uri = ContentUris.withAppendedId(Data.CONTENT_URI, photoId);
				Cursor photoCursor = context.getContentResolver().query(uri, new String[]{"data15"}, null, null, null);

				if (photoCursor != null) {
					try {
						// On a fresh cursor moveToNext moves to the first row, so this reads the
						// single photo row if there is one.
						if (photoCursor.moveToNext()) {
							byte[] photoBuffer = photoCursor.getBlob(0);
							if (photoBuffer != null)
								bitmap = BitmapFactory.decodeByteArray(photoBuffer, 0, photoBuffer.length);
						}
					} finally {
						photoCursor.close();
					}
				}
			}
		}
		return bitmap;
	}

	/**
	 * Assembles a contact from three sources: the display name from the Contacts row, the typed
	 * fields from every Data row of the contact, and the phone entries added by addPhones.
	 * Failures are logged and the partly filled object is still returned.
	 */
	public final ContactDetails getContactDetails(long contactId)
	{
		ContactDetails contact = new ContactDetails();
		contact.setContactId(contactId);
		Cursor nameCursor = null;
		String displayName;
		try {
			nameCursor = context.getContentResolver().query(Contacts.CONTENT_URI,
					new String[]{"_id", "display_name", "sort_key"}, "_id = " + contactId, null, "sort_key asc");
			if (nameCursor != null) {
				if (nameCursor.moveToFirst()) {
					int display_nameIdx = nameCursor.getColumnIndex("display_name");
					displayName = nameCursor.getString(display_nameIdx);
					if (TextUtils.isEmpty(displayName)) {
						displayName = "";
					}
				} else {
					// A contact that is not found leaves displayName null, which makes every name
					// row below be skipped.
					displayName = null;
				}
			} else {
				displayName = null;
			}
		} catch (Exception e) {
			displayName = null;
			LogApi.e("Contact_ContactsManager", "getContactDetails Exception " + e);
		} finally {
			if (nameCursor != null) {
				nameCursor.close();
			}
		}
		contact.setDisplayName(displayName);

		Cursor dataCursor = null;
		try {
			dataCursor = context.getContentResolver().query(Data.CONTENT_URI, null, "contact_id=?",
						new String[]{"" + contactId}, "contact_id");
			if ((dataCursor != null) && (dataCursor.moveToFirst())) {
				do {
					// isFavorite scans the whole favorites table and gives the same answer for
					// every data row of this contact.
					int isFavorite = isFavorite(contactId);
					contact.setFavorite(isFavorite);
					String mimeType = dataCursor.getString(dataCursor.getColumnIndex("mimetype"));
					if ("vnd.android.cursor.item/name".equals(mimeType))
					{
						String name = dataCursor.getString(dataCursor.getColumnIndex("data1"));

						// Only the structured-name row whose data1 equals the display name
						// supplies the sort key and name parts; continue moves on to the next row.
						if ((displayName == null) || (!displayName.equals(name)))
							continue;
						String sort = dataCursor.getString(dataCursor.getColumnIndex("sort_key"));
						String givenName = dataCursor.getString(dataCursor.getColumnIndex("data2"));
						String familyName = dataCursor.getString(dataCursor.getColumnIndex("data3"));
						String middleName = dataCursor.getString(dataCursor.getColumnIndex("data5"));

						if (TextUtils.isEmpty(sort)) {
							sort = "";
						}
						contact.setSortKey(sort);
						contact.setGivenName(givenName);
						contact.setFamilyName(familyName);
						contact.setMiddleName(middleName);
					} else if ("vnd.android.cursor.item/email_v2".equals(mimeType)) {
						String eMail;
						String eMailType = dataCursor.getString(dataCursor.getColumnIndex("data2"));
						eMail =  dataCursor.getString(dataCursor.getColumnIndex("data1"));
						// Emails are stored under their type string from data2.
						contact.getEmails().put(eMailType, eMail);
					} else if ("vnd.android.cursor.item/postal-address_v2".equals(mimeType)) {
						// Each postal row overwrites street, city, region and country, so when a
						// contact has several addresses the last row read wins.
						String street = dataCursor.getString(dataCursor.getColumnIndex("data4"));
						contact.setStreet(street);
						String city = dataCursor.getString(dataCursor.getColumnIndex("data7"));
						contact.setCity(city);
						String region = dataCursor.getString(dataCursor.getColumnIndex("data8"));
						contact.setRegion(region);
						dataCursor.getString(dataCursor.getColumnIndex("data9"));
						String country = dataCursor.getString(dataCursor.getColumnIndex("data10"));
						contact.setCountry(country);
					} else if ("vnd.android.cursor.item/organization".equals(mimeType)) {
						String company;
						String jobTitle;
						company = dataCursor.getString(dataCursor.getColumnIndex("data1"));
						jobTitle = dataCursor.getString(dataCursor.getColumnIndex("data4"));
						contact.setCompany(company);
						contact.setJobTitle(jobTitle);
					} else if ("vnd.android.cursor.item/note".equals(mimeType)) {
						String note;
						note = dataCursor.getString(dataCursor.getColumnIndex("data1"));
						contact.setNote(note);
					} else {
						if ("vnd.android.cursor.item/photo".equals(mimeType)) {
							String photoId = dataCursor.getString(dataCursor.getColumnIndex("photo_id"));
							contact.setPhotoId(photoId);
						}
					}
				} while (dataCursor.moveToNext());
			}
			// Called even when the Data query returned no rows, so phones are attached whenever
			// the contact id is above zero.
			addPhones(contact);
		} catch (Exception e) {
			LogApi.e("Contact_ContactsManager", "getContactDetails Exception2 " + e);
		} finally {
			if (dataCursor != null) {
				dataCursor.close();
			}
		}
		return contact;
	}

	/**
	 * Resolves a number to one BuddyPhone with its capability and presence attached. The
	 * formatted, normalized URI is looked up in the number index first, and the first id in its
	 * list is used. On a miss the sources are tried in turn: a provider row whose data1 equals the
	 * caller's unformatted string, then CapabilityApi's recommendation map, then a stranger record
	 * created by addStranger. Null is returned for a blank number or URI, or when none of these
	 * yields a record.
	 */
	public final BuddyPhone getPhoneInfoByNumber(String phoneNumber,
			boolean flag)
	{
		BuddyPhone boBuddyPhone = null;
		if ((phoneNumber == null) || (phoneNumber.trim().equals("")))
		{
			return null;
		}
		CapabilityInfo capabilityInfo = null;
		PresenceInfo presenceInfo = null;
		String number = PhoneUtils.phoneNumFomat(phoneNumber);
		String pcOnlyUri = PhoneUtils.getOnlyUri(number);
		if ((pcOnlyUri == null) || (pcOnlyUri.trim().equals("")))
		{
			LogApi.d("Contact_ContactsManager",	"getPhoneInfoByNumber number is null, number = " + number + ", pcOnlyUri = " + pcOnlyUri);
			return null;
		}


		ArrayList phoneIdsList = (ArrayList)phoneNumberIndex.get(pcOnlyUri);
		if (phoneIdsList != null){
			// The list is never empty here, since every path that removes ids also drops the key
			// when its list empties.
			long phoneId = ((Long)phoneIdsList.get(0)).longValue();
			boBuddyPhone = (BuddyPhone)phoneRecordById.get(phoneId);
			if (boBuddyPhone == null) {
				LogApi.d("Contact_ContactsManager",	"getPhoneInfoByNumber from uriHash failed, number = " + number	+ ", pcOnlyUri = " + pcOnlyUri);
				return null;
			}
		} else {
			long contactId;
			long photoId;
			long phoneId;
			Cursor cursor = null;
			StringBuilder sb = new StringBuilder("data1");
			sb.append(" = ?");
			String selection = sb.toString();
			cursor = context.getContentResolver().query(Phone.CONTENT_URI,
					new String[]{"_id", "contact_id", "display_name", "data1", "data2", "raw_contact_id", "photo_id", "sort_key"},
					selection, new String[]{phoneNumber}, "sort_key asc");
			if (cursor != null) {
				try {
					if (cursor.moveToFirst()) {
						int _idColumn = cursor.getColumnIndex("_id");
						int contact_idColumn = cursor.getColumnIndex("contact_id");
						int raw_contact_idColumn = cursor.getColumnIndex("raw_contact_id");
						int display_nameColumn = cursor.getColumnIndex("display_name");
						int data1Column = cursor.getColumnIndex("data1");
						int data2Column = cursor.getColumnIndex("data2");
						int sort_keyColumn = cursor.getColumnIndex("sort_key");
						int photo_idColumn = cursor.getColumnIndex("photo_id");
						phoneId = cursor.getLong(_idColumn);
						contactId = cursor.getLong(contact_idColumn);
						long rawContactId = cursor.getLong(raw_contact_idColumn);
						String displayName = cursor.getString(display_nameColumn);
						number = PhoneUtils.phoneNumFomat(cursor.getString(data1Column));
						int type = cursor.getInt(data2Column);
						String sortKey = cursor.getString(sort_keyColumn);
						photoId = cursor.getLong(photo_idColumn);
						boBuddyPhone = new BuddyPhone(phoneId, contactId, rawContactId,
								number, displayName, type, sortKey, photoId);
					}
				} finally {
					cursor.close();
				}
			}
			// A number absent from contacts comes from the recommendation map when it is there;
			// otherwise addStranger is called and its stranger map entry is used.
			if (boBuddyPhone == null) {
				RecommendInfo recommendInfo = (RecommendInfo)CapabilityApi.getInstance(context).getRecommendMap().get(pcOnlyUri);
				if (recommendInfo == null) {
					CapabilityApi.getInstance(context).addStranger(number);
					boBuddyPhone = (BuddyPhone)CapabilityApi.getInstance(context).getStrangerMap().get(pcOnlyUri);
					if (boBuddyPhone == null)
					{
						LogApi.d("Contact_ContactsManager",	"getPhoneInfoByNumber boPhone is null, number = " + number
								+ ", pcOnlyUri = " + pcOnlyUri);
						return null;
					}
				}
				else {
					boBuddyPhone = RecommendInfo.toBuddyPhone(recommendInfo);
				}
			}
		}

		// Capability and presence are attached on every path that reaches here; the capability is
		// null when CapabilityApi holds no entry for the URI.
		capabilityInfo = CapabilityApi.getInstance(context).getCapabilityMap().get(pcOnlyUri);

		presenceInfo = PresenceRecord.toPresenceInfo(CapabilityApi.getInstance(context).getPresenceMap().get(pcOnlyUri));
		boBuddyPhone.setCapability(capabilityInfo);
		boBuddyPhone.setPresence(presenceInfo);
		return boBuddyPhone;
	}

	/**
	 * Maps each requested number to the display name of the first record, in phoneRecords order,
	 * whose number matches by compareUri; numbers without a match are absent from the result. The
	 * loops iterate a copy so that the refresh task's edits do not change the list during the
	 * scan.
	 */
	public final HashMap lookupPhonesName(List phoneNumbers)
	{
		HashMap nameMap = new HashMap();
		List boPhones = new ArrayList(phoneRecords);
		for (String phoneNum : (List<String>) phoneNumbers) {
			try {
				for (BuddyPhone boPhone : (List<BuddyPhone>) boPhones) {
					if (PhoneUtils.compareUri(phoneNum, boPhone.getNumber())) {
						String name = boPhone.getDisplayName();
						nameMap.put(phoneNum, name);
						break;
					}
				}
			} catch (Exception e) {
				// A failure for one number is logged, and the remaining numbers are still looked
				// up.
				LogApi.e("Contact_ContactsManager",	"lookupPhonesName Exception " + e);
			}
		}
		boPhones.clear();
		return nameMap;
	}

	/**
	 * On the first call recorded by the IS_NEED_INIT_FAVORITES preference, seeds the favorites
	 * store with the provider's starred contacts. It then returns one FavoriteRecord per stored
	 * favorite whose contact still exists, deleting entries whose contact is gone. maxCount limits
	 * only the seeding.
	 */
	public final List getFavoriteContacts(int maxCount)
	{
		SharedPreferences preferences = context.getSharedPreferences("setting_config", Context.MODE_PRIVATE);
		if (preferences.getBoolean("IS_NEED_INIT_FAVORITES", true))
		{
			Cursor favorites = context.getContentResolver().query(
					Contacts.CONTENT_URI, null, "starred=?", new String[] { "1" },
					"display_name COLLATE LOCALIZED ASC");
			if (favorites != null)
				try {
					if (favorites.moveToFirst()) {
						// i counts inserts. Example: maxCount 2 with five starred contacts inserts
						// two, because after the second insert moveToNext succeeds but 2 < 2
						// fails.
						int i = 0;
						do {
							long contactId = favorites.getLong(favorites.getColumnIndex("_id"));
							ContentValues values = new ContentValues();
							values.put("ContactId", Long.valueOf(contactId));
							FavoriteDbManager.insert(FavoriteDbManager.CONTENT_URI, values);
							i++;
						} while ((favorites.moveToNext()) && (i < maxCount));
					}
				} finally {
					favorites.close();
				}

			// Set even when no starred contact was found, so seeding is attempted once per
			// preferences file.
			preferences.edit().putBoolean("IS_NEED_INIT_FAVORITES", false).commit();
		}

		FavoriteRecord favoriteRecord;
		List favoritesList = new ArrayList();
		ContentResolver contentResolver = context.getContentResolver();

		Cursor favoritesCursor = FavoriteDbManager.query(FavoriteDbManager.CONTENT_URI, null, null, null, null);

		Cursor cursor;
		if (favoritesCursor != null) {
			try {
				if (favoritesCursor.moveToFirst()) {
					do {
						Long id = favoritesCursor.getLong(favoritesCursor.getColumnIndex("ContactId"));
						cursor = contentResolver.query(Contacts.CONTENT_URI, null, "_id=?",
							new String[]{Long.toString(id.longValue())}, "sort_key asc");

						try {
							// A favorite whose contact vanished is removed from the store and
							// skipped; continue runs the finally that closes the cursor, then the
							// moveToNext test.
							if ((cursor == null) || (cursor.getCount() <= 0)) {
								FavoriteDbManager.delete(FavoriteDbManager.CONTENT_URI, "ContactId=?",
										new String[]{Long.toString(id.longValue())});

								LogApi.d("Contact_ContactsManager", "HRCS , getAllFavoriteContactList delete contactId = "
												+ Long.toString(id.longValue()));
								continue;
							}
							cursor.moveToFirst();

							favoriteRecord = new FavoriteRecord();
							favoriteRecord.setContactId(id.longValue());
							favoriteRecord.setPhotoId(cursor.getLong(cursor.getColumnIndex("photo_id")));
							String name = cursor.getString(cursor.getColumnIndex("display_name"));
							int hasNum = cursor.getInt(cursor.getColumnIndex("has_phone_number"));
							if (TextUtils.isEmpty(name)) {
								name = "";
							}
							favoriteRecord.setName(name);
							String sortkey = cursor.getString(cursor.getColumnIndex("sort_key"));
							if (!TextUtils.isEmpty(sortkey)) {
								favoriteRecord.setSortKey(sortkey);
							} else {
								favoriteRecord.setSortKey("");
							}
							BuddyInfo contactInfo = null;
							// Applies the same RCS-state rule as loadContacts.
							if (1 == hasNum) {
								contactInfo = CapqUtil.getInstance().getBuddyInfo(id);
							} else {
								contactInfo = CapqUtil.getInstance().getInvalidBuddyInfo();
							}
							favoriteRecord.setRcsUser(contactInfo.isRcsUser());
							favoriteRecord.setStatus(contactInfo.getStatus());
							favoriteRecord.setNote(contactInfo.getNote());
							favoritesList.add(favoriteRecord);
						}	finally {
							if (cursor != null)
								cursor.close();
						}
					} while (favoritesCursor.moveToNext());
				}
			} finally {
				favoritesCursor.close();
			}

		}

		return favoritesList;
	}

	/**
	 * Runs ContactSearchHelper's letter search and attaches the current capability and presence to
	 * each BuddyPhone it returns, keeping the search order.
	 */
	public final List searchContacts(String letters)
	{
		List phoneList = new ArrayList();

		ContactSearchHelper searchHelper = new ContactSearchHelper (context);
		Iterator iterator = searchHelper.searchContactsByLetters(letters).iterator();

		while (iterator.hasNext())
		{
			BuddyPhone phone = (BuddyPhone)iterator.next();
			String pcOnlyUri = PhoneUtils.getOnlyUri(phone.getNumber());
			CapabilityInfo capabilityInfo = CapabilityApi.getInstance(context).getCapabilityMap().get(pcOnlyUri);
			PresenceInfo presenceInfo = PresenceRecord.toPresenceInfo(CapabilityApi.getInstance(context).getPresenceMap().get(pcOnlyUri));

			phone.setCapability(capabilityInfo);
			phone.setPresence(presenceInfo);

			phoneList.add(phone);
		}
		return phoneList;
	}


	/**
	 * Ids above zero go to getContactPhoto. For ids of zero or below the stranger cache is checked
	 * first; on a miss, the number is found through CapabilityApi's id map. Only when its presence
	 * relation equals 2 and it has an icon path is the icon loaded with updateContactPhoto, which
	 * stores it in the stranger cache that is read back here.
	 */
	public final Bitmap getPhoto(long contactId) {
		Bitmap bitmap = null;
		if(contactId > 0){
			bitmap = getContactPhoto(contactId);
		} else if (!strangerPhotoCache.containsKey(contactId)
				|| (bitmap = (Bitmap) strangerPhotoCache.get(contactId)) == null
				|| bitmap.isRecycled()) {
			// Reached only when the stranger cache has no usable bitmap. On a hit, the assignment
			// inside the condition has already set bitmap, and the method returns it.
			String pcOnlyUri = (String) CapabilityApi.getInstance(context).getIdMap().get(contactId);
			if ((pcOnlyUri == null) || (pcOnlyUri.trim().equals(""))) {
				LogApi.d("Contact_ContactsManager",	"getStrangerPhoto strNumber is null, contactId = " + contactId);
				bitmap = null;
			} else {
				PresenceRecord presInfo = CapabilityApi.getInstance(context).getPresenceMap().get(pcOnlyUri);
				if (presInfo == null) {
					LogApi.d("Contact_ContactsManager", "getStrangerPhoto presInfo is null, pcOnlyUri = "
									+ pcOnlyUri + ", contactId = " + contactId);
					bitmap = null;
				} else {
					LogApi.d("Contact_ContactsManager", "getStrangerPhoto contactId = " + contactId + " pcOnlyUri "+ pcOnlyUri
												+ " strIconPath = " + presInfo.iconPath + ".");
					if (presInfo.relation == 2 && presInfo.iconPath != null && (!presInfo.iconPath.trim().equals("")))
					{
						if (updateContactPhoto(contactId, presInfo.iconPath) != 0){
							// When the load fails, CapabilityApi.clearIcon is called for the
							// number and null is returned.
							CapabilityApi.getInstance(context).clearIcon(pcOnlyUri);
							LogApi.d("Contact_ContactsManager",	"getStrangerPhoto update photo failed, contactId = "
										+ contactId + " pcOnlyUri = " + pcOnlyUri);
							bitmap = null;
						} else {
							bitmap = (Bitmap) strangerPhotoCache.get(contactId);
						}
					} else {
						bitmap = null;
					}
				}
			}
		}
		LogApi.d("Contact_ContactsManager", "getPhoto contactId = "	+ contactId + " bitmap = " + bitmap);
		return bitmap;
	}

	/**
	 * Filters searchPhones by isRcsUser; the cast assumes every element is a FavoriteRecord, as
	 * loadContacts produces.
	 */
	public final List getRcsContacts(String contactname)
	{
		List phones = searchPhones(contactname);
		List rcsContacts = new ArrayList();

		for (int i = 0; i < phones.size(); i++)
			if (((FavoriteRecord)phones.get(i)).isRcsUser())
				rcsContacts.add(phones.get(i));
		return rcsContacts;
	}

	/**
	 * Returns the live map rather than a copy, so its values change under the caller whenever a
	 * refresh runs.
	 */
	public final ConcurrentHashMap<Long, BuddyPhone> getPhoneRecordMap()
	{
		return phoneRecordById;
	}

	/**
	 * Keeps only RCS users whose status is 0.
	 */
	public final List getAvailableRcsContacts(String contactname)
	{
		List phones = searchPhones(contactname);
		List availableRcsContacts = new ArrayList();

		for (int i = 0; i < phones.size(); i++)
			if ((((FavoriteRecord)phones.get(i)).isRcsUser()) && (((FavoriteRecord)phones.get(i)).getStatus() == 0))
				availableRcsContacts.add(phones.get(i));
		return availableRcsContacts;
	}

	/**
	 * Live index; refreshPhoneRecords edits its ArrayList values in place on the timer thread.
	 */
	public final ConcurrentHashMap getPhoneNumberIndex()
	{
		return phoneNumberIndex;
	}

	/**
	 * The sign of the id picks the cache, matching updateContactPhoto: above zero is a contact,
	 * zero or below a stranger. photoCache keeps its entry.
	 */
	public final void removeCachedPhoto(long contactId)
	{
		if (contactId > 0L) {
			contactPhotoCache.remove(contactId);
		} else {
			strangerPhotoCache.remove(contactId);
		}
	}

	/**
	 * A null or blank keyword lists every contact through loadContacts; any other keyword goes to
	 * ContactSearchHelper.searchRcsContacts.
	 */
	public final List searchPhones(String keyword)
	{
		List result;
		if ((keyword == null) || (keyword.trim().equals(""))) {
			result = loadContacts();
		} else {
			ContactSearchHelper searchHelper = new ContactSearchHelper(context);
			result = searchHelper.searchRcsContacts(keyword);
		}
		return result;
	}

	/**
	 * Live index whose lists hold ascending phone ids, edited in place by refreshes.
	 */
	public final ConcurrentHashMap<Long, ArrayList<Long>> getContactIdIndex()
	{
		return contactIdIndex;
	}

	/**
	 * Empties only the stranger cache; contact photos stay cached.
	 */
	public final void clearStrangerPhotos()
	{
		strangerPhotoCache.clear();
	}

	/**
	 * Returns a snapshot copy, so callers can iterate it while a refresh edits the underlying
	 * list.
	 */
	public final List getAllPhones()
	{
		return new ArrayList(phoneRecords);
	}
}
