package com.ixterio.sgj.bookkeeping.app;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;

import com.orhanobut.logger.Logger;
import com.ixterio.sgj.bookkeeping.dao.BookkeepingDatabase;
import com.ixterio.sgj.bookkeeping.dao.BookkeepingDatabaseHolder;
import com.ixterio.sgj.libbese.base.App;
import com.ixterio.sgj.libbese.base.delegate.AppLifecycles;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.utils.LibBaseUtils;

/**
 * Singleton registered by BookkeepingConfiguration; the database holder is created in
 * delayLoader, and it opens the current user's database when first asked for it.
 */
public class BookkeepingApp implements App, AppLifecycles {

	private static final BookkeepingApp instance = new BookkeepingApp();

	private BookkeepingDatabaseHolder databaseHolder;
	
	public static BookkeepingApp getInstance() {
		return instance;
	}
	
	@Override
	public void attachBaseContext(Context base) {
		
	}

	private static Application application;
	@Override
	public void onCreate(Application application) {
	    // Stored statically; getAppComponent relies on onCreate having run first.
	    this.application = application;
	    Logger.d("BookkeepingApp onCreate -> " + this);
	}

	@Override
	public void onTerminate(Application application) {
		
	}

	@Override
	public void delayLoader(Application application) {
		// Each call builds a new holder and replaces the previous one. The holder opens the current
		// user's database on the first getDatabase call: the modules' delayed inits run in no set
		// order, so ARouter (which names the user) may not be ready yet here.
		databaseHolder = new BookkeepingDatabaseHolder(application);
	}

	@Override
	public @NonNull
	AppComponent getAppComponent() {
		return LibBaseUtils.getAppComponent(application);
	}

	/**
	 * Requires delayLoader to have run; before that databaseHolder is null.
	 */
	public BookkeepingDatabase getDatabase() {
		return databaseHolder.getDatabase();
	}
	
	public void closeDatabase() {
		databaseHolder.refreshDatabase();
	}
}
