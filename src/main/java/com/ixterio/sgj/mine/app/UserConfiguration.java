/*
 * Plugs the user module into the app's module setup by adding the UserApp singleton to the
 * application lifecycle list, so that its onCreate receives the Application. The option, activity
 * and fragment hooks add nothing.
 */
package com.ixterio.sgj.mine.app;

import android.app.Application;
import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.ixterio.sgj.libbese.base.delegate.AppLifecycles;
import com.ixterio.sgj.libbese.di.module.GlobalConfigModule;
import com.ixterio.sgj.libbese.integration.ConfigModule;

import java.util.List;

/**
 * Module config for the user module. It only registers the lifecycle hook.
 */
public class UserConfiguration implements ConfigModule {

    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {
    }

    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {
        // UserApp.onCreate stores the Application that getUser and getUserBySid later rely on, so
        // this registration must happen before those are used.
        lifecycles.add(UserApp.getInstance());
    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {
    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {
    }
}
