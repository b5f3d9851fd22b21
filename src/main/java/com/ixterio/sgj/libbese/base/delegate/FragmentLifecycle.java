/*
 * Fragments of any class pass through these callbacks, and each one is checked against two
 * interfaces independently. IFragment decides whether setup work runs: EventBus registration,
 * component injection, the onViewCreated2 hand-off and initData. FragmentLifecycleable decides
 * whether a FragmentEvent is emitted on the fragment's own subject. A fragment can therefore get
 * either behaviour without the other. The only state held is the AppComponent given at
 * construction, and every IFragment that reaches onFragmentCreated receives that same component.
 */
package com.ixterio.sgj.libbese.base.delegate;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.integration.lifecycle.FragmentLifecycleable;
import com.trello.rxlifecycle2.android.FragmentEvent;

import org.simple.eventbus.EventBus;

/**
 * Description: 框架的 Fragment 生命周期回调: 为 {@link IFragment} 注入 AppComponent, 按 useEventBus()
 * 注册/注销 EventBus, 调用 initData, 并分发 {@link FragmentEvent}
 */
public class FragmentLifecycle extends FragmentManager.FragmentLifecycleCallbacks {

    /**
     * One component is shared by all fragments handled by this callback instance and is not stored
     * per fragment.
     */
    private final AppComponent mAppComponent;

    public FragmentLifecycle(AppComponent appComponent) {
        this.mAppComponent = appComponent;
    }

    @Override
    public void onFragmentAttached(FragmentManager fm, Fragment f, Context context) {
        push(f, FragmentEvent.ATTACH);
    }

    /**
     * Runs after the fragment's own onCreate, so setupFragmentComponent can read fields set there.
     */
    @Override
    public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
        if (f instanceof IFragment) {
            IFragment iFragment = (IFragment) f;
            // Registration here and unregistration in onFragmentDestroyed each call useEventBus()
            // separately, so it must give the same answer at both points.
            if (iFragment.useEventBus()) {
                EventBus.getDefault().register(f);
            }
            iFragment.setupFragmentComponent(mAppComponent);
        }
        // CREATE is emitted only after EventBus registration and component injection have both
        // run.
        push(f, FragmentEvent.CREATE);
    }

    @Override
    public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
        if (f instanceof IFragment) {
            ((IFragment) f).onViewCreated2(v, savedInstanceState);
        }
        push(f, FragmentEvent.CREATE_VIEW);
    }

    @Override
    public void onFragmentActivityCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
        // Activity creation triggers only initData and emits no FragmentEvent.
        if (f instanceof IFragment) {
            ((IFragment) f).initData(savedInstanceState);
        }
    }

    @Override
    public void onFragmentStarted(FragmentManager fm, Fragment f) {
        push(f, FragmentEvent.START);
    }

    @Override
    public void onFragmentResumed(FragmentManager fm, Fragment f) {
        push(f, FragmentEvent.RESUME);
    }

    @Override
    public void onFragmentPaused(FragmentManager fm, Fragment f) {
        push(f, FragmentEvent.PAUSE);
    }

    @Override
    public void onFragmentStopped(FragmentManager fm, Fragment f) {
        push(f, FragmentEvent.STOP);
    }

    @Override
    public void onFragmentViewDestroyed(FragmentManager fm, Fragment f) {
        push(f, FragmentEvent.DESTROY_VIEW);
    }

    @Override
    public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
        // The same useEventBus() check guards unregistration, matching the registration done in
        // onFragmentCreated.
        if (f instanceof IFragment && ((IFragment) f).useEventBus()) {
            EventBus.getDefault().unregister(f);
        }
        // DESTROY is emitted after the fragment has been unregistered from EventBus.
        push(f, FragmentEvent.DESTROY);
    }

    @Override
    public void onFragmentDetached(FragmentManager fm, Fragment f) {
        push(f, FragmentEvent.DETACH);
    }

    /**
     * A fragment that does not implement FragmentLifecycleable is skipped without error. Otherwise
     * the event goes to the subject the fragment itself provides, so only that fragment's
     * subscribers see it.
     */
    private static void push(Fragment f, FragmentEvent event) {
        if (f instanceof FragmentLifecycleable) {
            ((FragmentLifecycleable) f).provideLifecycleSubject().onNext(event);
        }
    }
}
