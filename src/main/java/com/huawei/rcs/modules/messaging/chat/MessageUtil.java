/*
 * Static helpers for the chat screens, grouped around three concerns. File handling maps a file's
 * MIME type to a media kind and to one of three shared preview images, copies message files into
 * per-type folders, and fills the preview folder from the bundled assets; previewExists can only
 * be true once copyPreviewToSdCard has run. Date formatting buckets a time as other year, earlier
 * this year, yesterday or today and picks one of five shared formatters. Group creation cleans the
 * numbers, builds a title from the peers when none is given, and returns the new id.
 */
package com.huawei.rcs.modules.messaging.chat;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.huawei.rcs.R;
import com.huawei.rcs.common.PeerInfo;
import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.Phone;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.Conversation;
import com.huawei.rcs.message.GroupConversation;
import com.huawei.rcs.message.ImageMessage;
import com.huawei.rcs.message.MassConversation;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.message.MessagingApi;
import com.huawei.rcs.message.TextMessage;
import com.huawei.rcs.system.SysApi;
import com.huawei.rcs.system.SysApi.FileUtils;
import com.huawei.xs.widget.messaging.camera.FileNameParser;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

public class MessageUtil {

	/**
	 * All files of a kind share one preview image in the preview folder that copyPreviewToSdCard
	 * fills.
	 */
	private final static String imagePreviewPath = SysApi.DEFAULT_FILE_STORED_LOCATION
			+ File.separator
			+ "preview" 
			+ File.separator
			+ "image_preview.png";

	private final static String videoPreviewPath = SysApi.DEFAULT_FILE_STORED_LOCATION
			+ File.separator
			+ "preview" 
			+ File.separator
			+ "video_preview.png";

	private final static String otherPreviewPath = SysApi.DEFAULT_FILE_STORED_LOCATION
			+ File.separator
			+ "preview" 
			+ File.separator
			+ "other_preview.png";

	/**
	 * Returns 1 for an image, 2 for a video and 3 for any other or unknown media type.
	 * previewExists switches on these same values.
	 */
	public static int getMediaKind(String filePath){
		String media = FileNameParser.getMimeType(filePath);
		if ("image/*".equals(media)){
			return 1;
		}

		if ("video/*".equals(media)){
			return 2;
		}

		return 3;
	}

	/**
	 * Returns 0 for a null date, a date in another year, or a date after today. Within this year,
	 * 1 means before yesterday, 4 means yesterday and 2 means today.
	 */
	public static int getDateRangeType(Date date){
		int dateType = 0;
		if (date != null){
			Date currentDate = new Date();
			// Date.getYear counts from 1900 on both sides, so this compares calendar years; on 1
			// January, a message from 31 December gives 0, not yesterday.
			int yearOfDate = date.getYear();
			if (yearOfDate == currentDate.getYear()){
				// The bounds are local midnights: -1 is the start of yesterday, 0 the start of
				// today and 1 the start of tomorrow.
				if (date.getTime() < getDayStartMillis(-1)){
					dateType = 1;
				}else if (date.getTime() < getDayStartMillis(0)){
					dateType = 4;
				}else if (date.getTime() < getDayStartMillis(1)){
					dateType = 2;
				}
			}
		}

		return dateType;
	}

