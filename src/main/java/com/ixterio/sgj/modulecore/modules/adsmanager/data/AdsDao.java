/*
 * Declares Room access to the t_core_ads table: a lookup by userkey, an insert that replaces rows
 * on conflict, and an update by primary key.
 */
package com.ixterio.sgj.modulecore.modules.adsmanager.data;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

@Dao
public interface AdsDao {


    @Query("select * from t_core_ads where userkey =:userkey")
    Ads getAdsByKey(String userkey);


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Ads ads);

    @Update
    void update(Ads ads);
}
