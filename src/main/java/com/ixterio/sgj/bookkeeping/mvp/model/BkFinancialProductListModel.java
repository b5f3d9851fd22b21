/*
 * Model layer for a per-account fixed-product list, backed by AccountDao and FixedProductDao. The
 * observable methods wrap DAO calls in Observable.defer, so queries run at subscription.
 * getAccountBalance, getAccountById and saveAccount instead call the DAOs directly on the caller's
 * thread. getFinancialAccountInfo zips the account row with a profit sum into one info object.
 * onDestroy clears the DAO references, so any DAO-backed call after teardown finds null fields.
 */
package com.ixterio.sgj.bookkeeping.mvp.model;

import android.app.Application;
import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.ixterio.sgj.bookkeeping.dao.AccountDao;
import com.ixterio.sgj.bookkeeping.dao.FixedProductDao;
import com.ixterio.sgj.bookkeeping.entity.Account;
import com.ixterio.sgj.bookkeeping.entity.BkFinancialAccountInfo;
import com.ixterio.sgj.bookkeeping.entity.FixedProduct;
import com.ixterio.sgj.bookkeeping.mvp.contract.BkFinancialProductListContract;
import com.ixterio.sgj.bookkeeping.utils.BkUtils;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;
import com.ixterio.sgj.libbese.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.BiFunction;

import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;

@ActivityScope
public class BkFinancialProductListModel extends BaseModel implements BkFinancialProductListContract.Model {

    private Gson gson;
    private Application application;

    private AccountDao accountDao;
    private FixedProductDao fixedProductDao;


    @Inject
    public BkFinancialProductListModel(IRepositoryManager repositoryManager, Gson gson, Application application,
                                       AccountDao accountDao, FixedProductDao fixedProductDao) {
        super(repositoryManager);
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
    public Observable<List<FixedProduct>> getFixedProductList(final long accountId) {

        return Observable.defer(new Callable<ObservableSource<? extends List<FixedProduct>>>() {
            @Override
            public ObservableSource<? extends List<FixedProduct>> call() throws Exception {
                // The list is emitted unchanged; because Observable.just rejects null, a null list
                // from the DAO reaches the subscriber as an error.
                List<FixedProduct> fixedProductList = fixedProductDao.findByAccountId(accountId);
                return Observable.just(fixedProductList);
            }
        });
    }

    /**
     * Emits one BkFinancialAccountInfo once both sources have emitted. A missing account makes
     * loadAccount emit an error, which fails the whole zip.
     */
    @Override
    public Observable<BkFinancialAccountInfo> getFinancialAccountInfo(final long accountId) {
        return Observable.zip(loadAccount(accountId), loadProductAmount(accountId), new BiFunction<Account, Double, BkFinancialAccountInfo>() {
            @Override
            public BkFinancialAccountInfo apply(Account account, Double total) throws Exception {
                return new BkFinancialAccountInfo(account, total);
            }
        });
    }

    @Override
    public Observable<FixedProduct> saveFixedProduct(@NonNull final FixedProduct product) {

        return Observable.defer(new Callable<ObservableSource<? extends FixedProduct>>() {
            @Override
            public ObservableSource<? extends FixedProduct> call() throws Exception {
                fixedProductDao.delete(product);
                return Observable.just(product);
            }
        });

    }

    /**
     * Synchronous, unlike the observable methods: the query runs at once on the calling thread,
     * and its result, null included, is returned without substitution.
     */
    @Override
    public Double getAccountBalance(long accountId) {
        return fixedProductDao.sumAmountByAccountId(accountId);
    }

    @Override
    public Account getAccountById(long accountId) {
        return accountDao.getAccountById(accountId);
    }

    @Override
    public void saveAccount(Account account) {
        accountDao.update(account);
    }

    /**
     * A missing account becomes an IllegalArgumentException error rather than a null passed to
     * Observable.just.
     */
    private Observable<Account> loadAccount(final long accountId) {
        return Observable.defer(new Callable<ObservableSource<Account>>() {
            @Override
            public Observable<Account> call() throws Exception {
                Account account = accountDao.getAccountById(accountId);
                return account == null ? Observable.<Account>error(new IllegalArgumentException())
                        : Observable.just(account);
            }
        });
    }

    private Observable<Double> loadProductAmount(final long accountId) {
        return Observable.defer(new Callable<ObservableSource<Double>>() {
            @Override
            public Observable<Double> call() throws Exception {
                Double sum = fixedProductDao.sumAccountTodayProfit(accountId, BkUtils.getTwoDaysAgoSeconds());
                // A null sum becomes Double.NaN rather than 0, so a missing sum stays distinct
                // from a real zero profit. The cutoff comes from BkUtils.getTwoDaysAgoSeconds at
                // subscription time.
                return Observable.just(sum != null ? sum : Double.NaN);
            }
        });
    }

}
