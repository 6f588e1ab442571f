/*
 * Builds one-line text summaries of chat messages, keyed on Message.getType(). getMessageSummary
 * is the entry point: content types get a bracketed label or the body, prefixed with the sender's
 * name for received messages, and group event types go to getPeerSummary. getPeerSummary first
 * asks getSpecialTypeText for a fixed label, otherwise turning the peer's comma-separated numbers
 * into contact names that describeGroupEvent wraps in event text.
 */
package com.huawei.rcs.modules.messaging.chat;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.rcs.R;
import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.Phone;
import com.huawei.rcs.message.ImageMessage;
import com.huawei.rcs.message.Message;

public class MessageTextFormatter
{
    
    /**
     * Picks the GIF label when the file name contains "gif" or "GIF" anywhere, not only as an
     * extension: "gifts.png" counts as GIF, while "photo.Gif" gets the plain image label.
     */
    private static String describeImage(Context context, ImageMessage m)
    {
        String str = null;
        String name = m.getFileName();
        if (name.contains("gif") || name.contains("GIF"))
        {
            str = context.getResources().getString(R.string.im_gif_image_descption);
        }
        else
        {
            str = context.getResources().getString(R.string.str_messaging_type_image_with_bracket_003_003);
        }
        return str;
    }
    /**
     * 获取事件消息的描述.
     */
    public static String getPeerSummary(Context context, Message m)
    {
    	m.getType();
        String peerName = MessageTextFormatter.getSpecialTypeText(context, m);
        // An empty label means no fixed text, e.g. for event types 11 to 14, so the text is built
        // from the peer numbers instead.
        if ("".equals(peerName))
        {
            String number = m.getPeer().getAddress();
            if (number != null)
            {
                // The address may list several numbers separated by commas; each becomes one name.
                String[] numbers = number.split(",");
                if (numbers.length >= 1)
                {
                	peerName = numbers[0];
                    
                    Phone phone = ContactApi.getPhone(numbers[0]);
                    if(phone==null)
                    	peerName = numbers[0]; 
                    else
                    	peerName = phone.getDisplayname();
                    // A contact with an empty display name falls back to the number.
                    if (TextUtils.isEmpty(peerName))
                    {
                        peerName = numbers[0];
                    }
                    
                    // Later numbers are appended after ", ": for "111,222" where 111 is saved as
                    // Ann and 222 is unknown, the result is "Ann, 222".
                    for(int j = 1 ; j < numbers.length ; j++){
                    	phone = ContactApi.getPhone(numbers[j]);
                    	if(phone==null)
                    		peerName += ", " + numbers[j]; 
                    	else{
                    		String temp = phone.getDisplayname();
                    		if(TextUtils.isEmpty(temp))
                    			temp = ", " + numbers[j];
                    		else
                    			temp = ", " + temp;
                    		peerName += temp;
                    	}
                    		
                    }
                    
                    // Event text is added only on this path; type 15 returns its fixed label above
                    // without names.
                    peerName = MessageTextFormatter.describeGroupEvent(context, m, peerName);
                }
            }
        }
    	
        return peerName;
    }
    
    /**
     * Wraps the names in text for invite (13), invited (14), join (11) and leave (12) events; any
     * other type returns the names unchanged.
     */
    private static String describeGroupEvent(Context context, Message m, String peerName)
    {
        
        String summaryMe = peerName;
        
    	switch ((m).getType())
    	{
    	case 13:
    	    summaryMe = context.getResources().getString(R.string.str_messaging_group_chat_show_invite_pre_008_004)
    	                    + " " + peerName + " "
    	                    + context.getResources().getString(R.string.str_messaging_group_chat_show_invite_aft_008_005);
    	    break;
    	case 14:
    	    // With no names, e.g. from an empty address, type 14 uses its text without names
    	    // rather than leaving a dangling space.
    	    if (TextUtils.isEmpty(peerName))
    	    {
    	        summaryMe = context.getResources().getString(R.string.str_messaging_group_chat_show_invited_008_002);
    	    }
    	    else
    	    {
    	        summaryMe = context.getResources().getString(R.string.str_messaging_group_chat_show_invited_with_008_003)
    	                        + " " + peerName;
    	    }
    	    break;
    	case 11:
    	    summaryMe = peerName + " "
    	                    + context.getResources().getString(R.string.str_messaging_group_chat_show_join_008_007);
    	    break;
    	case 12:
    	    summaryMe = peerName + " "
    	                    + context.getResources()
    	                            .getString(R.string.str_messaging_group_chat_show_left_008_006);
    	    break;
    	default:
    	    break;
    	}
    	return summaryMe;
    }
    
