/*
 * Supplies BkAddCreditCardModel instances through Dagger's Factory interface. It holds five
 * providers, one per model constructor argument. Each get() call reads every provider once and
 * builds a new model, so callers never receive a shared instance from this class.
 */
package com.ixterio.sgj.bookkeeping.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.ixterio.sgj.bookkeeping.dao.AccountDao;
import com.ixterio.sgj.bookkeeping.dao.CreditCardDao;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BkAddCreditCardModel_Factory implements Factory<BkAddCreditCardModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<AccountDao> accountDaoProvider;

    private final Provider<CreditCardDao> creditCardDaoProvider;

    /**
     * Stores the five providers as given; none is called until get().
     */
    public BkAddCreditCardModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider, Provider<AccountDao> accountDaoProvider, Provider<CreditCardDao> creditCardDaoProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
        this.accountDaoProvider = accountDaoProvider;
        this.creditCardDaoProvider = creditCardDaoProvider;
    }

    @Override
    public BkAddCreditCardModel get() {
        // Values are passed as repository manager, Gson, Application, AccountDao, CreditCardDao,
        // in the model constructor's parameter order, and are re-fetched on each call.
        return new BkAddCreditCardModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get(), accountDaoProvider.get(), creditCardDaoProvider.get());
    }

    /**
     * Static creation path with the same effect as the constructor, typed as the Factory
     * interface.
     */
    public static Factory<BkAddCreditCardModel> create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider, Provider<AccountDao> accountDaoProvider, Provider<CreditCardDao> creditCardDaoProvider) {
        return new BkAddCreditCardModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider, accountDaoProvider, creditCardDaoProvider);
    }
}
