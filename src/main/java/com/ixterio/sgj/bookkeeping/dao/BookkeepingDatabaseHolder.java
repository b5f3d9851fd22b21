/*
 * Keeps one open BookkeepingDatabase for whichever user is logged in. getDatabase reads the user
 * token through ARouter on every call, closes the cached database when the token differs from the
 * one it was built for, and builds a new one through BookkeepingContext, so the fixed name
 * finance.db lands in that user's own folder. A new file is seeded with the preset subject tree
 * from onCreate, and older files are upgraded by the two migrations. getDatabase and
 * refreshDatabase are synchronized on the holder, and closeDatabase is only called from inside
 * them.
 */
package com.ixterio.sgj.bookkeeping.dao;

import android.app.Application;
import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.migration.Migration;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.orhanobut.logger.Logger;
import com.ixterio.sgj.bookkeeping.entity.AccountPresetSubject;
import com.ixterio.sgj.bookkeeping.utils.BkUtils;
import com.ixterio.sgj.libbese.arouter.service.IUserService;

import java.util.List;

/**
 * {@link BookkeepingDatabase} 的管理类
 * <p>
 * 通过{@link #getDatabase()}获取数据库，会根据当前登录用户获取对应的数据库，保证不同用户之间的数据库的隔离
 * </p>
 * <p>
 * 调用{@link #refreshDatabase()}时，会关闭当前数据库并重新获取
 * </p>
 */
public class BookkeepingDatabaseHolder {

    @NonNull
    private final Application application;

    /**
     * 配合{@link #getCurrentUserId()}，把操作"记账"数据库的代码隔离成不同用户
     */
    private volatile BookkeepingDatabase database;
    /**
     * Token the open database was built for; TextUtils.equals treats two nulls as equal, so
     * repeated logged-out calls reuse the same database.
     */
    private String dbUserId;

    public BookkeepingDatabaseHolder(@NonNull Application application) {
        this.application = application;
    }

    /**
     * 在执行{@link BookkeepingDatabase} 操作时，应该调用此方法获取数据库，而不是直接缓存{@link BookkeepingDatabase}
     * <p>
     * 在用户每次调用该方法时会判断当前登录的用户，如果用户发生了变化，会重新创建{@link BookkeepingDatabase}
     */
    public synchronized BookkeepingDatabase getDatabase() {
        String currentUserId = getCurrentUserId();
        // Example: built for token A, then the user switches to B: the A database is closed,
        // dbUserId becomes B, and the null check below builds B's file; after logout the token is
        // null and the default folder is used.
        if (!TextUtils.equals(currentUserId, dbUserId)) {
            Logger.d("获取Room database, currentUserId: %1$s, dbUserId: %2$s", currentUserId, dbUserId);
            closeDatabase();
            dbUserId = currentUserId;
        }
        if (database == null) {
            String name = buildDatabaseName(currentUserId);
            Logger.d("构建新的Room db, currentUserId: %1$s, name: %2$s", currentUserId, name);
            database = Room.databaseBuilder(new BookkeepingContext(application, currentUserId), BookkeepingDatabase.class, name)
                    .allowMainThreadQueries()
                    // No write-ahead log: writes land in finance.db, the one file backup uploads and restore swaps in.
                    .setJournalMode(RoomDatabase.JournalMode.TRUNCATE)
                    .addCallback(
							new RoomDatabase.Callback() {
								@Override
								public void onCreate(@NonNull SupportSQLiteDatabase db) {
									// Room calls onCreate only when the file has no schema yet, so
									// seeding runs once per user folder.
									seedPresetSubjects(db);
								}

								@Override
								public void onOpen(@NonNull SupportSQLiteDatabase db) {
									super.onOpen(db);
								}
							})
			.addMigrations(migration1To2)
			.addMigrations(migration2To3)
			.build();
        }
        return database;
    }

