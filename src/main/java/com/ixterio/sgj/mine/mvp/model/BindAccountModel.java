/*
 * Issues the account-binding network calls for one activity. Each method builds a RequestBean from
 * the injected Application, sets a body map where the endpoint takes parameters, and returns the
 * Observable from the AccountApi Retrofit service obtained through the repository manager. The
 * Retrofit call runs only when a caller subscribes to that Observable. Between calls the model
 * holds no state except the Application reference.
 */
package com.ixterio.sgj.mine.mvp.model;

import android.app.Application;

import com.ixterio.sgj.libbese.di.scope.ActivityScope;
import com.ixterio.sgj.libbese.http.retofit.entities.RequestBean;
import com.ixterio.sgj.libbese.http.retofit.entities.ResponseBean;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;
import com.ixterio.sgj.libbese.mvp.BaseModel;
import com.ixterio.sgj.mine.mvp.contract.BindAccountContract;
import com.ixterio.sgj.mine.mvp.model.api.AccountApi;
import com.ixterio.sgj.mine.mvp.model.entities.CommonField;
import com.ixterio.sgj.mine.mvp.model.entities.LoginBean;
import com.ixterio.sgj.mine.mvp.model.entities.UserInfoBean;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

@ActivityScope
public class BindAccountModel extends BaseModel implements BindAccountContract.Model {

    /**
     * Context passed to every RequestBean this model builds.
     */
    private Application application;

    @Inject
    public BindAccountModel(IRepositoryManager repositoryManager, Application application) {
        super(repositoryManager);
        this.application = application;
    }

    @Override
    public Observable<ResponseBean<CommonField>> sendUnbindCode() {
        RequestBean requestBean = new RequestBean(application);
        // The body is set explicitly to an empty map instead of being left at RequestBean's own
        // default.
        requestBean.setBody(new HashMap());
        return mRepositoryManager.obtainRetrofitService(AccountApi.class)
                .unBindEmail(requestBean);
    }

    @Override
    public Observable<ResponseBean<CommonField>> unbind() {
        RequestBean requestBean = new RequestBean(application);
        // Same empty-body pattern as sendUnbindCode, but the request goes to a different
        // AccountApi method.
        requestBean.setBody(new HashMap());
        return mRepositoryManager.obtainRetrofitService(AccountApi.class)
                .unBindWx(requestBean);
    }

    /**
     * 绑定微信
     */
    @Override
    public Observable<ResponseBean<LoginBean>> loginWithBindCode(String code) {
        RequestBean requestBean = new RequestBean(application);
        HashMap<String, String> params = new HashMap<>();

        // The caller's code is put into the body unchanged, and a null value is stored as null.
        // The type entry below is fixed here, so callers cannot choose it.
        params.put("code", code);
        params.put("type", "3");
        requestBean.setBody(params);
        return mRepositoryManager.obtainRetrofitService(AccountApi.class)
                .bindWx(requestBean);
    }

    /**
     * 获取实名认证信息
     */
    @Override
    public Observable<ResponseBean<UserInfoBean>> getUserInfo() {
        // No body is set, so the request carries only what RequestBean sets up from the
        // Application.
        RequestBean requestBean = new RequestBean(application);
        return mRepositoryManager.obtainRetrofitService(AccountApi.class)
                .realNameInfo(requestBean);
    }


}
