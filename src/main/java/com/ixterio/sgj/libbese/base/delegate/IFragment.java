package com.ixterio.sgj.libbese.base.delegate;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.integration.cache.Cache;

/**
 * Description: 框架要求框架中的每个 Fragment 都需要实现此类, 以满足规范
 */
public interface IFragment {

    /**
     * 提供在 Fragment 生命周期内的缓存容器
     */
    @NonNull
    Cache<String, Object> provideCache();

    /**
     * 提供 AppComponent 给实现类, 进行 Component 依赖, 由 FragmentLifecycle 在 onCreate 之后调用
     */
    void setupFragmentComponent(@NonNull AppComponent appComponent);

    /**
     * 是否使用 EventBus, 为 true 时由 FragmentLifecycle 注册和注销
     */
    boolean useEventBus();

    /**
     * 创建 Fragment 的 View, 由 onCreateView 调用
     */
    View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    /**
     * 由 FragmentLifecycle 在 onViewCreated 之后调用
     */
    void onViewCreated2(View view, @Nullable Bundle savedInstanceState);

    /**
     * 初始化数据, 由 FragmentLifecycle 在 onActivityCreated 之后调用
     */
    void initData(@Nullable Bundle savedInstanceState);

    boolean useFragment();
}
