/*
 * Builds the reactive data for an investment account list from two local DAOs: accounts under
 * subject "3", float products, per-account profit ratios and two summed totals. Each public stream
 * is wrapped in defer or flatMap, so its DAO reads run only when it is subscribed and run again on
 * each subscription. Observable.zip then joins two sources that each emit one value into a single
 * result. All sources read the shared DAO fields, which onDestroy clears, so every subscription
 * must run before the model is destroyed.
 */
package com.ixterio.sgj.bookkeeping.mvp.model;

import android.app.Application;
import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.ixterio.sgj.bookkeeping.dao.AccountDao;
import com.ixterio.sgj.bookkeeping.dao.FloatProductDao;
import com.ixterio.sgj.bookkeeping.entity.Account;
import com.ixterio.sgj.bookkeeping.entity.AccountAndProfitRatio;
import com.ixterio.sgj.bookkeeping.entity.CooperationInvestmentAccount;
import com.ixterio.sgj.bookkeeping.entity.FloatProduct;
import com.ixterio.sgj.bookkeeping.entity.FullAccount;
import com.ixterio.sgj.bookkeeping.entity.InvestmentAccount;
import com.ixterio.sgj.bookkeeping.entity.InvestmentTotalAccountAmount;
import com.ixterio.sgj.bookkeeping.mvp.contract.BkInvestmentAccountListContract;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;
import com.ixterio.sgj.libbese.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.inject.Inject;

public class BkInvestmentAccountListModel extends BaseModel implements BkInvestmentAccountListContract.Model {
    private Gson gson;
    private Application application;
    /**
     * Read inside the deferred callables at subscription time, not when a stream is built, so they
     * must still be set when a subscriber arrives.
     */
    private com.ixterio.sgj.bookkeeping.dao.AccountDao accountDao;
    private com.ixterio.sgj.bookkeeping.dao.FloatProductDao floatProductDao;

