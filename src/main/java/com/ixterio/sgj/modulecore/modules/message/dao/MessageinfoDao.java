/*
 * Declares the queries Room runs on t_message: per-user and full listings, a short list of recent
 * unread messages, and insert and update by entity.
 */
package com.ixterio.sgj.modulecore.modules.message.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import java.util.List;

@Dao
public interface MessageinfoDao {
	@Query("SELECT * FROM t_message WHERE t_message.sid = :sid ORDER BY FID DESC")
	List<MessageInfo> getMessageInfoListBySid(long sid);

	@Query("SELECT * FROM t_message ")
	List<MessageInfo> getMessageInfoList();

	/**
	 * Returns at most four unread rows for one sid, newest first, whose informTimestamp is at or
	 * after the bound. For example, a bound of 1000 skips a row stamped 999.
	 */
	@Query("SELECT * FROM t_message  WHERE t_message.informTimestamp >= :informTimestamp  AND t_message.readed = 0 AND t_message.sid = :sid ORDER BY informTimestamp DESC LIMIT 4")
	List<MessageInfo> getMessageInfoListByInformTimestamp(long informTimestamp, long sid);

	@Insert
	long insert(MessageInfo messageInfo);

	/**
	 * Rows are matched by the primary key FID, and every other column is overwritten.
	 */
	@Update
	void updateMessageDetail(MessageInfo messageInfo);
}
