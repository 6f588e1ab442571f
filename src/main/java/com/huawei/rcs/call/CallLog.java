/*
 * Holds one call record: the peer, start time and duration as strings, a type code, a read flag
 * and a database id, and turns the time fields into display text. The constructor and setters are
 * protected, so only code in this package or subclasses can fill in a record, while outside
 * callers only read it. The formatting getters parse the stored strings each time they are called,
 * and remove() passes the id to CallLogManager's singleton to delete the stored log.
 */
package com.huawei.rcs.call;

import com.huawei.rcs.common.PeerInfo;

import java.text.SimpleDateFormat;

public class CallLog {

	/**
	 * Codes held in the type field: audio uses 1 to 3 and video 4 to 6, each split into incoming,
	 * outgoing and missed.
	 */
	public static final int TYPE_AUDIO_INCOMING = 1;
	public static final int TYPE_AUDIO_OUTGOING = 2;
	public static final int TYPE_AUDIO_MISSING = 3;
	public static final int TYPE_VIDEO_INCOMING = 4;
	public static final int TYPE_VIDEO_OUTGOING = 5;
	public static final int TYPE_VIDEO_MISSING = 6;

	private PeerInfo peerInfo;
	private String beginTime;
	private String duration;
	private int type;
	private boolean read;
	/**
	 * Key of the stored log; remove() passes it to CallLogManager.
	 */
	private String dbId;

	protected CallLog(PeerInfo peerInfo, String beginTime, String duration,
			int type, boolean read, String dbId) {
		super();

		this.peerInfo = peerInfo;
		this.beginTime = beginTime;
		this.duration = duration;
		this.type = type;
		this.read = read;
		this.dbId = dbId;
	}

	public PeerInfo getPeerInfo() {
		return peerInfo;
	}

	protected void setPeerInfo(PeerInfo peerInfo) {
		this.peerInfo = peerInfo;
	}

	public String getBeginTime() {
		return beginTime;
	}

	/**
	 * Parses beginTime as epoch milliseconds, formats it once with each pattern and joins the two
	 * with a space; a null or non-numeric beginTime makes Long.parseLong throw
	 * NumberFormatException.
	 */
	public String getBeginTime(String dateFormat, String timeFormat) {
		long time = Long.parseLong(beginTime);
		SimpleDateFormat dateForm = new SimpleDateFormat(dateFormat);
		String dateStr = dateForm.format(Long.valueOf(time));

		SimpleDateFormat timeForm = new SimpleDateFormat(timeFormat);
		String timeStr = timeForm.format(Long.valueOf(time));
		return dateStr + " " + timeStr;
	}

	protected void setBeginTime(String beginTime) {
		this.beginTime = beginTime;
	}

	public String getDuration() {
		return duration;
	}

	/**
	 * Parses duration as whole seconds and builds text from the given unit labels; under 60 shows
	 * seconds only, e.g. 45 gives "45 " followed by s.
	 */
	public String getDuration(String h, String m, String s) {
		long time = Long.parseLong(duration);

		String callTime = "";
		if (time < 60) {
			callTime = new StringBuffer().append(time).append(" ").append(s)
					.toString();
		}
		else if (time < (60 * 60)) {
			// Splits the value into minutes and leftover seconds, e.g. 125 gives minute 2 and left
			// 5, shown as "2 m 5 s" with the given labels; 120 leaves 0, so only "2 m " is built.
			long minute = ((time - time % 60) / 60);
			long left = time % 60;
			// Omit the seconds when there is no remainder.
			if (left == 0) {
				callTime = new StringBuffer().append(minute).append(" ").append(m)
						.append(" ").toString();
			} else {
				callTime = new StringBuffer().append(minute).append(" ").append(m)
						.append(" ").append(left).append(" ").append(s)
						.toString();
			}
		} else {
			// hour
			long hour = ((time - time % (60 * 60)) / (60 * 60));
			long left = time - hour * 60 * 60;
			if (left == 0) {
				callTime = new StringBuffer().append(hour).append(" ").append(h)
						.toString();
			} else if (left < 60) {
				callTime = new StringBuffer().append(hour).append(" ").append(h)
						.append(" 1").append(m).append(" ").toString();
			} else if (left < 60 * 60) {
				// Minutes within the hour, e.g. 3720 gives hour 1, left 120, minute 2, shown as "1
				// h 2 m "; 3725 leaves 5 seconds, so minute 2 is raised to 3.
				long minute = (left - left % 60) / 60;
				if (left % 60 != 0) {
					// Remaining seconds round the minutes up.
					minute = minute + 1;
					if (minute == 60) {
						hour = hour + 1;
						callTime = new StringBuffer().append(hour)
								.append(" hour").toString();
					} else {
						callTime = new StringBuffer().append(hour)
								.append(" hour").append(" ").append(minute)
								.append(" ").append(m).append(" ").toString();
					}
				} else {
					callTime = new StringBuffer().append(hour).append(" ")
							.append(h).append(" ").append(minute).append(" ")
							.append(m).append(" ").toString();
				}
			}
		}

		return callTime;
	}

	protected void setDuration(String duration) {
		this.duration = duration;
	}

	public int getType() {
		return type;
	}

	protected void setType(int type) {
		this.type = type;
	}

	public boolean isRead() {
		return read;
	}

	protected void setRead(boolean read) {
		this.read = read;
	}

	public String getDbId() {
		return dbId;
	}

	protected void setDbId(String dbId) {
		this.dbId = dbId;
	}

	/**
	 * Remove calllog.
	 */
	public void remove() {
		CallLogManager.getInstance().deleteCallLog(dbId);
	}

}
