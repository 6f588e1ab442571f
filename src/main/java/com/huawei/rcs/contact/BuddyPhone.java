/*
 * Holds one number row for the contact lists and derives the rest on demand. The letter forms used
 * for search are computed from the sort key and name the first time they are asked for, then
 * cached. RCS state and status are passed on to CapqUtil together with the attached capability and
 * presence. Capability, presence and match info start null and are filled by setters after
 * construction.
 */
package com.huawei.rcs.contact;

/**
 * One phone row of the address book (or a recommend or stranger number under a temporary
 * negative id), with the capability and presence attached when it is handed out.
 */
public class BuddyPhone {
    private long id;
    private long contactId;
    private long rawContactId;
    private String number;
    private String displayName;
    private int type;
    private String sortKey;
    private long photoId;
    private boolean hasPhoneNumber = true;
    private String shortLetter;
    private String fullLetter;
    private SearchMatchInfo matchInfo;
    private CapabilityInfo capability;
    private PresenceInfo presence;

    public BuddyPhone(long id, long contactId, long rawContactId, String number, String displayName, int type,
            String sortKey, long photoId) {
        this.id = id;
        this.contactId = contactId;
        this.rawContactId = rawContactId;
        this.number = number;
        // A null name or sort key becomes an empty string, so the letter parsing below always gets
        // a non-null name and caches a non-null result.
        this.displayName = displayName == null ? "" : displayName;
        this.type = type;
        this.sortKey = sortKey == null ? "" : sortKey;
        this.photoId = photoId;
    }

    public long getId() { return id; }
    public long getContactId() { return contactId; }
    public long getRawContactId() { return rawContactId; }
    public String getNumber() { return number; }
    public String getDisplayName() { return displayName; }
    public int getType() { return type; }
    public String getSortKey() { return sortKey; }
    public long getPhotoId() { return photoId; }

    public Long getKey() {
        return Long.valueOf(id);
    }

    public String getShortLetter() {
        // Computed once and kept. There are no setters for the sort key or the name, so the cached
        // value cannot go stale, and an empty name gives an empty string.
        if (shortLetter == null) {
            shortLetter = SortkeyUtils.parseShortLetter(sortKey, displayName);
        }
        return shortLetter;
    }

    public String getFullLetter() {
        if (fullLetter == null) {
            fullLetter = SortkeyUtils.parseFullLetter(sortKey, displayName);
        }
        return fullLetter;
    }

    public boolean hasPhoneNumber() { return hasPhoneNumber; }
    public void setHasPhoneNumber(boolean v) { hasPhoneNumber = v; }

    public SearchMatchInfo getMatchInfo() { return matchInfo; }
    public void setMatchInfo(SearchMatchInfo v) { matchInfo = v; }
    public void clearMatchInfo() { matchInfo = null; }

    public CapabilityInfo getCapability() { return capability; }
    public void setCapability(CapabilityInfo v) { capability = v; }
    public PresenceInfo getPresence() { return presence; }
    public void setPresence(PresenceInfo v) { presence = v; }

    /**
     * Both answers depend on what setCapability and setPresence last attached. Until then, null is
     * passed to CapqUtil for each.
     */
    public boolean isRcsUser() {
        return CapqUtil.getInstance().isRcsUser(capability);
    }

    public int getStatus() {
        return CapqUtil.getInstance().getStatus(capability, presence);
    }
}
