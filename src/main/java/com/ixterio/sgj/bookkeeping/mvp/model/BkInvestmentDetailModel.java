/*
 * Supplies a total built from two summed values and a list of non-zero holdings made of investment
 * accounts plus float products. Every DAO read is deferred, so it runs once per subscription, and
 * zip joins each pair of sources that emit one value into one result. The DAO fields are cleared
 * in onDestroy, so subscriptions must run before that.
 */
package com.ixterio.sgj.bookkeeping.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.ixterio.sgj.bookkeeping.dao.AccountDao;
import com.ixterio.sgj.bookkeeping.dao.FloatProductDao;
import com.ixterio.sgj.bookkeeping.entity.Account;
import com.ixterio.sgj.bookkeeping.entity.FloatProduct;
import com.ixterio.sgj.bookkeeping.entity.FullAccount;
import com.ixterio.sgj.bookkeeping.entity.InvestmentAccount;
import com.ixterio.sgj.bookkeeping.entity.InvestmentTotalAccountAmount;
import com.ixterio.sgj.bookkeeping.mvp.contract.BkInvestmentDetailContract;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;
import com.ixterio.sgj.libbese.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.BiFunction;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;

/**
 * @desc 投资记录页面的model
 */
@ActivityScope
public class BkInvestmentDetailModel extends BaseModel implements BkInvestmentDetailContract.Model {
    private Gson gson;
    private Application application;
    /**
     * Read lazily inside the deferred callables, so it must still be set when a stream is
     * subscribed.
     */
    private com.ixterio.sgj.bookkeeping.dao.AccountDao accountDao;
    private com.ixterio.sgj.bookkeeping.dao.FloatProductDao floatProductDao;

    @Inject
    public BkInvestmentDetailModel(IRepositoryManager repositoryManager, Gson gson, Application application, AccountDao accountDao, FloatProductDao floatProductDao) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
        this.accountDao = accountDao;
        this.floatProductDao = floatProductDao;
    }


    /**
     * Any stream subscribed after this ends in an error, because the deferred code dereferences
     * the cleared DAO fields.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
        this.accountDao = null;
        this.floatProductDao = null;
    }


    /**
     * Emits one total made of the subject "3" asset sum and the float value; either part can be
     * NaN when its DAO returned null, and the two are wrapped without any arithmetic.
     */
    @Override
    public Observable<InvestmentTotalAccountAmount> getInvestmentTotal() {
        Observable<Double> balanceSource = getInvestmentBalance();
        Observable<Double> floatProductSource = getFloatProductTotal();
        return Observable.zip(balanceSource, floatProductSource, new BiFunction<Double, Double, InvestmentTotalAccountAmount>() {
            @Override
            public InvestmentTotalAccountAmount apply(Double balance, Double floatTotal) throws Exception {
                InvestmentTotalAccountAmount totalAmount = new InvestmentTotalAccountAmount(balance, floatTotal);
                return totalAmount;
            }
        });
    }

    private Observable<Double> getInvestmentBalance() {
        Observable<Double> balanceSource = Observable.defer(new Callable<ObservableSource<? extends Double>>() {
            @Override
            public ObservableSource<? extends Double> call() throws Exception {
                Double balance = accountDao.getTotalAssetsBySubject("3");
                // Null is turned into NaN because Observable.just refuses null values.
                return Observable.just(balance == null ? Double.NaN : balance);
            }
        });
        return balanceSource;
    }

    private Observable<Double> getFloatProductTotal() {
        Observable<Double> balanceSource = Observable.defer(new Callable<ObservableSource<? extends Double>>() {
            @Override
            public ObservableSource<? extends Double> call() throws Exception {
                Double balance = floatProductDao.getProfitRatio();
                return Observable.just(balance == null ? Double.NaN : balance);
            }
        });
        return balanceSource;
    }

    @Override
    public Observable<List<InvestmentAccount>> getInvestmentAccountList() {
        Observable<List<FullAccount>> fullAccountsSource = getInvestmentFullAccounts();
        Observable<List<FloatProduct>> floatProductsSource = getFloatProducts();
        Observable<List<InvestmentAccount>> listObservable = Observable.zip(fullAccountsSource, floatProductsSource, new BiFunction<List<FullAccount>, List<FloatProduct>, List<InvestmentAccount>>() {
            @Override
            public List<InvestmentAccount> apply(List<FullAccount> fullAccounts, List<FloatProduct> floatProductList) throws Exception {
                List<InvestmentAccount> accountList = new ArrayList<>(fullAccounts.size());
                for(FullAccount fullAccount : fullAccounts) {
                    // Accounts whose total is null or zero are left out; null is tested first, so
                    // the zero comparison never sees null.
                    if ((fullAccount.getTotalAmount() == null || 0 == fullAccount.getTotalAmount()) == false) {
                        accountList.add(new InvestmentAccount(fullAccount, Double.valueOf(0), Double.valueOf(0)));
                    }
                }
                for (FloatProduct floatProduct : floatProductList) {
                    // Starting from 0 lets a null or NaN value fall to the non-zero test below and
                    // be dropped. NaN needs the explicit isNaN check because NaN != 0 is true.
                    // Example: values NaN, null, 0.0 and 8.0 list only the 8.0 product.
                    Double amount = 0d;
                    Account account = new Account();
                    if (floatProduct.getValue() != null&&!Double.isNaN( floatProduct.getValue())) {
                        amount = floatProduct.getValue();
                    }
                    account.setName(floatProduct.getName());
                    account.setAmount(amount);
                    FullAccount fullAccount = new FullAccount(account);

                    if(amount !=0) {
                        accountList.add(new InvestmentAccount(fullAccount, Double.valueOf(0), Double.valueOf(0)));
                    }
                }
                return accountList;
            }
        });
        return listObservable;
    }

    /**
     * Emits every float product row once per subscription; a null from findAll would end the
     * stream with an error, because just rejects null.
     */
    public Observable<List<FloatProduct>> getFloatProducts() {
        Observable<List<FloatProduct>> fullAccountsSource = Observable.defer(new Callable<ObservableSource<List<FloatProduct>>>() {
            @Override
            public ObservableSource<List<FloatProduct>> call() throws Exception {
                List<FloatProduct> allAccounts = floatProductDao.findAll();
                return Observable.just(allAccounts);
            }
        });
        return fullAccountsSource;
    }

    private Observable<List<FullAccount>> getInvestmentFullAccounts() {
        Observable<List<FullAccount>> fullAccountsSource = Observable.defer(new Callable<ObservableSource<? extends List<FullAccount>>>() {
            @Override
            public ObservableSource<? extends List<FullAccount>> call() throws Exception {
                List<FullAccount> allAccounts = accountDao.getFullAccountsWithoutFloat("3");
                return Observable.just(allAccounts);
            }
        });
        return fullAccountsSource;
    }
}
