package com.huawei.rcs.contact;

import android.content.Context;
import android.graphics.Bitmap;

import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.system.SysApi;
import com.huawei.rcs.system.SysApi.PhoneUtils;
import com.huawei.sci.SciCfg;

import java.io.Serializable;
import java.util.Map;

/**
 * one phone number of the RCS contact
 * 
 * 
 */
public class Phone implements Serializable {
    /**
     * One phone number of a contact, plus its cached presence and capability. The buddy and
     * user-data calls look up the presence map under the number's normalized uri.
     */
    private Presence presence;
    private String sortkey;
    private String number;
    private String nickName;
    private long id;
    private long contactId;
    private long photoId;
    private String displayname;
    private int type;
    private Capability capability;

    private SearchMatchInfo searchMatchInfo;

    private int status;
    private int serviceStatus;
    private int rcsType;

    /**
     * @param number
     *            input number
     */
    public Phone(String number) {
        // status, serviceStatus and rcsType start at 255 until a setter runs. While rcsType is
        // 255, isRcsUser returns false.
        this.number = number;
        this.displayname = "";
        this.presence = null;
        this.capability = null;
        this.status = 255;
        this.serviceStatus = 255;
        this.rcsType = 255;
    }

    protected void setNickName(String nickName) {
        this.nickName = nickName;
    }

    protected void setSearchMatchInfo(SearchMatchInfo searchMatchInfo) {
        this.searchMatchInfo = searchMatchInfo;
    }

    protected void setId(long id) {
        this.id = id;
    }

    protected void setSortkey(String sortkey) {
        this.sortkey = sortkey;
    }

    protected void setRCSType(int rcsType) {
        this.rcsType = rcsType;
    }

    protected void setNumber(String number) {
        this.number = number;
    }

    protected void setPhotoid(long photoid) {
        this.photoId = photoid;
    }

    protected void setContactId(long contactId) {
        this.contactId = contactId;
    }

    protected void setDisplayname(String displayname) {
        this.displayname = displayname;
    }

    protected void setPres(Presence pres) {
        this.presence = pres;
    }

    protected void setType(int type) {
        this.type = type;
    }

    protected void setCapability(Capability cap) {
        this.capability = cap;
    }

    protected void setStatus(int status) {
        this.status = status;
    }

    protected void setServiceStatus(int serviceStatus) {
        this.serviceStatus = serviceStatus;
    }

    /**
     * get capability.
     * 
     * @return Capability capability
     */
    public Capability getCapability() {
        return this.capability;
    }

    /**
     * get contact id.
     * 
     * @return long contact id.
     */
    public long getContactId() {
        return this.contactId;
    }

    /**
     * get display name.
     * 
     * @return String display name
     */
    public String getDisplayname() {
        return this.displayname;
    }

    /**
     * get the ID.
     * 
     * @return long id
     */
    public long getId() {
        return this.id;
    }

    /**
     * get NickName.
     * 
     * @return String nickname
     */
    public String getNickName() {
        return this.nickName;
    }

    /**
     * get number.
     * 
     * @return String number
     */
    public String getNumber() {
        return this.number;
    }

    /**
     * get photo.
     * 
     * @param context
     *            context
     * @return Bitmap photo
     */
    public Bitmap getPhoto(Context context) {
        // The context is not used; the photo is looked up by contactId alone.
        return ContactManager.getInstance().getPhoto(this.contactId);
    }

    /**
     * get photo id.
     * 
     * @return long photo id.
     */
    public long getPhotoid() {
        return this.photoId;
    }

    /**
     * get presence.
     * 
     * @return Presence Presence.
     */
    public Presence getPresence() {
        return presence;
    }

    /**
     * get RCS type.
     * 
     * @return int type.
     */
    public int getRCSType() {
        return this.rcsType;
    }

    /**
     * get search match content.
     * 
     * @return String content.
     */
    public String getSearchMatchContent() {
        // Without match info these getters return an empty string and 0 rather than null.
        if (searchMatchInfo == null) {
            return "";
        }
        return searchMatchInfo.getContent();
    }

