package com.ixterio.sgj.libbese.integration;

import android.support.annotation.NonNull;

/**
 * Description: 用来管理网络请求层, 各 Model 通过它获取 Retrofit Service
 */
public interface IRepositoryManager {

    /**
     * 根据传入的 Class 获取对应的 Retrofit service
     */
    @NonNull
    <T> T obtainRetrofitService(@NonNull Class<T> service);
}
