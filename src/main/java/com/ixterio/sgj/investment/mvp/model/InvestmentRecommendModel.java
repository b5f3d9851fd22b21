/*
 * Fetches the recommended product list. getProductList builds a RequestBean from the injected
 * Application, sets no body on it and sends it through the InvestmentApi service from the
 * repository manager. It returns the resulting Observable without subscribing to it. onDestroy
 * clears Gson and Application after the parent cleanup.
 */
package com.ixterio.sgj.investment.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.ixterio.sgj.investment.entities.ProductItem;
import com.ixterio.sgj.investment.mvp.contract.InvestmentRecommendContract;
import com.ixterio.sgj.investment.mvp.model.api.InvestmentApi;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;
import com.ixterio.sgj.libbese.http.retofit.entities.RequestBean;
import com.ixterio.sgj.libbese.http.retofit.entities.ResponseBean;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;
import com.ixterio.sgj.libbese.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

/**
 * <p>描述：产品推荐 Model</p>
 */
@ActivityScope
public class InvestmentRecommendModel extends BaseModel implements InvestmentRecommendContract.Model {

    private Gson gson;
    private Application application;

    @Inject
    public InvestmentRecommendModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }


    /**
     * Unlike the detail requests, no body map is set here. Called after onDestroy, this would
     * construct the RequestBean with a null application.
     */
    @Override
    public Observable<ResponseBean<List<ProductItem>>> getProductList() {
        return mRepositoryManager.obtainRetrofitService(InvestmentApi.class).productList(new RequestBean(application));
    }
}
