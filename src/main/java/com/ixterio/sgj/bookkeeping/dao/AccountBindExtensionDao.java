/*
 * Stores the given Room database in a private field; declares no operations.
 */
package com.ixterio.sgj.bookkeeping.dao;

import android.arch.persistence.room.RoomDatabase;

public class AccountBindExtensionDao {
    private final RoomDatabase __db;

    public AccountBindExtensionDao(RoomDatabase db) {
        __db = db;

    }
}