    /**
     * get search match begin.
     * 
     * @return int begin.
     */
    public int getSearchMatchBegin() {
        if (searchMatchInfo == null) {
            return 0;
        }
        return searchMatchInfo.getBegin();
    }

    /**
     * get search match end.
     * 
     * @return int end.
     */
    public int getSearchMatchEnd() {
        if (searchMatchInfo == null) {
            return 0;
        }
        return searchMatchInfo.getEnd();
    }

    public int getServiceStatus() {
        return serviceStatus;
    }

    public String getSortkey() {
        return sortkey;
    }

    /**
     * get status.
     * 
     * @return int status.
     */
    public int getStatus() {
        return this.status;
    }

    /**
     * get phone type.
     * 
     * @return int phone type.
     */
    public int getType() {
        return this.type;
    }

    /**
     * get uri.
     * 
     * @return String uri
     */
    public String getUri() {
        // Spaces and hyphens are removed before conversion, so "+1 555-0100" becomes "+15550100".
        // A null number throws NullPointerException.
        String adjustedPhoneNum = number.replaceAll(" ", "")
                .replaceAll("-", "");
        return SciCfg.adjustNumberToUriX(adjustedPhoneNum);
    }

    /**
     * whether is rcs user.
     * 
     * @return boolean rcs user
     */
    public boolean isRcsUser() {
        // Only rcsType 0 or 1 counts as an RCS user; 255 and every other value do not.
        return (this.rcsType == 0 || this.rcsType == 1);
    }

    /**
     * check rcs user
     * 
     * @param cxt
     *            context
     * @return int
     */
    public int checkRcsUser(Context cxt) {
        CapabilityApi capApi = CapabilityApi.getInstance(cxt);
        // Always returns 0. The outcome of the request is not reported through this return value.
        capApi.requestCapabilities(number);
        return 0;
    }

    /**
     * query capability.
     * 
     * @param cxt
     *            context
     * @return int
     */
    public int queryCapability(Context cxt) {
        CapabilityApi capApi = CapabilityApi.getInstance(cxt);
        // Always returns 0, whatever optionQuery does.
        capApi.optionQuery(number);
        return 0;
    }

    /**
     * get the PresenceRules.
     * 
     * @param cxt
     *            context
     * @param type
     *            type
     * @return int
     */
    public int getPresenceRules(Context cxt, String type) {
        CapabilityApi capApi = CapabilityApi.getInstance(cxt);
        return capApi.getPresenceRule(type);
    }

    /**
     * put presence rules.
     * 
     * @param cxt
     *            context
     * @param type
     *            type
     * @param key
     *            key
     * @param value
     *            value
     * @return int
     */
    public int putPresenceRules(Context cxt, long type, String key, int value) {
        CapabilityApi capApi = CapabilityApi.getInstance(cxt);
        return capApi.putPresenceRule(type, key, value);
    }

    /**
     * delete presence rules.
     * 
     * @param cxt
     * @param type
     * @param key
     * @return int
     */
    public int delPresenceRules(Context cxt, long type, String key) {
        CapabilityApi capApi = CapabilityApi.getInstance(cxt);
        return capApi.delPresenceRule(type, key);
    }

    /**
     * add buddy
     * 
     * @param cxt
     * @return int status
     */
    public int addBuddy(Context cxt) {
        int relation = 0;
        // The relation comes from the attached presence when there is one, otherwise from the
        // presence map entry for the normalized uri. With neither, it stays 0.
        if (null != presence) {
            relation = presence.getFriendRelation();
        } else {
            String uri = SysApi.PhoneUtils.getOnlyUri(SysApi.PhoneUtils
                    .phoneNumFomat(number));
            Map<String, PresenceRecord> presenceMap = CapabilityApi
                    .getInstance(cxt).getPresenceMap();
            PresenceRecord presInfo = presenceMap.get(uri);
            if (null != presInfo) {
                relation = presInfo.relation;
            }
        }
        // Relation 1 or 2 counts as already a buddy, so nothing is sent and 0 is returned.
        if (1 != relation && 2 != relation) {
            if (null != presence) {
                // The local relation is set to 1 before the request, whatever addBuddy returns.
                presence.setFriendRelation(1);
            }
            CapabilityApi capApi = CapabilityApi.getInstance(cxt);
            return capApi.addBuddy(number);
        }
        return 0;
    }

