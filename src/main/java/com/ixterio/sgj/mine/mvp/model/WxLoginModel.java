/*
 * Sends the requests behind the third-party login flow: send a verify code, check whether a phone
 * is registered, log in with phone, code and password, fetch user info and the user-centre data,
 * and register through an openId. Each body-based call puts string fields into a RequestBean built
 * from the Application and returns the AccountApi Observable. getUserInfo forwards to the injected
 * UserInfoContract.Model. There is no onDestroy override, so the held references stay set until
 * the model itself is released.
 */
package com.ixterio.sgj.mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;
import com.ixterio.sgj.libbese.http.retofit.entities.RequestBean;
import com.ixterio.sgj.libbese.http.retofit.entities.ResponseBean;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;
import com.ixterio.sgj.libbese.mvp.BaseModel;
import com.ixterio.sgj.mine.dao.UserDao;
import com.ixterio.sgj.mine.mvp.contract.UserInfoContract;
import com.ixterio.sgj.mine.mvp.contract.WxLoginContract;
import com.ixterio.sgj.mine.mvp.model.api.AccountApi;
import com.ixterio.sgj.mine.mvp.model.entities.CommonField;
import com.ixterio.sgj.mine.mvp.model.entities.LoginBean;
import com.ixterio.sgj.mine.mvp.model.entities.UserCenterBean;
import com.ixterio.sgj.mine.mvp.model.entities.UserInfoBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class WxLoginModel extends BaseModel implements WxLoginContract.WxLoginModel {
    private Gson mGson;
    private UserDao mUserDao;
    private Application mApplication;
    private UserInfoContract.Model userInfoModel;


    @Inject
    public WxLoginModel(IRepositoryManager repositoryManager, Gson gson,
                        Application application, UserDao userDao, UserInfoContract.Model userInfoModel) {
        super(repositoryManager);
        mGson = gson;
        mUserDao = userDao;
        mApplication = application;
        this.userInfoModel = userInfoModel;
    }

    @Override
    public Observable<ResponseBean<CommonField>> sendVerifyCode(String phone) {
        RequestBean requestBalse = new RequestBean(mApplication);
        Map<String,String> params = new HashMap<>();
        params.put("phone",phone);
        requestBalse.setBody(params);
        // This uses sendWxSmsCode, a different endpoint from the sendSmsCode used by UserModel,
        // with the same phone-only body.
        return mRepositoryManager.obtainRetrofitService(AccountApi.class).sendWxSmsCode(requestBalse);
    }

    @Override
    public Observable<ResponseBean<CommonField>> checkPhoneRegistered(String username) {
        RequestBean requestBalse = new RequestBean(mApplication);
        Map<String,String> params = new HashMap<>();
        params.put("username",username);
        requestBalse.setBody(params);
        // This hits the same getStatus endpoint with the same username key as
        // UserModel.getAccountStatus, so both return the same status for a given name.
        return mRepositoryManager.obtainRetrofitService(AccountApi.class).getStatus(requestBalse);
    }

    @Override
    public Observable<ResponseBean<LoginBean>> login(String phone, String validateCode, String password) {
        RequestBean requestBalse = new RequestBean(mApplication);
        Map<String,String> params = new HashMap<>();
        params.put("phone",phone);
        params.put("validateCode",validateCode);
        params.put("password",password);
        requestBalse.setBody(params);
        // The phone, code and password all go to checkValidateCodeAndPwd in one request. The
        // password is sent as given, not encrypted as in UserModel.login2.
        return mRepositoryManager.obtainRetrofitService(AccountApi.class).checkValidateCodeAndPwd(requestBalse);
    }

    @Override
    public Observable<ResponseBean<UserInfoBean>> getUserInfo() {
        // Forwards to the shared user-info model, so the real-name request matches the one
        // UserModel sends.
        return userInfoModel.getRealNameInfo();
    }

    @Override
    public Observable<ResponseBean<UserCenterBean>> getUserCenter(String username) {
        RequestBean requestBalse = new RequestBean(mApplication);
        Map<String,String> params = new HashMap<>();
        params.put("username",username);
        requestBalse.setBody(params);
        // Despite the AccountApi method name getUserInfo, this returns UserCenterBean and needs
        // the username, unlike the no-argument getUserInfo above.
        return mRepositoryManager.obtainRetrofitService(AccountApi.class).getUserInfo(requestBalse);
    }
    @Override
    public Observable<ResponseBean<LoginBean>> loginWithWyCode(String openId) {
        // Like UserModel.wxLogin2, this sends openId as a direct argument with no RequestBean.
        return mRepositoryManager.obtainRetrofitService(AccountApi.class).wxRegister(openId);
    }
}
