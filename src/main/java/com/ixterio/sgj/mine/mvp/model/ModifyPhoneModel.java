/*
 * Handles the two steps of verifying the currently bound phone for one activity. One request asks
 * for a code to be sent to that phone, and the other submits the received code for checking. Both
 * build a RequestBean from the injected Application and return the AccountApi Observable, which
 * sends nothing until subscribed.
 */
package com.ixterio.sgj.mine.mvp.model;

import android.app.Application;

import com.ixterio.sgj.libbese.di.scope.ActivityScope;
import com.ixterio.sgj.libbese.http.retofit.entities.RequestBean;
import com.ixterio.sgj.libbese.http.retofit.entities.ResponseBean;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;
import com.ixterio.sgj.libbese.mvp.BaseModel;
import com.ixterio.sgj.mine.mvp.contract.ModifyPhoneContract;
import com.ixterio.sgj.mine.mvp.model.api.AccountApi;
import com.ixterio.sgj.mine.mvp.model.entities.CommonField;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

@ActivityScope
public class ModifyPhoneModel extends BaseModel implements ModifyPhoneContract.ModifyPhoneModel {

    private Application mApplication;

    @Inject
    public ModifyPhoneModel(IRepositoryManager repositoryManager, Application application) {
        super(repositoryManager);
        this.mApplication = application;
    }

    @Override
    public Observable<ResponseBean<CommonField>> requestVerifyCode() {
        // No body is set, because this request takes no parameters from the caller.
        RequestBean requestBean = new RequestBean(mApplication);
        return mRepositoryManager.obtainRetrofitService(AccountApi.class)
                .sendValidateCodeToBoundPhone(requestBean);

    }

    @Override
    public Observable<ResponseBean<CommonField>> checkPhoneAvailable(String code) {
        RequestBean requestBean = new RequestBean(mApplication);
        HashMap<String,String> params = new HashMap<>();
        // The code is sent as given under validateCode, with no local check of its length or
        // format.
        params.put("validateCode",code);
        requestBean.setBody(params);
        return mRepositoryManager.obtainRetrofitService(AccountApi.class)
                .checkOldPhoneSms(requestBean);
    }

}
