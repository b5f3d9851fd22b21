/*
 * Reads account and fixed-product data through DAOs and exposes it as RxJava observables for a
 * financial account list. getFinancialAccountList zips the subject "2" accounts with a profit map
 * keyed by account id. getFinancialTotal zips five independent scalar queries into one summary
 * object. Each query is wrapped in Observable.defer, so no DAO call runs until subscription, on
 * the subscriber's thread. onDestroy clears the DAO fields, so a deferred query subscribed after
 * teardown dereferences null and the stream errors.
 */
package com.ixterio.sgj.bookkeeping.mvp.model;

import android.app.Application;
import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.ixterio.sgj.bookkeeping.dao.AccountBindDao;
import com.ixterio.sgj.bookkeeping.dao.AccountDao;
import com.ixterio.sgj.bookkeeping.dao.FixedProductDao;
import com.ixterio.sgj.bookkeeping.entity.Account;
import com.ixterio.sgj.bookkeeping.entity.AccountAndProfit;
import com.ixterio.sgj.bookkeeping.entity.FinancialAccount;
import com.ixterio.sgj.bookkeeping.entity.FinancialTotalAccountAmount;
import com.ixterio.sgj.bookkeeping.entity.FullAccount;
import com.ixterio.sgj.bookkeeping.mvp.contract.BkFinancialAccountListContract;
import com.ixterio.sgj.bookkeeping.utils.BkUtils;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;
import com.ixterio.sgj.libbese.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function5;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.inject.Inject;

public class BkFinancialAccountListModel extends BaseModel implements BkFinancialAccountListContract.Model {
    private Gson gson;
    private Application application;

    private AccountDao accountDao;
    private FixedProductDao fixedProductDao;

    private AccountBindDao accountBindDao;

