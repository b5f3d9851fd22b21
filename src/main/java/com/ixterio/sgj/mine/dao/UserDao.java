/*
 * Room DAO for the t_mine_user table: it inserts and updates User rows and finds one by login
 * email, login phone or sid.
 */
package com.ixterio.sgj.mine.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.ixterio.sgj.mine.mvp.model.entities.User;

@Dao
public interface UserDao {

    @Insert
    void insertUser(User user);

    @Update
    void updateUser(User user);

    @Query("SELECT * FROM t_mine_user AS user WHERE user.loginEmailAccount = :email")
    User findByEmailAccount(String email);

    @Query("SELECT * FROM t_mine_user AS user WHERE user.loginPhoneAccount = :phone")
    User findByPhoneAccount(String phone);

    @Query("SELECT * FROM t_mine_user AS user WHERE user.sid = :sid")
    User findBySid(String sid);

    /**
     * Unlike findBySid, this reads just the uid column of the row with that sid and returns it as
     * a primitive int, without building a User.
     */
    @Query("SELECT user.uid FROM t_mine_user AS user WHERE user.sid = :sid")
    int getUidBySid(String sid);
}