	/**
	 * Version 1 to 2: adds t_account_create_info with its two indexes, then renames subjects 3 and
	 * 4 only while they still carry their earlier names, leaving any other name untouched.
	 */
	private final Migration migration1To2 = new Migration(1, 2) {
		@Override
		public void migrate(@NonNull SupportSQLiteDatabase database) {
			Logger.d("数据库升级 migrate " + database.getVersion());
			String sql = "CREATE TABLE IF NOT EXISTS `t_account_create_info` (`FID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `accountID` INTEGER NOT NULL, `bankAccountID` INTEGER NOT NULL, `realName` TEXT, `identityNumber` TEXT, `bankCardNumber` TEXT, `bankName` TEXT, `phoneNumber` TEXT, `memo` TEXT, `identifierFrontUrl` TEXT, `identifierBackUrl` TEXT, `identityType` INTEGER NOT NULL, FOREIGN KEY(`bankAccountID`) REFERENCES `t_account`(`FID`) ON UPDATE NO ACTION ON DELETE CASCADE ,FOREIGN KEY(`accountID`) REFERENCES `t_account`(`FID`) ON UPDATE NO ACTION ON DELETE CASCADE  )";
			database.execSQL(sql);
			database.execSQL("CREATE  INDEX `index_t_account_create_info_accountID` ON `t_account_create_info` (`accountID`)");
			database.execSQL("CREATE  INDEX `index_t_account_create_info_bankAccountID` ON `t_account_create_info` (`bankAccountID`)");

			database.execSQL("UPDATE t_account_subject SET name = '证券' WHERE name = '投资' AND subject = 3");
			database.execSQL("UPDATE t_account_subject SET name = '不动产' WHERE name = '固定资产' AND subject = 4");
		}
	};


	/**
	 * Version 2 to 3 changes no schema, but Room still needs a registered path from 2 to 3, or
	 * opening a version-2 file fails since no destructive fallback is set.
	 */
	private final Migration migration2To3 = new Migration(2, 3) {
		@Override
		public void migrate(@NonNull SupportSQLiteDatabase database) {
			// 无需执行任何操作
		}
	};

    /**
     * 获取当前登录的用户id
     */
    private String getCurrentUserId() {
        IUserService userService = (IUserService) ARouter.getInstance().build("/mine/user").navigation();
        return userService != null ? userService.getToken() : null;
    }

    /**
     * 获取数据库名称（固定为 finance.db）
     */
    private String buildDatabaseName(String userId) {
        // The userId argument is unused; users are kept apart by the folder BookkeepingContext
        // picks.
        return "finance.db";
    }

    /**
     * 关闭当前数据库并重新获取
     */
    public synchronized void refreshDatabase() {
        // closeDatabase nulls database but leaves dbUserId, so getDatabase rebuilds for the
        // current token even when it is unchanged.
        closeDatabase();
        getDatabase();
    }

    private void closeDatabase() {
        if (database != null) {
            try {
                database.close();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Cleared in finally so a failed close still forces a rebuild on the next
                // getDatabase.
                database = null;
            }
        }
    }

    /**
     * 填充预设的账户科目数据
     */
    private void seedPresetSubjects(@NonNull SupportSQLiteDatabase db) {
        List<AccountPresetSubject> presetSubjects = BkUtils.loadPresetAccountSubjects(application);
        if (presetSubjects == null || presetSubjects.isEmpty()) {
            return;
        }

        try {
            // One transaction for the whole tree, so an exception part way commits no half-seeded
            // subjects.
            db.beginTransaction();
            insertSubjectsRecursive(db, presetSubjects, 0);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    private void insertSubjectsRecursive(@NonNull SupportSQLiteDatabase db,
                                         @NonNull List<AccountPresetSubject> subjects,
                                         long parentId) {
        for (AccountPresetSubject subject : subjects) {
            ContentValues values = new ContentValues();
            values.put("parentID", parentId);
            values.put("name", subject.getName());
            values.put("subject", subject.getSubject());
            // The new row id becomes parentID for the sublist, depth first: a top item gets
            // parentID 0, which getTopLevelSubjects selects, and its children point at its FID.
            long id = db.insert("t_account_subject",
                                SQLiteDatabase.CONFLICT_IGNORE,
                                values);
            List<AccountPresetSubject> subList = subject.getSubList();
            if (subList != null) {
                insertSubjectsRecursive(db, subList, id);
            }
        }
    }
}
