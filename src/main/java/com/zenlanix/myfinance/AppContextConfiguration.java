package com.zenlanix.myfinance;

import android.app.Application;
import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.ixterio.sgj.libbese.base.delegate.AppLifecycles;
import com.ixterio.sgj.libbese.di.module.GlobalConfigModule;
import com.ixterio.sgj.libbese.integration.ConfigModule;

import java.util.List;

import unnamed.ActivityLifecycleTracker;

/**
 * The screens of com.zenlanix.myfinance.widget lock themselves when the app comes back from the
 * background, which they learn from the ActivityLifecycleTracker that AppContext registers. AppContext
 * is not this app's Application, so this module registers the tracker with the app's own.
 */
public class AppContextConfiguration implements ConfigModule {
    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {

    }

    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {

    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {
        lifecycles.add(new ActivityLifecycleTracker());
    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {

    }
}
