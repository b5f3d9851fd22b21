/*
 * Runs the phone-replacement and phone-code login requests for one activity. Each method builds a
 * RequestBean from the injected Application and fills a HashMap body with string entries. It then
 * returns the Observable from the matching AccountApi method, obtained through the repository
 * manager. No request leaves until the returned Observable is subscribed.
 */
package com.ixterio.sgj.mine.mvp.model;

import android.app.Application;

import com.ixterio.sgj.libbese.di.scope.ActivityScope;
import com.ixterio.sgj.libbese.http.retofit.entities.RequestBean;
import com.ixterio.sgj.libbese.http.retofit.entities.ResponseBean;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;
import com.ixterio.sgj.libbese.mvp.BaseModel;
import com.ixterio.sgj.mine.mvp.contract.BindNewPhoneContract;
import com.ixterio.sgj.mine.mvp.model.api.AccountApi;
import com.ixterio.sgj.mine.mvp.model.entities.CommonField;
import com.ixterio.sgj.mine.mvp.model.entities.LoginBean;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

@ActivityScope
public class BindNewPhoneModel extends BaseModel implements BindNewPhoneContract.Model {

    private Application application;


    @Inject
    public BindNewPhoneModel(IRepositoryManager repositoryManager, Application application) {
        super(repositoryManager);
        this.application = application;
    }


    @Override
    public Observable<ResponseBean<CommonField>> sendPhoneCode(String phone) {
        RequestBean requestBean = new RequestBean(application);
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phone);
        requestBean.setBody(params);
        return mRepositoryManager.obtainRetrofitService(AccountApi.class)
                .sendNewPhoneSms(requestBean);
    }

    @Override
    public Observable<ResponseBean<CommonField>> bindNewPhone(String oldCode, String phone, String code) {
        RequestBean requestBean = new RequestBean(application);
        HashMap<String, String> params = new HashMap<>();
        params.put("validateCode", code);
        params.put("phone", phone);
        params.put("oldValidateCode", oldCode);
        requestBean.setBody(params);
        return mRepositoryManager.obtainRetrofitService(AccountApi.class)
                .replacePhone(requestBean);
    }


    @Override
    public Observable<ResponseBean<LoginBean>> loginWithPhoneCode(String phone, String code) {
        RequestBean requestBean = new RequestBean(application);
       HashMap<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("validateCode", code);
        // The password entry is always present, but its value is fixed by this method rather than
        // taken from the caller.
        params.put("password", "");
        requestBean.setBody(params);
        return mRepositoryManager.obtainRetrofitService(AccountApi.class)
                .checkValidateCodeAndPwd(requestBean);
    }

}
