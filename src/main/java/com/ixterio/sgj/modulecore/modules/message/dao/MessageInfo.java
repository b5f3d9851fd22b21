package com.ixterio.sgj.modulecore.modules.message.dao;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Index;
import android.arch.persistence.room.PrimaryKey;

@Entity(tableName = "t_message", indices = {@Index({"sid", "messageID"})})
public class MessageInfo {

	// Leave this at 0 before insert so SQLite assigns the key. The DAO's insert returns the
	// assigned value but does not write it back into this field.
	@PrimaryKey(autoGenerate = true)
	@ColumnInfo(name = "FID")
	public long FID;

	/**
	 * 用户id
	 */
	@ColumnInfo(name = "sid")
	public long sid;

	/**
	 * 消息id
	 */
	@ColumnInfo(name = "messageID")
	public long messageID;					// 消息ID

	/**
	 * 发送用户账号
	 */
	@ColumnInfo(name = "senderUserName")
	public String senderUserName;			// 发送用户账号

	/**
	 * 0 其他
	 * 1 SGJ_msg_base 基础消息
	 * 2 SGJ_msg_information 资讯消息
	 * 3 SGJ_msg_intelligence 智能消息
	 * 4 SGJ_msg_platform 平台消息
	 * 5 SGJ_msg_account 账户消息
	 *
	 */
	@ColumnInfo(name = "senderUserNameNum")
	public int senderUserNameNum;

	/**
	 * 内容类型
	 */
	@ColumnInfo(name = "contentType")
	public int contentType;

	/**
	 * 链接地址
	 */
	@ColumnInfo(name = "url")
	public String url;

	/**
	 * 图片地址
	 */
	@ColumnInfo(name = "picture")
	public String picture;					// 配图

	/**
	 * 本地消息过期时间
	 */
	@ColumnInfo(name = "clientExpiredTime")
	public String clientExpiredTime;		// 本地消息过期时间

	/**
	 * 通知时间
	 */
	@ColumnInfo(name = "informTime")
	public String informTime;				// 通知时间

	/**
	 * 通知时间毫秒
	 */
	@ColumnInfo(name = "informTimestamp")
	public long informTimestamp;
	/**
	 * 消息的标题
	 */
	@ColumnInfo(name = "title")
	public String title;					// 消息的标题

	/**
	 * 原生消息内容
	 */
	@ColumnInfo(name = "content")
	public String content;					// 原生消息内容

	/**
	 * 是否已读
	 */
	@ColumnInfo(name = "readed")
	public int readed;

	/**
	 * 本地消息过期时间戳
	 */
	@ColumnInfo(name = "clientExpiredTimestamp")
	public long clientExpiredTimestamp;

	public long getClientExpiredTimestamp() {
		return clientExpiredTimestamp;
	}

	// clientExpiredTimestamp is stored as given; none of the DAO's queries filter or sort on it.
	public void setClientExpiredTimestamp(long clientExpiredTimestamp) {
		this.clientExpiredTimestamp = clientExpiredTimestamp;
	}

	// informTimestamp sets both the lower bound and the ordering in
	// getMessageInfoListByInformTimestamp. The text field informTime is separate and is never
	// converted into it here.
	public long getInformTimestamp() {
		return informTimestamp;
	}

	public void setInformTimestamp(long informTimestamp) {
		this.informTimestamp = informTimestamp;
	}

	// The DAO's recent-message query only returns rows whose readed is 0, so setting any other
	// value and then calling updateMessageDetail drops the row from that list.
	public int getReaded() {
		return readed;
	}

	public void setReaded(int readed) {
		this.readed = readed;
	}

	// updateMessageDetail finds the row by FID, so an object built locally must have FID set to
	// the value insert returned before it is updated.
	public long getFID() {
		return FID;
	}

	public void setFID(long FID) {
		this.FID = FID;
	}

	// sid filters both per-user DAO queries and is the leading column of the table's index.
	public long getSid() {
		return sid;
	}

	public void setSid(long sid) {
		this.sid = sid;
	}

	public long getMessageID() throws Exception {
		return messageID;
	}

	public void setMessageID(long messageID) {
		this.messageID = messageID;
	}

	public String getSenderUserName() {
		return senderUserName;
	}

	public void setSenderUserName(String senderUserName) {
		this.senderUserName = senderUserName;
	}

	public int getContentType() {
		return contentType;
	}

	public void setContentType(int contentType) {
		this.contentType = contentType;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getPicture() {
		return picture;
	}

	public void setPicture(String picture) {
		this.picture = picture;
	}

	public String getClientExpiredTime() {
		return clientExpiredTime;
	}

	public void setClientExpiredTime(String clientExpiredTime) {
		this.clientExpiredTime = clientExpiredTime;
	}

	public String getInformTime() {
		return informTime;
	}

	public void setInformTime(String informTime) {
		this.informTime = informTime;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	// Returns 1 to 5 for the five known account names (for example "SGJ_msg_platform" gives 4) and
	// 0 for any other name. It only computes the code, so callers store the result with
	// setSenderUserNameNum. A null name throws NullPointerException from the string switch.
	public int sendUserNameType(String userName) {
		int res = 0;
		switch (userName) {
			case "SGJ_msg_base":
				res = 1;
				break;
			case "SGJ_msg_information":
				res = 2;
				break;
			case "SGJ_msg_intelligence":
				res = 3;
				break;
			case "SGJ_msg_platform":
				res = 4;
				break;
			case "SGJ_msg_account":
				res = 5;
				break;
		}
		return res;
	}

	// Meant to hold a code from sendUserNameType, though any int is accepted and stored unchanged.
	public void setSenderUserNameNum(int senderUserNameNum) {
		this.senderUserNameNum = senderUserNameNum;
	}

	public int getSenderUserNameNum() {
		return senderUserNameNum;
	}
}
