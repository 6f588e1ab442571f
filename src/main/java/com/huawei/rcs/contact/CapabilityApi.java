/*
 * Keeps an in-memory cache of other users' capability and presence records, plus the signed-in
 * user's own profile. The data is loaded from a per-user content provider and exposed through maps
 * keyed by a normalized "only number". init prepares the native capability module, registers two
 * local broadcast receivers and, once a last-login user is known, switches the provider database
 * and builds the singleton. The constructor loads my-info, capabilities and presences, rebuilds
 * recommend entries, and only then registers the native callback. Recommend and stranger entries
 * draw temporary negative ids from one shared counter, and idToNumber maps those ids back to
 * numbers. Profile and buddy-list changes (uploadMyIcon, setMyInfo, setNickName, addBuddy,
 * removeBuddy) first pass getServiceStatus, while local changes are written back through queued
 * provider inserts and announced with local broadcasts.
 */
package com.huawei.rcs.contact;

import android.content.BroadcastReceiver;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.RemoteException;
import android.provider.ContactsContract;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.system.SysApi;
import com.huawei.xs.widget.countrycode.CountryCodeUtil;
import com.huawei.sci.FileUtils;
import com.huawei.sci.SciCapq;
import com.huawei.sci.SciCapqCb;
import com.huawei.sci.SciCfg;
import com.huawei.sci.SciLogin;
import com.huawei.sci.SciLoginUserInfo;
import com.huawei.sci.SciSys;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class CapabilityApi {
    static ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Singleton built by init or initInstance; each of them replaces it with a freshly constructed
     * instance.
     */
    private static CapabilityApi instance = null;
    private static BroadcastReceiver messageFailedReceiver = new MessageFailedReceiver();
    private static BroadcastReceiver statusReceiver = new ImsStatusReceiver();
    /**
     * Normalized user part of the signed-in account. It decides which provider database is active,
     * and initInstance compares against it to skip rebuilding for the same user.
     */
    private static String userUri = null;
    /**
     * Raw list of ContentProviderOperation objects queued by queueInsert, waiting for the delayed
     * PendingOpsTask.
     */
    ArrayList pendingOps;
    /**
     * Presence records keyed by only number, loaded from the presence table and read by the
     * recommend, refuse, read-flag and list methods.
     */
    ConcurrentHashMap presenceInfos = new ConcurrentHashMap();
    /**
     * Capability records keyed by only number; getCapabilityMap hands out this same map object,
     * not a copy.
     */
    ConcurrentHashMap capabilityInfos = new ConcurrentHashMap();
    /**
     * RecommendInfo entries keyed by only number, built by addRecommend and sendBuddyInfo.
     */
    ConcurrentHashMap recommendInfos = new ConcurrentHashMap();
    /**
     * BuddyPhone entries for strangers keyed by only number, built by addStranger.
     */
    ConcurrentHashMap strangerInfos = new ConcurrentHashMap();
    /**
     * Reverse index from temporary negative id to only number. It is kept in step with
     * recommendInfos and strangerInfos: addRecommend, addStranger and sendBuddyInfo add to it, and
     * removeRecommend and refuseBuddy remove from it.
     */
    ConcurrentHashMap idToNumber = new ConcurrentHashMap();
    // Temporary negative ids handed out to recommend and stranger entries
    long tempIdCounter = -11;
    /**
     * True while no batch timer is pending; queueInsert flips it to false when it schedules one.
     */
    Boolean batchIdle = true;
    MyInfoRecord myInfo = null;
    /**
     * URI form of my number, built in resetMyInfo. It is compared against buddy URIs so the
     * signed-in user is skipped when recommend entries are built.
     */
    String myUri = null;
    Context context;
    private Bitmap myIcon = null;
    Thread timerThread = null;
    Thread workerThread = null;
    /**
     * Native callback handler bound to this instance; registered as the constructor's final step.
     */
    private SciCapqCb.Callback capqCallback = new CapqCallback(this);

    private CapabilityApi(Context cxt) {
        this.pendingOps = new ArrayList();
        this.context = cxt;
        this.tempIdCounter = -11;
        this.recommendInfos.clear();
        this.strangerInfos.clear();
        this.idToNumber.clear();
        this.presenceInfos.clear();
        this.capabilityInfos.clear();
        this.pendingOps.clear();
        this.batchIdle = true;
        this.myInfo = null;
        this.myIcon = null;

        // resetMyInfo must run before the cursor is read, because it creates the myInfo object
        // that the setters below fill.
        resetMyInfo();

        // Only the first row of the my-info table is used. A null cursor or an empty table leaves
        // the blank defaults from resetMyInfo.
        Cursor cursor = context.getContentResolver().query(CapabilityProvider.myInfoUri,
                null,
                null,
                null,
                null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    int iconPathCol = cursor.getColumnIndex("iconPath");
                    int hDIconPathCol = cursor.getColumnIndex("HDIconPath");
                    int nickNameCol = cursor.getColumnIndex("nickName");
                    int homePageCol = cursor.getColumnIndex("homePage");
                    int socialNetworkCol = cursor.getColumnIndex("socialNetwork");
                    int noteCol = cursor.getColumnIndex("note");
                    int statusCol = cursor.getColumnIndex("status");
                    // iconPath holds a full path; updateMyIcon keeps only the file name after the
                    // last slash.
                    String myIconDir = cursor.getString(iconPathCol);
                    cursor.getString(hDIconPathCol);
                    this.myInfo.setNickName(cursor.getString(nickNameCol));
                    this.myInfo.setHomePage(cursor.getString(homePageCol));
                    this.myInfo.setSocialNetwork(cursor.getString(socialNetworkCol));
                    this.myInfo.setNote(cursor.getString(noteCol));
                    this.myInfo.setStatus(cursor.getInt(statusCol));
                    updateMyIcon(myIconDir);
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }

        // Capabilities and presences must both be loaded before resetState, because resetState
        // walks presenceInfos and addRecommend reads capabilityInfos.
        loadCapabilities();

        loadPresences();

        resetState();

        // Registered last, so native events arrive only after the maps are filled.
        SciCapqCb.setCallback(this.capqCallback);
    }

    /**
     * Formats the number and asks the native module to delete its presence rule. The native result
     * is reduced to 0 for success or 1 for any nonzero code.
     */
    public static int delPresenceRule(long msgID, String number) {
        String strOnlyUri = SysApi.PhoneUtils.phoneNumFomat(number);
        return SciCapq.delPresenceRules(msgID, strOnlyUri) == 0 ? 0:1;
    }

    /**
     * Stores rule iPresRule for the formatted number. As in delPresenceRule, native results such
     * as -3 or 7 both come back as 1.
     */
    public static int putPresenceRule(long msgID, String number, int iPresRule) {
        String strOnlyUri = SysApi.PhoneUtils.phoneNumFomat(number);
        return SciCapq.putPresenceRules(msgID, strOnlyUri, iPresRule) == 0 ? 0:1;
    }

    /**
     * Writes the bitmap as PNG into the app-private file fileName, replacing any earlier file of
     * that name. Exceptions are logged and not rethrown.
     */
    private int saveMyIcon(Bitmap myIcon, String fileName) {
        int retValue = 0;
        try {
            FileOutputStream out = this.context.openFileOutput(fileName, Context.MODE_PRIVATE);
            myIcon.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
            LogApi.e("Contact_CapabilityApi", "writeMyIcon Exception " + e);
        }

        return retValue;
    }

    /**
     * Applies one buddy's updated presence, given the buddy's previous icon hash oldIconMd5. It
     * returns 1 only when presInfo is null and 0 on every other path.
     */
    int sendBuddyInfo(String pcOnlyUri, String oldIconMd5, int userType, PresenceRecord presInfo) {
        if (null == presInfo) {
            LogApi.d("Contact_CapabilityApi", "sendBuddyInfo presInfo is null.");
            return 1;
        }

        String sipNumber = presInfo.sipNumber;
        LogApi.d("Contact_CapabilityApi", "sendBuddyInfo pcUri:" + sipNumber);
        // getPhoneIds looks up the ContactManager number index by only number; a null list sends
        // the number down the recommend path.
        ArrayList phoneIds = getPhoneIds(pcOnlyUri);
        if (null == phoneIds) {
            // Not in the address book: keep the recommend list up to date
            if (!SysApi.PhoneUtils.compareUri(sipNumber, this.myUri) && ((0 == userType) || (2 == userType))) {
                int iRelation = presInfo.relation;
                // Only relations 1, 2 and 3 create or refresh a recommend entry. A blank nickname
                // falls back to the URI user part.
                if ((1 == iRelation) || (2 == iRelation) || (3 == iRelation)) {
                    String displayName = getUserPart(sipNumber);
                    String nickName = presInfo.nickName;
                    if ((nickName == null) || (nickName.trim().equals(""))) {
                        nickName = displayName;
                    }

                    RecommendInfo boRecommend = (RecommendInfo)this.recommendInfos.get(pcOnlyUri);
                    long id;
                    // A new entry takes the next temporary id, e.g. -11 right after resetState and
                    // then -12. An existing entry keeps its id and only its nickname is refreshed.
                    if (null == boRecommend) {
                        id = this.tempIdCounter--;
                        boRecommend = new RecommendInfo(id, pcOnlyUri, displayName, nickName, presInfo.read);
                        this.idToNumber.put(id, pcOnlyUri);
                    } else {
                        id = boRecommend.getId();
                        boRecommend.setNickName(nickName);
                    }
                    this.recommendInfos.put(pcOnlyUri, boRecommend);

                    // For relation 2, the photo stored under the temporary id is replaced when the
                    // icon hash changed. That means either hash is non-empty and the new one is
                    // null or different, e.g. old "a" with new "b", or old "a" with new null. A
                    // nonzero updateContactPhoto result clears the stored icon.
                    if (2 == iRelation) {
                        String iconMd5 = presInfo.iconMd5;
                        if ((!TextUtils.isEmpty(iconMd5) || !TextUtils.isEmpty(oldIconMd5))
                                && ((iconMd5 == null) || !iconMd5.equals(oldIconMd5))
                                && ContactManager.getInstance().updateContactPhoto(id, presInfo.iconPath) != 0) {
                            clearIcon(pcOnlyUri);
                            LogApi.d("Contact_CapabilityApi", "sentToStranger update photo failed, id = " + id + ", pcUri = " + sipNumber + ", pcOnlyUri = " + pcOnlyUri);
                        }
                    }
                    sendRecommendChangeBroadcast(sipNumber);
                }
            }
            // The stranger broadcast is sent on this path even when no recommend entry was
            // touched.
            sendStrangerChangeBroadcast(sipNumber);
            return 0;
        }

        // For an address-book number, only relation 2 touches photos. Both hashes empty, or equal
        // non-null hashes, count as unchanged and end with just the broadcast.
        if (2 == presInfo.relation) {
            String iconMd5 = presInfo.iconMd5;
            if ((TextUtils.isEmpty(iconMd5) && TextUtils.isEmpty(oldIconMd5)) || ((iconMd5 != null) && iconMd5.equals(oldIconMd5))) {
                sendPhoneChangeBroadcast(sipNumber);
                return 0;
            }

            ConcurrentHashMap boPhoneMap = ContactManager.getInstance().getPhoneRecordMap();
            ConcurrentHashMap contactPhoneIdMap = ContactManager.getInstance().getContactIdIndex();
            int size = phoneIds.size();
            // Each phone id for the number leads to its contact, and updatePhotosOfContact scans
            // all phones of that contact. A contact holding the number under two ids is scanned
            // once per id.
            for (int i = 0; i < size; ++i) {
                BuddyPhone boPhone = (BuddyPhone)boPhoneMap.get(((Long)phoneIds.get(i)).longValue());
                if (null == boPhone) {
                    LogApi.d("Contact_CapabilityApi", "sendBuddyInfo phone is null.");
                } else {
                    ArrayList phoneIdsOfContact = (ArrayList)contactPhoneIdMap.get(boPhone.getContactId());
                    if (null == phoneIdsOfContact) {
                        LogApi.d("Contact_CapabilityApi", "sendBuddyInfo phoneIdsOfContact is null.");
                    } else {
                        updatePhotosOfContact(sipNumber, phoneIdsOfContact);
                    }
                }
            }
        }
        // Other relations reach this broadcast without any photo change.
        sendPhoneChangeBroadcast(sipNumber);
        return 0;
    }

    /**
     * Maps the native my-info struct onto the my-info table columns; returns null only for a null
     * struct.
     */
    ContentValues getMyInfoValues(SciCapqCb.MY_PRES_DB_INFO stMyInfo) {
        if (null == stMyInfo) {
            LogApi.d("Contact_CapabilityApi", "getMyInfoValues stMyInfo is null.");
            return null;
        }
        ContentValues values = new ContentValues();

        values.put("sip_number", stMyInfo.pcMyURI);
        values.put("iconPath", stMyInfo.pcIconPath);
        values.put("iconEtag", stMyInfo.pcEtag);
        values.put("HDIconPath", stMyInfo.pcHDIconPath);
        values.put("HDIconEtag", stMyInfo.pcHDEtag);
        values.put("nickName", stMyInfo.pcNickName);
        values.put("homePage", stMyInfo.pcHomePage);
        values.put("SocialNetwork", stMyInfo.pcSocialNetwork);
        values.put("note", stMyInfo.pcSelfNote);
        values.put("status", Integer.valueOf(stMyInfo.iActiveStatus));

        return values;
    }

    /**
     * Builds a capability table row from a native CAP_INFO, with both number forms supplied by the
     * caller. The flags go in as Booleans, and loadCapabilities reads them back with getInt != 0.
     */
    ContentValues getCapabilityValuesByCapInfo(String pcOnlyNumber, String sipNumber, SciCapqCb.CAP_INFO capability) {
        if (null == capability) {
            LogApi.d("Contact_CapabilityApi", "getCapabilityValuesByCapInfo capability is null.");
            return null;
        }
        ContentValues values = new ContentValues();

        values.put("only_number", pcOnlyNumber);
        values.put("sip_number", sipNumber);
        values.put("iActiveStatus", Integer.valueOf(capability.iActiveStatus));
        values.put("iRCSType", Integer.valueOf(capability.iRCSType));
        values.put("iLastCheckTime", Long.valueOf(capability.iLastCheckTime));
        values.put("bIsSuptIm", Boolean.valueOf(capability.stCap.bIsSuptIm));
        values.put("bIsSuptFt", Boolean.valueOf(capability.stCap.bIsSuptFt));
        values.put("bIsSuptFTvHTTP", Boolean.valueOf(capability.stCap.bIsSuptFTvHTTP));
        values.put("bIsSuptIs", Boolean.valueOf(capability.stCap.bIsSuptIs));
        values.put("bIsSuptVs", Boolean.valueOf(capability.stCap.bIsSuptVs));
        values.put("bIsSuptSp", Boolean.valueOf(capability.stCap.bIsSuptSp));
        values.put("bIsSuptDp", Boolean.valueOf(capability.stCap.bIsSuptDp));
        values.put("bIsSuptMt", Boolean.valueOf(capability.stCap.bIsSuptMt));
        values.put("bIsSuptCs", Boolean.valueOf(capability.stCap.bIsSuptCs));
        values.put("bIsSuptAc", Boolean.valueOf(capability.stCap.bIsSuptAc));
        values.put("bIsSuptVc", Boolean.valueOf(capability.stCap.bIsSuptVc));
        values.put("bIsSuptSms", Boolean.valueOf(capability.stCap.bIsSuptSms));
        values.put("bIsSuptLs", Boolean.valueOf(capability.stCap.bIsSuptLs));
        values.put("bIsSuptNab", Boolean.valueOf(capability.stCap.bIsSuptNab));
        values.put("bIsSuptPs", Boolean.valueOf(capability.stCap.bIsSuptPs));

        return values;
    }

    /**
     * Converts a cached CapabilityInfo into a native CAP. A null record yields a CAP with all
     * fifteen flags false.
     */
    SciCapqCb.CAP getCap(CapabilityInfo boCapability) {
        SciCapqCb.CAP cap = new SciCapqCb.CAP();
        if (null == boCapability) {
            cap.bIsSuptIm = false;
            cap.bIsSuptFt = false;
            cap.bIsSuptIs = false;
            cap.bIsSuptVs = false;
            cap.bIsSuptSp = false;
            cap.bIsSuptDp = false;
            cap.bIsSuptMt = false;
            cap.bIsSuptCs = false;
            cap.bIsSuptAc = false;
            cap.bIsSuptVc = false;
            cap.bIsSuptSms = false;
            cap.bIsSuptLs = false;
            cap.bIsSuptNab = false;
            cap.bIsSuptPs = false;
            cap.bIsSuptFTvHTTP = false;
        } else {
            cap.bIsSuptIm = boCapability.isSuptIm();
            cap.bIsSuptFt = boCapability.isSuptFt();
            cap.bIsSuptIs = boCapability.isSuptIs();
            cap.bIsSuptVs = boCapability.isSuptVs();
            cap.bIsSuptSp = boCapability.isSuptSp();
            cap.bIsSuptDp = boCapability.isSuptDp();
            cap.bIsSuptMt = boCapability.isSuptMt();
            cap.bIsSuptCs = boCapability.isSuptCs();
            cap.bIsSuptAc = boCapability.isSuptAc();
            cap.bIsSuptVc = boCapability.isSuptVc();
            cap.bIsSuptSms = boCapability.isSuptSms();
            cap.bIsSuptLs = boCapability.isSuptLs();
            cap.bIsSuptNab = boCapability.isSuptNab();
            cap.bIsSuptPs = boCapability.isSuptPs();
            cap.bIsSuptFTvHTTP = boCapability.isSuptFTvHTTP();
        }
        return cap;
    }

    /**
     * Synchronized on the class, like getInstance. A nonzero capqInital result is only logged, and
     * the rest of the setup still runs.
     */
    public static synchronized void init(Context cxt) {
        if (0 != SciCapq.capqInital()) {
            LogApi.d("Contact_CapabilityApi", "createInstance capqInital failed.");
        }

        CapqUtil.createInstance(cxt);

        // Both receivers are registered on the local broadcast manager, so only in-app broadcasts
        // reach them.
        LocalBroadcastManager.getInstance(cxt).registerReceiver(statusReceiver, new IntentFilter("com.huawei.rcs.login.STATUS_CHANGED"));
        LocalBroadcastManager.getInstance(cxt).registerReceiver(messageFailedReceiver, new IntentFilter("com.huawei.rcs.MESSAGE_FAILED_OPTION"));

        // Uses the last login record here, while initInstance and resetMyInfo use the current user
        // record. Both paths go through adjustNumberToUriX and then getUriUserPart.
        SciLoginUserInfo scUserInfo = SciLogin.getLastUserInfo();
        String userName = null;
        if ((scUserInfo == null) || (scUserInfo.userName == null) || (scUserInfo.userName.trim().equals(""))) {
            LogApi.d("Contact_CapabilityApi", "getLastUserName scUserInfo is null");
        } else {
            userName = SciCfg.getUriUserPart(SciCfg.adjustNumberToUriX(scUserInfo.userName));
        }
        userUri = userName;
        // Without a usable user name, no database is switched and instance keeps whatever value it
        // had before.
        if ((userUri != null) && (!userUri.trim().equals(""))) {
            CapabilityProvider.switchDatabase(cxt, userUri);

            instance = new CapabilityApi(cxt);
        }
    }

    // Inserts are collected and written in one batch by a task scheduled 30 s after the first one
    void queueInsert(Uri uri, ContentValues values) {
        // Every call appends to pendingOps. Only the call that finds batchIdle true starts a
        // timer, so later inserts are left for the task that is already scheduled.
        this.pendingOps.add(ContentProviderOperation.newInsert(uri).withValues(values).build());

        if (this.batchIdle.booleanValue()) {
            this.batchIdle = false;
            new Timer().schedule(new PendingOpsTask(this), 30000L);
        }
    }

    /**
     * Deletes at once through applyBatch instead of the queue, so the row is gone before the
     * caller updates its maps. RemoteException and OperationApplicationException are only logged.
     */
    private void executeDelete(Uri uri, String selection, String[] selectionArgs) {
        ArrayList operations = new ArrayList();
        ContentProviderOperation.Builder builder = ContentProviderOperation.newDelete(uri);
        builder.withSelection(selection, selectionArgs);
        operations.add(builder.build());
        try {
            ContentProviderResult[] results = this.context.getContentResolver().applyBatch(CapabilityProvider.AUTHORITY, operations);
            LogApi.d("Contact_CapabilityApi", "deleteFromDB end applyBatch refuseBuddyforCAB, there are ops delete success!---CAB " + results.length + "/" + operations.size());
        } catch (RemoteException e) {
            e.printStackTrace();
            LogApi.e("Contact_CapabilityApi", "deleteFromDB Exception " + e);
        } catch (OperationApplicationException e1) {
            e1.printStackTrace();
            LogApi.e("Contact_CapabilityApi", "deleteFromDB Exception2 " + e1);
        }
    }

    /**
     * Logs a buddy record with its free-text fields passed through encryptString. URIs, paths,
     * etags, hashes, flags and the check time are logged as they are.
     */
    void logBuddyDbInfo(String prefix, SciCapqCb.BUDDY_PRES_DB_INFO info) {
        LogApi.d("Contact_CapabilityApi", "BuddyDbInfo:" + prefix + " pcBuddyURI:" + info.pcBuddyURI + " iRCSType:" + info.iRCSType
                + " iFriendRelation:" + info.iFriendRelation + " iAutoDiscoveryFlag:" + info.iAutoDiscoveryFlag
                + " iActiveStatus:" + info.iActiveStatus + " iDeviceType:" + info.iDeviceType + " pcGrpName:"
                + encryptString(info.pcGrpName) + " pcNickName:" + encryptString(info.pcNickName) + " pcNoteName:" + encryptString(info.pcLocalNickName)
                + " pcHomePage:" + encryptString(info.pcHomePage) + " pcSocialNetwork:" + encryptString(info.pcSocialNetwork) + " pcSelfNote:"
                + encryptString(info.pcSelfNote) + " pcIconPath:" + info.pcIconPath + " pcEtag:" + info.pcEtag + " pcMD5:"
                + info.pcMD5 + " pcHDIconPath:" + info.pcHDIconPath + " pcHDEtag:" + info.pcHDEtag + " IM:"
                + info.stCap.bIsSuptIm + "FTvHTTP:" + info.stCap.bIsSuptFTvHTTP + " FT:" + info.stCap.bIsSuptFt + " IS:"
                + info.stCap.bIsSuptIs + "  VS:" + info.stCap.bIsSuptVs + " Time:" + info.iLastCheckTime);
    }

    /**
     * Logs the my-info struct; nickname, home page, social network and note go through
     * encryptString, and the other fields are logged plainly.
     */
    void logMyPresDbInfo(String prefix, SciCapqCb.MY_PRES_DB_INFO info) {
        LogApi.d("Contact_CapabilityApi", "MyPresDbInfo:" + prefix + ":1 pcMyURI[" + info.pcMyURI + "]pcNickName[" + encryptString(info.pcNickName)
                + "]pcHomePage[" + encryptString(info.pcHomePage) + "]pcSocialNetwork[" + encryptString(info.pcSocialNetwork) + "]pcSelfNote["
                + encryptString(info.pcSelfNote) + "]pcIconPath[" + info.pcIconPath + "]pcEtag[" + info.pcEtag + "] pcHDIconPath["
                + info.pcHDIconPath + "] pcHDEtag[" + info.pcHDEtag + "] iActiveStatus[" + info.iActiveStatus + "]");
    }

    /**
     * Announces a my-info change with a local broadcast that carries no extras; the two flags
     * appear only in the log line.
     */
    void sendBroadcastMyInfo(boolean bUpIconFlag, boolean bUpHDIconFlag) {
        LogApi.d("HRCS", "sendBroadcastMyInfo bUpIconFlag:" + bUpIconFlag + " bUpHDIconFlag:false");
        Intent intent = new Intent("com.huawei.rcs.capability.MYINFO_CHANGED");
        LocalBroadcastManager.getInstance(this.context).sendBroadcast(intent);
    }

    /**
     * Scans the phones of one contact for the first phone whose only number has a relation-2
     * presence. If that phone's number matches strNumber, the contact photo is set from that
     * presence. The method returns after that first qualifying phone either way, and a failed
     * photo update clears the cached icon.
     */
    private void updatePhotosOfContact(String strNumber, ArrayList phoneIds) {
        ConcurrentHashMap boPhoneMap = ContactManager.getInstance().getPhoneRecordMap();

        int size = phoneIds.size();
        for (int i = 0; i < size; ++i) {
            BuddyPhone boPhone = (BuddyPhone)boPhoneMap.get(((Long)phoneIds.get(i)).longValue());
            if (null == boPhone) {
                LogApi.d("Contact_CapabilityApi", "multiPhoneOnContact boPhone is null.");
            } else {
                String sipUri = boPhone.getNumber();
                String pcOnlyNumber = SysApi.PhoneUtils.getOnlyUri(sipUri);
                if ((pcOnlyNumber == null) || (pcOnlyNumber.trim().equals("")))
                    continue;
                PresenceRecord presInfo = (PresenceRecord)this.presenceInfos.get(pcOnlyNumber);
                if ((presInfo == null) || (2 != presInfo.relation))
                    continue;
                if (SysApi.PhoneUtils.compareUri(strNumber, sipUri)) {
                    int result = ContactManager.getInstance().updateContactPhoto(boPhone.getContactId(), presInfo.iconPath);
                    if (0 != result) {
                        clearIcon(pcOnlyNumber);
                        LogApi.d("Contact_CapabilityApi", "multiPhoneOnContact update photo failed, contactId = " + boPhone.getContactId() + ", strNumber = " + sipUri + ", pcOnlyNumber = " + pcOnlyNumber);
                    }
                }

                return;
            }
        }
    }

    public static boolean getDispControl(long msgID) {
        return SciCapq.getDispControl(0L);
    }

    /**
     * Builds a capability row from a buddy presence struct. It differs from
     * getCapabilityValuesByCapInfo only in taking the SIP number from pcBuddyURI.
     */
    ContentValues getCapabilityValuesByPres(String pcOnlyNumber, SciCapqCb.BUDDY_PRES_DB_INFO buddyInfo) {
        if (null == buddyInfo) {
            LogApi.d("Contact_CapabilityApi", "getCapabilityValuesByPres buddyInfo is null.");
            return null;
        }
        ContentValues values = new ContentValues();

        values.put("only_number", pcOnlyNumber);
        values.put("sip_number", buddyInfo.pcBuddyURI);
        values.put("iActiveStatus", Integer.valueOf(buddyInfo.iActiveStatus));
        values.put("iRCSType", Integer.valueOf(buddyInfo.iRCSType));
        values.put("iLastCheckTime", Long.valueOf(buddyInfo.iLastCheckTime));
        values.put("bIsSuptIm", Boolean.valueOf(buddyInfo.stCap.bIsSuptIm));
        values.put("bIsSuptFt", Boolean.valueOf(buddyInfo.stCap.bIsSuptFt));
        values.put("bIsSuptFTvHTTP", Boolean.valueOf(buddyInfo.stCap.bIsSuptFTvHTTP));
        values.put("bIsSuptIs", Boolean.valueOf(buddyInfo.stCap.bIsSuptIs));
        values.put("bIsSuptVs", Boolean.valueOf(buddyInfo.stCap.bIsSuptVs));
        values.put("bIsSuptSp", Boolean.valueOf(buddyInfo.stCap.bIsSuptSp));
        values.put("bIsSuptDp", Boolean.valueOf(buddyInfo.stCap.bIsSuptDp));
        values.put("bIsSuptMt", Boolean.valueOf(buddyInfo.stCap.bIsSuptMt));
        values.put("bIsSuptCs", Boolean.valueOf(buddyInfo.stCap.bIsSuptCs));
        values.put("bIsSuptAc", Boolean.valueOf(buddyInfo.stCap.bIsSuptAc));
        values.put("bIsSuptVc", Boolean.valueOf(buddyInfo.stCap.bIsSuptVc));
        values.put("bIsSuptSms", Boolean.valueOf(buddyInfo.stCap.bIsSuptSms));
        values.put("bIsSuptLs", Boolean.valueOf(buddyInfo.stCap.bIsSuptLs));
        values.put("bIsSuptNab", Boolean.valueOf(buddyInfo.stCap.bIsSuptNab));
        values.put("bIsSuptPs", Boolean.valueOf(buddyInfo.stCap.bIsSuptPs));

        return values;
    }

    /**
     * Builds the singleton lazily through initInstance; being synchronized, concurrent callers
     * cannot both run the construction.
     */
    public static synchronized CapabilityApi getInstance(Context cxt)
    {
        if (instance == null) {
            initInstance(cxt);
        }

        return instance;
    }

    /**
     * Switches the provider database only when the current user differs from userUri, and returns
     * without building when they are equal. With no current user, the instance is built over
     * whichever database is active.
     */
    static void initInstance(Context cxt) {
        String userName = getCurrentUserUri();
        if ((userName != null) && (!userName.trim().equals(""))) {
            if (userName.equals(userUri))
                    return;

            userUri = userName;

            CapabilityProvider.switchDatabase(cxt, userUri);
        }
        instance = new CapabilityApi(cxt);
    }

    /**
     * Sends an options query for the formatted number, unless it matches the service number from
     * ContactManager.
     */
    public static void optionQuery(String number) {
        LogApi.d("Contact_CapabilityApi", "optionQuery:" + number);
        String strNumber = SysApi.PhoneUtils.phoneNumFomat(number);
        String secretaryNumber = ContactManager.getInstance().getServicesNumber();
        if ((secretaryNumber != null) && (SysApi.PhoneUtils.compareUri(secretaryNumber, strNumber)))
            LogApi.d("Contact_CapabilityApi", "optionQuery secretary number, no need to send capability query.");
        else
            SciCapq.optionQuery(0L, strNumber);
    }

    /**
     * Reads the presence rule with message id 0 and reduces the native result to 0 or 1.
     */
    public static int getPresenceRule(String number) {
        String strOnlyUri = SysApi.PhoneUtils.phoneNumFomat(number);
        return SciCapq.getPresenceRules(0L, strOnlyUri) == 0 ? 0:1;
    }

    /**
     * Replaces myInfo with a blank record for the active user: userUri when it is set, otherwise
     * the current login user.
     */
    void resetMyInfo()
    {
        this.myInfo = null;
        this.myIcon = null;
        this.myInfo = new MyInfoRecord();

        if ((userUri == null) || (userUri.trim().equals("")))
            this.myInfo.setNumber(getCurrentUserUri());
        else {
            this.myInfo.setNumber(userUri);
        }
        this.myInfo.setStatus(0);
        this.myInfo.setHomePage(null);
        this.myInfo.setSocialNetwork(null);
        this.myInfo.setNickName(null);
        this.myInfo.setNote(null);
        this.myIcon = null;
        // myUri is refreshed only for a non-empty number, so a blank number leaves the earlier
        // value in place.
        if (!TextUtils.isEmpty(this.myInfo.getNumber())) {
            this.myUri = SciCfg.adjustNumberToUriX(this.myInfo.getNumber());
        }
    }

    /**
     * Loads the profile bitmap from an app-private file. It returns true once the file is opened,
     * decoded and closed, and false on a blank name, a missing file or a failed close.
     */
    boolean updateMyIcon(String newMyIconDir)
    {
        boolean retValue = false;

        LogApi.d("Contact_CapabilityApi", "updateMyIcon:newMyIconDir = " + newMyIconDir);
        if ((newMyIconDir == null) || (newMyIconDir.trim().equals(""))) {
            LogApi.d("Contact_CapabilityApi", "newMyIconDir is null.");
            return retValue;
        }

        // Keeps only the name after the last slash, since openFileInput takes a bare file name;
        // e.g. "/data/files/sa_my_icon.png" becomes "sa_my_icon.png".
        if (newMyIconDir.lastIndexOf("/") > 0) {
            newMyIconDir = newMyIconDir.substring(newMyIconDir.lastIndexOf("/") + 1);
        }
        LogApi.d("Contact_CapabilityApi", "filename:" + newMyIconDir);
        FileInputStream is;
        try
        {
            is = this.context.openFileInput(newMyIconDir);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            LogApi.e("Contact_CapabilityApi", "updateMyIcon Exception " + e);
            return retValue;
        }

        if (is == null) {
            LogApi.d("Contact_CapabilityApi", "open input is null.");
        } else {
            // myIcon is replaced as soon as decoding runs, even if the close below then fails.
            this.myIcon = BitmapFactory.decodeStream(is);

            try
            {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
                LogApi.e("Contact_CapabilityApi", "updateMyIcon close file failed, Exception " + e);
                return retValue;
            }

            LogApi.d("Contact_CapabilityApi", "updateMyIcon success.");

            retValue = true;
        }

        return retValue;
    }

    /**
     * Rebuilds presenceInfos from every row of the presence table; a later row with the same only
     * number overwrites an earlier one.
     */
    private void loadPresences()
    {
        this.presenceInfos.clear();

        Cursor cursor = this.context.getContentResolver().query(CapabilityProvider.presenceUri,
                null,
                null,
                null,
                null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst())
                {
                    int onlyNumCol = cursor.getColumnIndex("only_number");
                    int sipNumberCol = cursor.getColumnIndex("sip_number");
                    int relationCol = cursor.getColumnIndex("relation");
                    int groupCol = cursor.getColumnIndex("sGroup");
                    int deviceTypeCol = cursor.getColumnIndex("ideviceType");
                    int autoDiscoveryFlagCol = cursor.getColumnIndex("autoDiscoveryFlag");
                    int iconPathCol = cursor.getColumnIndex("iconPath");
                    int iconEtagCol = cursor.getColumnIndex("iconEtag");
                    int iconMD5Col = cursor.getColumnIndex("iconMD5");
                    int hDIconPathCol = cursor.getColumnIndex("HDIconPath");
                    int hDIconEtagCol = cursor.getColumnIndex("HDIconEtag");
                    int nickNameCol = cursor.getColumnIndex("nickName");
                    int noteNameCol = cursor.getColumnIndex("noteName");
                    int homePageCol = cursor.getColumnIndex("homePage");
                    int socialNetworkCol = cursor.getColumnIndex("socialNetwork");
                    int noteCol = cursor.getColumnIndex("note");
                    int bReadCol = cursor.getColumnIndex("bRead");

                    do
                    {
                        String onlyNumber = cursor.getString(onlyNumCol);
                        String sipNumber = cursor.getString(sipNumberCol);
                        // An empty only_number is derived from sip_number, and a row that still
                        // yields none is skipped. Because this is a do-while loop, continue jumps
                        // to moveToNext, so the loop still advances.
                        if (onlyNumber.equals(""))
                        {
                            onlyNumber = SysApi.PhoneUtils.getOnlyUri(sipNumber);
                            if (onlyNumber.equals(""))
                            {
                                LogApi.e("HRCS", "initPresAll onlyNumber is empty, sipNumber = " + sipNumber);
                                continue;
                            }
                        }

                        PresenceRecord presInfo = new PresenceRecord();
                        presInfo.onlyNumber = onlyNumber;
                        presInfo.sipNumber = sipNumber;
                        presInfo.relation = cursor.getInt(relationCol);
                        presInfo.group = cursor.getString(groupCol);
                        presInfo.deviceType = cursor.getInt(deviceTypeCol);
                        presInfo.autoDiscoveryFlag = cursor.getInt(autoDiscoveryFlagCol);
                        presInfo.iconPath = cursor.getString(iconPathCol);
                        presInfo.iconEtag = cursor.getString(iconEtagCol);
                        presInfo.iconMd5 = cursor.getString(iconMD5Col);
                        presInfo.hdIconPath = cursor.getString(hDIconPathCol);
                        presInfo.hdIconEtag = cursor.getString(hDIconEtagCol);
                        presInfo.nickName = cursor.getString(nickNameCol);
                        presInfo.noteName = cursor.getString(noteNameCol);
                        presInfo.homePage = cursor.getString(homePageCol);
                        presInfo.socialNetwork = cursor.getString(socialNetworkCol);
                        presInfo.note = cursor.getString(noteCol);
                        // bRead is stored as an integer; any nonzero value means read.
                        presInfo.read = (cursor.getInt(bReadCol) != 0);

                        this.presenceInfos.put(onlyNumber, presInfo);
                    } while (cursor.moveToNext());
                }
            }
            finally
            {
                if (cursor != null)
                    cursor.close();
            }
        }
    }

    /**
     * Logs, then hands off to sendPhoneInfoBroadcast. The recommend and stranger variants below do
     * the same with different log text.
     */
    void sendPhoneChangeBroadcast(String number) {
        LogApi.d("Contact_CapabilityApi", "sendBroadcastPhoneChange " + number);
        sendPhoneInfoBroadcast(number);
    }

    /**
     * Rebuilds capabilityInfos from the capability table, using the same empty-number handling and
     * last-row-wins rule as loadPresences.
     */
    private void loadCapabilities()
    {
        this.capabilityInfos.clear();

        Cursor cursor = this.context.getContentResolver().query(CapabilityProvider.capabilityUri,
                null,
                null,
                null,
                null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst())
                {
                    int onlyNumCol = cursor.getColumnIndex("only_number");
                    int sipNumberCol = cursor.getColumnIndex("sip_number");
                    int activeStatusCol = cursor.getColumnIndex("iActiveStatus");
                    int rcsTypeCol = cursor.getColumnIndex("iRCSType");
                    int lastCheckTimeCol = cursor.getColumnIndex("iLastCheckTime");
                    int suptImCol = cursor.getColumnIndex("bIsSuptIm");
                    int suptFtCol = cursor.getColumnIndex("bIsSuptFt");
                    int suptIsCol = cursor.getColumnIndex("bIsSuptIs");
                    int suptVsCol = cursor.getColumnIndex("bIsSuptVs");
                    int suptSpCol = cursor.getColumnIndex("bIsSuptSp");
                    int suptDpCol = cursor.getColumnIndex("bIsSuptDp");
                    int suptMtCol = cursor.getColumnIndex("bIsSuptMt");
                    int suptCsCol = cursor.getColumnIndex("bIsSuptCs");
                    int suptAcCol = cursor.getColumnIndex("bIsSuptAc");
                    int suptVcCol = cursor.getColumnIndex("bIsSuptVc");
                    int suptSmsCol = cursor.getColumnIndex("bIsSuptSms");
                    int suptLsCol = cursor.getColumnIndex("bIsSuptLs");
                    int suptNabCol = cursor.getColumnIndex("bIsSuptNab");
                    int suptPsCol = cursor.getColumnIndex("bIsSuptPs");
                    int suptFTvHttpCol = cursor.getColumnIndex("bIsSuptFTvHTTP");
                    do
                    {
                        String onlyNumber = cursor.getString(onlyNumCol);
                        String sipNumber = cursor.getString(sipNumberCol);
                        if (onlyNumber.equals(""))
                        {
                            onlyNumber = SysApi.PhoneUtils.getOnlyUri(sipNumber);
                            if (onlyNumber.equals("")) {
                                LogApi.e("HRCS", "initCapabilities onlyNumber is empty, sipNumber = " + sipNumber);
                                continue;
                            }
                        }

                        CapabilityInfo boCapability = new CapabilityInfo();
                        boCapability.setOnlyNumber(onlyNumber);
                        boCapability.setSipNumber(sipNumber);
                        boCapability.setActiveStatus(cursor.getInt(activeStatusCol));
                        boCapability.setRcsType(cursor.getInt(rcsTypeCol));
                        boCapability.setLastCheckTime(cursor.getLong(lastCheckTimeCol));
                        boCapability.setSuptIm(cursor.getInt(suptImCol) != 0);
                        boCapability.setSuptFt(cursor.getInt(suptFtCol) != 0);
                        boCapability.setSuptIs(cursor.getInt(suptIsCol) != 0);
                        boCapability.setSuptVs(cursor.getInt(suptVsCol) != 0);
                        boCapability.setSuptSp(cursor.getInt(suptSpCol) != 0);
                        boCapability.setSuptDp(cursor.getInt(suptDpCol) != 0);
                        boCapability.setSuptMt(cursor.getInt(suptMtCol) != 0);
                        boCapability.setSuptCs(cursor.getInt(suptCsCol) != 0);
                        boCapability.setSuptAc(cursor.getInt(suptAcCol) != 0);
                        boCapability.setSuptVc(cursor.getInt(suptVcCol) != 0);
                        boCapability.setSuptSms(cursor.getInt(suptSmsCol) != 0);
                        boCapability.setSuptLs(cursor.getInt(suptLsCol) != 0);
                        boCapability.setSuptNab(cursor.getInt(suptNabCol) != 0);
                        boCapability.setSuptPs(cursor.getInt(suptPsCol) != 0);
                        boCapability.setSuptFTvHTTP(cursor.getInt(suptFTvHttpCol) != 0);

                        this.capabilityInfos.put(onlyNumber, boCapability);
                    } while (cursor.moveToNext());
                }
            }
            finally
            {
                if (cursor != null)
                    cursor.close();
            }
        }
    }

    void sendRecommendChangeBroadcast(String number) {
        LogApi.d("Contact_CapabilityApi", "sendBroadcastRecommendChange " + number);
        sendPhoneInfoBroadcast(number);
    }

    /**
     * Clears stranger photos and every temporary-id map, restarts the counter at -11, and then
     * tries addRecommend for every cached presence. Ids are therefore reissued from -11 downwards
     * in map iteration order.
     */
    void resetState()
    {
        ContactManager.getInstance().clearStrangerPhotos();

        this.tempIdCounter = -11;
        this.recommendInfos.clear();
        this.strangerInfos.clear();
        this.idToNumber.clear();

        Set set = this.presenceInfos.entrySet();
        Iterator it = set.iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry)it.next();
            addRecommend((String)entry.getKey());
        }
    }

    void sendStrangerChangeBroadcast(String number) {
        LogApi.d("Contact_CapabilityApi", "sendBroadcastStrangerChange " + number);
        sendPhoneInfoBroadcast(number);
    }

    /**
     * Gate for network operations: returns 2 when the network type is 4, else 3 when the server
     * login status is not 1, else 0. Callers pass a nonzero code straight back. With network type
     * 4 the login status is not read at all.
     */
    private int getServiceStatus() {
        int networkType = SysApi.NetUtils.getNetworkType(this.context);
        if (4 == networkType)
            return 2;
        int loginStatus = SciSys.getServerLoginStatus();
        if (1 != loginStatus) {
            return 3;
        }
        return 0;
    }

    /**
     * Sends PHONEINFO_CHANGED carrying the Phone that ContactApi finds for the number. When no
     * Phone is found, nothing is sent and only an error is logged.
     */
    private void sendPhoneInfoBroadcast(String number)
    {
        Intent intent = new Intent("com.huawei.rcs.contact.PHONEINFO_CHANGED");

        Phone phone = ContactApi.getPhone(number);
        if (phone == null)
            LogApi.e("HRCS", "sendNewInterfaceBroadcast phone is null, number = " + number);
        else {
            intent.putExtra("phone", phone);
            LocalBroadcastManager.getInstance(this.context).sendBroadcast(intent);
        }
    }

    /**
     * Returns the user part of the current login user's URI, or null when no non-blank user name
     * is set.
     */
    private static String getCurrentUserUri()
    {
        String userName = null;
        SciLoginUserInfo scUserInfo = SciCfg.getCurUserInfo();
        if ((scUserInfo == null) || (scUserInfo.userName == null) || (scUserInfo.userName.trim().equals("")))
            LogApi.d("Contact_CapabilityApi", "getCurUserName scUserInfo is null");
        else {
            userName = SciCfg.getUriUserPart(SciCfg.adjustNumberToUriX(scUserInfo.userName));
        }
        return userName;
    }

    /**
     * Address-book phone ids for an only number, taken from the ContactManager index. A null
     * result means the number is not in the address book.
     */
    static ArrayList getPhoneIds(String key) {
        return (ArrayList)ContactManager.getInstance().getPhoneNumberIndex().get(key);
    }

    /**
     * Passes non-empty strings through SciSys.encryptData before they are logged; null and empty
     * strings come back unchanged.
     */
    static String encryptString(String src)
    {
        String dst = src;
        if ((dst != null) && (dst.length() > 0))
        {
            dst = SciSys.encryptData(src);
        }
        return dst;
    }

    /**
     * Maps only number to formatted number for every address-book phone, reading just the data1
     * column. When two phones share an only number, the later row wins.
     */
    HashMap getPhoneNumberMap() {
        HashMap map = new HashMap();
        String[] PHONES_PROJECTION = new String[1];
        PHONES_PROJECTION[0] = "data1";

        Cursor cursor = this.context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, PHONES_PROJECTION, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    int phoneNumCol = cursor.getColumnIndex("data1");
                    while (true)
                    {
                        String number = cursor.getString(phoneNumCol);
                        number = SysApi.PhoneUtils.phoneNumFomat(number);

                        String pcOnlyNumber = SysApi.PhoneUtils.getOnlyUri(number);
                        if ((pcOnlyNumber != null) && (!pcOnlyNumber.trim().equals("")))
                            map.put(pcOnlyNumber, number);
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }

        return map;
    }

    /**
     * Returns the URI user part, or the whole input when that part is empty.
     */
    static String getUserPart(String uriX) {
        String userPart = SciCfg.getUriUserPart(uriX);
        if (!TextUtils.isEmpty(userPart)) {
            return userPart;
        }
        return uriX;
    }

    /**
     * Uploads a new profile icon. It saves the bitmap as sa_my_icon.png and uploads that path with
     * info type 5. Returns 0 on success, 1 on native failure, or the nonzero service status before
     * anything is changed.
     */
    public final int uploadMyIcon(Bitmap newMyIcon) {
        int retValue = 0;

        int serviceStatus = getServiceStatus();
        if (0 != serviceStatus) {
            retValue = serviceStatus;
            return retValue;
        }

        String strFilePath = null;
        Bitmap oldMyIcon = null;
        int result = 0;
        String myIconPath = null;

        String appPath = FileUtils.getAppPath(this.context);
        // myIcon is set before the upload and rolled back to the old bitmap on failure, so
        // getMyIcon shows the new icon while the call runs.
        oldMyIcon = this.myIcon;
        this.myIcon = newMyIcon;

        String strFileFolder = appPath + "/files";
        FileUtils.createDir(strFileFolder);
        myIconPath = "sa_my_icon.png";
        strFilePath = strFileFolder + "/" + myIconPath;
        saveMyIcon(newMyIcon, myIconPath);
        result = SciCapq.uploadMyInfo(5L, strFilePath);

        if (0 != result) {
            this.myIcon = oldMyIcon;
        }

        if (0 == result)
        {
            retValue = 0;
        }
        else
        {
            retValue = 1;
        }

        return retValue;
    }

    /**
     * Sets the local nickname of a buddy through the native module. Names of 128 characters or
     * more are cut to 128, e.g. a 130-character name keeps its first 128.
     */
    public final int setNickName(String number, String newNickName) {
        int retValue = 0;
        String strNickname = newNickName;
        if ((strNickname != null) && (strNickname.length() >= 128)) {
            strNickname = strNickname.substring(0, 128);
        }
        String strOnlyUri = SysApi.PhoneUtils.phoneNumFomat(number);

        // The service gate runs after truncation, so a nonzero status is returned without any
        // native call.
        int serviceStatus = getServiceStatus();
        if (0 == serviceStatus)
        {
            int result;
            result = SciCapq.setBuddyNickName(0L, "rcs", strOnlyUri, strNickname);

            if (0 == result)
            {
                retValue = 0;
            }
            else
            {
                retValue = 1;
            }
        } else {
            retValue = serviceStatus;
        }
        return retValue;
    }

    /**
     * Marks a presence as read or unread, mirrors the flag to any recommend entry for the number,
     * and queues the presence row for the batched write. Returns 1 when the number yields no only
     * number or no presence record.
     */
    public final int setReadFlag(String number, boolean bReadFlag)
    {
        int retValue = 0;
        LogApi.d("Contact_CapabilityApi", "phoneNumber = " + number + ", bReadFlag = " + bReadFlag);
        String phoneNumber = SysApi.PhoneUtils.phoneNumFomat(number);

        String pcOnlyNumber = SysApi.PhoneUtils.getOnlyUri(phoneNumber);
        if ((pcOnlyNumber == null) || (pcOnlyNumber.trim().equals("")))
        {
            retValue = 1;
            return retValue;
        }

        PresenceRecord presInfo = (PresenceRecord)this.presenceInfos.get(pcOnlyNumber);

        if (null == presInfo) {
            LogApi.d("Contact_CapabilityApi", "setReadFlag presInfo is null, phoneNumber = " + phoneNumber + ", pcOnlyNumber = " + pcOnlyNumber);
            retValue = 1;
            return retValue;
        }

        // An unchanged flag returns 0 without queuing a write or touching the recommend entry.
        if (presInfo.read == bReadFlag) {
            retValue = 0;
            return retValue;
        }

        presInfo.read = bReadFlag;
        this.presenceInfos.put(pcOnlyNumber, presInfo);

        RecommendInfo boRecommend = (RecommendInfo)this.recommendInfos.get(pcOnlyNumber);
        if (null != boRecommend)
        {
            boRecommend.setRead(bReadFlag);
            this.recommendInfos.put(pcOnlyNumber, boRecommend);
        }

        ContentValues values = getPresenceValues(pcOnlyNumber, presInfo);

        if (null == values) {
            retValue = 1;
            return retValue;
        }

        queueInsert(CapabilityProvider.presenceUri, values);

        return retValue;
    }

    /**
     * Turns a presence record into a presence table row keyed by pcOnlyNumber; returns null only
     * for a null record.
     */
    static ContentValues getPresenceValues(String pcOnlyNumber, PresenceRecord presInfo) {
        if (null == presInfo) {
            LogApi.d("Contact_CapabilityApi", "getPresenceValues presInfo is null.");
            return null;
        }
        ContentValues values = new ContentValues();

        values.put("only_number", pcOnlyNumber);
        values.put("sip_number", presInfo.sipNumber);
        values.put("relation", Integer.valueOf(presInfo.relation));
        values.put("sGroup", presInfo.group);
        values.put("ideviceType", Integer.valueOf(presInfo.deviceType));
        values.put("autoDiscoveryFlag", Integer.valueOf(presInfo.autoDiscoveryFlag));
        values.put("iconPath", presInfo.iconPath);
        values.put("iconEtag", presInfo.iconEtag);
        values.put("iconMD5", presInfo.iconMd5);
        values.put("HDIconPath", presInfo.hdIconPath);
        values.put("HDIconEtag", presInfo.hdIconEtag);
        values.put("nickName", presInfo.nickName);
        values.put("noteName", presInfo.noteName);
        values.put("homePage", presInfo.homePage);
        values.put("SocialNetwork", presInfo.socialNetwork);
        values.put("note", presInfo.note);
        values.put("bRead", Boolean.valueOf(presInfo.read));

        return values;
    }

    /**
     * Returns the live map, so callers see later loads and updates and their own changes affect
     * this cache.
     */
    public final ConcurrentHashMap<String, CapabilityInfo> getCapabilityMap() {
        return this.capabilityInfos;
    }

    /**
     * Creates a recommend entry for a number that passes every gate. The number must be absent
     * from the address book, have a capability record with a SIP number, not be the signed-in
     * user, and have user type 0 or 2. It also needs a presence record with relation 1, 2 or 3, or
     * a nonzero contactId. Each passing call takes a fresh temporary id.
     */
    public final void addRecommend(String pcOnlyNumber) {
        if ((pcOnlyNumber == null) || (pcOnlyNumber.trim().equals("")))
            return;

        ArrayList phoneIds = (ArrayList)ContactManager.getInstance().getPhoneNumberIndex().get(pcOnlyNumber);
        if (null != phoneIds) {
            return;
        }

        CapabilityInfo boCapability = (CapabilityInfo)this.capabilityInfos.get(pcOnlyNumber);
        if (null == boCapability) {
            LogApi.d("Contact_CapabilityApi", "addRecommend boCapability is null, only_number = " + pcOnlyNumber);
            return;
        }
        String sipNumber = boCapability.getSipNumber();
        if (sipNumber == null) {
            LogApi.d("Contact_CapabilityApi", "addRecommend sip_number is null, only_number = " + pcOnlyNumber);
            return;
        }

        if (SysApi.PhoneUtils.compareUri(sipNumber, this.myUri)) {
            return;
        }

        int type = boCapability.getUserType();
        if ((0 != type) && (2 != type)) {
            return;
        }

        PresenceRecord presInfo = (PresenceRecord)this.presenceInfos.get(pcOnlyNumber);
        if (null == presInfo) {
            LogApi.d("Contact_CapabilityApi", "addRecommend presInfo is null, only_number = " + pcOnlyNumber + " uri = " + sipNumber);
            return;
        }
        int iRelation = presInfo.relation;
        long contact_id = presInfo.contactId;
        // Unlike sendBuddyInfo, a nonzero contactId also qualifies here, whatever the relation.
        if ((1 == iRelation) || (2 == iRelation) || (3 == iRelation) || (0L != contact_id))
        {
            String displayName = getUserPart(sipNumber);
            String nickName = presInfo.nickName;
            if ((nickName == null) || (nickName.trim().equals(""))) {
                nickName = displayName;
            }

            long id = this.tempIdCounter--;
            RecommendInfo boRecommend = new RecommendInfo(id, pcOnlyNumber, displayName, nickName, presInfo.read);
            this.recommendInfos.put(pcOnlyNumber, boRecommend);
            this.idToNumber.put(id, pcOnlyNumber);
            LogApi.d("Contact_CapabilityApi", "addRecommend uri = " + sipNumber + ", only_number = " + pcOnlyNumber);
        }
    }

    /**
     * Uploads one profile field after the service gate. On success, types 0 to 4 update note,
     * nickname, home page, social network and status in myInfo; any other type changes nothing
     * locally.
     */
    public final int setMyInfo(long type, String value) {
        int retValue = 0;

        int serviceStatus = getServiceStatus();
        if (0 != serviceStatus) {
            retValue = serviceStatus;
            return retValue;
        }

        int result = SciCapq.uploadMyInfo(type, value);

        if (0 == result) {
            switch ((int)type) {
            case 0:
                this.myInfo.setNote(value);
                break;
            case 1:
                this.myInfo.setNickName(value);
                break;
            case 2:
                this.myInfo.setHomePage(value);
                break;
            case 3:
                this.myInfo.setSocialNetwork(value);
                break;
            case 4:
                // For type 4 the value must be decimal text, or Integer.parseInt throws
                // NumberFormatException after the upload has already succeeded.
                this.myInfo.setStatus(Integer.parseInt(value));
            }

        }

        if (0 == result)
        {
            retValue = 0;
        }
        else
        {
            retValue = 1;
        }

        return retValue;
    }

    public final ConcurrentHashMap<String, PresenceRecord> getPresenceMap() {
        return this.presenceInfos;
    }

    /**
     * Drops the number's stranger and recommend entries together with their cached photos and id
     * mappings; an unknown number only logs.
     */
    public final void removeRecommend(String pcOnlyNumber) {
        if ((pcOnlyNumber == null) || (pcOnlyNumber.trim().equals("")))
            return;

        Object boObject = this.strangerInfos.get(pcOnlyNumber);
        BuddyPhone boStranger;
        if (null != boObject) {
            boStranger = (BuddyPhone)boObject;
            ContactManager.getInstance().removeCachedPhoto(boStranger.getContactId());
            // Stranger entries store their temporary id as the contact id, which is why
            // getContactId is the key removed here.
            this.idToNumber.remove(Long.valueOf(boStranger.getContactId()));
            this.strangerInfos.remove(pcOnlyNumber);
        }

        boObject = this.recommendInfos.get(pcOnlyNumber);
        RecommendInfo boRecommend;
        if (null != boObject) {
            boRecommend = (RecommendInfo)boObject;
            ContactManager.getInstance().removeCachedPhoto(boRecommend.getId());
            this.idToNumber.remove(Long.valueOf(boRecommend.getId()));
            this.recommendInfos.remove(pcOnlyNumber);
        }

        LogApi.d("Contact_CapabilityApi", "rmvRecommend only_number = " + pcOnlyNumber);
    }

    public final ConcurrentHashMap getRecommendMap() {
        return this.recommendInfos;
    }

    /**
     * Adds a stranger entry only when the number has neither a recommend nor a stranger entry. The
     * BuddyPhone reuses the new temporary id as its id, contact id and raw contact id, with an
     * empty name and sort key.
     */
    public final void addStranger(String number) {
        String strOnlyUri = SysApi.PhoneUtils.getOnlyUri(number);

        if ((this.recommendInfos.get(strOnlyUri) == null) && (this.strangerInfos.get(strOnlyUri) == null)) {
            long id = this.tempIdCounter--;
            BuddyPhone boStranger = new BuddyPhone(id, id, id, number, "", 0, "", 1L);
            this.idToNumber.put(id, strOnlyUri);
            this.strangerInfos.put(strOnlyUri, boStranger);
        }
    }

    public final ConcurrentHashMap getStrangerMap() {
        return this.strangerInfos;
    }

    /**
     * Asks the native module for the number's capabilities. When getSdkVersion is nonzero and the
     * number lacks a leading +, the SIM dial code is prefixed; e.g. dial code D and 5551234 give
     * D5551234. The service number is skipped.
     */
    public final void requestCapabilities(String number) {
        LogApi.d("Contact_CapabilityApi", "requestCapabilities:" + number);
        String strNumber = SysApi.PhoneUtils.phoneNumFomat(number);
        if ((0 != SciCfg.getSdkVersion()) && (!strNumber.startsWith("+"))) {
            strNumber = CountryCodeUtil.getSimDialCode(this.context) + strNumber;
            LogApi.d("HRCS", "getCountryCodeByISOName requestCapabilities:" + strNumber);
        }

        String secretaryNumber = ContactManager.getInstance().getServicesNumber();

        if ((secretaryNumber != null) && (SysApi.PhoneUtils.compareUri(secretaryNumber, strNumber)))
            LogApi.d("Contact_CapabilityApi", "requestCapabilities secretary number, no need to send capability query.");
        else
            SciCapq.query(0L, strNumber, true);
    }

    public final ConcurrentHashMap getIdMap() {
        return this.idToNumber;
    }

    /**
     * Adds the formatted number to the rcs buddy list after the service gate. Returns 0 on
     * success, 1 on native failure, otherwise the status.
     */
    public final int addBuddy(String number)
    {
        int retValue = 0;

        String strNumber = SysApi.PhoneUtils.phoneNumFomat(number);

        int serviceStatus = getServiceStatus();
        if (0 == serviceStatus)
        {
            int result = SciCapq.addBuddy(0L, "rcs", strNumber, strNumber);

            if (0 == result)
            {
                retValue = 0;
            }
            else
            {
                retValue = 1;
            }
        } else {
            retValue = serviceStatus;
        }
        return retValue;
    }

    public final Bitmap getMyIcon() {
        return this.myIcon;
    }

    /**
     * Removes the formatted number from the rcs buddy list, with the same gate and return codes as
     * addBuddy.
     */
    public final int removeBuddy(String number) {
        int retValue = 0;

        String strNumber = SysApi.PhoneUtils.phoneNumFomat(number);

        int serviceStatus = getServiceStatus();
        if (0 == serviceStatus) {
            int result = SciCapq.rmvBuddy(0L, "rcs", strNumber);
            if (0 == result)
            {
                retValue = 0;
            }
            else
            {
                retValue = 1;
            }
        } else {
            retValue = serviceStatus;
        }
        return retValue;
    }

    public final MyInfoRecord getMyInfo() {
        return this.myInfo;
    }

    /**
     * Refuses a buddy request. A presence with a nonzero contactId is deleted from the table and
     * the map at once and counts as success; otherwise the native refuseBuddy decides, and a
     * missing presence leaves the result at 1. The recommend entry and its id mapping are dropped
     * whatever the outcome, and an empty only number returns 1.
     */
    public final int refuseBuddy(String number) {
        int retValue = 0;

        String pcOnlyNumber = SysApi.PhoneUtils.phoneNumFomat(number);

        String strOnlyUri = SysApi.PhoneUtils.getOnlyUri(pcOnlyNumber);
        if ((strOnlyUri != null) && (!strOnlyUri.trim().equals("")))
        {
            int refuseResult = 1;

            PresenceRecord presInfo = (PresenceRecord)this.presenceInfos.get(strOnlyUri);

            if (null != presInfo) {
                if (0L != presInfo.contactId) {
                    executeDelete(CapabilityProvider.presenceUri, "only_number =? ", new String[] { strOnlyUri });
                    this.presenceInfos.remove(strOnlyUri);
                    refuseResult = 0;
                } else {
                    refuseResult = SciCapq.refuseBuddy(0L, pcOnlyNumber);
                }
            }

            RecommendInfo boRecommend = (RecommendInfo)this.recommendInfos.get(strOnlyUri);
            if (null != boRecommend) {
                this.idToNumber.remove(Long.valueOf(boRecommend.getId()));
                this.recommendInfos.remove(strOnlyUri);
            }

            if (0 == refuseResult)
            {
                retValue = 0;
            }
            else
            {
                retValue = 1;
            }
        } else {
            retValue = 1;
        }
        return retValue;
    }

    /**
     * Lists address-book phones whose capability user type is 0 or 2 and whose presence relation
     * is not 5, which the log names as block. Numbers without a capability record are left out.
     */
    public final List getWhoCanSeeMeList() {
        List resultList = new ArrayList();
        HashMap mapNumber = new HashMap();

        Cursor cursor = this.context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                null,
                null,
                null,
                "sort_key asc");
        if (cursor != null)
            try {
                if (cursor.moveToFirst())
                {
                    int idCol = cursor.getColumnIndex("_id");
                    int contactIdCol = cursor.getColumnIndex("contact_id");
                    int rawContactIdCol = cursor.getColumnIndex("raw_contact_id");
                    int numberCol = cursor.getColumnIndex("data1");
                    int displayNameCol = cursor.getColumnIndex("display_name");
                    int typeCol = cursor.getColumnIndex("data2");
                    int sortkKeyCol = cursor.getColumnIndex("sort_key");
                    int photoIdCol = cursor.getColumnIndex("photo_id");

                    do
                    {
                        String strNumber = cursor.getString(numberCol);
                        strNumber = SysApi.PhoneUtils.phoneNumFomat(strNumber);

                        String pcOnlyNumber = SysApi.PhoneUtils.getOnlyUri(strNumber);
                        if ((pcOnlyNumber == null) || (pcOnlyNumber.trim().equals("")))
                            continue;
                        // Rows arrive in sort_key order, and mapNumber keeps only the first phone
                        // per only number.
                        if (null != mapNumber.get(pcOnlyNumber)) {
                            continue;
                        }
                        CapabilityInfo boCapability = (CapabilityInfo)this.capabilityInfos.get(pcOnlyNumber);
                        if (null == boCapability)
                        {
                            LogApi.d("Contact_CapabilityApi", "getWhoCanSeeMeList boCapability is null , strNumber = " + strNumber + ", pcOnlyUri = " + pcOnlyNumber);
                        }
                        else if ((boCapability.getUserType() != 0) && (boCapability.getUserType() != 2)) {
                            LogApi.d("Contact_CapabilityApi", "getWhoCanSeeMeList type != USER_TYPE_RCS , strNumber = " + strNumber + ", pcOnlyUri = " + pcOnlyNumber);
                        }
                        else {
                            // A number without a presence record is still listed, with
                            // toPresenceInfo given null.
                            PresenceRecord presInfo = (PresenceRecord)this.presenceInfos.get(pcOnlyNumber);
                            if ((null != presInfo) && (5 == presInfo.relation))
                            {
                                LogApi.d("Contact_CapabilityApi", "getWhoCanSeeMeList iFriendRelation =  EN_CAPQ_PRES_BLOCK, strNumber = " + strNumber + ", pcOnlyUri = " + pcOnlyNumber);
                            }
                            else
                            {
                                long id = cursor.getLong(idCol);
                                long contactId = cursor.getLong(contactIdCol);
                                long rawContactId = cursor.getLong(rawContactIdCol);
                                String displayName = cursor.getString(displayNameCol);
                                int type = cursor.getInt(typeCol);
                                String sortKey = cursor.getString(sortkKeyCol);
                                long photoId = cursor.getLong(photoIdCol);

                                BuddyPhone boPhone = new BuddyPhone(id, contactId, rawContactId, strNumber, displayName, type, sortKey, photoId);
                                boPhone.setCapability(boCapability);
                                boPhone.setPresence(PresenceRecord.toPresenceInfo(presInfo));
                                resultList.add(boPhone);
                                mapNumber.put(pcOnlyNumber, pcOnlyNumber);
                            }
                        }
                    } while (cursor.moveToNext());

                }

            }
            finally
            {
                if (cursor != null)
                    cursor.close();
            }
        mapNumber.clear();
        return resultList;
    }

    /**
     * Builds the visible recommend list. Entries whose numbers are now in the address book, or
     * that lack a capability or presence record, are left out.
     */
    public final List getRecommendList() {
        HashMap mapNumber = getPhoneNumberMap();

        List resultList = new ArrayList();

        Set recomRecordSet = this.recommendInfos.entrySet();
        Iterator recomRecordIT = recomRecordSet.iterator();
        while (recomRecordIT.hasNext())
        {
            Map.Entry recomRecordEntry = (Map.Entry)recomRecordIT.next();
            RecommendInfo boRecommend = (RecommendInfo)recomRecordEntry.getValue();
            if (null == boRecommend) {
                LogApi.d("Contact_CapabilityApi", "getRecommendList boRecommend is null.");
            }
            else {
                String pcOnlyNumber = boRecommend.getOnlyNumber();
                CapabilityInfo boCapability = (CapabilityInfo)this.capabilityInfos.get(pcOnlyNumber);
                if (null == boCapability) {
                    LogApi.d("Contact_CapabilityApi", "getRecommendList boCapability is null, pcOnlyUri = " + pcOnlyNumber);
                }
                else {
                    PresenceRecord presInfo = (PresenceRecord)this.presenceInfos.get(pcOnlyNumber);
                    if (null == presInfo)
                    {
                        LogApi.d("Contact_CapabilityApi", "getRecommendList presInfo is null, pcOnlyUri = " + pcOnlyNumber);
                    }
                    else {
                        // mapNumber is read fresh from the contacts provider on each call, so a
                        // number saved after its entry was created drops out here.
                        if (mapNumber.containsKey(pcOnlyNumber))
                        {
                            LogApi.d("Contact_CapabilityApi", "getRecommendList strNumber in contact, pcOnlyUri = " + pcOnlyNumber);
                        }
                        else
                        {
                            PresenceInfo presence = PresenceRecord.toPresenceInfo(presInfo);

                            // The current capability and presence are set on the cached
                            // RecommendInfo objects themselves, not on copies.
                            boRecommend.setCapability(boCapability);
                            boRecommend.setPresence(presence);
                            resultList.add(boRecommend);
                        }
                    }
                }
            }
        }
        Collections.sort(resultList, new TimeComparator());
        mapNumber.clear();
        return resultList;
    }

    /**
     * Deletes the buddy's icon and HD icon files, blanks their path, etag and hash fields, and
     * queues the presence row for the batched write. With no presence record it only logs.
     */
    public final void clearIcon(String pcOnlyNumber) {
        LogApi.d("Contact_CapabilityApi", "clearIcon enter, pcOnlyUri = " + pcOnlyNumber);
        PresenceRecord presInfo = (PresenceRecord)this.presenceInfos.get(pcOnlyNumber);
        if (null == presInfo) {
            LogApi.d("Contact_CapabilityApi", "clearIcon presInfo = null, pcOnlyUri = " + pcOnlyNumber);
            return;
        }

        FileUtils.deleteFile(presInfo.iconPath);
        FileUtils.deleteFile(presInfo.hdIconPath);
        presInfo.iconPath = "";
        presInfo.iconEtag = "";
        presInfo.iconMd5 = "";
        presInfo.hdIconPath = "";
        presInfo.hdIconEtag = "";

        this.presenceInfos.put(pcOnlyNumber, presInfo);

        ContentValues values = getPresenceValues(pcOnlyNumber, presInfo);
        if (null == values) {
            return;
        }
        queueInsert(CapabilityProvider.presenceUri, values);
    }

    /**
     * Registered by init for the MESSAGE_FAILED_OPTION action; it reads the peer URI from the
     * intent extra of the same name.
     */
    final static class MessageFailedReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            String peerUri = intent.getStringExtra("com.huawei.rcs.MESSAGE_FAILED_PEERURI");
            LogApi.d("Contact_CapabilityApi", "mFileFailedReceiver peerUri = " + peerUri);
            // Re-query the capabilities of the peer whose message failed
            if (!TextUtils.isEmpty(peerUri)) {
                SciCapq.query(0L, peerUri, false);
            }
        }
    }
}
