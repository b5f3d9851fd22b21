/*
 * Dagger module for the income and expense screen. It keeps the View given at construction and
 * binds, in activity scope, that view, the model interface backed by the IncomeAndExpenseModel
 * Dagger passes in, a LinearLayoutManager and a new IncomeAndExpenseAdapter.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import android.support.v7.widget.LinearLayoutManager;

import com.ixterio.sgj.bookkeeping.mvp.contract.IncomeAndExpenseContract;
import com.ixterio.sgj.bookkeeping.mvp.model.IncomeAndExpenseModel;
import com.ixterio.sgj.bookkeeping.mvp.ui.adapter.IncomeAndExpenseAdapter;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;

import dagger.Provides;

/**
 * 收支统计
 */
@dagger.Module
public class IncomeAndExpenseModule {
    private IncomeAndExpenseContract.View view;

    public IncomeAndExpenseModule(IncomeAndExpenseContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    IncomeAndExpenseContract.View provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    IncomeAndExpenseContract.Model provideModel(IncomeAndExpenseModel model) {
        return model;
    }

    /**
     * Bound as the concrete LinearLayoutManager type, unlike FinancialToolsModule which binds
     * RecyclerView.LayoutManager, so injection points in this graph must ask for
     * LinearLayoutManager.
     */
    @ActivityScope
    @Provides
    LinearLayoutManager provideLayoutManager() {
        // The activity is taken from the stored view when this method runs.
        return new LinearLayoutManager(view.getActivity());
    }


    @ActivityScope
    @Provides
    IncomeAndExpenseAdapter provideAdapter() {
        return new IncomeAndExpenseAdapter();
    }


}
