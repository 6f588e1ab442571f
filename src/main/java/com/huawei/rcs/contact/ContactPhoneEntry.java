/*
 * Pairs one of a contact's numbers with its capability and presence. Number and type are fixed at
 * construction; the rest is filled by setters.
 */
package com.huawei.rcs.contact;

/**
 * One number of a contact's details, with that number's capability and presence.
 */
public class ContactPhoneEntry {
    private String number;
    private int type;
    private long contactId;
    private long rawContactId;
    private Capability capabilities;
    /**
     * Stays 255 until setCapabilityStatus runs. presenceStatus starts at 0 and capabilities at
     * null.
     */
    private int capabilityStatus = 255;
    private int presenceStatus;
    private String presenceNote;

    public ContactPhoneEntry(String number, int type) {
        this.number = number;
        this.type = type;
    }

    public String getNumber() { return number; }
    public int getType() { return type; }
    public long getContactId() { return contactId; }
    public void setContactId(long v) { contactId = v; }
    public long getRawContactId() { return rawContactId; }
    public void setRawContactId(long v) { rawContactId = v; }
    public Capability getCapabilities() { return capabilities; }
    public void setCapabilities(Capability v) { capabilities = v; }
    public int getCapabilityStatus() { return capabilityStatus; }
    public void setCapabilityStatus(int v) { capabilityStatus = v; }
    /**
     * getStatus and getNote read the presence values, not the capability status.
     */
    public int getStatus() { return presenceStatus; }
    public void setPresenceStatus(int v) { presenceStatus = v; }
    public String getNote() { return presenceNote; }
    public void setPresenceNote(String v) { presenceNote = v; }
}
