/*
 * Dagger module for the recommend fragment: it keeps the view from its constructor and derives the
 * other bindings from it. The layout manager and refresh header are both built from
 * view.getActivity(), so they use whatever activity the view reports when they are provided. The
 * contract Model is bound to InvestmentRecommendModel.
 */
package com.ixterio.sgj.investment.di.module;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.ixterio.sgj.investment.entities.ProductItem;
import com.ixterio.sgj.investment.mvp.contract.InvestmentRecommendContract;
import com.ixterio.sgj.investment.mvp.model.InvestmentRecommendModel;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;
import com.ixterio.sgj.libbese.view.MoneyRefreshHeader;

import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@dagger.Module
public class InvestmentRecommendModule {
    private InvestmentRecommendContract.View view;

    public InvestmentRecommendModule(InvestmentRecommendContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    InvestmentRecommendContract.View provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    InvestmentRecommendContract.Model provideModel(InvestmentRecommendModel model) {
        return model;
    }


    @ActivityScope
    @Provides
    RecyclerView.LayoutManager provideLayoutManager() {
        // A LayoutManager serves only one RecyclerView, so each list needs its own instance from
        // this method.
        return new LinearLayoutManager(view.getActivity());
    }

    @ActivityScope
    @Provides
    RefreshHeader provideRefreshHeader() {
        return new MoneyRefreshHeader(view.getActivity());
    }

    @ActivityScope
    @Provides
    List<ProductItem> provideUserList() {
        return new ArrayList<>();
    }


}