    /**
     * rmv buddy
     * 
     * @param cxt
     * @return int status
     */
    public int rmvBuddy(Context cxt) {
        int relation = 0;
        if (null != presence) {
            relation = presence.getFriendRelation();
        } else {
            String uri = SysApi.PhoneUtils.getOnlyUri(SysApi.PhoneUtils
                    .phoneNumFomat(number));
            Map<String, PresenceRecord> presenceMap = CapabilityApi
                    .getInstance(cxt).getPresenceMap();
            PresenceRecord presInfo = presenceMap.get(uri);
            if (null != presInfo) {
                relation = presInfo.relation;
            }
        }
        // Only relation 1 or 2 is removed; any other value returns 0 without sending a request.
        if (1 == relation || 2 == relation) {
            if (null != presence) {
                // The local relation is reset to 0 before the request, whatever removeBuddy
                // returns.
                presence.setFriendRelation(0);
            }
            CapabilityApi capApi = CapabilityApi.getInstance(cxt);
            return capApi.removeBuddy(number);
        }
        return 0;
    }

    /**
     * refuse buddy
     * 
     * @param cxt
     * @return int status
     */
    public int refuseBuddy(Context cxt) {
        int relation = 0;
        if (null != presence) {
            relation = presence.getFriendRelation();
        } else {
            String uri = SysApi.PhoneUtils.getOnlyUri(SysApi.PhoneUtils
                    .phoneNumFomat(number));
            Map<String, PresenceRecord> presenceMap = CapabilityApi
                    .getInstance(cxt).getPresenceMap();
            PresenceRecord presInfo = presenceMap.get(uri);
            if (null != presInfo) {
                relation = presInfo.relation;
            }
        }
        // Only relation 3 can be refused; other values return 0 without sending a request.
        if (3 == relation) {
            CapabilityApi capApi = CapabilityApi.getInstance(cxt);
            return capApi.refuseBuddy(number);
        }
        return 0;
    }

    /**
     * change Note Name
     * 
     * @param cxt
     * @param name
     * @return int status
     */
    public int setNoteName(Context cxt, String name) {
        CapabilityApi capApi = CapabilityApi.getInstance(cxt);
        // Sends the name for this number through setNickName. The local nickName field is not
        // changed.
        return capApi.setNickName(number, name);
    }

    /**
     * set the Object Data.
     * 
     * @param cxt
     *            context
     * @param key
     *            object key
     * @param value
     *            object data
     * @return int status
     */
    public int setUserData(Context cxt, String key, Object value) {
        String uri = SysApi.PhoneUtils.getOnlyUri(SysApi.PhoneUtils.phoneNumFomat(number));
        Map<String, PresenceRecord> presenceMap = CapabilityApi.getInstance(cxt)
                .getPresenceMap();
        PresenceRecord presInfo = presenceMap.get(uri);
        // Returns 1 when the number has no presence map entry or the key is null; 0 means the data
        // was stored or removed.
        if (null == presInfo || null == key) {
            LogApi.d("Contact_Phone", "setUserData presInfo or key is null.");
            return 1;
        }
        // A null value removes the key instead of storing null.
        if (null != value) {
            // The data lives in the presence map entry, not in this Phone object.
            presInfo.userData.put(key, value);
        } else {
            presInfo.userData.remove(key);
        }
        return 0;
    }

    /**
     * get Object Data.
     * 
     * @param cxt
     *            Context
     * @param key
     *            Object key
     * @return Object Data
     */
    public Object getUserData(Context cxt, String key) {
        String uri = SysApi.PhoneUtils.getOnlyUri(SysApi.PhoneUtils.phoneNumFomat(number));
        Map<String, PresenceRecord> presenceMap = CapabilityApi.getInstance(cxt)
                .getPresenceMap();
        PresenceRecord presInfo = presenceMap.get(uri);
        // Returns null both when nothing is stored under the key and when the entry or key is
        // missing.
        if (null == presInfo || null == key) {
            LogApi.d("Contact_Phone", "getUserData presInfo or key is null.");
            return null;
        }
        return presInfo.userData.get(key);
    }
}
