/*
 * Process-wide singleton holding the home module's shared state: the common config, the invest
 * pages, the selected tab index and an initialized flag. It receives app lifecycle calls. onCreate
 * keeps the Application in a static field, and delayLoader then uses it to reach the app
 * component. From that component delayLoader builds a MainModel, takes the common config from it
 * and marks the module initialized. Apart from creating the instance, nothing here is
 * synchronized.
 */
package com.ixterio.sgj.home.app;

import android.content.Context;
import android.support.annotation.NonNull;

import com.ixterio.sgj.home.mvp.model.MainModel;
import com.ixterio.sgj.libbese.arouter.entities.CommonConfig;
import com.ixterio.sgj.libbese.arouter.entities.InvestPage;
import com.ixterio.sgj.libbese.base.App;
import com.ixterio.sgj.libbese.base.delegate.AppLifecycles;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.utils.LibBaseUtils;

import java.util.List;

public class HomeApp implements App, AppLifecycles {

    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * partly built instance.
     */
    private static volatile HomeApp instance;
    /**
     * Set only in onCreate. delayLoader and getAppComponent read it, so calling either before onCreate
     * passes null.
     */
    private static android.app.Application application;
    CommonConfig commonConfig;
    List<InvestPage> investPages;
    private int tabIndex;
    /**
     * Becomes true only in delayLoader, after commonConfig has been assigned, and is never reset.
     */
    boolean initialized;


    private HomeApp() {
    }


    public static HomeApp getInstance() {
        if (instance == null) {
            synchronized (HomeApp.class) {
                if (instance == null) {
                    instance = new HomeApp();
                }
            }
        }
        return instance;
    }

    @Override
    public void attachBaseContext(Context base) {

    }

    @Override
    public void onCreate(android.app.Application application) {
        HomeApp.application = application;
    }

    public void setCommonConfig(CommonConfig commonConfig) {
        this.commonConfig = commonConfig;
    }

    public CommonConfig getCommonConfig() {
        return commonConfig;
    }

    public void setInvestPages(List<InvestPage> investPages) {
        this.investPages = investPages;
    }

    public List<InvestPage> getInvestPages() {
        return investPages;
    }

    @Override
    public void onTerminate(android.app.Application application) {
    }

    @Override
    public void delayLoader(android.app.Application application) {
        // Uses the static application field rather than the parameter. getAppComponent is called
        // twice, and both calls resolve through that same field.
        MainModel model = new MainModel(getAppComponent().repositoryManager(), getAppComponent().gson(), HomeApp.application);
        commonConfig = model.getCommonConfig();
        initialized = true;
    }

    public int getTabIndex() {
        return tabIndex;
    }

    public void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    public boolean isInitialized() {
        return initialized;
    }

    @NonNull
    @Override
    public AppComponent getAppComponent() {
        return LibBaseUtils.getAppComponent(application);
    }
}
