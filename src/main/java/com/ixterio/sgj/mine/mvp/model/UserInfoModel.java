/*
 * Sends user-profile requests through the AccountApi Retrofit service: real-name info, invite-code
 * binding, nickname change, avatar upload and user setting config. Each call builds a RequestBean
 * from the Application, puts its fields into a string map body where there are any, and returns
 * the service's Observable. The avatar upload reads and encodes the file inside the Rx chain
 * rather than up front. UserModel and WxLoginModel reuse getRealNameInfo through the
 * UserInfoContract.Model interface.
 */
package com.ixterio.sgj.mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.ixterio.sgj.libbese.arouter.entities.SettingConfig;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;
import com.ixterio.sgj.libbese.http.retofit.entities.RequestBean;
import com.ixterio.sgj.libbese.http.retofit.entities.ResponseBean;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;
import com.ixterio.sgj.libbese.mvp.BaseModel;
import com.ixterio.sgj.mine.mvp.contract.UserInfoContract;
import com.ixterio.sgj.mine.mvp.model.api.AccountApi;
import com.ixterio.sgj.mine.mvp.model.entities.CommonField;
import com.ixterio.sgj.mine.mvp.model.entities.InviteBindingBean;
import com.ixterio.sgj.mine.mvp.model.entities.UserInfoBean;
import com.ixterio.sgj.modulecore.utils.KdFileUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class UserInfoModel extends BaseModel implements UserInfoContract.Model {
    private Gson mGson;
    private Application mApplication;


    @Inject
    public UserInfoModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        mGson = gson;
        mApplication = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mGson = null;
        mApplication = null;
    }

    @Override
    public Observable<ResponseBean<UserInfoBean>> getRealNameInfo() {
        // The RequestBean carries no body map here, only what its Application-based constructor
        // supplies.
        return mRepositoryManager.obtainRetrofitService(AccountApi.class).realNameInfo(new RequestBean(mApplication));
    }

    @Override
    public Observable<ResponseBean<InviteBindingBean>> bindInviteCode(String inviteCode) {
        // The invite code goes in as given, with no check for null or empty, under the single key
        // inviteCode.
        RequestBean requestBean = new RequestBean(mApplication);
        Map<String,String> params = new HashMap<>();
        params.put("inviteCode",inviteCode);
        requestBean.setBody(params);
        return mRepositoryManager.obtainRetrofitService(AccountApi.class).inviteBinding(requestBean);
    }

    public Observable<ResponseBean<Boolean>> modifyNickname2(String nickname) {
        RequestBean requestBean = new RequestBean(mApplication);
        Map<String,String> params = new HashMap<>();
        params.put("newNickname",nickname);
        requestBean.setBody(params);
        return mRepositoryManager.obtainRetrofitService(AccountApi.class).modifyNickname(requestBean);
    }

    @Override
    public Observable<ResponseBean<CommonField>> uploadAvatar(String filePath) {
        // Wrapping the path in Observable.just and flatMap moves the file read into apply. It then
        // runs when the chain is subscribed, on whatever scheduler the caller picks, instead of on
        // the calling thread when this method returns.
        return Observable.just(filePath)
                .flatMap(new Function<String, ObservableSource<ResponseBean<CommonField>>>() {
                    @Override
                    public ObservableSource<ResponseBean<CommonField>> apply(String s) throws Exception {
                        // If fileToBase64 throws, apply's throws Exception passes the error down
                        // the Observable as onError, so the caller's error handler sees it.
                        String base64String = KdFileUtils.fileToBase64(s);
                        RequestBean requestBean = new RequestBean(mApplication);
                        Map<String,String> params = new HashMap<>();
                        params.put("file",base64String);
                        // The file name sent is always avatar.jpg, whatever the name or format of
                        // the file at filePath.
                        params.put("fileName","avatar.jpg");
                        requestBean.setBody(params);
                        return mRepositoryManager.obtainRetrofitService(AccountApi.class).modifyAvatar(requestBean);
                    }
                });
    }

    @Override
    public Observable<ResponseBean<SettingConfig>> getUserSettingConfig() {
        // Like getRealNameInfo, this sends a RequestBean with no body map.
        return mRepositoryManager.obtainRetrofitService(AccountApi.class).userSettinfConfig(new RequestBean(mApplication));
    }
}
