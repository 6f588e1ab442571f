/*
 * Adds the detail fields and the phone list to the shared summary. Id and photo id are kept as
 * thin wrappers over ContactSummary's own fields. The setters are protected, so only this package
 * and subclasses fill a contact, and the screens read it through the public getters.
 */
package com.huawei.rcs.contact;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A contact as handed to the screens: the summary (name, photo, RCS state, match) and, when read
 * through ContactApi.getContact, its details and phones. The remarks are the summary's note.
 */
public class Contact extends ContactSummary {
    private String firstName;
    private String middleName;
    private String lastName;
    private String city;
    private String country;
    private String state;
    private String street;
    /**
     * The map and the list start empty, so their getters return null only if a setter replaces
     * them with null. The getters hand out the live collections, not copies.
     */
    private HashMap emails = new HashMap();
    private String organise;
    private String organiseTitle;
    private int starred;
    private List<Phone> phones = new ArrayList<Phone>();

    /**
     * The id is the summary's contact id; there is no separate field.
     */
    public long getId() { return getContactId(); }
    protected void setId(long id) { setContactId(id); }
    public String getFirstName() { return firstName; }
    protected void setFirstName(String v) { firstName = v; }
    public String getMiddleName() { return middleName; }
    protected void setMiddleName(String v) { middleName = v; }
    public String getLastName() { return lastName; }
    protected void setLastName(String v) { lastName = v; }
    public String getCity() { return city; }
    protected void setCity(String v) { city = v; }
    public String getCountry() { return country; }
    protected void setCountry(String v) { country = v; }
    public String getState() { return state; }
    protected void setState(String v) { state = v; }
    public String getStreet() { return street; }
    protected void setStreet(String v) { street = v; }
    public HashMap getEmails() { return emails; }
    protected void setEmails(HashMap v) { emails = v; }
    public String getOrganise() { return organise; }
    protected void setOrganise(String v) { organise = v; }
    public String getOrganise_title() { return organiseTitle; }
    protected void setOrganise_title(String v) { organiseTitle = v; }
    protected void setRemarks(String v) { setNote(v); }
    public int getStarred() { return starred; }
    protected void setStarred(int v) { starred = v; }
    /**
     * The int is widened to long, so the call resolves to the long overload instead of recursing
     * into this one.
     */
    protected void setPhotoId(int v) { setPhotoId((long) v); }
    public List<Phone> getPhones() { return phones; }
    protected void setPhones(List<Phone> v) { phones = v; }
}
