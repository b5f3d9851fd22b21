/*
 * Dagger module for the financial tools screen. It keeps the View passed to its constructor and
 * binds, in activity scope, that view, both contract models, a LinearLayoutManager and a new
 * FinancialToolsAdapter. Dagger builds the concrete models and passes them in as parameters, and
 * each is returned unchanged as its interface type.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.ixterio.sgj.bookkeeping.mvp.contract.FinancialToolsContract;
import com.ixterio.sgj.bookkeeping.mvp.contract.IncomeAndExpenseContract;
import com.ixterio.sgj.bookkeeping.mvp.model.FinancialToolsModel;
import com.ixterio.sgj.bookkeeping.mvp.model.IncomeAndExpenseModel;
import com.ixterio.sgj.bookkeeping.mvp.ui.adapter.FinancialToolsAdapter;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;

import dagger.Provides;

/**
 * 理财首页
 */
@dagger.Module
public class FinancialToolsModule {
    private FinancialToolsContract.View view;

    /**
     * 构建FinancialToolsModule时将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public FinancialToolsModule(FinancialToolsContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    FinancialToolsContract.View provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    FinancialToolsContract.Model provideFinancialToolsModel(FinancialToolsModel model) {
        return model;
    }

    @ActivityScope
    @Provides
    IncomeAndExpenseContract.Model provideIncomeAndExpenseModel(IncomeAndExpenseModel model) {
        return model;
    }

    @ActivityScope
    @Provides
    RecyclerView.LayoutManager provideLayoutManager() {
        // The context is read from the stored view each time this runs, not at construction;
        // LinearLayoutManager built from only a context lays items out vertically.
        return new LinearLayoutManager(view.getActivity());
    }

    @ActivityScope
    @Provides
    FinancialToolsAdapter provideAdapter() {
        return new FinancialToolsAdapter();
    }
}
