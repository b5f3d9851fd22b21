/*
 * Supplies investment figures and the list of investment holdings for one screen item as RxJava
 * streams over AccountDao and FloatProductDao. Each query is wrapped in Observable.defer, so it
 * runs when subscribed. The total and the list combine two such queries with Observable.zip, which
 * pairs the single value from each source into one result. Accounts are read for subject code "3",
 * and float products join the list by wrapping each one in a FullAccount built from a new Account.
 * onDestroy clears floatProductDao, so the streams that read it must be subscribed before then.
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
import com.ixterio.sgj.bookkeeping.mvp.contract.BkMainInvestmentProfitItemContract;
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

@ActivityScope
public class BkMainInvestmentProfitItemModel extends BaseModel implements BkMainInvestmentProfitItemContract.Model {

    private Gson gson;
    private Application application;
    private FloatProductDao floatProductDao;
    private AccountDao accountDao;

    @Inject
    public BkMainInvestmentProfitItemModel(IRepositoryManager repositoryManager, Gson gson, Application application, FloatProductDao floatProductDao, AccountDao accountDao) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
        this.floatProductDao = floatProductDao;
        this.accountDao = accountDao;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
        this.floatProductDao = null;
    }


    @Override
    public Observable<Double> loadInvestmentProfit() {
        return Observable.defer(new Callable<ObservableSource<? extends Double>>() {
            @Override
            public ObservableSource<? extends Double> call() throws Exception {
                return Observable.just(readFloatProductTotal());
            }
        });
    }

    /**
     * A null profit ratio becomes 0 here, unlike observeFloatProductTotal, which turns the same
     * null into NaN.
     */
    private Double readFloatProductTotal() {
        Double total = floatProductDao.getProfitRatio();
        return total != null ? total.doubleValue() : 0D;
    }

    @Override
    public Observable<InvestmentTotalAccountAmount> loadInvestmentTotal() {
        // Both sources emit exactly one value, so zip emits one InvestmentTotalAccountAmount and
        // then completes; the account total is the first constructor argument and the profit ratio
        // the second.
        return Observable.zip(observeAccountInvestmentAmount(), observeFloatProductTotal(), new BiFunction<Double, Double, InvestmentTotalAccountAmount>() {
            @Override
            public InvestmentTotalAccountAmount apply(Double totalAccount, Double floatProductTotal) throws Exception {
                return new InvestmentTotalAccountAmount(totalAccount, floatProductTotal);
            }
        });
    }

    private Observable<Double> observeAccountInvestmentAmount() {
        return Observable.defer(new Callable<ObservableSource<? extends Double>>() {
            @Override
            public ObservableSource<? extends Double> call() throws Exception {
                Double total = accountDao.getTotalAssetsBySubject("3");
                // Null maps to NaN instead of 0 so a missing total stays distinguishable from a
                // real zero, and Observable.just, which rejects null, still gets a value.
                total = total == null ? Double.NaN : total;
                return Observable.just(total);
            }
        });
    }

    private Observable<Double> observeFloatProductTotal() {
        return Observable.defer(new Callable<ObservableSource<? extends Double>>() {
            @Override
            public ObservableSource<? extends Double> call() throws Exception {
                Double profitRatio = floatProductDao.getProfitRatio();
                // Applies the same null-to-NaN rule to the float product profit ratio.
                profitRatio = profitRatio == null ? Double.NaN : profitRatio;
                return Observable.just(profitRatio);
            }
        });
    }

    @Override
    public Observable<List<InvestmentAccount>> loadInvestmentAccounts() {
        // Accounts come first, then float products, each in the order its DAO returns them, and
        // entries whose amount is null or zero are dropped. For example, accounts totalling 500, 0
        // and null plus products valued 200 and 0 give a two-item list: the 500 account, then the
        // 200 product.
        return Observable.zip(observeInvestmentAccounts(), getFloatProducts(), new BiFunction<List<FullAccount>, List<FloatProduct>, List<InvestmentAccount>>() {
            @Override
            public List<InvestmentAccount> apply(List<FullAccount> fullAccounts, List<FloatProduct> floatProducts) throws Exception {
                // The capacity is only a hint sized to the accounts; adding the products may grow
                // the list.
                List<InvestmentAccount> accountAmounts = new ArrayList<InvestmentAccount>(fullAccounts.size());
                for(FullAccount account : fullAccounts){
                    if(null != account.getTotalAmount() && 0D != account.getTotalAmount()){
                        accountAmounts.add(new InvestmentAccount(account, 0D, 0D));
                    }
                }

                // wrap each float product as an account so it can be listed alongside real accounts
                for(FloatProduct product : floatProducts){
                    // The account carries only the product's name, and its value as the amount; no
                    // other Account field is set.
                    Account fakeAccount = new Account();
                    Double productAmount = product.getValue();
                    fakeAccount.setName(product.getName());
                    fakeAccount.setAmount(productAmount);
                    FullAccount fakeFullAccount = new FullAccount(fakeAccount);
                    // Unboxing compares the value with 0, so both 0.0 and -0.0 are skipped while
                    // NaN is kept.
                    if(null != productAmount && 0D != productAmount){
                        accountAmounts.add(new InvestmentAccount(fakeFullAccount, 0D, 0D));
                    }
                }

                return accountAmounts;
            }
        });
    }


    /**
     * Emits the DAO list unchanged; it must not be null, since Observable.just rejects null.
     */
    public Observable<List<FloatProduct>> getFloatProducts() {
        return Observable.defer(new Callable<ObservableSource<List<FloatProduct>>>() {
            @Override
            public ObservableSource<List<FloatProduct>> call() throws Exception {
                List<FloatProduct> list = floatProductDao.findAll();
                return Observable.just(list);
            }
        });
    }

    private Observable<List<FullAccount>> observeInvestmentAccounts() {
        return Observable.defer(new Callable<ObservableSource<? extends List<FullAccount>>>() {
            @Override
            public ObservableSource<? extends List<FullAccount>> call() throws Exception {
                // The list must be non-null, both for Observable.just and for the size call in
                // loadInvestmentAccounts.
                List<FullAccount> investmentAccounts = accountDao.getFullAccountsWithoutFloat("3");
                return Observable.just(investmentAccounts);
            }
        });
    }


}