    @Inject
    public BkFinancialAccountListModel(IRepositoryManager repositoryManager, Gson gson, Application application,
                                       AccountDao accountDao, FixedProductDao fixedProductDao,
                                       AccountBindDao accountBindDao) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
        this.accountDao = accountDao;
        this.fixedProductDao = fixedProductDao;
        this.accountBindDao = accountBindDao;
    }

    /**
     * Runs the base cleanup first, then drops every injected reference. Any observable from this
     * class subscribed later fails inside its deferred callable, and defer turns that failure into
     * an onError.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
        this.accountDao = null;
        this.fixedProductDao = null;
        this.accountBindDao = null;
    }

    /**
     * zip takes the single emission of each source, so the result emits exactly once after both
     * queries finish, and an error from either source fails the whole result.
     */
    @Override
    public Observable<List<FinancialAccount>> getFinancialAccountList() {
        return Observable.zip(loadFullAccounts(), loadAccountProfits(), new BiFunction<List<FullAccount>, Map<Long, AccountAndProfit>, List<FinancialAccount>>() {
            @Override
            public List<FinancialAccount> apply(List<FullAccount> fullAccounts, Map<Long, AccountAndProfit> profitMap) throws Exception {
                // Pre-sized to the account count; the output keeps the order of fullAccounts, and
                // profits are joined by map lookup rather than position.
                List<FinancialAccount> financialAccountList = new ArrayList<>(fullAccounts.size());
                for (FullAccount fullAccount : fullAccounts) {
                    // An account whose id has no entry in the map gets a null profit, not 0. For
                    // example, accounts 5 and 7 with only 5 in the map give profits (p5, null).
                    AccountAndProfit accountAndProfit = profitMap.get(fullAccount.getId());
                    Double profit = accountAndProfit != null ? accountAndProfit.profit : null;
                    financialAccountList.add(new FinancialAccount(fullAccount, profit));
                }
                return financialAccountList;
            }
        });
    }

    /**
     * Source order must match the Function5 parameter order: balance, profit total, monthly
     * amount, recent profit, total balance. All five are Double, so swapping two sources would
     * still compile but put values in the wrong fields.
     */
    @Override
    public Observable<FinancialTotalAccountAmount> getFinancialTotal() {
        return Observable.zip(loadAccountBalance(), loadProfitTotal(), loadMonthlyAmount(), loadRecentProfit(),
                loadTotalBalance(), new Function5<Double, Double, Double, Double, Double, FinancialTotalAccountAmount>() {
                    @Override
                    public FinancialTotalAccountAmount apply(Double accountBalance, Double profitTotal,
                                                             Double monthlyAmount, Double recentProfit, Double totalBalance) throws Exception {
                        return new FinancialTotalAccountAmount(accountBalance, profitTotal,
                                monthlyAmount, recentProfit, totalBalance);
                    }
                });
    }

    @Override
    public Observable<Account> saveAccount(@NonNull Account account) {
        return Observable.just(account).flatMap(new Function<Account, ObservableSource<Account>>() {
            @Override
            public ObservableSource<Account> apply(Account account) throws Exception {
                accountDao.delete(account);
                return Observable.just(account);
            }
        }
        );
    }

    /**
     * Public, unlike the other loaders. The list is emitted unchanged, and Observable.just rejects
     * null, so a null list from the DAO reaches subscribers as an error.
     */
    public Observable<List<FullAccount>> loadFullAccounts() {
        return Observable.defer(new Callable<ObservableSource<? extends List<FullAccount>>>() {
            @Override
            public ObservableSource<? extends List<FullAccount>> call() throws Exception {
                List<FullAccount> fullAccounts = accountDao.getFullAccountsByParentSubject("2");
                return Observable.just(fullAccounts);
            }
        });
    }

    /**
     * Fetches per-account profit sums with the cutoff from BkUtils.getTwoDaysAgoSeconds, taken at
     * subscription time inside defer, then indexes the rows by accountId.
     */
    private Observable<Map<Long, AccountAndProfit>> loadAccountProfits() {
        return Observable
                .defer(new Callable<ObservableSource<? extends List<AccountAndProfit>>>() {
                    @Override
                    public ObservableSource<? extends List<AccountAndProfit>> call() throws Exception {
                        List<AccountAndProfit> fixedProductList = fixedProductDao.sumProfitGroupByAccount(BkUtils.getTwoDaysAgoSeconds());
                        // Needed because Observable.just rejects null. An empty list yields an
                        // empty map, and every account then gets a null profit in
                        // getFinancialAccountList.
                        fixedProductList = fixedProductList == null ? new ArrayList<AccountAndProfit>() : fixedProductList;
                        return Observable.just(fixedProductList);
                    }
                }).map(new Function<List<AccountAndProfit>, Map<Long, AccountAndProfit>>() {
                    @Override
                    public Map<Long, AccountAndProfit> apply(List<AccountAndProfit> accountAndProfits) throws Exception {
                        Map<Long, AccountAndProfit> map = new HashMap<>(accountAndProfits.size());
                        for (AccountAndProfit accountAndProfit : accountAndProfits) {
                            // If two rows share an accountId, put keeps the last one.
                            map.put(accountAndProfit.accountId, accountAndProfit);
                        }
                        return map;
                    }
                });
    }

    /**
     * Total amount for subject "2". A null from the DAO becomes 0 so the zip in getFinancialTotal
     * never receives null, which just would reject.
     */
    private Observable<Double> loadAccountBalance() {
        return Observable.defer(new Callable<ObservableSource<? extends Double>>() {
            @Override
            public ObservableSource<? extends Double> call() throws Exception {
                Double balance = accountDao.getTotalAmountBySubject("2");
                balance = balance == null ? 0D : balance;
                return Observable.just(balance);
            }
        });
    }

    private Observable<Double> loadProfitTotal() {
        return Observable.defer(new Callable<ObservableSource<? extends Double>>() {
            @Override
            public ObservableSource<? extends Double> call() throws Exception {
                // The cutoff is computed when the subscriber arrives, unlike the day start in
                // loadRecentProfit and loadMonthlyAmount, which is fixed when those methods are
                // called.
                Double profitTotal = fixedProductDao.sumTotalProfit(BkUtils.getTwoDaysAgoSeconds());
                profitTotal = profitTotal == null ? 0D : profitTotal;
                return Observable.just(profitTotal);
            }
        });
    }


    /**
     * todayStartTime is the start of the current local day in epoch seconds, fixed when this
     * method runs. For example, at 15:42:10.500 the calendar becomes 00:00:00.000 of the same
     * date, and its millisecond value is divided by 1000.
     */
    private Observable<Double> loadRecentProfit() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.set(Calendar.MILLISECOND, 0);
        // MILLISECOND is set separately because this set overload changes only year through
        // second.
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        final long todayStartTime = calendar.getTimeInMillis() / 1000L;

        return Observable.defer(new Callable<ObservableSource<? extends Double>>() {
            @Override
            public ObservableSource<? extends Double> call() throws Exception {
                // The day start and the literal 20 are passed to sumProfitRounded as given; a null
                // result becomes 0.
                Double profitTotal = fixedProductDao.sumProfitRounded(todayStartTime, 20);
                profitTotal = profitTotal == null ? 0D : profitTotal;
                return Observable.just(profitTotal);
            }
        });
    }

    /**
     * Repeats the same day-start calculation as loadRecentProfit, so each observable carries its
     * own cutoff captured at call time.
     */
    private Observable<Double> loadMonthlyAmount() {

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        final long todayStartTime = calendar.getTimeInMillis() / 1000L;

        return Observable.defer(new Callable<ObservableSource<? extends Double>>() {
            @Override
            public ObservableSource<? extends Double> call() throws Exception {
                // The result goes into a variable named loggedInTotal although the query is
                // sumAmountNotLoggedIn; null becomes 0 as in the other scalar loaders.
                Double loggedInTotal = fixedProductDao.sumAmountNotLoggedIn(todayStartTime);
                loggedInTotal = loggedInTotal == null ? 0D : loggedInTotal;
                return Observable.just(loggedInTotal);
            }
        });
    }

    private Observable<Double> loadTotalBalance() {
        return Observable.defer(new Callable<ObservableSource<? extends Double>>() {
            @Override
            public ObservableSource<? extends Double> call() throws Exception {
                // Takes no cutoff or subject argument, unlike the other scalar queries; null
                // becomes 0.
                Double balance = accountDao.getLoggedInBalanceDifference();
                balance = balance == null ? 0D : balance;
                return Observable.just(balance);
            }
        });
    }
}
