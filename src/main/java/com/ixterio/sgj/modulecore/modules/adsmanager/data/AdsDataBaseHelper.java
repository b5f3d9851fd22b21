/*
 * Lazily builds one process-wide AdsDataBase named SuiAds.db using double-checked locking; the
 * volatile field lets later callers see the built instance without taking the lock.
 */
package com.ixterio.sgj.modulecore.modules.adsmanager.data;

import android.arch.persistence.room.Room;
import android.content.Context;

public class AdsDataBaseHelper {
    private static final String DB_NAME = "SuiAds.db";
    private volatile static AdsDataBase mDataBase;

    public static AdsDataBase getAdsDatabase(Context context) {
        if (mDataBase == null) {
            synchronized (AdsDataBaseHelper.class) {
                if (mDataBase == null) {
                    // Using the application context keeps the database from holding the caller's
                    // context, and allowing main-thread queries lets DAO calls run on the UI
                    // thread.
                    mDataBase = Room.databaseBuilder(context.getApplicationContext(), AdsDataBase.class, DB_NAME)
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return mDataBase;
    }
}
