/*
 * Feeds the me tab from two independent requests, user info and the setting config. Each request
 * has its own success and error callback, so one can fail while the other still shows.
 * showLoggedOut replaces the header when no user is logged in.
 */
package com.ixterio.sgj.mine.mvp.contract;

import com.ixterio.sgj.libbese.arouter.entities.SettingConfig;
import com.ixterio.sgj.libbese.http.retofit.entities.ResponseBean;
import com.ixterio.sgj.libbese.mvp.IModel;
import com.ixterio.sgj.libbese.mvp.IView;
import com.ixterio.sgj.mine.mvp.model.entities.UserInfoBean;

import java.util.List;

import io.reactivex.Observable;

/**
 * The me tab: the user header and the server's entrance rows.
 */
public interface MineContract {

    interface View extends IView {
        void showUserInfo(String name, String phone, String headImage);

        void showLoggedOut();

        /**
         * The entrance rows come from SettingConfig's UserEntranceListBean list.
         */
        void showUserEntrances(List<SettingConfig.UserEntranceListBean> entrances);

        void onUserEntrancesError(Throwable throwable);

        void onUserInfoRefreshed();

        void onUserInfoError(Throwable throwable);
    }

    interface Model extends IModel {
        Observable<ResponseBean<UserInfoBean>> getUserInfo();

        Observable<ResponseBean<SettingConfig>> getSettingConfig();
    }
}
