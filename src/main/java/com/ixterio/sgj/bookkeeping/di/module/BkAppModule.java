/*
 * Exposes the bookkeeping DAOs to the graph at activity scope, each provider method fetching its
 * DAO from the database held by the BookkeepingApp singleton. Every method reaches the app through
 * getInstance() at call time. The application instance and its database must therefore exist
 * before any of these types are injected. The module holds no fields, so its methods depend only
 * on that global app state.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.app.BookkeepingApp;
import com.ixterio.sgj.bookkeeping.dao.AccountBindDao;
import com.ixterio.sgj.bookkeeping.dao.AccountCreateInfoDao;
import com.ixterio.sgj.bookkeeping.dao.AccountDao;
import com.ixterio.sgj.bookkeeping.dao.AccountSubjectDao;
import com.ixterio.sgj.bookkeeping.dao.CreditCardDao;
import com.ixterio.sgj.bookkeeping.dao.DebtDao;
import com.ixterio.sgj.bookkeeping.dao.FixedProductDao;
import com.ixterio.sgj.bookkeeping.dao.FloatProductDao;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class BkAppModule {

    @ActivityScope
    @Provides
    public AccountSubjectDao provideAccountSubjectDao(){
        // Chained lookups: a null from getInstance() or getDatabase() fails here with
        // NullPointerException, before the factory's null check is reached.
        return BookkeepingApp.getInstance().getDatabase().getAccountSubjectDao();
    }

    @ActivityScope
    @Provides
    public AccountDao provideAccountDao(){
        return BookkeepingApp.getInstance().getDatabase().getAccountDao();
    }

    @ActivityScope
    @Provides
    public CreditCardDao provideCreditCardDao(){
        return BookkeepingApp.getInstance().getDatabase().getCreditCardDao();
    }

    @ActivityScope
    @Provides
    public DebtDao provideDebtDao(){
        return BookkeepingApp.getInstance().getDatabase().getDebtDao();
    }

    @ActivityScope
    @Provides
    public FixedProductDao provideFixedProductDao(){
        return BookkeepingApp.getInstance().getDatabase().getFixedProductDao();
    }

    @ActivityScope
    @Provides
    public FloatProductDao provideFloatProductDao(){
        return BookkeepingApp.getInstance().getDatabase().getFloatProductDao();
    }

    @ActivityScope
    @Provides
    public AccountBindDao provideAccountBindDao(){
        return BookkeepingApp.getInstance().getDatabase().getAccountBindDao();
    }

    @ActivityScope
    @Provides
    public AccountCreateInfoDao provideAccountCreateInfoDao(){
        return BookkeepingApp.getInstance().getDatabase().getAccountCreateInfoDao();
    }

}
