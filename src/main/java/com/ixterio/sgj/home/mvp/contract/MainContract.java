/*
 * MVP contract for the main screen. View adds nothing to IView. Model groups network fetches that
 * return RxJava Observables of ResponseBean, cache reads and writes for the splash and common
 * config, and a bundled-asset source for the common config.
 */
package com.ixterio.sgj.home.mvp.contract;

import com.ixterio.sgj.home.mvp.model.entities.SplashConfigBean;
import com.ixterio.sgj.libbese.arouter.entities.CommonConfig;
import com.ixterio.sgj.libbese.arouter.entities.InvestPage;
import com.ixterio.sgj.libbese.http.retofit.entities.ResponseBean;
import com.ixterio.sgj.libbese.mvp.IModel;
import com.ixterio.sgj.libbese.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface MainContract {
    interface View extends IView {


    }

    interface Model extends IModel {
        Observable<ResponseBean<SplashConfigBean>> fetchSplashConfig();
        Observable<ResponseBean<List<InvestPage>>> fetchInvestList(String type);
        void saveSplashConfig(SplashConfigBean config);
        void saveCommonConfig(CommonConfig commonConfig);
        Observable<ResponseBean<CommonConfig>> fetchCommonConfig();
        /**
         * Emits the parsed CommonConfig itself, with no ResponseBean wrapper.
         */
        Observable<CommonConfig> loadAssetCommonConfig();
        SplashConfigBean getCachedSplashConfig();


    }
}