	/**
	 * Formats the date as "yyyy/MM/dd" and parses it back to drop the time of day. This gives
	 * local midnight shifted by the given number of days, or 0 if parsing fails.
	 */
	private static long getDayStartMillis(int day){
		long time = 0;
		// A new formatter on each call uses the current default zone, so the midnights follow the
		// device's zone.
		SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
		GregorianCalendar calendar = new GregorianCalendar();
		calendar.setTime(new Date());
		// This shifts by whole days and rolls over months and years.
		calendar.add(Calendar.DATE, day);
		String str = format.format(calendar
				.getTime());

		try {
			// If parsing fails, 0 is returned, and the comparison it feeds in getDateRangeType is
			// then false for any date after 1970.
			time = format.parse(str).getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return time;
	}

	/**
	 * Copies the file into a folder chosen by type: 5 and unknown types go to Thumbnail, 6 to
	 * receivedPtt and 7 to ShareVideo. Returns null for a null or empty path, and the source path
	 * when the file already sits at the target.
	 */
	public static String saveMessageFile(int fileType, String filePath){
		if(filePath == null || filePath.length() == 0){
			return null;
		}

		String newFilePath = null;
		try {
			File file = FileUtils.createFile(filePath);
			// The name keeps its leading separator, so "/sdcard/a/b.jpg" yields "/b.jpg" and no
			// separator is added below.
			String fileName = filePath.substring(filePath.lastIndexOf(File.separator));
			switch(fileType){
			case 5:
				newFilePath = SysApi.DEFAULT_FILE_STORED_LOCATION 
					+ File.separator 
					+ "Thumbnail" 
					+ fileName;
				break;
				
			case 6:
				newFilePath = SysApi.DEFAULT_FILE_STORED_LOCATION 
					+ File.separator 
					+ "receivedPtt" 
					+ fileName;
				break;
				
			case 7:
				newFilePath = SysApi.DEFAULT_FILE_STORED_LOCATION 
					+ File.separator 
					+ "ShareVideo" 
					+ fileName;
				break;
				
			default:
				newFilePath = SysApi.DEFAULT_FILE_STORED_LOCATION 
					+ File.separator 
					+ "Thumbnail" 
					+ fileName;
				break;
			}

			// This is compared before the rename below, so a file already in place is not copied
			// onto itself.
			if (filePath.equals(newFilePath)){
				LogApi.d("MessageUtil", "saveForwardMsg(), donnot need copy." + newFilePath);
				return filePath;
			}

			// The path may change here, and the value this method returns is the one after this
			// call, not the one built above.
			newFilePath = FileUtils.existThenRenameFile(newFilePath);
			LogApi.d("MessageUtil", "newPath = "+ newFilePath);
			File newFile = FileUtils.createFile(newFilePath);
			FileUtils.copyfile(file, newFile, false);
		} catch (IOException e) {
			e.printStackTrace();
		}

		// After an IOException the target path is still returned if it had been built by then,
		// else null.
		return newFilePath;
	}
	
	public static String formatTimestamp(Context context, long timestamp, int formatType) {
        // Passes false for the direction flag, which the four-argument form ignores.
        return formatTimestamp(context, timestamp, false, formatType);
    }

    /**
     * The context and the direction flag are not used; dateType goes to formatDate unchanged.
     */
    public static String formatTimestamp(Context context, long timestamp, boolean msg_isIncoming, int dateType){
		// Unlike formatDateWithYesterday, the caller picks the format here instead of it being
		// derived from the date.
		return formatDate(new Date(timestamp), dateType);
    }

	/**
	 * Every call shares these formatters, and SimpleDateFormat keeps mutable state, so they must
	 * not be used from several threads at once.
	 */
	private static SimpleDateFormat dateTimeFormat;
	private static SimpleDateFormat dateFormat;
	private static SimpleDateFormat timeFormat;
	private static SimpleDateFormat dateTimeSecondFormat;
	private static SimpleDateFormat dayTimeFormat;
	static {
		dateTimeFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");
		// Month and day without a year; formatDateWithYesterday picks it only for earlier days of
		// the current year.
		dateFormat = new SimpleDateFormat("MM/dd HH:mm");
		timeFormat = new SimpleDateFormat("HH:mm");
		dateTimeSecondFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
		// The leading space separates the time from the yesterday label that
		// formatDateWithYesterday puts in front.
		dayTimeFormat = new SimpleDateFormat(" HH:mm");
	}

	/**
	 * Other years and future dates print with the year, and earlier days of this year as month/day
	 * plus time. Yesterday prints as the localized label plus time, and today as time only.
	 */
	public static String formatDateWithYesterday(Context context, Date date){
		SimpleDateFormat formatter = null;
		int dateType = getDateRangeType(date);
		// Today at 09:05 gives type 2 and "09:05"; yesterday at 21:30 gives 4 and the yesterday
		// label followed by " 21:30".
		switch(dateType){
		case 1:
			formatter = dateFormat;
			break;
			
		case 0:
			formatter = dateTimeFormat;
			break;
			
		case 4:
			formatter = dayTimeFormat;
			break;
			
		case 2:
			formatter = timeFormat;
			break;
			
		default:
			formatter = dateTimeSecondFormat;
			break;
		}

		// The static formatters keep the zone they were created with, so each call resyncs them
		// with the current default zone.
		if (!TimeZone.getDefault().equals(formatter.getTimeZone())){
			formatter.setTimeZone(TimeZone.getDefault());
		}

		String dateMsg = null;
		if (4 == dateType){
			dateMsg = context.getResources().getString(
					R.string.str_base_show_yesterday)
					+ formatter.format(date);
		} else {
			dateMsg = formatter.format(date);
		}

		return dateMsg;
	}
	
	/**
	 * Type 3 and any unknown type, including 4, fall back to the seconds format. No yesterday
	 * label is added here.
	 */
	public static String formatDate(Date date, int dateType){
		SimpleDateFormat formatter = null;
		// Types 0, 1 and 2 follow getDateRangeType's numbering, so its result can be passed here
		// as well.
		switch(dateType){
		case 1:
			formatter = dateFormat;
			break;
			
		case 0:
			formatter = dateTimeFormat;
			break;
			
		case 2:
			formatter = timeFormat;
			break;
			
		case 3:
			formatter = dateTimeSecondFormat;
			break;
			
		default:
			formatter = dateTimeSecondFormat;
			break;
		}

		// The formatters are shared with formatDateWithYesterday, so a zone change made here holds
		// for both.
		if (!TimeZone.getDefault().equals(formatter.getTimeZone())){
			formatter.setTimeZone(TimeZone.getDefault());
		}

		return formatter.format(date);
	}

	/**
	 * Uses each peer's name, else its label, and skips peers with neither. Collection stops once
	 * the bracketed list text passes 36 characters. The names are then sorted shortest first and
	 * the brackets dropped, which cuts long results to 35 characters. Ann and Bob give "Ann, Bob";
	 * an empty list gives "".
	 */
	private static String joinPeerNames(List<PeerInfo> list){
		List<String> listSort = new ArrayList<String>();
		// Peers whose name and label are both empty add nothing but still go through the length
		// check.
		for (PeerInfo peer : list) {
			if (!TextUtils.isEmpty(peer.getName())) {
				listSort.add(peer.getName());
			} else if (!TextUtils.isEmpty(peer.getLabel())) {
				listSort.add(peer.getLabel());
			}

			// The check follows each add, so the name that pushes the text past 36 stays in and
			// collection stops there.
			if (listSort.toString().length() > 36) {
				break;
			}
		}

		// Collections.sort is stable, so names of equal length keep the peer order.
		Collections.sort(listSort, new LengthComparator());
		String name = listSort.toString();
		// Example: "[Ann, Bob]" is 10 characters, so both brackets go; a text of exactly 36 takes
		// the else branch, which drops just the closing bracket.
		if (name.length() < 36) {
			name = name.substring(1, name.length() - 1);
		} else {
			name = name.substring(1, 36);
		}

		return name;
	}

	/**
	 * Fills the preview folder used by the paths above from the "thumb" assets, and only when an
	 * SD card is present.
	 */
	public static void copyPreviewToSdCard(Context context) {
		String str = SysApi.DEFAULT_FILE_STORED_LOCATION
				+ File.separator
				+ "preview"
				+ File.separator;
		boolean hasSdCard = FileUtils.isExistSDCard();
		LogApi.d("MessageUtil", "copyPreviewToSdCard() hasSdCard = " + hasSdCard);
		if (hasSdCard){
			copyAssetsDir(context, "thumb", str);
		}
	}

	/**
	 * Copies only the entries listed directly under from_path; an empty from_path means the asset
	 * root. A listing failure aborts the copy, while a failed mkdirs is only logged. An entry that
	 * fails to open or copy is skipped after its trace is printed.
	 */
	public static void copyAssetsDir(Context context, String from_path, String to_path){
		AssetManager assetMgr = context.getResources().getAssets();
		File file = null;
		String[] files = null;
		try {
			files = assetMgr.list(from_path);
		} catch (IOException e1) {
			LogApi.e("MessageUtil", "copyAssetsFileToDestination() Asserts preview is null");
			return;
		}
		// The target folder is created only after the listing succeeds, and mkdirs also creates
		// missing parents.
		file = new File(to_path);
		if (!file.exists()) {
			if (!file.mkdirs()) {
				LogApi.d("MessageUtil", "copyAssetsFileToDestination() make file fail");
			}
		}
		for (int i = 0; i < files.length; i++) {
			InputStream in = null;
			OutputStream out = null;
			String fileName = files[i];
			// If mkdirs failed above, opening this file fails and each entry is skipped with a
			// trace.
			File outFile = new File(file, fileName);
			// An existing file is removed first, so if the copy then fails, the file is left
			// missing or partial.
			if (outFile.exists()) {
				boolean delete = outFile.delete();
				if (!delete) {
					LogApi.d("MessageUtil", "copyAssetsFileToDestination() delete file fail");
				}
			}
			try {
				// Asset paths always use "/", so it is written literally instead of
				// File.separator.
				if (from_path.length() != 0) {
					in = context.getAssets().open(from_path + "/" + fileName);
				} else {
					in = context.getAssets().open(fileName);
				}
				out = new FileOutputStream(outFile);
				// Copied in 1 KB chunks; only the bytes read are written, so a short last chunk is
				// not padded.
				byte[] buffer = new byte[1024];
				int read;
				// read returns -1 at the end of the stream, which ends the loop.
				while ((read = in.read(buffer)) > 0) {
					out.write(buffer, 0, read);
				}
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				// Each stream is closed in its own try, so a failing close of one still closes the
				// other.
				if (out != null) {
					try {
						out.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				if (in != null) {
					try {
						in.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}

			}
		}
	}

    /**
     * True only when the config value is exactly "1"; a missing or different value means off.
     */
    public static boolean isGeoLocationModeOpen() {
    	final String CO_MODE_SUPPORT_LOCATION = "./HuaweiExt/IM/SupportRcsLoc";

        String support = SysApi.getDMConfig(CO_MODE_SUPPORT_LOCATION);
        LogApi.d("MessageUtil", "isGeoLocationModeOpen() support = " + support);
        // The constant comes first in the equals call, so a null config value gives false instead
        // of throwing.
        return "1".equals(support);
    }

	/**
	 * A location message is a TextMessage that carries an "accuracy" parameter.
	 */
	public static boolean isLocationMessage(Message message) {
		if(null != message && message instanceof TextMessage){
			TextMessage tmpMessage = (TextMessage)message;
			// Only the presence of the parameter counts, not its value.
			if (null != tmpMessage.getTextParam("accuracy")){
				return true;
			}
		} else {
			// This branch also logs non-null messages of other types, printing false.
			LogApi.d("MessageUtil", "null == message : " + (null == message));
		}

		return false;
	}

	/**
	 * Numbers are trimmed and stripped of spaces and hyphens before lookup. The first null entry
	 * ends the list, and later entries are ignored. Without a title, one is built from the peers.
	 * Returns {conversationId, title}, or null if the group was not created.
	 */
	public static String[] createGroupConversation(Context paramContext, String[] userList, String title){
		List localList = new ArrayList();
		// userList itself must be non-null, as its length is read at once.
		for (int i = 0; i < userList.length; ++i){
			String user = userList[i];
			if (user == null) {
				break;
			}

			String number = "";
			// For example " 12-34 5 " becomes "12345", which is both looked up and stored as the
			// peer's second value.
			Phone phone = ContactApi.getPhone(user = user.trim().replace(" ", "").replace("-", ""));
			if (phone != null){
				// number holds the contact's display name, or "" when no contact matches.
				number = phone.getDisplayname();
			}

			localList.add(new PeerInfo(number, user));
		}

		if ((title == null)
				|| (title.length() == 0)) {
			// A null or empty title is replaced by the joined peer names, at most 35 characters.
			title = joinPeerNames(localList);
		}

		String conversationId = GroupConversation.createGroup(title, localList);
		// No group id means no result array at all, not an array with a null id.
		if (conversationId == null) {
			return null;
		}

		String[] result = new String[2];
		result[0] = conversationId;
		result[1] = title;
		return result;
	}

	/**
	 * Returns one of the three shared preview files by media type, never a per-file preview.
	 * Returns null only for a null path.
	 */
	public static String getPreviewPath(String filePath){
		if (filePath == null){
			return null;
		}

		// Same MIME mapping as getMediaKind, so for any path this method and previewExists name
		// the same preview file.
		String media = com.huawei.xs.widget.messaging.camera.FileNameParser.getMimeType(filePath);
		if ("image/*".equals(media)){
			return imagePreviewPath;
		}

		if ("video/*".equals(media)){
			return videoPreviewPath;
		}

		return otherPreviewPath;
	}

	public static boolean hasMassConversation(){
		List list = MessagingApi.getAllConversations();
		if (list == null || list.size() == 0) {
			return false;
		}

		Iterator iterator = list.iterator();
		// hasNext is checked before each next, so the loop returns false when the list runs out
		// and true at the first MassConversation.
		do {
			if (!iterator.hasNext()) {
				return false;
			}
		} while (!(iterator.next() instanceof MassConversation));

		return true;
	}

	/**
	 * Compares the text after the last dot, ignoring case, so "a.GIF" counts. A name without a dot
	 * is compared whole.
	 */
	public static boolean isGifImage(Message message){
		boolean isGif = false;
		// instanceof already rejects null; the explicit null check only changes what the log
		// prints.
		if(null == message || !(message instanceof ImageMessage)){
			LogApi.d("MessageUtil", "null == message : " + (null == message));
			return isGif;
		}

		ImageMessage iamgeMessage = (ImageMessage)message;
		String imageName = iamgeMessage.getFileName();
		if(null != imageName){
			int position = imageName.lastIndexOf(".");
			// Examples: "clip.Gif" gives "gif" and true; "gif" with no dot has position -1, so the
			// whole name is compared and also gives true.
			isGif = "gif".equals(imageName.substring(position + 1).toLowerCase());
		}

		return isGif;
	}
	
	/**
	 * Falls back to the peer address when no contact matches or the contact's display name is
	 * empty.
	 */
	public static String getPeerDisplayName(Message message) {
		// The message must be non-null; its peer address is both the lookup key and the fallback.
		String name = message.getPeer().getAddress();
		Phone phone = ContactApi.getPhone(name);
		if ( phone != null ){
			String displayname = phone.getDisplayname();
			if(!TextUtils.isEmpty(displayname)){
				name = displayname;
			}
		}
		return name;
	}
	
	/**
	 * Returns null when there are no conversations at all, but an empty list when none is a mass
	 * conversation, so callers must handle both.
	 */
	public static List getMassConversations() {
		List list = MessagingApi.getAllConversations();
		if (list == null || list.size() == 0) {
			// The null and empty-list checks mirror hasMassConversation, but here they return
			// null.
			return null;
		}
		List resultList = new ArrayList();

		Iterator iterator = list.iterator();
		while (iterator.hasNext()) {
			Conversation conv = (Conversation) iterator.next();
			if (conv instanceof MassConversation) {
				resultList.add((MassConversation) conv);
			}
		}

		return resultList;
	}

	/**
	 * Checks only the shared preview file for the file's media kind, not the file itself.
	 */
	public static boolean previewExists(String filePath){
		boolean bExist = false;
		// Kinds 1 and 2 check their own preview, and 3 or any other value checks the shared other
		// preview.
		switch(MessageUtil.getMediaKind(filePath)){
		case 1:
			bExist = FileUtils.isFileExist(imagePreviewPath);
			break;
			
		case 2:
			bExist = FileUtils.isFileExist(videoPreviewPath);
			break;
			
		default:
			bExist = FileUtils.isFileExist(otherPreviewPath);
			break;
		}

		return bExist;
	}

}
