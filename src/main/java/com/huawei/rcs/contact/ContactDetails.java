/*
 * Holds what the address book gives for one contact, filled field by field through setters. The
 * emails map and the phones list start empty and have only getters, so callers add to them in
 * place. Each ContactPhoneEntry carries one number together with that number's capability and
 * presence, so the details stand alone without the cached BuddyPhone rows.
 */
package com.huawei.rcs.contact;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A contact's details as ContactManager.getContactDetails reads them from the address book.
 */
public class ContactDetails {
    private long contactId;
    private String displayName;
    private int favorite;
    private String sortKey;
    private String givenName;
    private String familyName;
    private String middleName;
    /**
     * There is no setter: the map is created here and filled through getEmails. It is a raw map,
     * so key and value types are not checked.
     */
    private HashMap emails = new HashMap();
    private String street;
    private String city;
    private String region;
    private String country;
    private String company;
    private String jobTitle;
    private String note;
    /**
     * Kept as a string here, unlike the long photo ids of BuddyPhone and the contact models.
     */
    private String photoId;
    /**
     * Also filled only through getPhones, and empty until the reader adds entries.
     */
    private List<ContactPhoneEntry> phones = new ArrayList<ContactPhoneEntry>();

    public long getContactId() { return contactId; }
    public void setContactId(long v) { contactId = v; }
    public String getDisplayName() { return displayName; }
    public void setDisplayName(String v) { displayName = v; }
    public int getFavorite() { return favorite; }
    public void setFavorite(int v) { favorite = v; }
    public String getSortKey() { return sortKey; }
    public void setSortKey(String v) { sortKey = v; }
    public String getGivenName() { return givenName; }
    public void setGivenName(String v) { givenName = v; }
    public String getFamilyName() { return familyName; }
    public void setFamilyName(String v) { familyName = v; }
    public String getMiddleName() { return middleName; }
    public void setMiddleName(String v) { middleName = v; }
    public HashMap getEmails() { return emails; }
    public String getStreet() { return street; }
    public void setStreet(String v) { street = v; }
    public String getCity() { return city; }
    public void setCity(String v) { city = v; }
    public String getRegion() { return region; }
    public void setRegion(String v) { region = v; }
    public String getCountry() { return country; }
    public void setCountry(String v) { country = v; }
    public String getCompany() { return company; }
    public void setCompany(String v) { company = v; }
    public String getJobTitle() { return jobTitle; }
    public void setJobTitle(String v) { jobTitle = v; }
    public String getNote() { return note; }
    public void setNote(String v) { note = v; }
    public String getPhotoId() { return photoId; }
    public void setPhotoId(String v) { photoId = v; }
    public List<ContactPhoneEntry> getPhones() { return phones; }
}
