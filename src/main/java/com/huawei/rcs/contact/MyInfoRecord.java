/*
 * Plain holder for the user's own number and presence fields, with no logic of its own.
 */
package com.huawei.rcs.contact;

/**
 * The logged-in user's own presence as CapabilityApi keeps it.
 */
public class MyInfoRecord {
    private String number;
    private String nickName;
    private String homePage;
    private String socialNetwork;
    private String note;
    private int status;

    public String getNumber() { return number; }
    public void setNumber(String v) { number = v; }
    public String getNickName() { return nickName; }
    public void setNickName(String v) { nickName = v; }
    public String getHomePage() { return homePage; }
    public void setHomePage(String v) { homePage = v; }
    public String getSocialNetwork() { return socialNetwork; }
    public void setSocialNetwork(String v) { socialNetwork = v; }
    public String getNote() { return note; }
    public void setNote(String v) { note = v; }
    /**
     * getActiveStatus returns the value written by setStatus. There is no setActiveStatus, so
     * pairing the methods by name will miss.
     */
    public int getActiveStatus() { return status; }
    public void setStatus(int v) { status = v; }
}
