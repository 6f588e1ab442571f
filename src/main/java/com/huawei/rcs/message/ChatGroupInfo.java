package com.huawei.rcs.message;

/**
 * Plain holder for a chat group's record. createTime and updateTime are ints. recordId and type
 * have setters but no getters; they are read only by equals and toString.
 */
public final class ChatGroupInfo {

	/**
	 * recordId
	 */
	private long recordId;

	/**
	 * type
	 */
	private int type;

	/**
	 * name
	 */
	private String name;

	/**
	 * threadId
	 */
	private long threadId;

	/**
	 * owner
	 */
	private String owner;

	/**
	 * creator
	 */
	private String creator;

	/**
	 * topic
	 */
	private String topic;

	/**
	 * scGroupId
	 */
	private long scGroupId;

	/**
	 * status
	 */
	private int status;

	/**
	 * memberCount
	 */
	private int memberCount;
	
	/**
	 * createTime
	 */
	private int createTime;

	/**
	 * updateTime
	 */
	private int updateTime;

	/**
	 * iconUri
	 */
	private String iconUri;

	/**
	 * notice
	 */
	private String notice;

	/**
	 * description
	 */
	private String description;

	/**
	 * ownerNumber
	 */
	private String ownerNumber;

	/**
	 * Getter method of getThreadId
	 * 
	 * @return threadId
	 */
	public final long getRecordId() {
		return recordId;
	}

	public final long getThreadId() {
		return this.threadId;
	}

	/**
	 * Setter method of setType
	 * 
	 * @param type
	 *            type
	 */
	public final void setType(int type) {
		this.type = type;
	}

	/**
	 * Setter method of setRecordId
	 * 
	 * @param recordId
	 *            recordId
	 */
	public final void setRecordId(long recordId) {
		this.recordId = recordId;
	}

	/**
	 * Setter method of setName
	 * 
	 * @param name
	 *            name
	 */
	public final void setName(String name) {
		this.name = name;
	}

	/**
	 * Getter method of getScGroupId
	 * 
	 * @return scGroupId
	 */
	public final long getScGroupId() {
		return this.scGroupId;
	}

	/**
	 * Setter method of setCreateTime
	 * 
	 * @param createTime
	 *            createTime
	 */
	public final void setCreateTime(int createTime) {
		this.createTime = createTime;
	}

	/**
	 * Setter method of setThreadId
	 * 
	 * @param threadId
	 *            threadId
	 */
	public final void setThreadId(long threadId) {
		this.threadId = threadId;
	}

	/**
	 * Setter method of setIconUri
	 * 
	 * @param iconUri
	 *            iconUri
	 */
	public final void setIconUri(String iconUri) {
		this.iconUri = iconUri;
	}

	/**
	 * Getter method of getName
	 * 
	 * @return name
	 */
	public final String getName() {
		return this.name;
	}

	/**
	 * Setter method of setUpdateTime
	 * 
	 * @param updateTime
	 *            updateTime
	 */
	public final void setUpdateTime(int updateTime) {
		this.updateTime = updateTime;
	}

	/**
	 * Setter method of setScGroupId
	 * 
	 * @param scGroupId
	 *            scGroupId
	 */
	public final void setScGroupId(long scGroupId) {
		this.scGroupId = scGroupId;
	}

	/**
	 * Setter method of setOwnerNumber
	 * 
	 * @param ownerNumber
	 *            ownerNumber
	 */
	public final void setOwnerNumber(String ownerNumber) {
		this.ownerNumber = ownerNumber;
	}

	/**
	 * Getter method of getIconUri
	 * 
	 * @return iconUri
	 */
	public final String getIconUri() {
		return this.iconUri;
	}

	/**
	 * Setter method of setStatus
	 * 
	 * @param status
	 *            status
	 */
	public final void setStatus(int status) {
		this.status = status;
	}

	/**
	 * Setter method of setCreator
	 * 
	 * @param creator
	 *            creator
	 */
	public final void setCreator(String creator) {
		this.creator = creator;
	}

	/**
	 * Getter method of getOwnerNumber
	 * 
	 * @return ownerNumber
	 */
	public final String getOwnerNumber() {
		return this.ownerNumber;
	}

