/*
 * Declares the Room database at schema version 1, holding only the Ads entity, with adsDao as its
 * single data access point.
 */
package com.ixterio.sgj.modulecore.modules.adsmanager.data;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.RoomDatabase;

@Database(entities = {Ads.class}, version = 1,exportSchema = true)
public abstract class AdsDataBase extends RoomDatabase {
    public abstract AdsDao adsDao();
}
