/*
 * Static facade that turns Android contact data, a favourites store, cached capability and
 * presence data, and the native SciCapq and SciVcard libraries into the Contact, Phone,
 * ContactSummary and MyInfo models. init must run first: it stores the Context that every
 * content-resolver query here uses, reads the content-provider authorities declared in this app's
 * own package, and then initialises ContactManager, CapqUtil and CapabilityApi, whose instances
 * the other methods fetch. Most read paths take rows from the Android contacts provider or from
 * ContactManager records, convert them to model objects, and enrich phones with capability and
 * presence looked up by the number's URI form. Other methods export a contact as a .vcf file and
 * pass configuration keys straight through to SciCapq.
 */
package com.huawei.rcs.contact;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.ContactsContract;
import android.provider.ContactsContract.Contacts;
import android.text.TextUtils;

import com.huawei.rcs.contact.CapqUtil.BuddyInfo;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.nab.CABContactProvider;
import com.huawei.rcs.system.SysApi;
import com.huawei.rcs.system.SysApi.PhoneUtils;
import com.huawei.sci.SciCapq;
import com.huawei.sci.SciCfg;
import com.huawei.sci.SciVcard;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ContactApi {

    /**
     * Action strings for contact, my-info, phone-info and contact-list events; only their values
     * are defined in this class.
     */
    public static final String EVENT_CONTACT_OPERATE_RESULT = "com.huawei.rcs.contact.CONTACT_OPERATE_RESULT";
    public static final String EVENT_UPDATE_MYINFO_RESULT = "com.huawei.rcs.contact.UPDATE_MYINFO_RESULT";
    public static final String EVENT_MYINFO_CHANGED = "com.huawei.rcs.capability.MYINFO_CHANGED";
    public static final String EVENT_PHONEINFO_CHANGED = "com.huawei.rcs.contact.PHONEINFO_CHANGED";
    public static final String EVENT_CONTACTS_CHANGED = "com.huawei.rcs.contact.CONTACTS_CHANGED";

    public static final String EVENT_RECV_PRESENCE_RULES_RESULT = "com.huawei.rcs.contact.RECV_PRESENCE_RULES_RESULT";
    public static final String EVENT_RECV_ADD_BUDDY_REQ = "com.huawei.rcs.contact.RECV_ADD_BUDDY_REQ";

    /**
     * Major keys passed unchanged as the first argument of setConfig and getConfig to SciCapq.
     */
    public static final int CONFIG_MAJOR_SERVICES_NUMBER = 0;
    public static final int CONFIG_MAJOR_BUDDY_DISCOVER_MODE = 1;
    public static final int CONFIG_MAJOR_BUDDY_DISCOVER_USER_SET = 2;
    public static final int CONFIG_MAJOR_BUDDY_DISCOVER_TYPE = 3;
    public static final int CONFIG_MAJOR_BUDDY_DISCOVER_MESSAGE = 4;
    public static final int CONFIG_MAJOR_XCAP_TYPE = 5;
    public static final int CONFIG_MAJOR_GROUP_SERVER_IP = 6;
    public static final int CONFIG_MAJOR_GROUP_SERVER_PORT = 7;
    public static final int CONFIG_MAJOR_AGENT_PROXY_IP = 8;
    public static final int CONFIG_MAJOR_AGENT_PROXY_PORT = 9;
    public static final int CONFIG_MAJOR_PRES_POLLING_PERIOD = 10;
    public static final int CONFIG_MAJOR_FT_ON_2G = 11;
    public static final int CONFIG_MAJOR_OPTION_QUERY_PERIOD = 12;
    public static final int CONFIG_MAJOR_OPTION_POLLING_PERIOD = 13;
    public static final int CONFIG_MAJOR_OPTION_EXPIRES = 14;
    public static final int CONFIG_MAJOR_RVK_DURATION = 15;
    public static final int CONFIG_MAJOR_XCAP_ROOT = 16;

    public static final int CONFIG_MAJOR_QUERY_TIMES_PER_SECOND = 17;
    public static final int CONFIG_MAJOR_SUPPORT_ACTIVE_STATUS = 18;

    /**
     * Minor keys, the second argument of setConfig and getConfig.
     */
    public static final int CONFIG_MINOR_TYPE_DEFAULT = 0x7fffffff;
    public static final int CONFIG_MINOR_MAIN_ADDR = 0x0;
    public static final int CONFIG_MINOR_BACKUP_ADDR = 0x1;

    public static final int XCAP_TYPE_VALUE_HTTP = 0x0;
    public static final int XCAP_TYPE_VALUE_HTTPS = 0x1;
    public static final int XCAP_TYPE_VALUE_SVN = 0x2;

    public static final int BUDDY_DISCOVER_MODE_VALUE_MANUAL = 0x0;
    public static final int BUDDY_DISCOVER_MODE_VALUE_CFG = 0x1;
    public static final int BUDDY_DISCOVER_MODE_VALUE_AUTO = 0x2;

    public static final int BUDDY_DISCOVER_USER_SET_VALUE_MANUAL = 0x0;
    public static final int BUDDY_DISCOVER_USER_SET_VALUE_AUTO = 0x1;

    public static final int BUDDY_DISCOVER_TYPE_VALUE_OPTION = 0x0;
    public static final int BUDDY_DISCOVER_TYPE_VALUE_MESSAGE = 0x1;
    public static final int BUDDY_DISCOVER_TYPE_VALUE_CAB = 0x2;

    /**
     * Filters read by searchContact, getContactSummaryList and searchPhone. Any other value makes
     * those methods return an empty list.
     */
    public static final int LIST_FILTER_ALL = 1;
    public static final int LIST_FILTER_RCS = 2;
    public static final int LIST_FILTER_ONLINE = 3;

    /**
     * Presence states. getContactSummaryList keeps 0 through STAT_OFFLINE as they are and maps any
     * larger value to STAT_UNKNOW. The online filter matches STAT_ONLINE only.
     */
    public static final int STAT_ONLINE = 0;
    public static final int STAT_BUSY = 1;
    public static final int STAT_AWAY = 2;
    public static final int STAT_CALLING = 3;
    public static final int STAT_OFFLINE = 4;
    public static final int STAT_UNKNOW = 255;

    /**
     * USER_TYPE_NOT_RCS shares the value 255 with STAT_UNKNOW. getPhoneList uses it as the
     * fallback for type, status and service status when no capability is cached.
     */
    public static final int USER_TYPE_RCS = 0;
    public static final int USER_TYPE_RCS_E = 1;
    public static final int USER_TYPE_NOT_RCS = 255;

    public static final int OPERATE_SUCCESS = 0;
    public static final int OPERATE_TIMEOUT = 1;
    public static final int OPERATE_NOT_RCSUSER = 2;
    public static final int OPERATE_UNKNOWN = 3;

    public static final String TYPE_ADD_BUDDY = "add_buddy";
    public static final String TYPE_RMV_BUDDY = "rmv_buddy";
    public static final String TYPE_REFUSE_BUDDY = "refuse_buddy";

    public static final String PRESENCE_RULES_OPER_TYPE = "PRESENCE_RULES_OPER_TYPE";
    public static final String PRESENCE_RULES_STAT_CODE = "PRESENCE_RULES_STAT_CODE";
    public static final String PRESENCE_RULES_BUFFID = "PRESENCE_RULES_BUFFID";

    public static final String PARAM_PHONE = "phone";
    public static final String PARAM_OPERATE_TYPE = "CONTACT_OPERATE_TYPE";
    public static final String PARAM_OPERATE_STATCODE = "operate_statcode";
    public static final String PARAM_MYINFO_TYPE = "PARAM_MYINFO_TYPE";
    public static final String PARAM_BUDDY_URI = "PARAM_BUDDY_URI";

    public static final String PARA_COOKIE = "PARA_COOKIE";

    /**
     * Set only by init. Every query and every CapabilityApi lookup here dereferences it, so calls
     * made before init fail with a NullPointerException.
     */
    private static Context appContext;

    private static String vcfExtension=".vcf";

    public static void init(Context appCtx) {
        appContext = appCtx;

        try {
            // Looks at the providers declared by this application's own package and copies each
            // matching provider's authority into the matching provider class. Names are matched
            // case-insensitively against the class names.
            ProviderInfo[] providers = appContext.getPackageManager().getPackageInfo(
                    appContext.getApplicationContext().getPackageName(), PackageManager.GET_PROVIDERS).providers;
            // providers is null when the package declares no providers, so the loop is skipped in
            // that case.
            if (providers != null) {
                for (ProviderInfo provider : providers) {
                    if (CapabilityProvider.class.getName().equalsIgnoreCase(provider.name)) {
                        CapabilityProvider.setAuthority(provider.authority);
                    }
                    else if (CABContactProvider.class.getName().equalsIgnoreCase(provider.name)) {
                        CABContactProvider.setAuth(provider.authority);
                    }
                    else if (ContactProvider.class.getName().equalsIgnoreCase(provider.name)) {
                        ContactProvider.setAuthority(provider.authority);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            LogApi.e("Contact_ContactApi", "setProviderAuth Exception " + e);
        }

        // These run after the authorities are set and in this order; later calls in this class
        // rely on ContactManager.getInstance, CapqUtil.getInstance and CapabilityApi.getInstance.
        ContactManager.init(appCtx);
        CapqUtil.createInstance(appCtx);
        CapabilityApi.init(appCtx);
    }

    public static String getServicesNumber() {
        // One-element array used as an out-parameter. A status of 0 means success and yields
        // number[0]; any other status yields null.
        String[] number = new String[1];
        if (SciCapq.getServicesNumber(number) == 0) {
            return number[0];
        }
        return null;
    }

    public static void refreshContactPhoto(long contactId) {
        ContactManager.getInstance().removeCachedPhoto(contactId);
    }

    /**
     * Copies name, address, organisation, note, sort key and starred flag from ContactManager's
     * details. Each phone is resolved again through getPhone by its number, so every Phone carries
     * whatever ContactConverter.findPhone attaches.
     */
    public static Contact getContact(long contactId) {
        ContactDetails contactConverter = ContactManager.getInstance().getContactDetails(contactId);

        Contact ct = new Contact();
        ct.setId(contactId);
        ct.setFirstName(contactConverter.getGivenName());
        ct.setMiddleName(contactConverter.getMiddleName());
        ct.setLastName(contactConverter.getFamilyName());
        ct.setDisplayName(contactConverter.getDisplayName());
        ct.setCity(contactConverter.getCity());
        ct.setCountry(contactConverter.getCountry());
        ct.setEmails(contactConverter.getEmails());
        ct.setOrganise(contactConverter.getCompany());
        ct.setOrganise_title(contactConverter.getJobTitle());
        ct.setRemarks(contactConverter.getNote());
        ct.setSortkey(contactConverter.getSortKey());
        ct.setStarred(contactConverter.getFavorite());
        ct.setState(contactConverter.getRegion());
        ct.setStreet(contactConverter.getStreet());
        // The photo id comes back as a string and is parsed only when non-empty. A non-numeric
        // value would throw NumberFormatException from Integer.parseInt.
        if (!TextUtils.isEmpty(contactConverter.getPhotoId())) {
            ct.setPhotoId(Integer.parseInt(contactConverter.getPhotoId()));
        }
        List<ContactPhoneEntry> contactInfoList = contactConverter.getPhones();
        List<Phone> phoneList = new ArrayList<Phone>();
        for (ContactPhoneEntry ci : contactInfoList) {
            phoneList.add(getPhone(ci.getNumber()));
        }
        ct.setPhones(phoneList);
        return ct;
    }

    /**
     * Returns null when no record matches the number, or when a record with no contact id cannot
     * be converted.
     */
    public static Contact getContact(String number) {
        BuddyPhone r = ContactManager.getInstance().getPhoneInfoByNumber(number, true);
        Contact ct = null;
        if (r != null) {
            // A positive contact id means the number belongs to a stored contact, so the full
            // contact is loaded. Otherwise a minimal Contact is built with the record's own id
            // (zero or negative), its display name, and that one phone.
            if (r.getContactId() > 0) {
                ct = getContact(r.getContactId());
            }
            else {
                Phone p = ContactConverter.phoneFromRecord(r);
                if (p != null) {
                    ct = new Contact();
                    ct.setId(r.getContactId());
                    ct.setDisplayName(p.getDisplayname());

                    List<Phone> phones = new ArrayList<Phone>();
                    phones.add(p);
                    ct.setPhones(phones);
                }
            }
        }
        return ct;
    }

    public static Phone getPhone(String number) {
        return ContactConverter.findPhone(number);
    }


    /**
     * Exact match on data1, the phone number column of the Phone data rows, ordered by sort key.
     * Only the first row of the cursor is read, so the list holds at most one Phone.
     */
    public static List<Phone> getPhoneList(String number) {
        List<Phone> infoPoneList = new ArrayList<Phone>();
        String selection = "data1 = ?";

        Cursor info = appContext.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[] { "_id",
                        "contact_id",
                        "display_name",
                        "data1",
                        "data2",
                        "raw_contact_id",
                        "photo_id",
                        ContactsContract.Contacts.SORT_KEY_PRIMARY }, selection,
                new String[] { String.valueOf(number) },
                "sort_key asc");
        if (info != null) {
            try {
                if (info.moveToFirst()) {
                    int idColum = info.getColumnIndex("_id");
                    int contactIdColum = info.getColumnIndex("contact_id");
                    int nameColum = info.getColumnIndex("display_name");
                    int typeColum = info.getColumnIndex("data2");
                    int sortKeyColum = info.getColumnIndex(ContactsContract.Contacts.SORT_KEY_PRIMARY);
                    int photoIdColum = info.getColumnIndex("photo_id");
                    
                    long id = info.getLong(idColum);
                    long contact_id = info.getLong(contactIdColum);
                    String name = info.getString(nameColum);
                    int type = info.getInt(typeColum);
                    String sortKey = info.getString(sortKeyColum);
                    long photoId = info.getLong(photoIdColum);

                    Phone phone = new Phone(number);
                    phone.setId(id);
                    phone.setContactId(contact_id);
                    phone.setDisplayname(name);
                    phone.setType(type);
                    phone.setSortkey(sortKey);
                    phone.setPhotoid(photoId);

                    // The capability and presence maps are keyed by the URI form of the formatted
                    // number. The same number therefore has to pass through phoneNumFomat and then
                    // getOnlyUri for the lookups to hit.
                    String phoneNum = PhoneUtils.phoneNumFomat(number);
                    String strUri = PhoneUtils.getOnlyUri(phoneNum);
                    CapabilityInfo capabilityinfo = CapabilityApi.getInstance(appContext).getCapabilityMap().get(strUri);
                    PresenceInfo presenceInfo = PresenceRecord.toPresenceInfo(
                            CapabilityApi.getInstance(appContext).getPresenceMap().get(strUri));
                    phone.setCapability(ContactConverter.toCapability(capabilityinfo));
                    phone.setPres(ContactConverter.toPresence(presenceInfo, phoneNum));
                    // With no cached capability, RCS type, status and service status all fall back
                    // to USER_TYPE_NOT_RCS (255). Otherwise status is computed by CapqUtil from
                    // both the capability and the presence info.
                    phone.setRCSType(capabilityinfo == null ? USER_TYPE_NOT_RCS : capabilityinfo.getRcsType());
                    phone.setStatus(capabilityinfo == null ? USER_TYPE_NOT_RCS : 
                        CapqUtil.getInstance().getStatus(capabilityinfo, presenceInfo));
                    phone.setServiceStatus(capabilityinfo == null ? USER_TYPE_NOT_RCS : capabilityinfo.getServiceStatus());

                    infoPoneList.add(phone);
                }
            } finally {
                if (info != null) {
                    info.close();
                }
            }
        }
        return infoPoneList;
    }

    /**
     * The key is trimmed before use; a null key is passed on unchanged. The raw return type holds
     * Contact objects built from FavoriteRecord rows.
     */
    public static List searchContact(String key, int filter) {
        
        if (key != null){
            key = key.trim();
        }
        
        List<Contact> contactList = new ArrayList<Contact>();
        List<FavoriteRecord> frs = null;

        // ALL searches every phone, RCS limits the search to RCS contacts, and ONLINE limits it to
        // available RCS contacts. With an unknown filter frs stays null and an empty list is
        // returned.
        if (filter == LIST_FILTER_ALL) {
            frs = ContactManager.getInstance().searchPhones(key);
        }
        else if (LIST_FILTER_RCS == filter) {
            frs = ContactManager.getInstance().getRcsContacts(key);
        }
        else if (LIST_FILTER_ONLINE == filter) {
            frs = ContactManager.getInstance().getAvailableRcsContacts(key);
        }

        if (frs != null) {
            for (FavoriteRecord fr : frs) {
                Contact contact = ContactConverter.contactFromFavorite(fr);
                contactList.add(contact);
            }
            // The source list is cleared once its records have been converted.
            frs.clear();
        }

        return contactList;
    }

    /**
     * Walks every contact in the Contacts table in sort-key order and builds one summary per row.
     * The filter is then applied in memory, so every filter costs the full scan plus a buddy
     * lookup per contact.
     */
    public static List<ContactSummary> getContactSummaryList(int filter) {

        long start_time = System.currentTimeMillis();
        long prest_time = 0;
        List<ContactSummary> contactSummaryList = new ArrayList<ContactSummary>();
        Cursor info;

        info = appContext.getContentResolver().query(Contacts.CONTENT_URI,
                new String[] { Contacts._ID,Contacts.PHOTO_ID,
                        Contacts.HAS_PHONE_NUMBER,Contacts.DISPLAY_NAME,ContactsContract.CommonDataKinds.Contactables.SORT_KEY_PRIMARY },
                        null, null, Contacts.SORT_KEY_PRIMARY + " asc");

        if (info != null) {
            try {
                if (info.moveToFirst()) {
                    int idColum = info.getColumnIndex(Contacts._ID);
                    int photoIdColum = info.getColumnIndex(Contacts.PHOTO_ID);
                    int nameColum = info.getColumnIndex(Contacts.DISPLAY_NAME);
                    int sortKeyColum = info.getColumnIndex(ContactsContract.CommonDataKinds.Contactables.SORT_KEY_PRIMARY);
                    int hasPhoneNumberColum = info.getColumnIndex(Contacts.HAS_PHONE_NUMBER);

                    // The column indexes are taken once before the loop; the do-while is entered
                    // only after moveToFirst succeeded, so an empty cursor produces no entries.
                    do {
                        ContactSummary cs = new ContactSummary();
                        boolean hasPhoneNumber;

                        Long contactId = info.getLong(idColum);
                        String displayName = info.getString(nameColum);
                        String sortKey = info.getString(sortKeyColum);
                        
                        if (1 == info.getInt(hasPhoneNumberColum)) {
                            hasPhoneNumber = true;
                        }
                        else {
                            hasPhoneNumber = false;
                        }

                        cs.setContactId(contactId);
                        cs.setPhotoId(info.getLong(photoIdColum));
                        
                        // A null or empty display name or sort key is stored as an empty string,
                        // so callers never get null for either field.
                        if (TextUtils.isEmpty(displayName)){
                            displayName = "";
                        }
                        cs.setDisplayName(displayName);
                        if (TextUtils.isEmpty(sortKey)){
                            sortKey = "";
                        }
                        cs.setSortkey(sortKey);

                        long tmp_time = System.currentTimeMillis();
                        // Contacts without a phone number skip the per-contact buddy lookup and
                        // get CapqUtil's invalid buddy info. prest_time adds up only the time
                        // spent in these lookups, and is logged beside the total time.
                        BuddyInfo buddyinfo = hasPhoneNumber ? CapqUtil.getInstance().getBuddyInfo(contactId) : CapqUtil.getInstance().getInvalidBuddyInfo();
                        prest_time = prest_time + (System.currentTimeMillis() - tmp_time);

                        cs.setDomains(buddyinfo.getDomains());
                        cs.setRcsUser(buddyinfo.isRcsUser());
                        cs.setNote(buddyinfo.getNote());
                        // Statuses above STAT_OFFLINE (4) are folded to STAT_UNKNOW; for example,
                        // 7 becomes 255. An ONLINE filter therefore needs exactly STAT_ONLINE,
                        // which is 0.
                        if (buddyinfo.getStatus() <= STAT_OFFLINE) {
                            cs.setStatus(buddyinfo.getStatus());
                        }
                        else {
                            cs.setStatus(STAT_UNKNOW);
                        }

                        if (LIST_FILTER_ALL == filter) {
                            contactSummaryList.add(cs);
                        }
                        else if (LIST_FILTER_RCS == filter) {
                            if (cs.isRcsUser()) {
                                contactSummaryList.add(cs);
                            }
                        }
                        else if (LIST_FILTER_ONLINE == filter) {
                            if (cs.isRcsUser() && cs.getStatus() == STAT_ONLINE) {
                                contactSummaryList.add(cs);
                            }
                        }
                    } while (info.moveToNext());
                }
            } finally {
                if (info != null) {
                    info.close();
                }
            }
        }
        
        long time = System.currentTimeMillis() - start_time;
        LogApi.d("ContactApi", "getContactSummaryList spent: " + time + ", prest_time : " + prest_time);
        return contactSummaryList;
    }

    public static List<Contact> getFavoriteContactList(int filter) {
        List<Contact> contactList = new ArrayList<Contact>();
        List<FavoriteRecord> frs = null;

        // The filter is handed to ContactManager unchanged; this method only converts each
        // returned record.
        frs = ContactManager.getInstance().getFavoriteContacts(filter);

        if (frs != null) {
            for (FavoriteRecord fr : frs) {
                Contact contact = ContactConverter.contactFromFavorite(fr);
                contactList.add(contact);
            }
        }
        return contactList;
    }

    public static int deleteContact(long contactId) {
        // Builds a content URI for the contact id, e.g. id 42 gives Contacts.CONTENT_URI/42. It
        // returns the number of rows the resolver deleted, 0 when nothing matched.
        Uri uri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "" + contactId);
        return appContext.getContentResolver().delete(uri, null, null);
    }

    /**
     * Inserts a single ContactId column and returns the URI produced by FavoriteDbManager.
     * Duplicate handling is left to the favourites store.
     */
    public static Uri addFavoriteContact(long contactId) {
        ContentValues values = new ContentValues();
        values.put("ContactId", contactId);
        return FavoriteDbManager.insert(FavoriteDbManager.CONTENT_URI, values);
    }

    public static int deleteFavoriteContact(long contactId) {
        ContentValues values = new ContentValues();
        values.put("ContactId", contactId);
        // Deletes every favourites row whose ContactId equals the id, and returns the count of
        // rows removed.
        String whereClause = "ContactId=?";
        String[] whereArgs = { Long.toString(contactId) };
        return FavoriteDbManager.delete(FavoriteDbManager.CONTENT_URI, whereClause, whereArgs);
    }

    public static boolean isFavoriteContact(long contactId) {
        boolean isFavorite = false;
        // Queries the whole favourites table with no selection and compares ids in Java. The loop
        // stops at the first match; an empty or null cursor gives false.
        Cursor cursor = FavoriteDbManager.query(FavoriteDbManager.CONTENT_URI, null, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    do {
                        long favoriteContactId = cursor.getLong(cursor.getColumnIndex("ContactId"));
                        if (favoriteContactId == contactId) {
                            isFavorite = true;
                            break;
                        }
                    } while (cursor.moveToNext());
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return isFavorite;
    }

    public static int getFavoriteContactCount() {
        // getInstance is called only for its side effect before the static count is read; its
        // return value is discarded.
        ContactManager.getInstance();
        return ContactManager.getFavoriteCount();
    }

    public static boolean isPresenceEnable() {
        // As above, the instance call only makes sure CapabilityApi is set up before the static
        // display-control check with key 0.
        CapabilityApi.getInstance(appContext);
        return CapabilityApi.getDispControl(0L);
    }

    /**
     * Slots as the Presence TYPE_* keys: 0 note, 1 nickname, 2 home page, 3 social network.
     */
    public static MyInfo getMyInfo() {
        // Only home page, nickname, note and social network are copied from the cached record into
        // the Presence map.
        MyInfoRecord info = CapabilityApi.getInstance(appContext).getMyInfo();
        MyInfo myinfo = new MyInfo();
        Presence me = new Presence();
        me.setPresToHashMap(2, info.getHomePage());
        me.setPresToHashMap(1, info.getNickName());
        me.setPresToHashMap(0, info.getNote());
        me.setPresToHashMap(3, info.getSocialNetwork());
        myinfo.setMyPresence(me);

        return myinfo;
    }

    public static List<Phone> getWhoCanSeeMeList() {
        List<Phone> whoCanSeeMeList = new ArrayList<Phone>();
        // Each BuddyPhone from CapabilityApi is converted one for one; a null list gives an empty
        // result.
        List<BuddyPhone> prs = CapabilityApi.getInstance(appContext).getWhoCanSeeMeList();
        if (prs != null) {
            for (BuddyPhone pr : prs) {
                Phone phone = ContactConverter.phoneFromRecord(pr);
                whoCanSeeMeList.add(phone);
            }
        }

        return whoCanSeeMeList;
    }

    public static List<Recommend> getRecommendList() {

        // Copies the records into a fresh list, so the caller can change the result without
        // touching CapabilityApi's list. This compiles only because RecommendInfo is assignable to
        // Recommend.
        List<Recommend> recommenedList = new ArrayList<Recommend>();
        List<RecommendInfo> ris = CapabilityApi.getInstance(appContext).getRecommendList();

        if (ris != null) {
            for (RecommendInfo ri : ris) {
                recommenedList.add(ri);
            }
        }

        return recommenedList;
    }

    public static Bitmap getUserPhoto(String userNumber) {
        // Icon paths are stored in the "IconPath" preferences keyed by the number's URI form. The
        // key has to be normalised in the same way as when the path was saved.
        String phoneNumber = SciCfg.getOnlyUri(userNumber);
        SharedPreferences sharedPreferences = appContext.getSharedPreferences("IconPath", Context.MODE_PRIVATE);
        String iconpath = sharedPreferences.getString(phoneNumber, null);

        // Null is returned when no path is stored, when the path is empty, or when the file no
        // longer exists.
        if (iconpath != null && iconpath.length() != 0 && new File(iconpath).exists()) {
            return SysApi.BitmapUtils.createBitMap(appContext, iconpath);
        }
        else {
            return null;
        }
    }

    public static HashMap lookupPhonesName(List<String> strlist) {
        return ContactManager.getInstance().lookupPhonesName(strlist);
    }
    /**
     * Writes the contact as a vCard under DEFAULT_FILE_STORED_LOCATION/sentVcard and returns the
     * file path. It returns null for a contact id of zero or less, or when external storage is not
     * mounted.
     */
    public static String makeVcard(long contactId){
        
        String vcardFilePath = null;
        
        if(contactId<=0){
            LogApi.d("Contact_ContactApi", "makeVcard contactId:"+contactId+", return null");
            return vcardFilePath;
        }
        
        String extsorage=Environment.getExternalStorageState();
        if (!extsorage.equals(Environment.MEDIA_MOUNTED)){
            return vcardFilePath;
        }
        Contact contact=getContact(contactId);
        if (contact==null){
            return vcardFilePath;
        }
        
        // Splits the contact's numbers into home, work and mobile lists under the keys read back
        // just below.
        HashMap phoneMap=groupPhonesByType(contact);
        
        //creat vcard
        long[] vcard = new long[1];
        vcard[0]=0;
        SciVcard.create(vcard);
        
        //set value
        
        String realValue;
        //name
        realValue=contact.getFirstName();
        if (!TextUtils.isEmpty(realValue)) {
            SciVcard.setInfo(vcard[0], 0, "FIRSTNAME", realValue);
        }
        realValue=contact.getMiddleName();
        if (!TextUtils.isEmpty(realValue)) {
            SciVcard.setInfo(vcard[0], 0, "MIDDLENAME", realValue);
        }
        realValue=contact.getLastName();
        if (!TextUtils.isEmpty(realValue)) {
            SciVcard.setInfo(vcard[0], 0, "FAMILYNAME", realValue);
        }
        realValue=contact.getDisplayName();
        // The display name goes under the same FAMILYNAME tag as the last name, but with 1 instead
        // of 0 as the second argument.
        if (!TextUtils.isEmpty(realValue)) {
            SciVcard.setInfo(vcard[0], 1, "FAMILYNAME", realValue);
        }
        List<String> workList=null;
        List<String> homeList=null;
        List<String> mobileList=null;
        // groupPhonesByType always puts all three keys, so size is 3 here and none of the lists is
        // null. The null checks below add a second guard.
        if (phoneMap.size()>0){
            workList = (List<String>)phoneMap.get("WorkList");
            homeList = (List<String>)phoneMap.get("HomeList");
            mobileList = (List<String>)phoneMap.get("MobileList");
        }
        //phone
        if (null!=homeList && homeList.size() > 0) {
            int i = 0;
            for (i = 0; i < homeList.size(); i++) {
                realValue=homeList.get(i);
                SciVcard.setInfo(vcard[0], 2, "HOME", realValue);
            }
        }
        if (null!=mobileList && mobileList.size() > 0) {
            int i = 0;
            for (i = 0; i < mobileList.size(); i++) {
                realValue=mobileList.get(i);
                SciVcard.setInfo(vcard[0], 2, "CELL", realValue);
            }
        }
        if (null!=workList && workList.size() > 0) {
            int i = 0;
            for (i = 0; i < workList.size(); i++) {
                realValue=workList.get(i);
                SciVcard.setInfo(vcard[0], 2, "WORK", realValue);
            }
        }
        // The file name is the current time in milliseconds followed by .vcf, so two exports in
        // the same millisecond get the same path.
        String stringVCardName = System.currentTimeMillis()+vcfExtension;
        String stringVCardPath=SysApi.DEFAULT_FILE_STORED_LOCATION+"/sentVcard/"+stringVCardName;
        File vcardFile = new File(stringVCardPath);
        if (!vcardFile.exists()){
            // mkdirs returns false when the directory already exists as well as when it cannot be
            // created, so a false result is only logged and saving goes ahead.
            boolean createDir = vcardFile.getParentFile().mkdirs();
            if (!createDir) {
                LogApi.i("ContactApi", "makeVcard mkdirs");
            }
        }
            
        // The path is returned whatever saveFile does, and the native handle is freed right after
        // saving.
        SciVcard.saveFile(vcard[0], stringVCardPath);
        SciVcard.delete(vcard[0]);
        vcardFilePath  = stringVCardPath;
        return vcardFilePath ;
    }
    
    /**
     * Android phone types decide the bucket. Type 1 goes to home and type 3 to work; every other
     * type, including mobile (2) and custom types, goes to the mobile list. Empty numbers are
     * dropped, and the keys used here must match those read in makeVcard.
     */
    private static HashMap groupPhonesByType(Contact contact){
        HashMap phoneMap = new HashMap(); 
        String[] numbers = new String[3];
        List<String> workList = new ArrayList<String>();
        List<String> homeList = new ArrayList<String>();
        List<String> mobileList = new ArrayList<String>();
        for (int i = 0; i < contact.getPhones().size(); i++) {
            Phone p = contact.getPhones().get(i);
            switch (p.getType()) {
            // home
            case 1:
                if (!TextUtils.isEmpty(p.getNumber())) {
                    numbers[0] = p.getNumber();
                    homeList.add(p.getNumber());
                }
                break;
            // work
            case 3:
                if (!TextUtils.isEmpty(p.getNumber())) {
                    numbers[2] = p.getNumber();
                    workList.add(p.getNumber());
                }
                break;
            default:
                if (!TextUtils.isEmpty(p.getNumber())) {
                    numbers[1] = p.getNumber();
                    mobileList.add(p.getNumber());
                }
                break;
            }
        }
        
        phoneMap.put("HomeList", homeList);
        phoneMap.put("WorkList", workList);
        phoneMap.put("MobileList", mobileList);
        
        return phoneMap;
    }
    

    /**
     * Passes the value to SciCapq unchanged and returns its status code.
     */
    public static int setConfig(int major, int minor, String value) {
        return SciCapq.setCfgValue(major, minor, value);
    }

    /**
     * Returns the stored value for the major and minor key pair exactly as SciCapq gives it.
     */
    public static String getConfig(int major, int minor) {
        return SciCapq.getCfgValue(major, minor);
    }    
    public static boolean isSupportCabDiscovery(){
    	return SciCapq.supportCabDiscovery();
    }
    /**
     * is_vienna_search picks ContactSearchHelper, created on each call with the stored context,
     * instead of ContactManager's own search. Both yield BuddyPhone records, which are then
     * filtered the same way as in getContactSummaryList.
     */
    public static List<Phone> searchPhone(String key,int filter,boolean is_vienna_search){
    	List<Phone> contactList = new ArrayList<Phone>();
    	List<BuddyPhone> list = null;
    	if (is_vienna_search){
    		list = new ContactSearchHelper(appContext).searchContacts(key);
    	}else{
    		list = ContactManager.getInstance().searchContacts(key);
    	}
    	if (list != null) {
    		for (BuddyPhone phoneRecord : list) {
    			// ALL converts every record. RCS needs isRcsUser. ONLINE also needs status
    			// STAT_ONLINE. Any other filter value adds nothing.
    			if(filter==LIST_FILTER_ALL){
    				Phone contact = ContactConverter.phoneFromRecord(phoneRecord);
    				contactList.add(contact);
    			}else if(filter==LIST_FILTER_RCS){
    				if (phoneRecord.isRcsUser()) {  
    					Phone contact = ContactConverter.phoneFromRecord(phoneRecord);
        				contactList.add(contact);
    				}
    			}else if(filter==LIST_FILTER_ONLINE){
    				if (phoneRecord.isRcsUser() && phoneRecord.getStatus()==STAT_ONLINE) {  
    					Phone contact = ContactConverter.phoneFromRecord(phoneRecord);
        				contactList.add(contact);
    				}
    			}
			}
    		// The source list is cleared after conversion, as in searchContact.
    		list.clear();
    	} 
    	return contactList;
    }

}
