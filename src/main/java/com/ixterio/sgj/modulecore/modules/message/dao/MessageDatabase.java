/*
 * Declares the Room database that holds the t_message table at schema version 1 and exposes its
 * single DAO.
 */
package com.ixterio.sgj.modulecore.modules.message.dao;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.RoomDatabase;

@Database(entities = {MessageInfo.class}, version = 1)
public abstract class MessageDatabase extends RoomDatabase {
    public abstract MessageinfoDao messageinfoDao();
}
