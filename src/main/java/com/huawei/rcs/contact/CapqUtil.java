/*
 * Works out, for a contact or a single phone number, whether it is an RCS user, which status code
 * to show and which presence note to show, using cached capability and presence records looked up
 * by a number's URI. One instance is created by createInstance with a Context, which is kept in a
 * static field and used for content provider queries and CapabilityApi lookups. getBuddyInfo
 * gathers a contact's numbers from the ContactManager index or, when the contact is not indexed,
 * from the phone content provider, then folds each number's capability type and presence relation
 * into one BuddyInfo. The remaining helpers map a capability type, status and relation to the
 * result codes 0, 4 or 255.
 */
package com.huawei.rcs.contact;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.system.SysApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CapqUtil {
    public static final int PLUGIN_ACTIVITY_ID = 2;
    /**
     * Stays null until createInstance runs, so getInstance returns null before that.
     */
    private static CapqUtil instance = null;

    /**
     * Static and shared by every instance method, so it must be set through createInstance before
     * any lookup runs.
     */
    private static Context context;

    private CapqUtil(Context context) {
        CapqUtil.context = context;
    }

    /**
     * Only the first call takes effect; later calls with a different Context are ignored and the
     * first Context is kept.
     */
    public static synchronized void createInstance(Context context) {
        if (instance == null) {
            instance = new CapqUtil(context);
        }
    }

    public static synchronized CapqUtil getInstance() {
        return instance;
    }

    /**
     * Merges every number of the contact into one BuddyInfo. Any number of type 0, 1 or 2 makes it
     * an RCS user, and only numbers of type 0 or 2 can change the status and note.
     */
    public BuddyInfo getBuddyInfo(long contactId) {
        int numCount = 0;
        boolean isContactRcs = false;
        boolean isAccountRcs = false;
        boolean isNoteHasDisplayed = false;
        HashMap domains = new HashMap();
        BuddyInfo buddyInfo = new BuddyInfo(this);
        // A null entry means the contact is not in the index, so its numbers are read from the
        // phone content provider instead of from the cached phone records.
        ArrayList<Long> numberIdList = ContactManager.getInstance().getContactIdIndex().get(contactId);
        List<String> numberList = null;
        if (numberIdList == null) {
            // Numbers come back ordered by sort_key, which decides which number's note is kept and
            // which online number ends the loop.
            Cursor cursor = context.getContentResolver().query(Phone.CONTENT_URI,
                    new String[] {Phone.NUMBER, "contact_id", "sort_key"}, "contact_id=" + contactId, null,
                    "sort_key asc");
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    numberList = new ArrayList<String>();
                    int fieldNum = cursor.getColumnIndex(Phone.NUMBER);
                    do {
                        String number = cursor.getString(fieldNum);
                        number = SysApi.PhoneUtils.phoneNumFomat(number);
                        numberList.add(number);
                    }
                    while (cursor.moveToNext());
                }
            }
            finally {
                // Closed in finally so the cursor is released even if reading a row throws.
                if (cursor != null) {
                    cursor.close();
                }
            }
            // numberList stays null only when the cursor is null or has no rows, and then the
            // default BuddyInfo is returned: not RCS, status 255.
            if (numberList == null) {
                LogApi.d("Contact_CapqUtil", "getBuddyInfo numberList(" + contactId + ") is null.");
                return buddyInfo;
            }
        }
        // The count comes from whichever source was used, because only one of the two lists is
        // non-null here.
        numCount = (numberIdList != null) ? numberIdList.size() : numberList.size();
        // The label lets the online case below leave the whole loop, not only the switch.
        numberLoop:
        for (int i = 0; i < numCount; i++) {
            String number;
            if (numberIdList != null) {
                long numberId = numberIdList.get(i);
                BuddyPhone boPhone = ContactManager.getInstance().getPhoneRecordMap().get(numberId);
                // A missing phone record skips only this number; the rest are still checked.
                if (boPhone == null) {
                    LogApi.d("Contact_CapqUtil", "getBuddyInfo boPhone(" + i + ") is null.");
                    continue;
                }
                number = boPhone.getNumber();
            }
            else {
                number = numberList.get(i);
            }
            // The URI is the key into both the capability map and the presence map, so a number
            // with a null or blank URI cannot be matched and is skipped.
            String pcOnlyUri = SysApi.PhoneUtils.getOnlyUri(number);
            if (pcOnlyUri == null || pcOnlyUri.trim().equals("")) {
                continue;
            }
            CapabilityInfo boCapability = CapabilityApi.getInstance(context).getCapabilityMap().get(pcOnlyUri);
            if (boCapability == null) {
                continue;
            }
            int domain = boCapability.getType();
            // Types other than 0, 1 and 2 match no case and leave the result unchanged.
            switch (domain) {
                case 1:
                    isAccountRcs = true;
                    buddyInfo.setRcsUser(true);
                    // Type 1 does not touch the status here; it only sets isAccountRcs, which is
                    // checked after the loop.
                    continue;
                case 0:
                case 2:
                    isContactRcs = true;
                    buddyInfo.setRcsUser(true);
                    // With presence disabled, a type 0 or 2 number sets status 0 with no note, and
                    // the loop moves on to the next number.
                    if (!ContactApi.isPresenceEnable()) {
                        buddyInfo.setStatus(0);
                        break;
                    }
                    // Status 4 is set first and stays unless this number's presence has relation 2
                    // and a capability status other than 4.
                    buddyInfo.setStatus(4);
                    PresenceRecord presInfo = CapabilityApi.getInstance(context).getPresenceMap().get(pcOnlyUri);
                    if (presInfo == null) {
                        LogApi.d("Contact_CapqUtil", "getBuddyInfo presInfo(" + number + ") is null, pcOnlyUri = " + pcOnlyUri);
                        break;
                    }
                    // Relation 2 is required both for showing the note and for setting status 0.
                    if (presInfo.relation != 2) {
                        break;
                    }
                    // Only the first qualifying number in loop order supplies the note.
                    if (!isNoteHasDisplayed) {
                        buddyInfo.setNote(presInfo.note);
                        isNoteHasDisplayed = true;
                    }
                    // Example: number A has type 2, relation 2 and capability status 4, and number
                    // B has type 2, relation 2 and capability status 1. A leaves the status at 4,
                    // then B sets 0 and ends the loop.
                    if (boCapability.getStatus() != 4) {
                        buddyInfo.setStatus(0);
                        // an online number decides the status, the remaining numbers are skipped
                        break numberLoop;
                    }
                    break;
            }
        }
        // domains is never filled in this method, so the result always carries an empty map.
        buddyInfo.setDomains(domains);
        // Example: a contact whose only matched numbers are type 1 ends with status 0. If a type 0
        // or 2 number is also matched, that number's status is kept instead.
        if (!isContactRcs && isAccountRcs) {
            buddyInfo.setStatus(0);
        }
        return buddyInfo;
    }

    public BuddyInfo getInvalidBuddyInfo() {
        return new BuddyInfo(this);
    }

    /**
     * Returns the note of the first non-null entry that passes isNoteDisplay, or null when no
     * entry passes or the list is empty.
     */
    public String getNote(List<ContactPhoneEntry> beanList) {
        if (beanList == null) {
            return null;
        }
        // find first note from rcs list, then return, or null
        String note = null;
        int numCount = beanList.size();
        for (int i = 0; i < numCount; i++) {
            ContactPhoneEntry contactInfo = beanList.get(i);
            if (contactInfo == null) {
                LogApi.d("Contact_CapqUtil", "getNote contactInfo(" + i + ") is null.");
                continue;
            }
            int type = contactInfo.getType();
            int status = contactInfo.getStatus();
            // Here the entry's status, not a presence relation, is compared with 2 by
            // isNoteDisplay.
            if (isNoteDisplay(type, status)) {
                note = contactInfo.getNote();
                break;
            }
        }
        return note;
    }

    /**
     * A note is returned only for capability type 0 or 2 with relation 2; any other case, or a
     * null argument, gives null.
     */
    public String getNote(CapabilityInfo capabilityBean, PresenceInfo contactStatus) {
        if (capabilityBean == null || contactStatus == null) {
            return null;
        }
        int type = capabilityBean.getType();
        int relation = contactStatus.getRelation();
        if (((type == 0) || (type == 2)) && (relation == 2)) {
            return contactStatus.getNote();
        }
        return null;
    }

    /**
     * Works like one pass of getBuddyInfo for a single number, but type 1 keeps its capability
     * status and the presence setting is not consulted.
     */
    public BuddyInfo getRecommendBuddyInfo(String number) {
        BuddyInfo buddyInfo = new BuddyInfo(this);
        String pcOnlyUri = SysApi.PhoneUtils.getOnlyUri(number);
        CapabilityInfo boCapability = CapabilityApi.getInstance(context).getCapabilityMap().get(pcOnlyUri);
        if (boCapability == null) {
            LogApi.d("Contact_CapqUtil", "getRecommendInfo boCapability(" + number + ") is null, pcOnlyUri = " + pcOnlyUri);
        }
        else {
            int status = boCapability.getStatus();
            int type = boCapability.getType();
            switch (type) {
                case 1:
                    buddyInfo.setRcsUser(true);
                    // Type 1 copies the capability status as is, whereas getBuddyInfo turns a type
                    // 1 only result into 0.
                    buddyInfo.setStatus(status);
                    buddyInfo.setNote(null);
                    break;
                case 0:
                case 2:
                    buddyInfo.setRcsUser(true);
                    buddyInfo.setStatus(4);
                    PresenceRecord presInfo = CapabilityApi.getInstance(context).getPresenceMap().get(pcOnlyUri);
                    // Without a presence record that has relation 2, the status stays 4 and no
                    // note is set.
                    if (presInfo != null && presInfo.relation == 2) {
                        buddyInfo.note = presInfo.note;
                        if (status != 4) {
                            buddyInfo.setStatus(0);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        return buddyInfo;
    }

    public boolean isRcsUser(int type) {
        // Types 0, 1 and 2 count as RCS; any other type, such as 255, does not.
        boolean isRcsUser = ((type == 0) || (type == 1) || (type == 2));
        return isRcsUser;
    }

    public boolean isRcsUser(CapabilityInfo capabilityBean) {
        if (capabilityBean == null) {
            return false;
        }
        int type = capabilityBean.getType();
        boolean isRcsUser = ((type == 0) || (type == 1) || (type == 2));
        return isRcsUser;
    }

    protected boolean isNoteDisplay(int type, int status) {
        // Unlike the getNote overload for CapabilityInfo, the value compared with 2 here is a
        // status passed in by the caller.
        if (((type == 0) || (type == 2)) && (status == 2)) {
            return true;
        }
        return false;
    }

    public int getRelation(PresenceInfo contactStatus) {
        if (contactStatus == null) {
            // 255 is returned when there is no presence record.
            return 255;
        }
        return contactStatus.getRelation();
    }

    /**
     * Type 1 always gives 0. Types 0 and 2 give 0 only with relation 2 and a status of 0 to 3; for
     * example, type 2 with relation 2 and status 4 gives 4. Any other type gives 255.
     */
    public int getStatus(int type, int status, int relation) {
        int resultStatus = 255;
        switch (type) {
            case 0:
            case 2:
                if (relation == 2
                        && (status == 0 || status == 1
                                || status == 3 || status == 2)) {
                    resultStatus = 0;
                }
                else {
                    resultStatus = 4;
                }
                break;
            case 1:
                resultStatus = 0;
                break;
            default:
                resultStatus = 255;
        }
        return resultStatus;
    }

    /**
     * Same mapping as getStatus(int, int, int), except that presence being disabled gives 0 for
     * type 0 or 2, and a null contactStatus counts as a relation other than 2.
     */
    public int getStatus(CapabilityInfo capabilityBean, PresenceInfo contactStatus) {
        if (capabilityBean == null) {
            return 255;
        }
        int type = capabilityBean.getType();
        int status = capabilityBean.getStatus();
        int resultStatus = 255;
        // There is no default case, so any other type keeps the initial 255.
        switch (type) {
            case 0:
            case 2:
                if (ContactApi.isPresenceEnable()) {
                    if (contactStatus == null
                            || contactStatus.getRelation() != 2
                            || (status != 0 && status != 1
                                    && status != 3 && status != 2)) {
                        resultStatus = 4;
                    }
                    else {
                        resultStatus = 0;
                    }
                }
                else {
                    resultStatus = 0;
                }
                break;
            case 1:
                resultStatus = 0;
                break;
        }
        return resultStatus;
    }

    /**
     * Same as getStatus(int, int, int) except that type 1 returns the status passed in; for
     * example, type 1 with status 4 gives 4, where getStatus gives 0.
     */
    public int getStatusByIM(int type, int status, int relation) {
        int resultStatus = 255;
        switch (type) {
            case 0:
            case 2:
                if (relation == 2
                        && (status == 0 || status == 1
                                || status == 3 || status == 2)) {
                    resultStatus = 0;
                }
                else {
                    resultStatus = 4;
                }
                break;
            case 1:
                resultStatus = status;
                break;
            default:
                resultStatus = 255;
        }
        return resultStatus;
    }

    /**
     * Unlike getStatus(CapabilityInfo, PresenceInfo), this ignores the presence setting. A missing
     * contactStatus gives 4 for type 0 or 2.
     */
    public int getStatusByIM(CapabilityInfo capabilityBean, PresenceInfo contactStatus) {
        if (capabilityBean == null) {
            return 255;
        }
        int type = capabilityBean.getType();
        int status = capabilityBean.getStatus();
        int resultStatus = 255;
        switch (type) {
            case 0:
            case 2:
                if (contactStatus == null
                        || contactStatus.getRelation() != 2
                        || (status != 0 && status != 1
                                && status != 3 && status != 2)) {
                    resultStatus = 4;
                }
                else {
                    resultStatus = 0;
                }
                break;
            case 1:
                // Type 1 passes the capability status through unchanged, matching
                // getStatusByIM(int, int, int).
                resultStatus = status;
                break;
            default:
                resultStatus = 255;
        }
        return resultStatus;
    }

    /**
     * What a contact's numbers say together: RCS or not, the shown status and note. Defaults to
     * not RCS, status unknown (255), no note.
     */
    public static class BuddyInfo {
        private boolean rcsUser;
        private int status = 255;
        /**
         * Package-private, so getRecommendBuddyInfo writes it directly instead of calling setNote.
         */
        String note;
        /**
         * Stays null until setDomains is called; getBuddyInfo always sets an empty map.
         */
        private HashMap domains;

        BuddyInfo(CapqUtil owner) {
        }

        public boolean isRcsUser() { return rcsUser; }
        public void setRcsUser(boolean v) { rcsUser = v; }
        public int getStatus() { return status; }
        public void setStatus(int v) { status = v; }
        public String getNote() { return note; }
        public void setNote(String v) { note = v; }
        public HashMap getDomains() { return domains; }
        public void setDomains(HashMap v) { domains = v; }
    }
}
