/*
 * Bridges the native capability/presence engine to the CapabilityApi maps and the content
 * provider. Notification callbacks update the maps and send local broadcasts. Read callbacks fill
 * element 0 of an array the caller passes in, using the maps or the myInfo table. Write callbacks
 * update the maps and then insert through the resolver or hand ContentValues to queueInsert. The
 * two array-based buddy callbacks run as tasks on the shared executor and return 0 before any work
 * is done.
 */
package com.huawei.rcs.contact;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.system.SysApi;
import com.huawei.sci.FileUtils;
import com.huawei.sci.SciCapqCb;
import com.huawei.sci.SciCfg;

import java.io.File;
import com.huawei.rcs.system.SysApi.PhoneUtils;
import com.huawei.sci.SciCapqCb.BUDDY_PRES_DB_INFO;
import com.huawei.sci.SciCapqCb.BUDDY_PRES_NTY_INFO;

/**
 * Receives the native capability and presence callbacks and keeps the CapabilityApi maps in
 * step with them. Those maps are capabilityInfos, presenceInfos, recommendInfos and idToNumber,
 * and all are keyed by the normalized only-URI. Handlers return 0 when handled and 1 when the URI
 * normalizes to blank or a required record is absent.
 */
final class CapqCallback
implements SciCapqCb.Callback
{
  /**
   * Every map, counter and flag touched here lives on this shared instance. The two executor tasks
   * below read and write the same maps from executor threads, while the other handlers run on the
   * calling thread.
   */
  final CapabilityApi api;
  
  CapqCallback(CapabilityApi paramCapabilityApi)
  {
    this.api = paramCapabilityApi;
  }
  
  /**
   * Only logs the end of a batch and reports success. No state changes.
   */
  @Override
  public final int sciCapqCbBatFinishNty()
  {
    LogApi.d("Contact_CapabilityApi", "sciCapqCbBatFinishNty enter.");
    
    return 0;
  }
  
  /**
   * Scans every phone row in the system contacts, normalizing each number with phoneNumFomat and
   * comparing it to pcUri with compareUri. The first match is written to paramArrayOfString[0] and
   * the result is true. A blank URI or a null cursor returns false without touching the array, so
   * the array must have at least one slot only when a match is possible.
   */
  @Override
  public final boolean sciCapqCbFindIfInContact(String paramString, String[] paramArrayOfString)
  {
    LogApi.d("Contact_CapabilityApi", "sciCapqCbFindIfInContact begin pcUri = " + paramString);
    if ((paramString == null) || (paramString.trim().equals(""))) {
      return false;
    }
    Cursor localCursor = this.api.context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, null);
    if (localCursor == null) {
      return false;
    }
    boolean bool = false;
    try
    {
      if (localCursor.moveToFirst())
      {
        // "data1" is the Phone.NUMBER column of ContactsContract.
        int i = localCursor.getColumnIndex("data1");
        do
        {
          String str = SysApi.PhoneUtils.phoneNumFomat(localCursor.getString(i));
          if (SysApi.PhoneUtils.compareUri(paramString, str))
          {
            paramArrayOfString[0] = str;
            LogApi.d("Contact_CapabilityApi", "sciCapqCbFindIfInContact:pcUri[" + paramString + "] is in contact, strNumber is " + str);
            bool = true;
            break;
          }
        } while (localCursor.moveToNext());
      }
    }
    finally
    {
      // Closing in finally releases the cursor even if number formatting, comparison or the array
      // write throws.
      localCursor.close();
    }
    return bool;
  }
  
  @Override
  public final int sciCapqCbNtyBuddyInfo(SciCapqCb.BUDDY_PRES_NTY_INFO[] paramArrayOfBUDDY_PRES_NTY_INFO)
  {
    // Returning 0 only means the task was queued. The map updates and sendBuddyInfo calls happen
    // later, on an executor thread.
    NtyBuddyTask localNtyBuddyTask = new NtyBuddyTask(this, paramArrayOfBUDDY_PRES_NTY_INFO);
    CapabilityApi.executor.execute(localNtyBuddyTask);
    return 0;
  }
  
  @Override
  public final int sciCapqCbNtyClear()
  {
    LogApi.d("Contact_CapabilityApi", "sciCapqCbNtyClear enter.");
    this.api.resetState();
    return 0;
  }
  
  @Override
  public final int sciCapqCbNtyMyInfo(SciCapqCb.MY_PRES_NTY_INFO paramMY_PRES_NTY_INFO)
  {
    // myInfo is created lazily because the setters below write straight into it.
    if (this.api.myInfo == null) {
      this.api.resetMyInfo();
    }
    boolean bool;
    this.api.myInfo.setNickName(paramMY_PRES_NTY_INFO.pcNickName);
    this.api.myInfo.setHomePage(paramMY_PRES_NTY_INFO.pcHomePage);
    this.api.myInfo.setSocialNetwork(paramMY_PRES_NTY_INFO.pcSocialNetwork);
    this.api.myInfo.setNote(paramMY_PRES_NTY_INFO.pcSelfNote);
    this.api.myInfo.setStatus(paramMY_PRES_NTY_INFO.iActiveStatus);
    bool = this.api.updateMyIcon(paramMY_PRES_NTY_INFO.pcIconPath);
    this.api.sendBroadcastMyInfo(bool, false);
    return 0;
  }
  
  @Override
  public final int sciCapqCbNtyPeerCapInfo(long paramLong, String paramString, SciCapqCb.CAP_INFO paramCAP_INFO)
  {
    LogApi.d("Contact_CapabilityApi", "sciCapqCbNtyPeerCapInfo cookie = " + paramLong + " pcUri = " + paramString);
    // The normalized only-URI is the map key, while the raw pcUri is still what gets stored in the
    // record and broadcast.
    String str = SysApi.PhoneUtils.getOnlyUri(paramString);
    if ((str == null) || (str.trim().equals(""))) {
      return 1;
    }
    // Get-or-create: the first notification for a URI builds a new record, later ones update it in
    // place. The put is needed so that a newly built record reaches the map.
    CapabilityInfo localCapabilityInfo = (CapabilityInfo)this.api.capabilityInfos.get(str);
    if (localCapabilityInfo == null) {
      localCapabilityInfo = new CapabilityInfo();
    }
    localCapabilityInfo.update(str, paramString, paramCAP_INFO);
    this.api.capabilityInfos.put(str, localCapabilityInfo);
    // A URI that resolves to phone ids is treated as a phone contact and gets the phone-change
    // broadcast. Any other URI gets the stranger-change broadcast.
    if (CapabilityApi.getPhoneIds(str) != null) {
      this.api.sendPhoneChangeBroadcast(paramString);
    } else {
      this.api.sendStrangerChangeBroadcast(paramString);
    }
    return 0;
  }
  
  /**
   * Always refreshes the capability record first. The presence and recommend steps that follow can
   * stop early, so a caller may see the capability change without any broadcast.
   */
  @Override
  public final int sciCapqCbNtyPeerUserInfo(long paramLong, String paramString, SciCapqCb.USER_INFO paramUSER_INFO, SciCapqCb.CAP_INFO paramCAP_INFO)
  {
    String str1 = SysApi.PhoneUtils.getOnlyUri(paramString);
    LogApi.d("Contact_CapabilityApi", "sciCapqCbNtyPeerUserInfo pcOnlyUri:" + str1);
    if ((str1 == null) || (str1.trim().equals(""))) {
      return 1;
    }
    CapabilityInfo localCapabilityInfo = (CapabilityInfo)this.api.capabilityInfos.get(str1);
    if (localCapabilityInfo == null) {
      localCapabilityInfo = new CapabilityInfo();
    }
    localCapabilityInfo.update(str1, paramString, paramCAP_INFO);
    this.api.capabilityInfos.put(str1, localCapabilityInfo);
    PresenceRecord localPresenceInfo2 = (PresenceRecord)this.api.presenceInfos.get(str1);
    if (localPresenceInfo2 != null)
    {
      // An existing presence record with userType 0 is left as it is and nothing is broadcast,
      // even though its capability was just updated.
      if (localPresenceInfo2.userType == 0L) {
        return 0;
      }
    }
    else
    {
      // Only new records start with isContact false. An existing record keeps its isContact value.
      localPresenceInfo2 = new PresenceRecord();
      localPresenceInfo2.isContact = false;
    }
    localPresenceInfo2.userType = paramUSER_INFO.iUserType;
    localPresenceInfo2.nickName = paramUSER_INFO.pcNickName;
    // relation is reset to 0 on every update that gets this far.
    localPresenceInfo2.relation = 0;
    localPresenceInfo2.onlyNumber = str1;
    localPresenceInfo2.sipNumber = paramString;
    this.api.presenceInfos.put(str1, localPresenceInfo2);
    // User types 1 and 4 end here with a phone-change broadcast and never get a recommend entry.
    if ((1L == paramUSER_INFO.iUserType) || (4L == paramUSER_INFO.iUserType))
    {
      this.api.sendPhoneChangeBroadcast(paramString);
      return 0;
    }
    // A notification about the user's own URI is broadcast only as a stranger change, with no
    // recommend entry.
    if ((paramString != null) && (paramString.equals(this.api.myUri)))
    {
      this.api.sendStrangerChangeBroadcast(paramString);
      return 0;
    }
    // The user part of the URI is the fallback display name. For example, a nickName of "" or "  "
    // makes str3 equal to the user part.
    String str2 = this.api.getUserPart(paramString);
    String str3 = localPresenceInfo2.nickName;
    if ((str3 == null) || (str3.trim().equals(""))) {
      str3 = str2;
    }
    RecommendInfo localRecommendInfo = (RecommendInfo)this.api.recommendInfos.get(str1);
    if (localRecommendInfo == null)
    {
      // Post-decrement: l takes the current counter and the counter then drops by one. Starting
      // from the -11 set in sciCapqDbClear, the first new entry gets id -11 and the next gets -12.
      // idToNumber maps each id back to its only-URI.
      long l = this.api.tempIdCounter--;
      localRecommendInfo = new RecommendInfo(l, str1, str2, str3, localPresenceInfo2.isContact);
      this.api.idToNumber.put(l, str1);
    }
    else
    {
      // An existing entry keeps its id, and only its display name is refreshed.
      localRecommendInfo.setNickName(str3);
    }
    this.api.recommendInfos.put(str1, localRecommendInfo);
    this.api.sendRecommendChangeBroadcast(paramString);
    this.api.sendStrangerChangeBroadcast(paramString);
    return 0;
  }
  
  @Override
  public final int sciCapqCbPresOperRst(long paramLong1, long paramLong2, String paramString1, String paramString2, long paramLong3)
  {
    LogApi.d("Contact_CapabilityApi", "sciCapqCbPresOperRst:dwCookie:" + paramLong1 + " dwType:" + paramLong2 + " pcUri:" + paramString1 + " pcGrpName:" + this.api.encryptString(paramString2) + " dwStatCode: " + paramLong3);
    long l;
    // The long type is narrowed to int and mapped to a new code. Types 11–16 become 1, 2, 3, 0, 4
    // and 5. Types 4, 6 and 7 become 10, 7 and 11. Any other type returns 1 and sends no
    // broadcast.
    switch ((int)paramLong2)
    {
    case 4: 
      l = 10L;
      break;
    case 6: 
      l = 7L;
      break;
    case 7: 
      l = 11L;
      break;
    case 11: 
      l = 1L;
      break;
    case 12: 
      l = 2L;
      break;
    case 13: 
      l = 3L;
      break;
    case 14: 
      l = 0L;
      break;
    case 15: 
      l = 4L;
      break;
    case 16: 
      l = 5L;
      break;
    default: 
      LogApi.d("Contact_CapabilityApi", "sciCapqCbPresOperRst: unknown type");
      return 1;
    }
    LogApi.d("Contact_CapabilityApi", "sciCapqCbPresOperRst: dwNewType = " + l);
    // Codes 0–5 report on the user's own info and everything else reports on a contact. For
    // example, dwType 14 becomes 0 and goes out as UPDATE_MYINFO_RESULT, while dwType 6 becomes 7
    // and goes out as CONTACT_OPERATE_RESULT.
    if ((l >= 0L) && (l <= 5L))
    {
      Intent localIntent1 = new Intent("com.huawei.rcs.contact.UPDATE_MYINFO_RESULT");
      localIntent1.putExtra("PARAM_MYINFO_TYPE", l);
      localIntent1.putExtra("operate_statcode", paramLong3);
      LocalBroadcastManager.getInstance(this.api.context).sendBroadcast(localIntent1);
    }
    else
    {
      // The buddy extra carries only the user part of the URI, not the full URI.
      String str = this.api.getUserPart(paramString1);
      Intent localIntent2 = new Intent("com.huawei.rcs.contact.CONTACT_OPERATE_RESULT");
      localIntent2.putExtra("CONTACT_OPERATE_TYPE", l);
      localIntent2.putExtra("PARAM_BUDDY_URI", str);
      localIntent2.putExtra("operate_statcode", paramLong3);
      LocalBroadcastManager.getInstance(this.api.context).sendBroadcast(localIntent2);
    }
    return 0;
  }
  
  @Override
  public final int sciCapqCbPresenceRulesOperRst(long paramLong1, int paramInt, long paramLong2, long paramLong3)
  {
    LogApi.d("Contact_CapabilityApi", "sciCapqCbPresenceRulesOperRst:dwCookie:" + paramLong1 + " iNtyType:" + paramInt + " dwStatCode:" + paramLong2 + " aBufId:" + paramLong3);
    long l;
    // Only types 17–19 are accepted, and they pass through unchanged. Other types return 1 with no
    // broadcast.
    switch (paramInt)
    {
    case 17: 
      l = 17L;
      break;
    case 18: 
      l = 18L;
      break;
    case 19: 
      l = 19L;
      break;
    default: 
      LogApi.d("Contact_CapabilityApi", "sciCapqCbPresenceRulesOperRst: unknown type");
      return 1;
    }
    LogApi.d("Contact_CapabilityApi", "sciCapqCbPresenceRulesOperRst: dwNewType = " + l);
    Intent localIntent = new Intent("com.huawei.rcs.contact.RECV_PRESENCE_RULES_RESULT");
    localIntent.putExtra("PRESENCE_RULES_OPER_TYPE", l);
    localIntent.putExtra("PRESENCE_RULES_STAT_CODE", paramLong2);
    localIntent.putExtra("PARA_COOKIE", paramLong1);
    localIntent.putExtra("PRESENCE_RULES_BUFFID", paramLong3);
    LocalBroadcastManager.getInstance(this.api.context).sendBroadcast(localIntent);
    return 0;
  }
  
  @Override
  public final int sciCapqCbRcvAddBuddyReq(String paramString1, String paramString2)
  {
    LogApi.d("Contact_CapabilityApi", "sciCapqCbRcvAddBuddyReq pcUri = " + this.api.encryptString(paramString1) + " pcNickName = " + this.api.encryptString(paramString2));
    this.api.getUserPart(paramString1);
    return 0;
  }
  
  @Override
  public final int sciCapqDbClear()
  {
    LogApi.d("Contact_CapabilityApi", "sciCapqDbClear enter.");
    // Empties every in-memory map and the pending operation list. It then restores the counter and
    // flag defaults, rebuilds myInfo, and wipes the myInfo, capability and presence tables. After
    // this, the next recommend entry gets id -11 again.
    this.api.presenceInfos.clear();
    this.api.capabilityInfos.clear();
    this.api.recommendInfos.clear();
    this.api.strangerInfos.clear();
    this.api.idToNumber.clear();
    this.api.tempIdCounter = -11L;
    this.api.pendingOps.clear();
    this.api.batchIdle = true;
    this.api.resetMyInfo();
    CapabilityProvider.clearTable(CapabilityProvider.myInfoUri);
    CapabilityProvider.clearTable(CapabilityProvider.capabilityUri);
    CapabilityProvider.clearTable(CapabilityProvider.presenceUri);
    return 0;
  }
  
  @Override
  public final int sciCapqDbReadAllBuddyInfo()
  {
    // A new thread is started on every call and its reference replaces the previous one in
    // timerThread. The callback returns before the sync runs.
    this.api.timerThread = new BuddyInfoSyncThread(this.api);
    this.api.timerThread.start();
    return 0;
  }
  
  @Override
  public final int sciCapqDbReadAllContactInfo()
  {
    // Works the same way as the buddy sync above, but stores the new ContactInfoSyncThread in
    // workerThread.
    this.api.workerThread = new ContactInfoSyncThread(this.api);
    this.api.workerThread.start();
    return 0;
  }
  
  /**
   * Only element 0 is read and filled. A presence record is required, and without one the method
   * returns 1 with the element unchanged. The capability record is optional.
   */
  @Override
  public final int sciCapqDbReadBuddyInfo(SciCapqCb.BUDDY_PRES_DB_INFO[] paramArrayOfBUDDY_PRES_DB_INFO)
  {
    String str1 = paramArrayOfBUDDY_PRES_DB_INFO[0].pcBuddyURI;
    String str2 = SysApi.PhoneUtils.getOnlyUri(str1);
    if ((str2 == null) || (str2.trim().equals(""))) {
      return 1;
    }
    PresenceRecord localPresenceInfo2 = (PresenceRecord)this.api.presenceInfos.get(str2);
    if (localPresenceInfo2 == null)
    {
      LogApi.d("Contact_CapabilityApi", "sciCapqDbReadBuddyInfo pcUri = " + str1 + " not find in db, pcOnlyUri = " + str2);
      return 1;
    }
    CapabilityInfo localCapabilityInfo = (CapabilityInfo)this.api.capabilityInfos.get(str2);
    // Without a capability record the defaults are RCS type 255, active status 4 and last check
    // time 0, and getCap receives null.
    paramArrayOfBUDDY_PRES_DB_INFO[0].iRCSType = localCapabilityInfo == null ? 255 : localCapabilityInfo.getRcsType();
    paramArrayOfBUDDY_PRES_DB_INFO[0].iFriendRelation = localPresenceInfo2.relation;
    paramArrayOfBUDDY_PRES_DB_INFO[0].iAutoDiscoveryFlag = localPresenceInfo2.autoDiscoveryFlag;
    paramArrayOfBUDDY_PRES_DB_INFO[0].iActiveStatus = localCapabilityInfo == null ? 4 : localCapabilityInfo.getActiveStatus();
    paramArrayOfBUDDY_PRES_DB_INFO[0].iDeviceType = localPresenceInfo2.deviceType;
    paramArrayOfBUDDY_PRES_DB_INFO[0].pcGrpName = localPresenceInfo2.group;
    paramArrayOfBUDDY_PRES_DB_INFO[0].pcNickName = localPresenceInfo2.nickName;
    paramArrayOfBUDDY_PRES_DB_INFO[0].pcLocalNickName = localPresenceInfo2.noteName;
    paramArrayOfBUDDY_PRES_DB_INFO[0].pcHomePage = localPresenceInfo2.homePage;
    paramArrayOfBUDDY_PRES_DB_INFO[0].pcSocialNetwork = localPresenceInfo2.socialNetwork;
    paramArrayOfBUDDY_PRES_DB_INFO[0].pcSelfNote = localPresenceInfo2.note;
    paramArrayOfBUDDY_PRES_DB_INFO[0].pcIconPath = localPresenceInfo2.iconPath;
    paramArrayOfBUDDY_PRES_DB_INFO[0].pcEtag = localPresenceInfo2.iconEtag;
    paramArrayOfBUDDY_PRES_DB_INFO[0].pcMD5 = localPresenceInfo2.iconMd5;
    paramArrayOfBUDDY_PRES_DB_INFO[0].pcHDIconPath = localPresenceInfo2.hdIconPath;
    paramArrayOfBUDDY_PRES_DB_INFO[0].pcHDEtag = localPresenceInfo2.hdIconEtag;
    paramArrayOfBUDDY_PRES_DB_INFO[0].stCap = this.api.getCap(localCapabilityInfo);
    paramArrayOfBUDDY_PRES_DB_INFO[0].iLastCheckTime = localCapabilityInfo == null ? 0L : localCapabilityInfo.getLastCheckTime();
    return 0;
  }
  
  /**
   * Requires element 0 to exist already, because its fields are set rather than the element being
   * replaced. A URI with no capability record returns 1 and leaves it untouched.
   */
  @Override
  public final int sciCapqDbReadCapInfo(long paramLong, String paramString, SciCapqCb.CAP_INFO[] paramArrayOfCAP_INFO)
  {
    String str = SysApi.PhoneUtils.getOnlyUri(paramString);
    if ((str == null) || (str.trim().equals(""))) {
      return 1;
    }
    CapabilityInfo localCapabilityInfo = (CapabilityInfo)this.api.capabilityInfos.get(str);
    if (localCapabilityInfo == null)
    {
      LogApi.d("Contact_CapabilityApi", "sciCapqDbReadCapInfo no capability, return failed pcUri = " + paramString + ", pcOnlyUri = " + str);
      return 1;
    }
    paramArrayOfCAP_INFO[0].iRCSType = localCapabilityInfo.getRcsType();
    paramArrayOfCAP_INFO[0].iActiveStatus = localCapabilityInfo.getActiveStatus();
    paramArrayOfCAP_INFO[0].stCap = this.api.getCap(localCapabilityInfo);
    paramArrayOfCAP_INFO[0].iLastCheckTime = localCapabilityInfo.getLastCheckTime();
    LogApi.d("Contact_CapabilityApi", "sciCapqDbReadCapInfo : pcUri [" + paramString + "] iRCSType [" + paramArrayOfCAP_INFO[0].iRCSType + "] iActiveStatus [" + paramArrayOfCAP_INFO[0].iActiveStatus + "] iLastCheckTime [" + paramArrayOfCAP_INFO[0].iLastCheckTime + "] bIsSuptIm [" + paramArrayOfCAP_INFO[0].stCap.bIsSuptIm + "] bIsSuptFt [" + paramArrayOfCAP_INFO[0].stCap.bIsSuptFt + "] bIsSuptIs [" + paramArrayOfCAP_INFO[0].stCap.bIsSuptIs + "] bIsSuptVs [" + paramArrayOfCAP_INFO[0].stCap.bIsSuptVs + "] bIsSuptFTvHTTP [" + paramArrayOfCAP_INFO[0].stCap.bIsSuptFTvHTTP + "]");
    return 0;
  }
  
  @Override
  public final int sciCapqDbReadMyInfo(String paramString, SciCapqCb.MY_PRES_DB_INFO[] paramArrayOfMY_PRES_DB_INFO)
  {
    LogApi.d("Contact_CapabilityApi", "sciCapqDbReadMyInfo begin.");
    // A null element 0 is rejected with 1 before myInfo is created or the table is read.
    if (paramArrayOfMY_PRES_DB_INFO[0] == null)
    {
      LogApi.d("Contact_CapabilityApi", "sciCapqDbReadMyInfo stMyInfo is null.");
      return 1;
    }
    if (this.api.myInfo == null) {
      this.api.resetMyInfo();
    }
    paramArrayOfMY_PRES_DB_INFO[0].pcMyURI = this.api.myUri;
    // Every string field is cleared first. This way, if the table has no row, only the URI and the
    // in-memory active status are reported, and no earlier values survive.
    paramArrayOfMY_PRES_DB_INFO[0].pcIconPath = null;
    paramArrayOfMY_PRES_DB_INFO[0].pcEtag = null;
    paramArrayOfMY_PRES_DB_INFO[0].pcHDIconPath = null;
    paramArrayOfMY_PRES_DB_INFO[0].pcHDEtag = null;
    paramArrayOfMY_PRES_DB_INFO[0].pcNickName = null;
    paramArrayOfMY_PRES_DB_INFO[0].pcHomePage = null;
    paramArrayOfMY_PRES_DB_INFO[0].pcSocialNetwork = null;
    paramArrayOfMY_PRES_DB_INFO[0].pcSelfNote = null;
    paramArrayOfMY_PRES_DB_INFO[0].iActiveStatus = this.api.myInfo.getActiveStatus();
    Cursor localCursor = this.api.context.getContentResolver().query(CapabilityProvider.myInfoUri, null, null, null, null);
    if (localCursor != null)
    {
      try
      {
        // Only the first row of the myInfo table is used. Its status overrides the in-memory
        // status set above.
        if (localCursor.moveToFirst())
        {
          int j = localCursor.getColumnIndex("iconPath");
          int k = localCursor.getColumnIndex("iconEtag");
          int m = localCursor.getColumnIndex("HDIconPath");
          int n = localCursor.getColumnIndex("HDIconEtag");
          int i1 = localCursor.getColumnIndex("nickName");
          int i2 = localCursor.getColumnIndex("homePage");
          int i3 = localCursor.getColumnIndex("socialNetwork");
          int i4 = localCursor.getColumnIndex("note");
          int i5 = localCursor.getColumnIndex("status");
          paramArrayOfMY_PRES_DB_INFO[0].pcIconPath = localCursor.getString(j);
          paramArrayOfMY_PRES_DB_INFO[0].pcEtag = localCursor.getString(k);
          paramArrayOfMY_PRES_DB_INFO[0].pcHDIconPath = localCursor.getString(m);
          paramArrayOfMY_PRES_DB_INFO[0].pcHDEtag = localCursor.getString(n);
          paramArrayOfMY_PRES_DB_INFO[0].pcNickName = localCursor.getString(i1);
          paramArrayOfMY_PRES_DB_INFO[0].pcHomePage = localCursor.getString(i2);
          paramArrayOfMY_PRES_DB_INFO[0].pcSocialNetwork = localCursor.getString(i3);
          paramArrayOfMY_PRES_DB_INFO[0].pcSelfNote = localCursor.getString(i4);
          paramArrayOfMY_PRES_DB_INFO[0].iActiveStatus = localCursor.getInt(i5);
        }
      }
      finally
      {
        localCursor.close();
      }
    }
    this.api.logMyPresDbInfo("sciCapqDbReadMyInfo end", paramArrayOfMY_PRES_DB_INFO[0]);
    return 0;
  }
  
  @Override
  public final int sciCapqDbWriteBuddyInfo(SciCapqCb.BUDDY_PRES_DB_INFO[] paramArrayOfBUDDY_PRES_DB_INFO)
  {
    // The whole array goes to an executor task. Map and provider updates happen after this returns
    // 0.
    DbWriteBuddyTask localDbWriteBuddyTask = new DbWriteBuddyTask(this, paramArrayOfBUDDY_PRES_DB_INFO);
    CapabilityApi.executor.execute(localDbWriteBuddyTask);
    return 0;
  }
  
  @Override
  public final int sciCapqDbWriteCapInfo(long paramLong, String paramString, SciCapqCb.CAP_INFO paramCAP_INFO)
  {
    LogApi.d("Contact_CapabilityApi", "sciCapqDbWriteCapInfo : pcUri [" + paramString + "] iRCSType [" + paramCAP_INFO.iRCSType + "] iActiveStatus [" + paramCAP_INFO.iActiveStatus + "] iLastCheckTime [" + paramCAP_INFO.iLastCheckTime + "] bIsSuptIm [" + paramCAP_INFO.stCap.bIsSuptIm + "] bIsSuptFt [" + paramCAP_INFO.stCap.bIsSuptFt + "] bIsSuptFTvHTTP [" + paramCAP_INFO.stCap.bIsSuptFTvHTTP + "] bIsSuptIs [" + paramCAP_INFO.stCap.bIsSuptIs + "] bIsSuptVs [" + paramCAP_INFO.stCap.bIsSuptVs + "]");
    String str = SysApi.PhoneUtils.getOnlyUri(paramString);
    // TextUtils.isEmpty rejects only null or "". A whitespace-only only-URI passes here, whereas
    // the other handlers reject it with trim().
    if (TextUtils.isEmpty(str))
    {
      LogApi.e("Contact_CapabilityApi", "sciCapqDbWriteCapInfo : pcOnlyUri == null, error");
      return 1;
    }
    // The map is updated before the ContentValues are built. If the values come back null, the map
    // keeps the new capability but nothing is queued.
    CapabilityInfo localCapabilityInfo = (CapabilityInfo)this.api.capabilityInfos.get(str);
    if (localCapabilityInfo == null) {
      localCapabilityInfo = new CapabilityInfo();
    }
    localCapabilityInfo.update(str, paramString, paramCAP_INFO);
    this.api.capabilityInfos.put(str, localCapabilityInfo);
    ContentValues localContentValues = this.api.getCapabilityValuesByCapInfo(str, paramString, paramCAP_INFO);
    if (localContentValues == null)
    {
      LogApi.e("Contact_CapabilityApi", "sciCapqDbWriteCapInfo : values == null, error");
      return 1;
    }
    // The row is handed to queueInsert rather than inserted directly, unlike
    // sciCapqDbWriteUserInfo, which calls insert itself.
    this.api.queueInsert(CapabilityProvider.capabilityUri, localContentValues);
    return 0;
  }
  
  @Override
  public final int sciCapqDbWriteMyInfo(String paramString, SciCapqCb.MY_PRES_DB_INFO paramMY_PRES_DB_INFO)
  {
    LogApi.d("Contact_CapabilityApi", "sciCapqDbWriteMyInfo enter.");
    this.api.logMyPresDbInfo("sciCapqDbWriteMyInfo", paramMY_PRES_DB_INFO);
    // A null result from getMyInfoValues returns 1 before anything is written.
    ContentValues localContentValues = this.api.getMyInfoValues(paramMY_PRES_DB_INFO);
    if (localContentValues == null) {
      return 1;
    }
    // This insert is not wrapped in try/catch, so a provider exception reaches the caller.
    this.api.context.getContentResolver().insert(CapabilityProvider.myInfoUri, localContentValues);
    if ((paramMY_PRES_DB_INFO.pcIconPath != null) && (paramMY_PRES_DB_INFO.pcIconPath.length() != 0))
    {
      // Builds an absolute path under the app's "files" folder. For example, a pcIconPath of
      // "me.png" becomes appPath/files/me.png. The path is stored in the "IconPath" preferences,
      // keyed by the current login's only-URI. commit() writes synchronously, and a null or empty
      // pcIconPath leaves the stored path as it was.
      String str = FileUtils.getAppPath(this.api.context) + File.separator + "files" + File.separator + paramMY_PRES_DB_INFO.pcIconPath;
      String onlyUri = SciCfg.getOnlyUri(LoginApi.getCurUserName());
      SharedPreferences.Editor mEditor = api.context.getSharedPreferences("IconPath", Context.MODE_PRIVATE).edit();
      mEditor.putString(onlyUri, str);
      mEditor.commit();
    }
    return 0;
  }
  
  /**
   * Follows the same map steps as sciCapqCbNtyPeerUserInfo but sends no broadcasts. It inserts
   * capability and presence rows directly through the resolver. Each insert has its own catch, so
   * a failed capability insert still lets the presence update go ahead.
   */
  @Override
  public final int sciCapqDbWriteUserInfo(long paramLong, String paramString, SciCapqCb.USER_INFO paramUSER_INFO, SciCapqCb.CAP_INFO paramCAP_INFO)
  {
    LogApi.d("Contact_CapabilityApi", "sciCapqDbWriteUserInfo begin iUserType [ " + paramUSER_INFO.iUserType + " ] pcNickName [ " + this.api.encryptString(paramUSER_INFO.pcNickName) + " ] pcRelNumber1 [ " + paramUSER_INFO.pcRelNumber1 + " ] pcRelNumber2 [ " + paramUSER_INFO.pcRelNumber2 + " ]");
    LogApi.d("Contact_CapabilityApi", "sciCapqDbWriteUserInfo pcUri [" + paramString + "] iRCSType [" + paramCAP_INFO.iRCSType + "] iActiveStatus [" + paramCAP_INFO.iActiveStatus + "] iLastCheckTime [" + paramCAP_INFO.iLastCheckTime + "] bIsSuptIm [" + paramCAP_INFO.stCap.bIsSuptIm + "] bIsSuptFt [" + paramCAP_INFO.stCap.bIsSuptFt + "] bIsSuptFTvHTTP [" + paramCAP_INFO.stCap.bIsSuptFTvHTTP + "] bIsSuptIs [" + paramCAP_INFO.stCap.bIsSuptIs + "] bIsSuptVs [" + paramCAP_INFO.stCap.bIsSuptVs + "]");
    String str1 = SysApi.PhoneUtils.getOnlyUri(paramString);
    if ((str1 == null) || (str1.trim().equals(""))) {
      return 1;
    }
    CapabilityInfo localCapabilityInfo = (CapabilityInfo)this.api.capabilityInfos.get(str1);
    if (localCapabilityInfo == null) {
      localCapabilityInfo = new CapabilityInfo();
    }
    localCapabilityInfo.update(str1, paramString, paramCAP_INFO);
    this.api.capabilityInfos.put(str1, localCapabilityInfo);
    ContentValues localContentValues = this.api.getCapabilityValuesByCapInfo(str1, paramString, paramCAP_INFO);
    if (localContentValues == null) {
      return 1;
    }
    try
    {
      this.api.context.getContentResolver().insert(CapabilityProvider.capabilityUri, localContentValues);
    }
    catch (Exception localException)
    {
      LogApi.e("Contact_CapabilityApi", "sciCapqDbWriteUserInfo  CONTENT_CAPABILITY_URI Exception " + localException);
    }
    PresenceRecord localPresenceInfo2 = (PresenceRecord)this.api.presenceInfos.get(str1);
    if (localPresenceInfo2 != null)
    {
      // Here too, a record with userType 0 is left untouched, but the capability row has already
      // been written by this point.
      if (localPresenceInfo2.userType == 0L) {
        return 0;
      }
    }
    else
    {
      localPresenceInfo2 = new PresenceRecord();
      localPresenceInfo2.isContact = false;
    }
    localPresenceInfo2.userType = paramUSER_INFO.iUserType;
    localPresenceInfo2.nickName = paramUSER_INFO.pcNickName;
    localPresenceInfo2.relation = 0;
    localPresenceInfo2.onlyNumber = str1;
    localPresenceInfo2.sipNumber = paramString;
    this.api.presenceInfos.put(str1, localPresenceInfo2);
    // If no presence ContentValues are built, the map still holds the update but no row is
    // inserted.
    ContentValues localContentValues2 = CapabilityApi.getPresenceValues(str1, localPresenceInfo2);
    if (localContentValues2 != null)
    {
      try
      {
        this.api.context.getContentResolver().insert(CapabilityProvider.presenceUri, localContentValues2);
      }
      catch (Exception localException)
      {
        LogApi.e("Contact_CapabilityApi", "sciCapqDbWriteUserInfo  CONTENT_PRESENCE_URI Exception " + localException);
      }
    }
    return 0;
  }

    /**
     * For each entry, queues capability values built from the presence data, then gets or creates
     * the presence record, updates it, stores it and queues its row. Unlike NtyBuddyTask it does
     * not touch capabilityInfos and sends no broadcasts.
     */
    static final class DbWriteBuddyTask implements Runnable {
        private CapqCallback owner;
        private SciCapqCb.BUDDY_PRES_DB_INFO[] infos;

        DbWriteBuddyTask(CapqCallback owner, SciCapqCb.BUDDY_PRES_DB_INFO[] infos) {
            this.owner = owner;
            this.infos = infos;
        }

        @Override
        public final void run() {
            LogApi.d("Contact_CapabilityApi", "sciCapqDbWriteBuddyInfo enter.");
            for (SciCapqCb.BUDDY_PRES_DB_INFO info : this.infos) {
                this.owner.api.logBuddyDbInfo("sciCapqDbWriteBuddyInfo", info);
                String uri = SysApi.PhoneUtils.getOnlyUri(info.pcBuddyURI);
                // An entry whose only-URI is blank is skipped on its own, and the remaining
                // entries are still processed.
                if (!(uri == null || uri.trim().equals(""))) {
                    ContentValues capabilityValues = this.owner.api.getCapabilityValuesByPres(uri, info);
                    if (capabilityValues != null) {
                        this.owner.api.queueInsert(CapabilityProvider.capabilityUri, capabilityValues);
                    }
                    PresenceRecord presenceInfo = (PresenceRecord) this.owner.api.presenceInfos.get(uri);
                    if (presenceInfo == null) {
                        presenceInfo = new PresenceRecord();
                    }
                    presenceInfo.update(uri, info);
                    this.owner.api.presenceInfos.put(uri, presenceInfo);
                    ContentValues presenceValues = CapabilityApi.getPresenceValues(uri, presenceInfo);
                    if (presenceValues != null) {
                        this.owner.api.queueInsert(CapabilityProvider.presenceUri, presenceValues);
                    }
                }
            }
        }
    }

    /**
     * For each entry, refreshes both the capability and presence records and then calls
     * sendBuddyInfo. This path writes nothing to the provider.
     */
    static final class NtyBuddyTask implements Runnable {
        private CapqCallback owner;
        private SciCapqCb.BUDDY_PRES_NTY_INFO[] infos;

        NtyBuddyTask(CapqCallback owner, SciCapqCb.BUDDY_PRES_NTY_INFO[] infos) {
            this.owner = owner;
            this.infos = infos;
        }

        @Override
        public final void run() {
            for (SciCapqCb.BUDDY_PRES_NTY_INFO info : this.infos) {
                String uri = SysApi.PhoneUtils.getOnlyUri(info.pcBuddyURI);
                if (!(uri == null || uri.trim().equals(""))) {
                    CapabilityInfo capabilityInfo = (CapabilityInfo) this.owner.api.capabilityInfos.get(uri);
                    if (capabilityInfo == null) {
                        capabilityInfo = new CapabilityInfo();
                    }
                    capabilityInfo.update(uri, info);
                    this.owner.api.capabilityInfos.put(uri, capabilityInfo);
                    PresenceRecord presenceInfo = (PresenceRecord) this.owner.api.presenceInfos.get(uri);
                    if (presenceInfo == null) {
                        presenceInfo = new PresenceRecord();
                    }
                    // Value held before this notification is applied
                    String oldIconMd5 = presenceInfo.iconMd5;
                    presenceInfo.update(uri, info);
                    this.owner.api.presenceInfos.put(uri, presenceInfo);
                    // sendBuddyInfo receives the MD5 captured before update() together with the
                    // updated record and the capability user type. Moving that capture after
                    // update() would pass the new MD5 twice.
                    this.owner.api.sendBuddyInfo(uri, oldIconMd5, capabilityInfo.getUserType(), presenceInfo);
                }
            }
        }
    }
}
