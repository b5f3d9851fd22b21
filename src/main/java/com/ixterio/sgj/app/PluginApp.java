/*
 * Supplies one shared lifecycle object that PluginConfiguration registers with the base library.
 * onCreate stores the Application in a static field and looks up the current process name for a
 * comparison, while attachBaseContext, onTerminate and delayLoader do nothing.
 */
package com.ixterio.sgj.app;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;

import com.ixterio.sgj.libbese.base.App;
import com.ixterio.sgj.libbese.base.delegate.AppLifecycles;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.utils.LibBaseUtils;

public class PluginApp implements App, AppLifecycles {
	private static Application application;

	/**
	 * Built eagerly when the class loads, and the private constructor makes it the only instance,
	 * so getInstance always returns the same object.
	 */
	private static PluginApp instance = new PluginApp();
	
	private PluginApp() {
		
	}
	
	public static PluginApp getInstance() {
		return instance;
	}
	
	@Override
	public void attachBaseContext(Context base) {
		
	}

	@Override
	public void onCreate(Application application) {
		this.application = application;
		String currentProcessName = LibBaseUtils.getCurrentProcessName(application);
		if (currentProcessName != null && currentProcessName.equals("com.zenlanix.myfinance")) {

		}
	}

	@Override
	public void onTerminate(Application application) {
	}

	@Override
	public void delayLoader(Application application) {
	}

	@Override
	public @NonNull
	AppComponent getAppComponent() {
		return null;
	}

}
