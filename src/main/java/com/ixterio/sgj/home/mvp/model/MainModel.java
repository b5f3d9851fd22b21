/*
 * Model for the main screen. Three fetch methods build a RequestBean from the application and post
 * it through the SystemApi service obtained from the repository manager. One method reads the
 * common config from the config.json asset. The save and get methods store or read configs as Gson
 * JSON in ACache under fixed keys, and each pair shares a key.
 */
package com.ixterio.sgj.home.mvp.model;

import android.app.Application;
import android.content.res.AssetManager;

import com.google.gson.Gson;
import com.ixterio.sgj.home.mvp.contract.MainContract;
import com.ixterio.sgj.home.mvp.model.api.service.SystemApi;
import com.ixterio.sgj.home.mvp.model.entities.SplashConfigBean;
import com.ixterio.sgj.libbese.arouter.entities.CommonConfig;
import com.ixterio.sgj.libbese.arouter.entities.InvestPage;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;
import com.ixterio.sgj.libbese.http.retofit.entities.RequestBean;
import com.ixterio.sgj.libbese.http.retofit.entities.ResponseBean;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;
import com.ixterio.sgj.libbese.mvp.BaseModel;
import com.ixterio.sgj.libbese.utils.ACache;
import com.ixterio.sgj.libbese.utils.DeviceUtils;
import com.ixterio.sgj.modulecore.app.SGJApp;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;

@ActivityScope
public class MainModel extends BaseModel implements MainContract.Model {

    /**
     * Shared by the cache methods and the asset parser to convert beans to and from JSON.
     */
    private Gson gson;
    private Application application;

    @Inject
    public MainModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<ResponseBean<SplashConfigBean>> fetchSplashConfig() {
        // The body holds screen height and width as decimal strings, e.g. a 1080 by 1920 screen
        // sends height "1920" and width "1080". Both are read through SGJApp's application.
        RequestBean bean = new RequestBean(application);
        HashMap<String, String> map = new HashMap<>();
        map.put("height", String.valueOf(DeviceUtils.getScreenHeight(SGJApp.getApplication())));
        map.put("width", String.valueOf(DeviceUtils.getScreenWidth(SGJApp.getApplication())));
        bean.setBody(map);
        return mRepositoryManager.obtainRetrofitService(SystemApi.class).splashConfig(bean);
    }

    @Override
    public Observable<ResponseBean<List<InvestPage>>> fetchInvestList(String type) {
        RequestBean bean = new RequestBean(application);
        return mRepositoryManager.obtainRetrofitService(SystemApi.class).investList(bean);
    }

    @Override
    public Observable<ResponseBean<CommonConfig>> fetchCommonConfig() {
        RequestBean bean = new RequestBean(application);
        return mRepositoryManager.obtainRetrofitService(SystemApi.class).commonConfig(bean);
    }

    @Override
    public Observable<CommonConfig> loadAssetCommonConfig() {
        // defer runs the asset read only on subscription and again for each subscriber, and an
        // exception from open or read reaches the subscriber as onError.
        return Observable.defer(new Callable<ObservableSource<? extends CommonConfig>>() {
            @Override
            public ObservableSource<? extends CommonConfig> call() throws Exception {
                AssetManager assetManager = application.getAssets();
                InputStream inputStream = assetManager.open("config.json");
                byte[] buf = new byte[inputStream.available()];
                inputStream.read(buf);
                inputStream.close();
                String json = new String(buf, "utf-8");
                CommonConfig config = gson.fromJson(json, CommonConfig.class);
                // Gson yields null for empty input, so this guard emits a default CommonConfig
                // instead, because Observable.just rejects null.
                if (config != null) {
                    return Observable.just(config);
                }
                return Observable.just(new CommonConfig());
            }
        });
    }

    @Override
    public SplashConfigBean getCachedSplashConfig() {
        ACache cache = ACache.get(application);
        // The empty default parses to null, so callers get null until saveSplashConfig has stored
        // something.
        String cachedConfig = cache.getString("SHARED_PRE_SPLASH_CONFIG", "");
        return gson.fromJson(cachedConfig, SplashConfigBean.class);
    }

    /**
     * Not declared in MainContract.Model; like getCachedSplashConfig, it returns null when the key
     * is absent.
     */
    public CommonConfig getCommonConfig() {
        ACache cache = ACache.get(application);
        String cachedConfig = cache.getString("SHARED_COMMON_CONFIG", "");
        return gson.fromJson(cachedConfig, CommonConfig.class);
    }

    @Override
    public void saveSplashConfig(SplashConfigBean config) {
        ACache cache = ACache.get(application);
        // The key and class match getCachedSplashConfig, so the stored JSON parses back into the
        // same bean.
        cache.put("SHARED_PRE_SPLASH_CONFIG", gson.toJson(config, SplashConfigBean.class));
    }

    @Override
    public void saveCommonConfig(CommonConfig commonConfig) {
        ACache cache = ACache.get(application);
        cache.put("SHARED_COMMON_CONFIG", gson.toJson(commonConfig, CommonConfig.class));
    }
}
