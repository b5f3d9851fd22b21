/*
 * Lazily builds one shared Room database file named by MESSAGEDB and returns that same instance to
 * every later caller.
 */
package com.ixterio.sgj.modulecore.modules.message.dao;

import android.arch.persistence.room.Room;
import android.content.Context;

public class MessageDataHelper {

	public static String MESSAGEDB = "message.db";

	public volatile static MessageDatabase messageDatabase;

	public static MessageDatabase getMessageDatabaseInstance(Context context) {
		if (messageDatabase == null) {
			synchronized (MessageDataHelper.class) {
				// The check is repeated inside the lock so that two threads racing past the first
				// check still build only one database.
				if (messageDatabase == null) {
					messageDatabase = Room.databaseBuilder(context.getApplicationContext(), MessageDatabase.class, MESSAGEDB).allowMainThreadQueries().build();
				}
			}
		}
		return messageDatabase;
	}
}
