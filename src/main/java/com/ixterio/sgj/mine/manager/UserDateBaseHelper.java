/*
 * Lazily builds a single Room database stored as SgjUser.db and hands out its user and account
 * DAOs from it. Every getInstance caller shares that one instance, and the DAOs come from the same
 * database object on each call.
 */
package com.ixterio.sgj.mine.manager;

import android.arch.persistence.room.Room;
import android.content.Context;

import com.ixterio.sgj.mine.dao.AccountDao;
import com.ixterio.sgj.mine.dao.UserDao;
import com.ixterio.sgj.mine.dao.UserDataBase;

/**
 * Holds the user database. Main-thread queries are allowed because UserModel's static helpers run
 * on the UI thread.
 */
public class UserDateBaseHelper {
    private static final String DB_NAME = "SgjUser.db";
    /**
     * volatile makes the fully built helper visible to threads that read it outside the lock in
     * getInstance.
     */
    private static volatile UserDateBaseHelper instance;
    private final UserDataBase dataBase;

    private UserDateBaseHelper(Context context) {
        // The application context is used so the long-lived singleton never holds on to the
        // Activity or Service that first asked for it.
        dataBase = Room.databaseBuilder(context.getApplicationContext(), UserDataBase.class, DB_NAME)
                .allowMainThreadQueries()
                .build();
    }

    public static UserDateBaseHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (UserDateBaseHelper.class) {
                // The second check inside the lock stops two racing threads from each building a
                // database; the context passed on later calls is ignored.
                if (instance == null) {
                    instance = new UserDateBaseHelper(context);
                }
            }
        }
        return instance;
    }

    public UserDao getUserDao() {
        return dataBase.userDao();
    }

    public AccountDao getAccountDao() {
        return dataBase.accountDao();
    }
}
