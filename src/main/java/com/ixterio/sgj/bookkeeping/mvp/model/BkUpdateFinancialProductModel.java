/*
 * Reads and saves fixed financial products and their owning accounts. loadAccount,
 * loadFixedProduct and saveFixedProduct return Observables whose DAO work runs at subscription.
 * findAccount, removeAccount and queryTotalAmount call their DAO directly on the caller's thread.
 * saveFixedProduct is a two-step chain: a name check, then the DAO update. onDestroy nulls both
 * DAOs, so every member must be used before the model is destroyed.
 */
package com.ixterio.sgj.bookkeeping.mvp.model;

import android.app.Application;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ixterio.sgj.bookkeeping.dao.AccountDao;
import com.ixterio.sgj.bookkeeping.dao.FixedProductDao;
import com.ixterio.sgj.bookkeeping.entity.Account;
import com.ixterio.sgj.bookkeeping.entity.FixedProduct;
import com.ixterio.sgj.bookkeeping.mvp.contract.BkUpdateFinancialProductContract;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;
import com.ixterio.sgj.libbese.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.concurrent.Callable;

import javax.inject.Inject;

@ActivityScope
public class BkUpdateFinancialProductModel extends BaseModel implements BkUpdateFinancialProductContract.Model {
    private Gson gson;
    private Application application;
    private AccountDao accountDao;
    private FixedProductDao fixedProductDao;

    @Inject
    public BkUpdateFinancialProductModel(IRepositoryManager repositoryManager, Gson gson, Application application,
                                         AccountDao accountDao, FixedProductDao fixedProductDao) {
        super(repositoryManager);//必须调用
        this.gson = gson;
        this.application = application;
        this.accountDao = accountDao;
        this.fixedProductDao = fixedProductDao;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
        this.accountDao = null;
        this.fixedProductDao = null;
    }

    @Override
    public Observable<Account> loadAccount(final long accountId) {
        return Observable.defer(new Callable<ObservableSource<? extends Account>>() {
            @Override
            public ObservableSource<? extends Account> call() throws Exception {
                return loadAccount();
            }

            private ObservableSource<? extends Account> loadAccount() throws Exception {
                // Observable.just rejects null, so if the DAO returns null for an unknown id, the
                // callable throws a NullPointerException, which defer delivers as onError rather
                // than as an empty stream.
                final Account account = accountDao.getAccountById(accountId);
                return Observable.just(account);
            }
        });
    }

    @Override
    public Observable<FixedProduct> loadFixedProduct(final long fixedProductId) {
        return Observable.defer(new Callable<ObservableSource<? extends FixedProduct>>() {
            @Override
            public ObservableSource<? extends FixedProduct> call() throws Exception {
                return loadAccount();
            }

            private ObservableSource<? extends FixedProduct> loadAccount() throws Exception {
                // The same null rule as loadAccount applies: a missing product surfaces as an
                // onError NullPointerException.
                final FixedProduct fixedProduct = fixedProductDao.findById(fixedProductId);
                return Observable.just(fixedProduct);
            }
        });
    }

    @Override
    public Observable<FixedProduct> saveFixedProduct(@NonNull FixedProduct fixedProduct) {
        // fixedProduct must be non-null, because Observable.just rejects null at call time, before
        // anything is subscribed.
        return Observable.just(fixedProduct).flatMap(new Function<FixedProduct, ObservableSource<FixedProduct>>() {
            @Override
            public ObservableSource<FixedProduct> apply(FixedProduct fixedProduct) throws Exception {
                return validateFixedProduct(fixedProduct);
            }

            private ObservableSource<FixedProduct> validateFixedProduct(FixedProduct fixedProduct)
                    throws Exception {
                // A null or empty name ends the stream with an IllegalArgumentException that
                // carries no message, and the second flatMap never runs, so nothing is written.
                if (TextUtils.isEmpty(fixedProduct.getName())) {
                    return Observable.error(new IllegalArgumentException());
                } else {
                    return Observable.just(fixedProduct);
                }
            }
        }).flatMap(new Function<FixedProduct, ObservableSource<FixedProduct>>() {
            @Override
            public ObservableSource<FixedProduct> apply(FixedProduct fixedProduct) throws Exception {
                return persistFixedProduct(fixedProduct);
            }

            private ObservableSource<FixedProduct> persistFixedProduct(FixedProduct fixedProduct)
                    throws Exception {
                // The product is stored with update, not insert, and the same instance is emitted
                // back.
                fixedProductDao.update(fixedProduct);
                return Observable.just(fixedProduct);
            }
        });
    }

    @Override
    public Account findAccount(long accountId) {
        // Runs the query immediately on the calling thread, unlike the deferred loadAccount.
        return this.accountDao.getAccountById(accountId);
    }

    @Override
    public void removeAccount(Account account) {
        // Removal is performed as an update of the given account, not a delete, so whatever the
        // caller changed on the object is what gets stored.
        this.accountDao.update(account);
    }

    @Override
    public Double queryTotalAmount(long accountId) {
        // The DAO's sum is returned unchanged with no zero default, so a null from the DAO reaches
        // the caller.
        return this.fixedProductDao.sumAmountByAccountId(accountId);
    }
}