    /**
     * Only stores the injected dependencies; no DAO work happens until a stream is subscribed.
     */
    @Inject
    public BkInvestmentAccountListModel(IRepositoryManager repositoryManager, Gson gson, Application application, AccountDao accountDao, FloatProductDao floatProductDao) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
        this.accountDao = accountDao;
        this.floatProductDao = floatProductDao;
    }

    /**
     * After this, any stream subscribed here ends in an error, because the deferred code
     * dereferences the now-null DAO fields.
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
     * Pairs each account under subject "3" with its profit figures, matched by account id. Both
     * inputs emit one list, so zip emits exactly one list. An account with no ratio row gets null
     * for both figures, not zero: with accounts 5 and 7 and a ratio row only for 5, account 7 is
     * built with two nulls.
     */
    @Override
    public Observable<List<InvestmentAccount>> getInvestmentAccountList() {
        Observable<List<FullAccount>> fullAccountsSource = getFullAccountsOfType();
        Observable<Map<Long, AccountAndProfitRatio>> profitRatioSource = getAccountProfitRatios();
        return Observable.zip(fullAccountsSource, profitRatioSource, new BiFunction<List<FullAccount>, Map<Long, AccountAndProfitRatio>, List<InvestmentAccount>>() {
            @Override
            public List<InvestmentAccount> apply(List<FullAccount> fullAccounts, Map<Long, AccountAndProfitRatio> profitRatios) throws Exception {
                // Output keeps the DAO's account order with one entry per account; ratio rows
                // whose id matches no account are ignored.
                List<InvestmentAccount> accountList = new ArrayList<>(fullAccounts.size());
                for(FullAccount fullAccount : fullAccounts) {
                    AccountAndProfitRatio profitRatio = profitRatios.get(fullAccount.getId());
                    // profitRatio becomes the first figure and totalProfit the second one passed
                    // to InvestmentAccount.
                    Double netRatio = profitRatio != null ? profitRatio.profitRatio : null;
                    Double totalRatio = profitRatio != null ? profitRatio.totalProfit : null;
                    accountList.add(new InvestmentAccount(fullAccount, netRatio, totalRatio));
                }
                return accountList;
            }
        });
    }

    @Override
    public Observable<InvestmentTotalAccountAmount> getInvestmentTotal() {
        // Either value may be NaN when its DAO returned null, so callers must test with
        // Double.isNaN rather than compare to zero.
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


    @Override
    public Observable<Account> saveAccount(@NonNull Account account) {
        // Wrapping the value in just(...).flatMap keeps the DAO call out of this method body; it
        // runs once per subscription, on the subscriber's scheduler, and the same account instance
        // is emitted afterwards.
        Observable<Account> deleteAccountSource = Observable.just(account).flatMap(new Function<Account, ObservableSource<Account>>() {
            @Override
            public ObservableSource<Account> apply(Account account) throws Exception {
                accountDao.delete(account);
                return Observable.just(account);
            }
        });
        return deleteAccountSource;
    }

    @Override
    public Observable<List<InvestmentAccount>> getHoldingInvestmentAccounts() {
        Observable<List<FullAccount>> fullAccountsSource = getInvestmentFullAccounts();
        Observable<List<FloatProduct>> floatProductsSource = getFloatProducts();
        Observable<List<InvestmentAccount>> listObservable = Observable.zip(fullAccountsSource, floatProductsSource, new BiFunction<List<FullAccount>, List<FloatProduct>, List<InvestmentAccount>>() {
            @Override
            public List<InvestmentAccount> apply(List<FullAccount> fullAccounts, List<FloatProduct> floatProductList) throws Exception {
                List<InvestmentAccount> accountList = new ArrayList<>(fullAccounts.size());
                for (FullAccount fullAccount : fullAccounts) {
                    // Keeps an account only when its total is present and non-zero; the null test
                    // short-circuits first, so the zero comparison never sees null. Example:
                    // totals null, 0.0 and 12.5 keep only the 12.5 account.
                    if((fullAccount.getTotalAmount() == null || 0 == fullAccount.getTotalAmount()) ==false){
                        accountList.add(new InvestmentAccount(fullAccount, Double.valueOf(0), Double.valueOf(0)));
                    }
                }
                for (FloatProduct floatProduct : floatProductList) {
                    // The wrapper account carries only the product's name and value; no id is set
                    // on it here.
                    Account account = new Account();
                    Double amount = floatProduct.getValue();
                    account.setName(floatProduct.getName());
                    account.setAmount(amount);
                    FullAccount fullAccount = new FullAccount(account);
                    // Null or zero values skip the product. A NaN value is not equal to 0, so it
                    // passes this test and is listed.
                    if (amount == null ||0==amount) {
                        continue;
                    }


                    if(amount!=0) {
                        accountList.add(new InvestmentAccount(fullAccount, Double.valueOf(0), Double.valueOf(0)));
                    }
                }
                return accountList;
            }
        });

        return listObservable;
    }

    @Override
    public Observable<List<CooperationInvestmentAccount>> getCooperationInvestmentAccounts() {
        // The DAO's list is emitted as is. Observable.just rejects null, so a null list ends the
        // stream with an error rather than emitting.
        return Observable.defer(new Callable<ObservableSource<? extends List<CooperationInvestmentAccount>>>() {
            @Override
            public ObservableSource<? extends List<CooperationInvestmentAccount>> call() throws Exception {
                List<CooperationInvestmentAccount> cooperationInvestmentAccounts = accountDao.getCooperationInvestmentAccounts();
                return Observable.just(cooperationInvestmentAccounts);
            }
        });
    }

    /**
     * Reads subject "3" accounts with the query that leaves out float products; only
     * getHoldingInvestmentAccounts uses it.
     */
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

    /**
     * Uses the parent-subject query rather than the WithoutFloat one, and feeds
     * getInvestmentAccountList.
     */
    public Observable<List<FullAccount>> getFullAccountsOfType() {
        return Observable.defer(new Callable<ObservableSource<? extends List<FullAccount>>>() {
            @Override
            public ObservableSource<? extends List<FullAccount>> call() throws Exception {
                List<FullAccount> allAccounts = accountDao.getFullAccountsByParentSubject("3");
                return Observable.just(allAccounts);
            }
        });
    }

    /**
     * 获取理财类资产的收益率，以AccountId为键值进行映射
     */
    private Observable<Map<Long, AccountAndProfitRatio>> getAccountProfitRatios() {
        Observable<List<AccountAndProfitRatio>> profitSource = Observable.defer(new Callable<ObservableSource<? extends List<AccountAndProfitRatio>>>() {
            @Override
            public ObservableSource<? extends List<AccountAndProfitRatio>> call() throws Exception {
                List<AccountAndProfitRatio> accountAndProfitRatios = floatProductDao.findProfitRatios();
                // A null result becomes an empty list, so the map step below yields an empty map
                // and every account's ratios stay null instead of the stream failing.
                return Observable.just(accountAndProfitRatios == null ? new ArrayList<AccountAndProfitRatio>() : accountAndProfitRatios);
            }
        });

        return profitSource.map(new Function<List<AccountAndProfitRatio>, Map<Long, AccountAndProfitRatio>>() {
            @Override
            public Map<Long, AccountAndProfitRatio> apply(List<AccountAndProfitRatio> accountAndProfitRatios) throws Exception {
                // When two rows share an accountId, the later put overwrites the earlier one, so
                // the last row in DAO order wins.
                Map<Long, AccountAndProfitRatio> profitRatioMap = new HashMap<Long, AccountAndProfitRatio>(accountAndProfitRatios.size());
                for(AccountAndProfitRatio ratio : accountAndProfitRatios) {
                    profitRatioMap.put(ratio.accountId, ratio);
                }
                return profitRatioMap;
            }
        });
    }

    private Observable<Double> getInvestmentBalance() {
        Observable<Double> balanceSource = Observable.defer(new Callable<ObservableSource<? extends Double>>() {
            @Override
            public ObservableSource<? extends Double> call() throws Exception {
                Double balance = accountDao.getTotalAssetsBySubject("3");
                // Null becomes NaN because Observable.just does not accept null values.
                return Observable.just(balance == null ? Double.NaN : balance);
            }
        });
        return balanceSource;
    }

    /**
     * Emits the single value from floatProductDao.getProfitRatio(), used as the float part of the
     * total; null becomes NaN for the same reason as above.
     */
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
}
