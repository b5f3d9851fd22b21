/*
 * Base fragment that binds ButterKnife to the view returned by createView and releases the binding
 * in onDestroyView. It registers for theme changes when registerThemeChange says so, and destroys
 * the injected presenter in onDestroy. A lazily built fragment cache and a lifecycle subject are
 * exposed to the framework. Back presses are reported as unhandled by default, so the host
 * activity's handling goes on.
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

import com.github.ikidou.fragmentBackHandler.FragmentBackHandler;
import com.ixterio.sgj.libbese.base.delegate.IFragment;
import com.ixterio.sgj.libbese.integration.cache.Cache;
import com.ixterio.sgj.libbese.integration.cache.Caches;
import com.ixterio.sgj.libbese.integration.lifecycle.FragmentLifecycleable;
import com.ixterio.sgj.libbese.mvp.IPresenter;
import com.ixterio.sgj.libbese.theme.ThemeChangeHelper;
import com.ixterio.sgj.libbese.theme.ThemeChangeObserver;
import com.ixterio.sgj.libbese.utils.LibBaseUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * <pre>
 *     desc   : Fragment 基类, 子类既可按照传统方式开发, 也可使用MVP模式开发
 * </pre>
 */

public abstract class BaseFragment<P extends IPresenter> extends Fragment implements FragmentBackHandler,
        IFragment, FragmentLifecycleable, ThemeChangeObserver {

    private Cache<String, Object> cache;

    protected final String tag = this.getClass().getSimpleName();

    /**
     * Injected, or set through BaseFragment_MembersInjector. Fragments without MVP leave it null,
     * so onDestroy checks for null.
     */
    @Inject
    protected P presenter;

    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();

    private Unbinder unbinder;

    /**
     * Reads getActivity(), so it must be called while the fragment is attached. The first call
     * builds a FRAGMENT_CACHE, and later calls return it.
     */
    @NonNull
    @Override
    public synchronized Cache<String, Object> provideCache() {
        if (cache == null) {
            cache = LibBaseUtils.getAppComponent(this.getActivity()).cacheFactory().build(Caches.FRAGMENT_CACHE);
        }
        return cache;
    }
    @NonNull
    @Override
    public final Subject<FragmentEvent> provideLifecycleSubject() {
        return lifecycleSubject;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = createView(inflater, container, savedInstanceState);
        // Binds to whatever view createView returns. The binding is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the unbinder here means that after a normal view teardown, onDestroy finds it
        // null and skips unbinding.
        if (unbinder != null && unbinder != Unbinder.EMPTY) {
            unbinder.unbind();
        }
        unbinder = null;
    }

    @Override
    public void onViewCreated2(View view, Bundle savedInstanceState) {

    }

    /**
     * Registration here is paired with unregistering in onDestroy, so registerThemeChange must not
     * change its answer while the fragment lives.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (registerThemeChange()){
            ThemeChangeHelper.getInstance().register(this);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (registerThemeChange()){
            ThemeChangeHelper.getInstance().unregister(this);
        }
        // An IllegalStateException thrown by unbind is logged and swallowed, so presenter teardown
        // below still runs.
        try {
            if (unbinder != null && unbinder != Unbinder.EMPTY) {
                unbinder.unbind();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
            Timber.i("onDestroyView: "
                    + e.getMessage());
        }

        // The presenter is destroyed and then dropped, so it is not reused after onDestroy.
        if (presenter != null)
            presenter.onDestroy();
        this.presenter = null;
    }

    /**
     * 是否使用eventBus, 默认为true
     *
     * @return the boolean
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * 返回键处理 (FragmentBackHandler), 返回 true 表示已处理, 默认为false
     *
     * @return the boolean
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Defaults to false, unlike BaseActivity, which defaults to true.
     */
    @Override
    public boolean useFragment() {
        return false;
    }

    public boolean registerThemeChange() {
        return false;
    }

    /**
     * Empty by default: unlike the activity, the fragment does not reapply a theme unless a
     * subclass overrides this.
     */
    @Override
    public void notifyByThemeChanged() {
    }
}
