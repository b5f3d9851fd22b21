/*
 * Room converters storing Date as epoch seconds; milliseconds are dropped, so 1999 ms stores 1 and
 * reads back as 1000 ms.
 */
package com.ixterio.sgj.bookkeeping.dao;

import android.arch.persistence.room.TypeConverter;

import java.util.Date;

public class Converters {
	@TypeConverter
	public static Date toDate(Long value) {
		return value == null ? null : new Date(value * 1000L);
	}

	@TypeConverter
	public static Long toTimestamp(Date date) {
		return date == null ? null : date.getTime() / 1000L;
	}
}
