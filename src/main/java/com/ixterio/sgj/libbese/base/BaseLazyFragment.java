/*
 * Base fragment for pages that may sit in a ViewPager, with hooks for creation, one-time loading
 * per view and visibility changes. Two flags, isViewReady and isLazyLoaded, gate lazyLoad so that
 * the base class calls it once per created view in the flows shown. Both flags are cleared in
 * onDestroyView, so a rebuilt view loads again. onCreate registers EventBus and theme listeners
 * and lets the subclass inject its presenter, and onDestroy undoes each of these and destroys the
 * presenter.
 */
package com.ixterio.sgj.libbese.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.mvp.IPresenter;
import com.ixterio.sgj.libbese.theme.ThemeChangeHelper;
import com.ixterio.sgj.libbese.theme.ThemeChangeObserver;
import com.ixterio.sgj.libbese.utils.LibBaseUtils;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;

/**
 * <pre>
 *     desc   : 懒加载 Fragment 基类, 用于 ViewPager 中的页面.
 *              onCreate 时注入 (setupFragmentComponent), onActivityCreated 时 initData,
 *              第一次对用户可见时 lazyLoad -> lazyInitData (isLazyEnabled 为 false 时紧跟 initData 执行)
 * </pre>
 */
public abstract class BaseLazyFragment<P extends IPresenter> extends Fragment implements ThemeChangeObserver {

    /**
     * Filled by the subclass's setupFragmentComponent through the members injector. It stays null
     * if a subclass injects nothing, which onDestroy tolerates.
     */
    @Inject
    protected P mPresenter;

    private Unbinder mUnbinder;

    /**
     * Kept so that a lazyLoad running later, from setUserVisibleHint, receives the bundle that
     * onActivityCreated was given.
     */
    private Bundle mSavedInstanceState;

    private boolean isViewReady;

    private boolean isLazyLoaded;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onDestroy repeats this check before unregistering, so useEventBus() must give the same
        // answer for the whole lifecycle.
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
        if (registerThemeChange()) {
            ThemeChangeHelper.getInstance().register(this);
        }
        // Runs in onCreate, before onCreateView, so mPresenter is set by the time createView and
        // initData run.
        setupFragmentComponent(LibBaseUtils.getAppComponent(getActivity()));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = createView(inflater, container, savedInstanceState);
        // The binding is released in onDestroy, not in onDestroyView.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mSavedInstanceState = savedInstanceState;
        isViewReady = true;
        initData(savedInstanceState);
        // Example: with isLazyEnabled() false, lazyLoad follows initData at once; with it true, a
        // page created off-screen waits for setUserVisibleHint(true).
        if (!isLazyEnabled() || getUserVisibleHint()) {
            lazyLoad();
        }
    }

    /**
     * ViewPager 切换页面时调用. 视图准备好之前的调用只记录状态, 由 onActivityCreated 处理
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isViewReady) {
            return;
        }
        if (isVisibleToUser) {
            if (!isLazyLoaded) {
                lazyLoad();
            }
            // Called on every switch to this page, after the one-time lazyLoad on the first.
            onFragmentVisible();
        } else {
            onFragmentInvisible();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the page marked visible forwards resume and pause, so off-screen ViewPager pages
        // stay quiet.
        if (getUserVisibleHint()) {
            onFragmentResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint()) {
            onFragmentPause();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        onFragmentDestroyView();
        isViewReady = false;
        isLazyLoaded = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (registerThemeChange()) {
            ThemeChangeHelper.getInstance().unregister(this);
        }
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        // Skips Unbinder.EMPTY, which ButterKnife returns when there is nothing to unbind.
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) {
            mUnbinder.unbind();
        }
        this.mUnbinder = null;
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        // Cleared after its onDestroy so this fragment does not reach the presenter again.
        this.mPresenter = null;
    }

    /**
     * 提供 AppComponent 给实现类, 进行 Component 依赖, 在 onCreate 中调用
     */
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
    }

    public abstract View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    /**
     * 视图创建后立即初始化
     */
    protected void initData(@Nullable Bundle savedInstanceState) {
    }

    /**
     * 第一次可见时执行一次 (每次重建视图后重新计数), 调用 lazyInitData
     */
    protected void lazyLoad() {
        isLazyLoaded = true;
        lazyInitData(mSavedInstanceState);
    }

    /**
     * 懒加载的初始化, 由 lazyLoad 调用
     */
    protected void lazyInitData(@Nullable Bundle savedInstanceState) {
    }

    protected void onFragmentVisible() {
    }

    protected void onFragmentInvisible() {
    }

    protected void onFragmentResume() {
    }

    protected void onFragmentPause() {
    }

    protected void onFragmentDestroyView() {
    }

    /**
     * 是否等到对用户可见时才 lazyLoad, 默认为 false (视图创建后立即执行)
     */
    public boolean isLazyEnabled() {
        return false;
    }

    /**
     * 是否使用 EventBus, 默认为 true
     */
    public boolean useEventBus() {
        return true;
    }

    public boolean registerThemeChange() {
        return false;
    }

    @Override
    public void notifyByThemeChanged() {
    }
}
