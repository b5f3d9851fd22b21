package com.ixterio.sgj.libbese.base.delegate;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;

/**
 * Description: 用于代理 {@link Application} 的生命周期, ConfigModule 通过 injectAppLifecycle 注入实现类
 */
public interface AppLifecycles {

    void attachBaseContext(@NonNull Context base);

    void onCreate(@NonNull Application application);

    void onTerminate(@NonNull Application application);

    /**
     * 延迟初始化, 由 BaseApplication.delayLoader() 在启动页中调用 (工作线程)
     */
    void delayLoader(@NonNull Application application);
}
