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
import com.ixterio.sgj.libbese.utils.LibBaseUtils;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;

/**
 * <pre>
 *     desc   : ViewPager 页面用的懒加载 Fragment: 视图就绪且对用户可见时调用一次 onLazyLoad,
 *              此后每次可见性变化调用 onVisibilityChanged
 * </pre>
 */
public abstract class BaseLazyLoadFragment<P extends IPresenter> extends Fragment {

    @Inject
    protected P mPresenter;

    private Unbinder mUnbinder;

    private boolean isViewReady;

    private boolean isLoaded;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        setupFragmentComponent(LibBaseUtils.getAppComponent2(getActivity()));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = createView(inflater, container, savedInstanceState);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewReady = true;
        if (getUserVisibleHint()) {
            load();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isViewReady) {
            return;
        }
        if (isVisibleToUser && !isLoaded) {
            load();
        }
        onVisibilityChanged(isVisibleToUser);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewReady = false;
        isLoaded = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) {
            mUnbinder.unbind();
        }
        this.mUnbinder = null;
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        this.mPresenter = null;
    }

    private void load() {
        isLoaded = true;
        onLazyLoad();
    }

    /**
     * 提供 AppComponent 给实现类, 进行 Component 依赖, 在 onCreate 中调用
     */
    public abstract void setupFragmentComponent(@NonNull AppComponent appComponent);

    public abstract View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    /**
     * 视图就绪后第一次对用户可见时调用 (视图重建后重新计数)
     */
    protected void onLazyLoad() {
    }

    /**
     * 视图就绪后每次可见性变化时调用
     */
    protected void onVisibilityChanged(boolean isVisible) {
    }
}
