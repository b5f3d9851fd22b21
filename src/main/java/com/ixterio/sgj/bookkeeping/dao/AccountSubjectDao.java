/*
 * Room data-access interface for the subject tree: rows with parentID 0 form the top level, and
 * codes are looked up by exact match into a list.
 */
package com.ixterio.sgj.bookkeeping.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Query;

import com.ixterio.sgj.bookkeeping.entity.AccountSubject;

import java.util.List;

@Dao
public interface AccountSubjectDao
{
	//region 查询

	/**
	 * 获取顶级科目
	 */
	@Query("SELECT * FROM t_account_subject WHERE parentID = 0")
	List<AccountSubject> getTopLevelSubjects();

	/**
	 * 根据科目号获取科目列表
	 */
	@Query("SELECT * FROM t_account_subject WHERE subject =:subject")
	List<AccountSubject> getSubjectsByCode(String subject);
	//endregion 查询
}
