/*
 * Supplies BkAddDebtAccountModel instances through Dagger's Factory interface. Five stored
 * providers are each read on every get() call, and their values are handed to a new model, so each
 * call produces a separate model.
 */
package com.ixterio.sgj.bookkeeping.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.ixterio.sgj.bookkeeping.dao.AccountDao;
import com.ixterio.sgj.bookkeeping.dao.DebtDao;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BkAddDebtAccountModel_Factory implements Factory<BkAddDebtAccountModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<AccountDao> accountDaoProvider;

    private final Provider<DebtDao> debtDaoProvider;

    /**
     * Stores the providers without calling them; resolution happens only inside get().
     */
    public BkAddDebtAccountModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider, Provider<AccountDao> accountDaoProvider, Provider<DebtDao> debtDaoProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
        this.accountDaoProvider = accountDaoProvider;
        this.debtDaoProvider = debtDaoProvider;
    }

    @Override
    public BkAddDebtAccountModel get() {
        // Arguments are passed as repository manager, Gson, Application, AccountDao, DebtDao,
        // which is the model constructor's order, and every provider is queried again on each
        // call.
        return new BkAddDebtAccountModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get(), accountDaoProvider.get(), debtDaoProvider.get());
    }

    /**
     * Static creation path equivalent to the constructor, returned as the Factory interface.
     */
    public static Factory<BkAddDebtAccountModel> create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider, Provider<AccountDao> accountDaoProvider, Provider<DebtDao> debtDaoProvider) {
        return new BkAddDebtAccountModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider, accountDaoProvider, debtDaoProvider);
    }
}
