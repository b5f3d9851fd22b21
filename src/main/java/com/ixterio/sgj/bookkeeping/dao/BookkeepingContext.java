/*
 * Wraps a Context so database files resolve under a per-user folder, <default database
 * dir>/bookkeeping/<md5 of userId, or default>/<name>, letting each user keep a same-named file
 * apart.
 */
package com.ixterio.sgj.bookkeeping.dao;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.ixterio.sgj.libbese.utils.MD5Util;

import java.io.File;
import java.io.IOException;

/**
 * 按用户隔离数据库文件目录的Context
 */
public class BookkeepingContext extends ContextWrapper {

    private final String userId;

    public BookkeepingContext(Context context, String userId) {
        super(context);
        this.userId = userId;
    }

    @Override
    public File getDatabasePath(String name) {
        File originalPath = super.getDatabasePath(name);
        File dir = new File(originalPath.getParentFile(), "bookkeeping");
        // A null or empty userId shares the default folder; any other id is hashed into the folder
        // name.
        String userDir = TextUtils.isEmpty(userId) ? "default" : MD5Util.md5(userId);
        dir = new File(dir, userDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, name);
        // An empty file is created ahead of opening when none exists; an IOException makes this
        // method return null.
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                file = null;
            }
        }
        return file;
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory) {
        // Opens the redirected path directly; mode and factory play no part.
        return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name), null);
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler) {
        return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name).getPath(), null, errorHandler);
    }
}
