/*
 * Holds one contact's list-level data: ids, display name, sort key, RCS flag, status, note, a
 * domains map and an optional search match. Values arrive either through the seven-argument
 * constructor or through the protected setters, which only code in the same package can call; the
 * public getters only read. The constructor leaves the domains map and search match null. The
 * search-match getters fall back to an empty string and zero when no match is set, and the photo
 * is looked up in ContactManager's cache by contact id and photo id.
 */
package com.huawei.rcs.contact;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.HashMap;

/**
 * contact summary message
 * 
 *
 */
public class ContactSummary {
    private long contactId;
    private long photoId;
    private String note;
    private boolean rcsUser;
    /**
     * Raw untyped map; setDomains stores the caller's reference and getDomains hands that same map
     * back, so changes on either side are shared.
     */
    private HashMap domains;
    private String displayName;
    private String sortkey;
    private int status;
    
    /**
     * Stays null unless setSearchMatchInfo is called, for example on a plain listing that involves
     * no search.
     */
    private SearchMatchInfo searchMatchInfo;
        
    public ContactSummary(){
    	
    }

    /**
     * Does not set domains or searchMatchInfo.
     */
    public ContactSummary(long contactId, String displayName, long photoId, String sortkey,
    		boolean rcsUser, int status, String note){
    	this.contactId = contactId;
    	this.displayName = displayName;
    	this.photoId = photoId;
    	this.sortkey = sortkey;
    	this.rcsUser = rcsUser;
    	this.status = status;
    	this.note = note;
    }
    
    protected void setContactId(long contactId){
    	this.contactId = contactId;
    }
    protected void setPhotoId(long photoId){
    	this.photoId = photoId;
    }
    protected void setNote(String note){
    	this.note = note;
    }
    protected void setRcsUser(boolean rcsUser){
    	this.rcsUser = rcsUser;
    }
    protected void setDisplayName(String displayName){
    	this.displayName = displayName;
    }
    protected void setDomains(HashMap domains){
    	this.domains = domains;
    }
    
    protected void setSortkey(String sortkey)
    {
    	this.sortkey = sortkey;
    }
    
    protected void setStatus(int status)
    {
    	this.status = status;
    }
    
    protected void setSearchMatchInfo(SearchMatchInfo searchMatchInfo)
    {
    	this.searchMatchInfo = searchMatchInfo;
    }

    /**
     * the contact id
     */
    public long getContactId(){
    	return contactId;
    }
    /**
     * the photo id
     */
    public long getPhotoId(){
    	return photoId;
    }

    /**
     * the note
     */
    public String getNote(){
    	return note;
    }
    
    /**
     *  RCS user
     */
    public boolean isRcsUser(){
    	return rcsUser;
    }

    /**
     * the display name
     */
    public String getDisplayName(){
    	return displayName;
    }

    /**
     *  the domains
     */
    public HashMap getDomains(){
    	return domains;
    }
    
    
    /**
     * the contact photo
     * @param cxt
     */
    public Bitmap getPhoto(Context cxt){
    	// The context argument is not used; the cache lookup needs both ids, so a summary built
    	// with the no-argument constructor looks up id 0 for both.
    	return ContactManager.getInstance().getCachedPhoto(contactId, photoId);
    }
    
    /**
     * the search match content 
     */
    public String getSearchMatchContent()
    {
    	// With no match set, the content is an empty string and begin and end are both 0, which
    	// gives callers an empty range to highlight.
    	if (searchMatchInfo == null)
    	{
    		return "";
    	}
    	return searchMatchInfo.getContent();
    }
    
    /**
     *  the search match begin 
     */
    public int getSearchMatchBegin()
    {
    	if (searchMatchInfo == null)
    	{
    		return 0;
    	}
    	return searchMatchInfo.getBegin();
    }

    /**
     *  the search match end      
     */
    public int getSearchMatchEnd()
    {
    	if (searchMatchInfo == null)
    	{
    		return 0;
    	}    	
    	return searchMatchInfo.getEnd();
    }
    
    /**
     * the sort key
     */
    public String getSortkey() 
    {
    	return sortkey;
    }
    
    /**
     * the status
     */
    public int getStatus()
    {
    	return status;
    }
}
