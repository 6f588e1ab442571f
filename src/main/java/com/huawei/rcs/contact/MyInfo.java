package com.huawei.rcs.contact;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * my info object
 * 
 *
 */
public class MyInfo {   
    private Presence myPresence;
	
	public MyInfo(){
	}
	
    /**
     * set presence of this user
     * @param pres
     */
	protected void setMyPresence(Presence pres){
		this.myPresence = pres;
	}
	
	/**
	 * get my presence
	 */
	public Presence getMyPresence(){
		return this.myPresence;
	}
	
	/**
	 * update my Info
	 * @param cxt
	 * @param type
	 * @param info
	 * @return update result int type
	 */
	public int updateItem(Context cxt, long type, String info){
	     CapabilityApi capApi = CapabilityApi.getInstance(cxt);
		 return capApi.setMyInfo(type, info);
	}
	
	/**
	 * remove my Info
	 * @param cxt
	 * @param type
	 * @return the remove result int type
	 */
	public int removeItem(Context cxt, long type)
	{
		// An empty string is how an item is cleared; it goes through setMyInfo like any other
		// update.
		return updateItem(cxt, type, "");
	}
	
	/**
	 * update my photo
	 * @param cxt
	 * @param type
	 * @param info
	 * @return the update result int type
	 */
	public int updateItem(Context cxt, long type, Bitmap info)
	{
		// The type argument is ignored; this overload always uploads the icon.
		CapabilityApi capApi = CapabilityApi.getInstance(cxt);
		return capApi.uploadMyIcon(info);
	}
	/**
	 * get my photo
	 * 
	 * @param cxt context
	 * @return the photo bitmap
	 */
	public Bitmap getPhoto(Context cxt)
	{
		// Read from CapabilityApi, not from the stored presence.
		return CapabilityApi.getInstance(cxt).getMyIcon();
	}
}
