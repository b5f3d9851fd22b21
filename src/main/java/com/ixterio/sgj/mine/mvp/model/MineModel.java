/*
 * Model for the mine screen that adds no requests of its own: both data methods forward to an
 * injected user-info model, and onDestroy passes destruction on to it as well.
 */
package com.ixterio.sgj.mine.mvp.model;

import com.ixterio.sgj.libbese.arouter.entities.SettingConfig;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;
import com.ixterio.sgj.libbese.http.retofit.entities.ResponseBean;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;
import com.ixterio.sgj.libbese.mvp.BaseModel;
import com.ixterio.sgj.mine.mvp.contract.MineContract;
import com.ixterio.sgj.mine.mvp.contract.UserInfoContract;
import com.ixterio.sgj.mine.mvp.model.entities.UserInfoBean;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class MineModel extends BaseModel implements MineContract.Model {
    /**
     * Package-private delegate that receives every call this class makes.
     */
    UserInfoContract.Model userInfoModel;

    @Inject
    public MineModel(IRepositoryManager repositoryManager,UserInfoContract.Model userInfoContract) {
        super(repositoryManager);
        this.userInfoModel = userInfoContract;
    }


    /**
     * Only the delegate is destroyed here; BaseModel.onDestroy is not called from this override.
     */
    @Override
    public void onDestroy() {
        userInfoModel.onDestroy();
    }

    @Override
    public Observable<ResponseBean<UserInfoBean>> getUserInfo() {
        // Returns the delegate's Observable directly, with no mapping or caching in between.
        return userInfoModel.getRealNameInfo();
    }

    @Override
    public Observable<ResponseBean<SettingConfig>> getSettingConfig() {
        // Same forwarding pattern as getUserInfo, using the delegate's setting-config call.
        return userInfoModel.getUserSettingConfig();
    }
}
