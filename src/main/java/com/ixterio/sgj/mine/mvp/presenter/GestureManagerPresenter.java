/*
 * Drives the gesture-password settings screen. On the lifecycle create event it pushes the enabled
 * state from the shared GesturePwdHelper singleton into the view. Two of its actions only route to
 * other gesture screens. Clearing removes the stored pattern, refreshes the view from the helper
 * and broadcasts InvalidateGesturePwd so subscribers elsewhere can drop their state.
 */
package com.ixterio.sgj.mine.mvp.presenter;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;
import com.ixterio.sgj.libbese.mvp.BasePresenter;
import com.ixterio.sgj.libbese.mvp.IModel;
import com.ixterio.sgj.mine.event.InvalidateGesturePwd;
import com.ixterio.sgj.mine.manager.GesturePwdHelper;
import com.ixterio.sgj.mine.mvp.contract.GestureManagerContract;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;

@ActivityScope
public class GestureManagerPresenter extends BasePresenter<IModel, GestureManagerContract.View> {
    @Inject
    public GestureManagerPresenter(GestureManagerContract.View view) {
        super(view);
    }

    /**
     * Fires through the lifecycle-observer annotation, so the initial enabled state is pushed once
     * per creation rather than on every resume.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
        mRootView.showGestureState(GesturePwdHelper.getInstance().isGestureEnabled());
    }

    public void gotoVerify() {
        ARouter.getInstance()
                .build("/mine/gesture/verify")
                .withInt("flag", 1)
                .navigation();
    }

    public void gotoCreate() {
        ARouter.getInstance()
                .build("/mine/gesture/create")
                .navigation(mRootView.getActivity(), 1);
    }

    public void clearGesture() {
        GesturePwdHelper.getInstance().clearGesturePwd();
        // Re-reads the helper after clearing instead of passing a literal false, so the view shows
        // whatever the helper actually reports.
        mRootView.showGestureState(GesturePwdHelper.getInstance().isGestureEnabled());
        EventBus.getDefault().post(new InvalidateGesturePwd());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
