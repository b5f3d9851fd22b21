/*
 * Hooks every activity's lifecycle for the framework. On create it records the activity in
 * AppManager, and for IActivity implementations it registers EventBus and injects the
 * AppComponent. It then attaches the framework's fragment callbacks and any module-provided ones.
 * Resume and pause keep AppManager's current activity up to date, and destroy removes the activity
 * and unregisters EventBus. Each callback except save-state also forwards a matching ActivityEvent
 * to activities that expose a lifecycle subject.
 */
package com.ixterio.sgj.libbese.base.delegate;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.integration.AppManager;
import com.ixterio.sgj.libbese.integration.lifecycle.ActivityLifecycleable;
import com.trello.rxlifecycle2.android.ActivityEvent;

import org.simple.eventbus.EventBus;

import java.util.List;

/**
 * Description: 框架的 Activity 生命周期回调: 维护 AppManager 中的 Activity 列表, 为 {@link IActivity}
 * 注入 AppComponent, 按 useEventBus() 注册/注销 EventBus, 分发 {@link ActivityEvent},
 * 并在 FragmentActivity 上注册 Fragment 的生命周期回调
 */
public class ActivityLifecycle implements Application.ActivityLifecycleCallbacks {

    private final AppComponent mAppComponent;
    private final AppManager mAppManager;
    private final FragmentLifecycle mFragmentLifecycle;
    /**
     * Module-supplied fragment callbacks, registered on each FragmentActivity after the
     * framework's own.
     */
    private final List<FragmentManager.FragmentLifecycleCallbacks> mFragmentLifecycles;

    public ActivityLifecycle(AppComponent appComponent, List<FragmentManager.FragmentLifecycleCallbacks> fragmentLifecycles) {
        this.mAppComponent = appComponent;
        // The AppManager is fetched once here and shared by all the callbacks.
        this.mAppManager = appComponent.appManager();
        this.mFragmentLifecycle = new FragmentLifecycle(appComponent);
        this.mFragmentLifecycles = fragmentLifecycles;
    }

    /**
     * Runs inside super.onCreate of the activity, so injection is done before BaseActivity calls
     * initView and initData.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        mAppManager.addActivity(activity);
        if (activity instanceof IActivity) {
            IActivity iActivity = (IActivity) activity;
            if (iActivity.useEventBus()) {
                EventBus.getDefault().register(activity);
            }
            iActivity.setupActivityComponent(mAppComponent);
        }
        push(activity, ActivityEvent.CREATE);

        // Example: a plain FragmentActivity gets the callbacks, while an IActivity gets them only
        // if useFragment() returns true.
        boolean useFragment = !(activity instanceof IActivity) || ((IActivity) activity).useFragment();
        if (activity instanceof FragmentActivity && useFragment) {
            FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
            // Passing true also reports child fragments; the framework callback is registered
            // before the module ones.
            fm.registerFragmentLifecycleCallbacks(mFragmentLifecycle, true);
            for (FragmentManager.FragmentLifecycleCallbacks lifecycle : mFragmentLifecycles) {
                fm.registerFragmentLifecycleCallbacks(lifecycle, true);
            }
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        push(activity, ActivityEvent.START);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        mAppManager.setCurrentActivity(activity);
        push(activity, ActivityEvent.RESUME);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Clears only when the pausing activity is still the current one, so a different current
        // activity is left as it is.
        if (mAppManager.getCurrentActivity() == activity) {
            mAppManager.setCurrentActivity(null);
        }
        push(activity, ActivityEvent.PAUSE);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        push(activity, ActivityEvent.STOP);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // The activity is removed and unregistered before the DESTROY event is pushed.
        mAppManager.removeActivity(activity);
        if (activity instanceof IActivity && ((IActivity) activity).useEventBus()) {
            EventBus.getDefault().unregister(activity);
        }
        push(activity, ActivityEvent.DESTROY);
    }

    /**
     * Activities without a lifecycle subject receive no events.
     */
    private static void push(Activity activity, ActivityEvent event) {
        if (activity instanceof ActivityLifecycleable) {
            ((ActivityLifecycleable) activity).provideLifecycleSubject().onNext(event);
        }
    }
}
