package com.ixterio.sgj.bookkeeping.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixterio.sgj.bookkeeping.app.BookkeepingApp;

import java.util.HashSet;
import java.util.Set;

/**
 * Keeps the ids of linked accounts that the sync added and the user has not opened yet, so the
 * lists can show a "new" badge on them. Kept in shared preferences across restarts.
 */
public class NewAccountManager {

    private static final String PREFS_NAME = "bk_new_account";
    private static final String KEY_UNREAD = "unread_ids";

    private static final NewAccountManager instance = new NewAccountManager();

    public static NewAccountManager getInstance() {
        return instance;
    }

    private NewAccountManager() {
    }

    public synchronized void markUnread(long accountId) {
        Set<String> ids = readIds();
        ids.add(String.valueOf(accountId));
        writeIds(ids);
    }

    public synchronized void markRead(long accountId) {
        Set<String> ids = readIds();
        if (ids.remove(String.valueOf(accountId))) {
            writeIds(ids);
        }
    }

    public synchronized boolean isUnread(long accountId) {
        return readIds().contains(String.valueOf(accountId));
    }

    private Set<String> readIds() {
        // A copy: the set returned by getStringSet must not be changed.
        return new HashSet<>(prefs().getStringSet(KEY_UNREAD, new HashSet<String>()));
    }

    private void writeIds(Set<String> ids) {
        prefs().edit().putStringSet(KEY_UNREAD, ids).apply();
    }

    private SharedPreferences prefs() {
        return BookkeepingApp.getInstance().getAppComponent().application()
                .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
