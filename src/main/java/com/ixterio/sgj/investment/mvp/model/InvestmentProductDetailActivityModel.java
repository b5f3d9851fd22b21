/*
 * Builds the network requests for the product-detail screen. Each method puts its arguments into a
 * HashMap body on a fresh RequestBean made from the injected Application. It then hands that bean
 * to the InvestmentApi service obtained through the repository manager. The model never subscribes
 * to the returned Observable, so the caller decides when the request runs and where results are
 * observed. Both methods use application, which onDestroy sets to null.
 */
package com.ixterio.sgj.investment.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.ixterio.sgj.investment.entities.ApplyStatus;
import com.ixterio.sgj.investment.entities.ProductDetail;
import com.ixterio.sgj.investment.mvp.contract.InvestmentProductDetailActivityContract;
import com.ixterio.sgj.investment.mvp.model.api.InvestmentApi;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;
import com.ixterio.sgj.libbese.http.retofit.entities.RequestBean;
import com.ixterio.sgj.libbese.http.retofit.entities.ResponseBean;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;
import com.ixterio.sgj.libbese.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * <p>描述：产品详情页Model</p>
 */

@ActivityScope
public class InvestmentProductDetailActivityModel extends BaseModel implements
        InvestmentProductDetailActivityContract.Model {

    private Gson gson;
    private Application application;

    @Inject
    public InvestmentProductDetailActivityModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    /**
     * After this runs, application is null, so any later request would build its RequestBean from
     * null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }


    /**
     * Example: businessType 1 and productNo P100 give a body map with exactly those two keys. A
     * null argument goes into the map as a null value, since HashMap accepts null values.
     */
    @Override
    public Observable<ResponseBean<ProductDetail>> getProductDetail(String businessType, String productNo) {
        RequestBean requestBean = new RequestBean(application);
        HashMap<String, Object> map = new HashMap<>();
        map.put("businessType", businessType);
        map.put("productNo", productNo);
        requestBean.setBody(map);
        return mRepositoryManager.obtainRetrofitService(InvestmentApi.class).productDetail(requestBean);
    }

    @Override
    public Observable<ResponseBean<ApplyStatus>> getApplyStatus(String businessType, String productNo, String productType) {
        RequestBean requestBean = new RequestBean(application);
        HashMap<String, Object> map = new HashMap<>();
        map.put("businessType", businessType);
        map.put("productNo", productNo);
        // Concatenating with an empty string leaves a non-null productType unchanged but turns
        // null into the four-letter text null. businessType and productNo go in exactly as given.
        map.put("productType", "" + productType);
        requestBean.setBody(map);
        return mRepositoryManager.obtainRetrofitService(InvestmentApi.class).applyStatus(requestBean);
    }

}