	/**
	 * Setter method of setMemberCount
	 * 
	 * @param memberCount
	 *            memberCount
	 */
	public final void setMemberCount(int memberCount) {
		this.memberCount = memberCount;
	}

	/**
	 * Setter method of setOwner
	 * 
	 * @param owner
	 *            owner
	 */
	public final void setOwner(String owner) {
		this.owner = owner;

	}

	/**
	 * Getter method of getCreator
	 * 
	 * @return creator
	 */
	public final String getCreator() {
		return this.creator;
	}

	/**
	 * Setter method of setDescription
	 * 
	 * @param description
	 *            description
	 */
	public final void setDescription(String description) {
		this.description = description;

	}

	/**
	 * Getter method of getOwner
	 * 
	 * @return owner
	 */
	public final String getOwner() {
		return this.owner;
	}

	/**
	 * Setter method of setNotice
	 * 
	 * @param notice
	 *            notice
	 */
	public final void setNotice(String notice) {
		this.notice = notice;

	}

	/**
	 * Getter method of getDescription
	 * 
	 * @return description
	 */
	public final String getDescription() {
		return this.description;
	}

	/**
	 * Setter method of setTopic
	 * 
	 * @param topic
	 *            topic
	 */
	public final void setTopic(String topic) {
		this.topic = topic;
	}

	/**
	 * Getter method of getCreateTime
	 * 
	 * @return createTime
	 */
	public final int getCreateTime() {
		return this.createTime;
	}

	/**
	 * Getter method of getUpdateTime
	 * 
	 * @return updateTime
	 */
	public final int getUpdateTime() {
		return this.updateTime;
	}

	/**
	 * Getter method of getStatus
	 * 
	 * @return status
	 */
	public final int getStatus() {
		return this.status;
	}

	/**
	 * Getter method of getMemberCount
	 * 
	 * @return memberCount
	 */
	public final int getMemberCount() {
		return this.memberCount;
	}

	/**
	 * Getter method of getNotice
	 * 
	 * @return notice
	 */
	public final String getNotice() {
		return notice;
	}

	/**
	 * Getter method of getTopic
	 * 
	 * @return topic
	 */
	public final String getTopic() {
		return topic;
	}

	/**
	 * Equal when recordId and threadId match and the names match ignoring case
	 */
	@Override
	public final boolean equals(Object obj) {
		// Starts true, so passing the same reference returns true with no field checks.
		boolean result = true;
		if (obj != this) {
			if (!(obj instanceof ChatGroupInfo)) {
				result = false;
			}
			else {
				ChatGroupInfo other = (ChatGroupInfo) obj;
				// All three must match: recordId, threadId and name, with name compared ignoring
				// case, so "Team" equals "team". Any other field may differ.
				if (this.recordId != other.recordId
						|| this.threadId != other.threadId
						|| (this.name == null ? other.name != null : !this.name.equalsIgnoreCase(other.name))) {
					result = false;
				}
			}

		}
		return result;
	}

	@Override
	public final int hashCode() {
		// Built from recordId and threadId; name is left out because equals compares it ignoring case.
		return 31 * (int) (recordId ^ (recordId >>> 32)) + (int) (threadId ^ (threadId >>> 32));
	}

	/**
	 * To string
	 * 
	 */
	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("ChatGroupInfo: ");
		sb.append("recordId=" + this.recordId);
		sb.append("; ");
		sb.append("threadId=" + this.threadId);
		sb.append("; ");
		sb.append("scGroupId=" + this.scGroupId);
		sb.append("; ");
		sb.append("name=" + this.name);
		sb.append("; ");
		sb.append("type=" + this.type);
		sb.append("; ");
		sb.append("status=" + this.status);
		sb.append("; ");
		// unReadCount and retrytimes are always printed as 0; this class has no such fields.
		sb.append("unReadCount=" + 0);
		sb.append("; ");
		sb.append("memberCount=" + this.memberCount);
		sb.append("; ");
		sb.append("retrytimes =" + 0);
		return sb.toString();
	}
}
