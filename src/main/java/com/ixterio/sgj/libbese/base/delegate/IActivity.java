package com.ixterio.sgj.libbese.base.delegate;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.integration.cache.Cache;

/**
 * Description: 框架要求框架中的每个 Activity 都需要实现此类, 以满足规范
 */
public interface IActivity {

    /**
     * 提供在 Activity 生命周期内的缓存容器
     */
    @NonNull
    Cache<String, Object> provideCache();

    /**
     * 提供 AppComponent 给实现类, 进行 Component 依赖, 由 ActivityLifecycle 在 onCreate 时调用
     */
    void setupActivityComponent(@NonNull AppComponent appComponent);

    /**
     * 是否使用 EventBus, 为 true 时由 ActivityLifecycle 注册和注销
     */
    boolean useEventBus();

    /**
     * 返回布局 id, 返回 0 时框架不调用 setContentView
     */
    int initView(@Nullable Bundle savedInstanceState);

    void initData(@Nullable Bundle savedInstanceState);

    /**
     * 为 true 时框架在这个 Activity 上监听 Fragment 的生命周期
     */
    boolean useFragment();
}
