/*
 * Registers the bookkeeping module with the base library's configuration. Only the app-lifecycle
 * hook acts, adding the BookkeepingApp singleton so the library calls its onCreate and
 * delayLoader.
 */
package com.ixterio.sgj.bookkeeping.app;

import android.app.Application;
import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.ixterio.sgj.libbese.base.delegate.AppLifecycles;
import com.ixterio.sgj.libbese.di.module.GlobalConfigModule;
import com.ixterio.sgj.libbese.integration.ConfigModule;

import java.util.List;

public class BookkeepingConfiguration implements ConfigModule {
    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {

    }

    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {
        // Adds the shared instance rather than a new one, so the database holder built in
        // delayLoader is the one that getInstance callers reach.
        lifecycles.add(BookkeepingApp.getInstance());
    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {

    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {

    }

}
