/*
 * Supports updating an investment product by reading accounts and float products from local DAOs,
 * validating and writing an edited float product, and offering synchronous account lookups and a
 * summed total. The Observable methods wrap their DAO calls in defer or flatMap, so the database
 * work runs at subscription time on the subscriber's scheduler rather than when the method is
 * called. The plain methods run on the caller's thread. All data access goes through the injected
 * DAO fields, which onDestroy clears.
 */
package com.ixterio.sgj.bookkeeping.mvp.model;

import android.app.Application;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ixterio.sgj.bookkeeping.dao.AccountDao;
import com.ixterio.sgj.bookkeeping.dao.FloatProductDao;
import com.ixterio.sgj.bookkeeping.entity.Account;
import com.ixterio.sgj.bookkeeping.entity.FloatProduct;
import com.ixterio.sgj.bookkeeping.mvp.contract.BkUpdateInvestmentProductContract;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;
import com.ixterio.sgj.libbese.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.concurrent.Callable;

import javax.inject.Inject;

/**
 * 更改投资产品 数据模块
 */
@ActivityScope
public class BkUpdateInvestmentProductModel extends BaseModel implements BkUpdateInvestmentProductContract.Model{

    private Gson gson;
    private Application application;

    /**
     * Both DAOs are dereferenced lazily inside the Rx callbacks, so they must still be set when a
     * returned Observable is subscribed, not merely when the method was called.
     */
    private FloatProductDao floatProductDao;
    private AccountDao accountDao;


    @Inject
    public BkUpdateInvestmentProductModel(IRepositoryManager repositoryManager, Gson gson,
                                          Application application, FloatProductDao floatProductDao,AccountDao accountDao) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
        this.floatProductDao=floatProductDao;
        this.accountDao = accountDao;
    }

    /**
     * Runs BaseModel's teardown, then nulls every injected reference. An Observable obtained
     * earlier but subscribed afterwards would hit a null DAO inside its callback and report a
     * NullPointerException through onError.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
        this.floatProductDao = null;
        this.accountDao = null;
    }

    @Override
    public Observable<Account> loadAccount(final long accountId) {
        // defer postpones the lookup until subscription and repeats it for each subscriber. If the
        // DAO returns null, Observable.just rejects it with a NullPointerException, which defer
        // delivers as onError rather than as an empty completion.
        return Observable.defer(new Callable<Observable<Account>>() {
            @Override
            public Observable<Account> call() throws Exception {
                return Observable.just(accountDao.getAccountById(accountId));
            }
        });
    }

    @Override
    public Observable<FloatProduct> loadFloatProduct(final long floatProductId) {
        return Observable.defer(new Callable<Observable<FloatProduct>>() {
            @Override
            public Observable<FloatProduct> call() throws Exception {
               // Uses the same deferred pattern as loadAccount, so an id with no row ends in an
               // error, not an empty stream.
               return Observable.just(floatProductDao.findById(floatProductId));
            }
        });
    }

    @Override
    public Observable<FloatProduct> saveFloatProduct(@NonNull FloatProduct updateItem) {
        // The item passed in must be non-null. Observable.just runs immediately at call time and
        // throws on null instead of emitting an error.
        return Observable.just(updateItem)
                .flatMap(new Function<FloatProduct, ObservableSource<? extends FloatProduct>>() {
                    @Override
                    public ObservableSource<? extends FloatProduct> apply(FloatProduct updateItem) throws Exception {
                        // TextUtils.isEmpty is true for a null or zero-length name, so such a
                        // product ends the stream with IllegalArgumentException and the update
                        // step is never reached. A product with any non-empty name passes through
                        // unchanged.
                        return TextUtils.isEmpty(updateItem.getName()) ? Observable.<FloatProduct>error(new IllegalArgumentException())
                                : Observable.just(updateItem);

                    }
                })
                .flatMap(new Function<FloatProduct, ObservableSource<? extends FloatProduct>>() {
                    @Override
                    public ObservableSource<? extends FloatProduct> apply(FloatProduct updateItem) throws Exception {

                        // The write happens only after validation and only on subscription, so
                        // subscribing twice writes twice. The same item is then emitted so callers
                        // can continue with the saved values.
                        floatProductDao.update(updateItem);
                        return Observable.just(updateItem);
                    }
                });
    }

    @Override
    public Account findAccount(long accountId) {
        // This is the synchronous counterpart of loadAccount. It runs on the caller's thread and
        // returns the DAO result with no null check.
        return accountDao.getAccountById(accountId);
    }

    @Override
    public void removeAccount(Account account) {
        // Writes the given account through accountDao.update on the caller's thread, so the caller
        // must set the account's state before this call.
        accountDao.update(account);
    }

    @Override
    public Double queryTotalAmount(long fixedProductId) {
        // Runs the DAO sum synchronously, passing the id straight through as the DAO argument and
        // returning the boxed Double unchanged.
        return floatProductDao.sumValueByAccountId(fixedProductId);
    }
}
