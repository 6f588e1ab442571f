package com.huawei.rcs.contact;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.huawei.sci.SciCfg;

/**
 * Recommend contact.
 * 
 *
 */
public class Recommend {
	/**
	 * A recommended contact. Unlike Phone, its buddy calls go straight to CapabilityApi without
	 * checking the friend relation.
	 */
	private long id;
	private String number;
	private String displayname;
	boolean readFlag;

	private PresenceInfo presence;
	private CapabilityInfo capability;

	public Recommend(long idParam, String phoneParam, String dispnameParam, boolean readFlagParam)
	{
		id = idParam;
		number = phoneParam;
		displayname = dispnameParam;
		readFlag = readFlagParam;
	}
	
	/**
	 * set the capability 
	 */
	protected void setCapability(CapabilityInfo capability)
	{
		this.capability = capability;
	}
	
	/**
	 * set the presence
	 */
	protected void setPresence(PresenceInfo presence)
	{
		this.presence = presence;
	}
	
	/**
	 * get Id
	 */
	public long getId()
	{
		return id;
	}
	
	/**
	 * get display name
	 */
	public String getDisplayname()
	{
		return displayname;
	}

	/**
	 * get the number
	 */
	public String getNumber()
	{
		// Returns the user part of a URI number. If that part is null or empty, it falls back to
		// the stored number.
		String onlyNum = SciCfg.getUriUserPart(number);
		if  (TextUtils.isEmpty(onlyNum))
		{
			return number;
		}
		return onlyNum;
	}
	
	/**
	 * is the recommend user has been read
	 */
	public boolean hasReadFlag()
	{
		return readFlag;
	}
	
	/**
	 * set the read flag
	 */
	public void setReadFlag(Context context, boolean isRead)
	{
		readFlag = isRead;
		// The local flag changes first, then CapabilityApi records it under the full stored
		// number.
		CapabilityApi capabilityApi = CapabilityApi.getInstance(context);
		capabilityApi.setReadFlag(number, isRead);
	}

	/**
	 * is the rcs user
	 */
	public boolean isRcsUser() {
		return CapqUtil.getInstance().isRcsUser(capability);
	}
	
	/**
	 * get Capability
	 */
	public Capability getCapability()
	{
		// Converted from the stored CapabilityInfo on each call.
		return ContactConverter.toCapability(capability);
	}
	
	/**
	 * get Presence
	 */
	public Presence getPresence() {
		// Converted from the stored PresenceInfo and number on each call.
		return ContactConverter.toPresence(presence, number);
	}

	/**
	 * get Note
	 */
	public String getNote() {
		return CapqUtil.getInstance().getNote(capability, presence);
	}
	
	/**
	 * get Photo
	 */
	public Bitmap getPhoto() {
		return ContactManager.getInstance().getPhoto(id);
	}
	
	/**
	 * get Status
	 */
	public int getStatus() {
		return CapqUtil.getInstance().getStatus(capability, presence);
	}
	
	/**
	 * delete Buddy
	 */
	public int rmvBuddy(Context cxt) {
		CapabilityApi capApi = CapabilityApi.getInstance(cxt);
		return capApi.removeBuddy(this.number);
	}

	/**
	 * set Buddy
	 */
	public int addBuddy(Context cxt) {
		CapabilityApi capApi = CapabilityApi.getInstance(cxt);
		return capApi.addBuddy(this.number);
	}
	
	/**
	 * refuse buddy
	 * 
	 * @param cxt
	 * @return int status
	 */
	public int refuseBuddy(Context cxt) {
		CapabilityApi capApi = CapabilityApi.getInstance(cxt);
		return capApi.refuseBuddy(this.number);
	}
}
