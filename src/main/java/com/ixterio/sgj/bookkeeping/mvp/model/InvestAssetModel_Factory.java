/*
 * Dagger factory that builds InvestAssetModel from six providers. Each get call pulls a fresh
 * value from every provider and passes it to the constructor. The constructor order (float DAO
 * before fixed DAO) must be kept, because the two DAO parameters have different types and a swap
 * would not compile.
 */
package com.ixterio.sgj.bookkeeping.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.ixterio.sgj.bookkeeping.dao.AccountDao;
import com.ixterio.sgj.bookkeeping.dao.FixedProductDao;
import com.ixterio.sgj.bookkeeping.dao.FloatProductDao;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvestAssetModel_Factory implements Factory<InvestAssetModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<AccountDao> accountDaoProvider;

    private final Provider<FloatProductDao> floatProductDaoProvider;

    private final Provider<FixedProductDao> fixedProductDaoProvider;

    /**
     * Only stores the providers; no dependency is resolved until get or newInstance is called.
     */
    public InvestAssetModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
                                    Provider<Gson> gsonProvider,
                                    Provider<Application> applicationProvider,
                                    Provider<AccountDao> accountDaoProvider,
                                    Provider<FloatProductDao> floatProductDaoProvider,
                                    Provider<FixedProductDao> fixedProductDaoProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
        this.accountDaoProvider = accountDaoProvider;
        this.floatProductDaoProvider = floatProductDaoProvider;
        this.fixedProductDaoProvider = fixedProductDaoProvider;
    }

    /**
     * Builds a new model on every call; any scoping, such as ActivityScope, has to be applied by
     * the component that wraps this factory.
     */
    @Override
    public InvestAssetModel get() {
        return newInstance();
    }

    /**
     * Resolves each provider once per call, in constructor parameter order, and returns an
     * unshared instance.
     */
    public InvestAssetModel newInstance() {
        return new InvestAssetModel(repositoryManagerProvider.get(),
                gsonProvider.get(),
                applicationProvider.get(),
                accountDaoProvider.get(),
                floatProductDaoProvider.get(),
                fixedProductDaoProvider.get());
    }

    /**
     * Static entry point that wraps the six providers in a new factory; it has no further logic.
     */
    public static Factory<InvestAssetModel> create(Provider<IRepositoryManager> repositoryManagerProvider,
                                                   Provider<Gson> gsonProvider,
                                                   Provider<Application> applicationProvider,
                                                   Provider<AccountDao> accountDaoProvider,
                                                   Provider<FloatProductDao> floatProductDaoProvider,
                                                   Provider<FixedProductDao> fixedProductDaoProvider) {
        return new InvestAssetModel_Factory(repositoryManagerProvider, gsonProvider,
                applicationProvider, accountDaoProvider, floatProductDaoProvider, fixedProductDaoProvider);
    }
}
