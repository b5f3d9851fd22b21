/*
 * Loads and changes the float products held under one investment account, along with that
 * account's row. The Observable methods defer their DAO work until subscription, while
 * queryTotalAmount, findAccount and removeAccount call the DAOs directly on the caller's thread.
 * loadAccountInfo zips the account with a per-account value and fails as a whole when the account
 * row is missing. After onDestroy clears the DAO fields, direct calls throw a NullPointerException
 * and subscriptions end in an error.
 */
package com.ixterio.sgj.bookkeeping.mvp.model;

import android.app.Application;
import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.ixterio.sgj.bookkeeping.dao.AccountDao;
import com.ixterio.sgj.bookkeeping.dao.FloatProductDao;
import com.ixterio.sgj.bookkeeping.entity.Account;
import com.ixterio.sgj.bookkeeping.entity.BkInvestmentAccountInfo;
import com.ixterio.sgj.bookkeeping.entity.FloatProduct;
import com.ixterio.sgj.bookkeeping.mvp.contract.BkInvestmentProductListContract;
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
public class BkInvestmentProductListModel extends BaseModel implements BkInvestmentProductListContract.Model {

    private Gson gson;
    private Application application;
    private com.ixterio.sgj.bookkeeping.dao.AccountDao accountDao;
    private com.ixterio.sgj.bookkeeping.dao.FloatProductDao floatProductDao;

    @Inject
    public BkInvestmentProductListModel(IRepositoryManager repositoryManager, Gson gson, Application application, AccountDao accountDao, FloatProductDao floatProductDao) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
        this.accountDao = accountDao;
        this.floatProductDao = floatProductDao;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
        this.floatProductDao = null;
        this.accountDao = null;
    }

    @Override
    public Observable<List<FloatProduct>> loadProducts(long accountId) {
        // Emits the DAO's products for accountId unchanged, once per subscription; a null list
        // ends the stream with an error because just rejects null.
        return Observable.defer(new Callable<ObservableSource<List<FloatProduct>>>() {
            @Override
            public ObservableSource<List<FloatProduct>> call() throws Exception {
                List<FloatProduct> floatProducts = floatProductDao.findByAccountId(accountId);
                return Observable.just(floatProducts);
            }
        });
    }

    @Override
    public Observable<BkInvestmentAccountInfo> loadAccountInfo(long accountId) {
        Observable<Account> accountSource = getAccountById(accountId);
        Observable<Double> amountSource = loadFloatProductBalance(accountId);
        return Observable.zip(accountSource, amountSource, new BiFunction<Account, Double, BkInvestmentAccountInfo>() {
            @Override
            public BkInvestmentAccountInfo apply(Account account, Double amount) throws Exception {
                BkInvestmentAccountInfo  accountInfo = new BkInvestmentAccountInfo(account, amount);
                return accountInfo;
            }
        });
    }

    @Override
    public Observable<FloatProduct> saveProduct(@NonNull FloatProduct floatProduct) {
        // The DAO call runs lazily once per subscription, and the same product instance is emitted
        // afterwards.
        Observable<FloatProduct> productSource = Observable.defer(new Callable<ObservableSource<? extends FloatProduct>>() {
            @Override
            public ObservableSource<? extends FloatProduct> call() throws Exception {
                floatProductDao.delete(floatProduct);
                return Observable.just(floatProduct);
            }
        });
        return productSource;
    }

    @Override
    public Double queryTotalAmount(long investmentAccountId) {
        // Runs synchronously and passes the DAO result through unchanged, including null; unlike
        // loadFloatProductBalance, no default is applied.
        return floatProductDao.sumValueByAccountId(investmentAccountId);
    }

    @Override
    public Account findAccount(long accountId) {
        return accountDao.getAccountById(accountId);
    }

    @Override
    public void removeAccount(Account account) {
        accountDao.update(account);
    }

    private Observable<Account> getAccountById(long accountId) {
        Observable<Account> accountSource = Observable.defer(new Callable<ObservableSource<Account>>() {
            @Override
            public ObservableSource<Account> call() throws Exception {
                Account account = accountDao.getAccountById(accountId);
                // A missing account becomes an error here, since Observable.just would not accept
                // a null account.
                return account == null ? Observable.error(new IllegalArgumentException()) : Observable.just(account);
            }
        });
        return accountSource;
    }

    private Observable<Double> loadFloatProductBalance(long accountId) {
        Observable<Double> observable = Observable.defer(new Callable<ObservableSource<? extends Double>>() {
            @Override
            public ObservableSource<? extends Double> call() throws Exception {
                Double ratio = floatProductDao.getProfitRatioByAccountId(accountId);
                // Unlike the list models, a null result becomes 0 rather than NaN, so the account
                // info gets 0 when the DAO returns null.
                return Observable.just(ratio == null ? 0d : ratio);
            }
        });
        return observable;
    }


}