    /**
     * Received messages become "name: body", with the contact's display name or the raw number;
     * sent messages return body alone. E.g. a received "hi" from 123 saved as Bob gives "Bob: hi".
     */
    private static String prefixSender(String num, String body, boolean isSend)
    {
        if (!isSend)
        {
            
            Phone phone = ContactApi.getPhone(num);
            String temp = num;

            if(phone!=null && !TextUtils.isEmpty(phone.getDisplayname()) )
            	temp = phone.getDisplayname();

            return temp + ": " + body;
        }
        else
        {
            return body;
        }
    }
    
    public static String getMessageSummary(Context context, Message m)
    {
        // null gives an empty summary rather than an exception.
        if (m == null)
        {
            return "";
        }
        
        // Types 1 (body), 4, 5, 6, 3 and 8 (labels) get a sender prefix; 16 is empty; types 11 to
        // 15 go to getPeerSummary; anything else returns the raw body.
        switch (m.getType())
        {
            case 1:
                return prefixSender(m.getPeer().getAddress(), m.getBody(), m.isSender());
            case 4:
            {
            	String body = context.getResources().getString(
                        R.string.str_messaging_type_file_with_bracket_003_001);
                return prefixSender(m.getPeer().getAddress(), body, m.isSender());
            	
            }
            case 5:
            {
                // Type 5 must be an ImageMessage, since it is cast to read the file name.
                String body = describeImage(context, (ImageMessage)m);
                
                return prefixSender(m.getPeer().getAddress(), body, m.isSender());
            }
            case 6:
            {
            	String body = context.getResources().getString(
                        R.string.str_messaging_type_ptt_with_bracket_003_004);
                return prefixSender(m.getPeer().getAddress(), body, m.isSender());
            }
            case 3:
            {
            	String body = context.getResources().getString(
                        R.string.str_messaging_type_location_with_bracket_003_002);
                return prefixSender(m.getPeer().getAddress(), body, m.isSender());
            }
            case 8:
            {
            	String body = context.getResources().getString(
                        R.string.str_messaging_type_vcard_with_bracket_003_006);
                return prefixSender(m.getPeer().getAddress(), body, m.isSender());
            }
            case 16:
            	return "";
            case 13:
            case 14:
            case 11:
            case 12:
            case 15:
            	return MessageTextFormatter.getPeerSummary(context, m);
            default:
            	return m.getBody();
        }
        
    }
    
	/**
	 * Fixed labels for the end event (15) and content types 4, 5, 6, 3 and 8; 16 and every other
	 * type get an empty string.
	 */
	private static String getSpecialTypeText(Context context, Message m)
	{
		String str = "";
		switch(m.getType())
		{
		case 15:
			str = context.getResources().getString(
			        R.string.str_messaging_group_chat_show_end_008_001);
			break;
		case 4:
			str = context.getResources().getString(
			        R.string.str_messaging_type_file_with_bracket_003_001);
			break;
		case 5:
		    str = describeImage(context, (ImageMessage)m);
			break;
		case 6:
			str = context.getResources().getString(
			        R.string.str_messaging_type_ptt_with_bracket_003_004);
			break;
		case 3:
			str = context.getResources().getString(
			        R.string.str_messaging_type_location_with_bracket_003_002);
			break;
		case 8:
			str = context.getResources().getString(
			        R.string.str_messaging_type_vcard_with_bracket_003_006);
			break;
		case 16:
			str= "";
			break;
		default:
			str = "";
		}
		return str;
	}

}
