/*
 * Declares the Room database at schema version 2 with User and Account tables, and exposes one DAO
 * for each table.
 */
package com.ixterio.sgj.mine.dao;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.RoomDatabase;

import com.ixterio.sgj.mine.mvp.model.entities.Account;
import com.ixterio.sgj.mine.mvp.model.entities.User;

@Database(entities = {User.class, Account.class}, version = 2)
public abstract class UserDataBase extends RoomDatabase {
    public abstract UserDao userDao();
    public abstract AccountDao accountDao();
}
