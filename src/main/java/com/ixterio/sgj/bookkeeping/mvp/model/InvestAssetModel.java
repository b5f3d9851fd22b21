/*
 * Serves the investment-assets screen with reactive queries over three DAOs: accounts, fixed
 * products and float products. Each public load method wraps its DAO calls in Observable.defer or
 * flatMap, so the database is read only when someone subscribes. The method then either emits one
 * number or zips several single-value streams into a list or a summary object. Account lists for
 * parent subjects "2" and "3" are joined with per-account profit maps keyed by account id, then
 * sorted so non-local accounts come before local ones. Most numeric queries turn a null DAO result
 * into zero; the two sources behind loadInvestmentTotal use NaN instead.
 */
package com.ixterio.sgj.bookkeeping.mvp.model;

import android.app.Application;
import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.ixterio.sgj.bookkeeping.dao.AccountDao;
import com.ixterio.sgj.bookkeeping.dao.FixedProductDao;
import com.ixterio.sgj.bookkeeping.dao.FloatProductDao;
import com.ixterio.sgj.bookkeeping.entity.Account;
import com.ixterio.sgj.bookkeeping.entity.AccountAndProfit;
import com.ixterio.sgj.bookkeeping.entity.AccountAndProfitRatio;
import com.ixterio.sgj.bookkeeping.entity.FinancialAccount;
import com.ixterio.sgj.bookkeeping.entity.FinancialTotalAccountAmount;
import com.ixterio.sgj.bookkeeping.entity.FloatProduct;
import com.ixterio.sgj.bookkeeping.entity.FullAccount;
import com.ixterio.sgj.bookkeeping.entity.InvestmentAccount;
import com.ixterio.sgj.bookkeeping.entity.InvestmentTotalAccountAmount;
import com.ixterio.sgj.bookkeeping.mvp.contract.InvestAssetContract;
import com.ixterio.sgj.bookkeeping.utils.BkUtils;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;
import com.ixterio.sgj.libbese.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function5;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.inject.Inject;

/**
 * 投资理财model
 */

@ActivityScope
public class InvestAssetModel extends BaseModel implements InvestAssetContract.Model {
    /**
     * Cleared in onDestroy together with mApplication; neither is read anywhere else in this
     * class.
     */
    private Gson mGson;
    private Application mApplication;

    /**
     * The three DAOs are set once by the constructor and are not cleared in onDestroy, so the
     * deferred queries below still find them if subscribed later.
     */
    private AccountDao accountDao;
    private FixedProductDao fixedProductDao;
    private FloatProductDao floatProductDao;

    @Inject
    public InvestAssetModel(IRepositoryManager repositoryManager, Gson gson, Application application, AccountDao accountDao, FloatProductDao floatProductDao, FixedProductDao fixedProductDao) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
        this.accountDao = accountDao;
        this.fixedProductDao = fixedProductDao;
        this.floatProductDao = floatProductDao;
    }

    /**
     * Releases only the Gson and Application references; the DAO references stay in place.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Zips the subject "2" account list with the fixed-product profit map. Both sources emit
     * exactly one item, so the zip emits one combined list, which is then sorted by
     * sortFinancialAccounts.
     */
    @Override
    public Observable<List<FinancialAccount>> loadFinancialAccounts() {
        return Observable.zip(getAccountsByType("2"),
                loadProfitMap(), new BiFunction<List<FullAccount>, Map<Long, AccountAndProfit>, List<FinancialAccount>>() {
                    @Override
                    public List<FinancialAccount> apply(List<FullAccount> fullAccountList, Map<Long, AccountAndProfit> profitMap) throws Exception {
                        List<FinancialAccount> financialAccountList = new ArrayList<>(fullAccountList.size());
                        for (FullAccount fullAccount : fullAccountList) {
                            // Accounts with no entry in the profit map get a null total profit
                            // rather than zero, which lets FinancialAccount tell "no data" apart
                            // from "zero profit".
                            AccountAndProfit accountAndProfit = profitMap.get(fullAccount.getId());
                            Double totalProfit = accountAndProfit != null ? accountAndProfit.profit : null;
                            FinancialAccount financialAccount = new FinancialAccount(fullAccount, totalProfit);
                            financialAccountList.add(financialAccount);
                        }
                        return financialAccountList;
                    }
                }).map(sortFinancialAccounts());
    }

    /**
     * Wrapping the DAO call in flatMap over Observable.just delays the query until subscription,
     * with the same effect as the defer calls used elsewhere. The attribute is passed straight
     * through as the parent subject.
     */
    public Observable<List<FullAccount>> getAccountsByType(final String attribute) {
        return Observable.just(attribute)
                .flatMap(new Function<String, ObservableSource<List<FullAccount>>>() {
                    @Override
                    public ObservableSource<List<FullAccount>> apply(String attr) throws Exception {
                        List<FullAccount> fullAccounts = accountDao.getFullAccountsByParentSubject(attr);
                        return Observable.just(fullAccounts);
                    }
                });
    }

    /**
     * Builds an accountId-to-profit map from the fixed-product profit rows, limited by the
     * two-days-ago cutoff from BkUtils.
     */
    private Observable<Map<Long, AccountAndProfit>> loadProfitMap() {
        return Observable.defer(new Callable<ObservableSource<? extends List<AccountAndProfit>>>() {
            @Override
            public ObservableSource<? extends List<AccountAndProfit>> call() throws Exception {
                List<AccountAndProfit> accountAndProfits = fixedProductDao.sumProfitGroupByAccount(BkUtils.getTwoDaysAgoSeconds());
                // A null result becomes an empty list, so the map step yields an empty map and
                // every account gets a null profit.
                if (accountAndProfits == null) {
                    accountAndProfits = new ArrayList<>();
                }
                return Observable.just(accountAndProfits);
            }
        }).map(new Function<List<AccountAndProfit>, Map<Long, AccountAndProfit>>() {
            @Override
            public Map<Long, AccountAndProfit> apply(List<AccountAndProfit> list) throws Exception {
                Map<Long, AccountAndProfit> map = new HashMap<>(list.size());
                for (AccountAndProfit accountAndProfit : list) {
                    // If two rows share an accountId, the later row overwrites the earlier one in
                    // the HashMap.
                    map.put(accountAndProfit.accountId, accountAndProfit);
                }
                return map;
            }
        });
    }

    /**
     * Sorts the list in place and returns the same instance. Non-local accounts come first and
     * local ones last, and each group is ordered by ascending id. Example: ids local 5, network 9,
     * local 2, network 3 sort to network 3, network 9, local 2, local 5.
     */
    private Function<List<FinancialAccount>, List<FinancialAccount>> sortFinancialAccounts() {
        return new Function<List<FinancialAccount>, List<FinancialAccount>>() {
            @Override
            public List<FinancialAccount> apply(List<FinancialAccount> accounts) throws Exception {
                Collections.sort(accounts, new Comparator<FinancialAccount>() {
                    @Override
                    public int compare(FinancialAccount fAccount1, FinancialAccount fAccount2) {
                        if (fAccount1.isLocalAccount()) {
                            if (fAccount2.isLocalAccount()) {
                                // 都为本地账户，id大的在后
                                return fAccount1.getId() > fAccount2.getId() ? 1 : -1;
                            } else {
                                // 本地账户在后
                                return 1;
                            }
                        } else {
                            if (!fAccount2.isLocalAccount()) {
                                // 都为网络账户，id大的在后
                                return fAccount1.getId() > fAccount2.getId() ? 1 : -1;
                            } else {
                                // 网络账户在前
                                return -1;
                            }
                        }
                    }
                });
                return accounts;
            }
        };
    }

    /**
     * Works like loadFinancialAccounts but for subject "3". It joins each account with its
     * float-product profit ratio and total profit, and leaves both null when no ratio row matches
     * the account id.
     */
    @Override
    public Observable<List<InvestmentAccount>> loadInvestmentAccounts() {
        return Observable.zip(getAccountsByType("3"),
                loadRatioMap(), new BiFunction<List<FullAccount>, Map<Long, AccountAndProfitRatio>, List<InvestmentAccount>>() {
                    @Override
                    public List<InvestmentAccount> apply(List<FullAccount> fullAccountList, Map<Long, AccountAndProfitRatio> ratioMap) throws Exception {
                        List<InvestmentAccount> invAccountList = new ArrayList<>(fullAccountList.size());
                        for (FullAccount fullAccount : fullAccountList) {
                            AccountAndProfitRatio accountAndProfitRatio = ratioMap.get(fullAccount.getId());
                            Double ratio = accountAndProfitRatio != null ? accountAndProfitRatio.profitRatio : null;
                            Double totalProfit = accountAndProfitRatio != null ? accountAndProfitRatio.totalProfit : null;
                            InvestmentAccount invAccount = new InvestmentAccount(fullAccount, ratio, totalProfit);
                            invAccountList.add(invAccount);
                        }
                        return invAccountList;
                    }
                }).map(sortInvestmentAccounts());
    }

    /**
     * Adds the summed amounts of subjects "2" and "3", each treated as 0 when null. Example: 120.0
     * and null give 120.0.
     */
    @Override
    public Observable<Double> loadMonthlyProfit() {
        return Observable.defer(new Callable<ObservableSource<? extends Double>>() {
            @Override
            public ObservableSource<? extends Double> call() throws Exception {
                Double totalProfit = accountDao.getTotalAmountBySubject("2");
                Double financialAmount = accountDao.getTotalAmountBySubject("3");
                if (financialAmount == null) {
                    financialAmount = 0D;
                }

                if (totalProfit == null) {
                    totalProfit = 0D;
                }
                Double monthlyProfit = totalProfit + financialAmount;
                return Observable.just(monthlyProfit);
            }
        });
    }

    /**
     * Builds an accountId-to-ratio map from floatProductDao.findProfitRatios. A null list is
     * treated as empty, and for duplicate ids the last row wins.
     */
    private Observable<Map<Long, AccountAndProfitRatio>> loadRatioMap() {
        return Observable.defer(new Callable<ObservableSource<? extends List<AccountAndProfitRatio>>>() {
            @Override
            public ObservableSource<? extends List<AccountAndProfitRatio>> call() throws Exception {
                List<AccountAndProfitRatio> accountAndProfitRatios = floatProductDao.findProfitRatios();
                if (accountAndProfitRatios == null) {
                    accountAndProfitRatios = new ArrayList<>();
                }
                return Observable.just(accountAndProfitRatios);
            }
        }).map(new Function<List<AccountAndProfitRatio>, Map<Long, AccountAndProfitRatio>>() {
            @Override
            public Map<Long, AccountAndProfitRatio> apply(List<AccountAndProfitRatio> list) throws Exception {
                Map<Long, AccountAndProfitRatio> map = new HashMap<>(list.size());
                for (AccountAndProfitRatio item : list) {
                    map.put(item.accountId, item);
                }
                return map;
            }
        });
    }

    /**
     * Uses the same ordering rule as sortFinancialAccounts (non-local first, then ascending id)
     * applied to InvestmentAccount, and also sorts in place.
     */
    private Function<List<InvestmentAccount>, List<InvestmentAccount>> sortInvestmentAccounts() {
        return new Function<List<InvestmentAccount>, List<InvestmentAccount>>() {
            @Override
            public List<InvestmentAccount> apply(List<InvestmentAccount> accounts) throws Exception {
                Collections.sort(accounts, new Comparator<InvestmentAccount>() {
                    @Override
                    public int compare(InvestmentAccount iAccount1, InvestmentAccount iAccount2) {
                        if (iAccount1.isLocalAccount()) {
                            if (iAccount2.isLocalAccount()) {
                                // 都为本地账户，id大的在后
                                return iAccount1.getId() > iAccount2.getId() ? 1 : -1;
                            } else {
                                // 本地账户在后
                                return 1;
                            }
                        } else {
                            if (!iAccount2.isLocalAccount()) {
                                // 都为网络账户，id大的在后
                                return iAccount1.getId() > iAccount2.getId() ? 1 : -1;
                            } else {
                                // 网络账户在前
                                return -1;
                            }
                        }
                    }
                });
                return accounts;
            }
        };
    }

    /**
     * Emits the float-product value from getFloatTotalValue, with null mapped to 0, read at
     * subscription time.
     */
    @Override
    public Observable<Double> loadYearlyProfit() {
        return Observable.defer(new Callable<ObservableSource<? extends Double>>() {
            @Override
            public ObservableSource<? extends Double> call() throws Exception {
                return Observable.just(getFloatTotalValue());
            }
        });
    }

    /**
     * Zips five deferred single-value queries into one FinancialTotalAccountAmount. Argument order
     * matters: the lambda's parameters line up with the sources by position, so the second and
     * third sources reach the constructor as productAmount and sinceTodayProfit.
     */
    @Override
    public Observable<FinancialTotalAccountAmount> loadFinancialTotal() {
        return Observable.zip(loadFinancialAccountAmount(),
                loadFixedProductAmount(),
                loadFixedProfitSinceToday(),
                loadTodayFixedProfit(),
                loadAccountTotalProfit(),
                new Function5<Double, Double, Double, Double, Double, FinancialTotalAccountAmount>() {
                    @Override
                    public FinancialTotalAccountAmount apply(Double accountAmount,
                                                             Double productAmount,
                                                             Double sinceTodayProfit,
                                                             Double todayFixedProfit,
                                                             Double accountAmountFromLogin) throws Exception {
                        return new FinancialTotalAccountAmount(accountAmount,
                                productAmount,
                                sinceTodayProfit,
                                todayFixedProfit,
                                accountAmountFromLogin);
                    }
                });
    }

    /**
     * Combines the subject "3" accounts that exclude float entries with every float product into
     * one list of InvestmentAccount entries, each with ratio and profit set to 0. Accounts come
     * first in DAO order, then products in findAll order.
     */
    @Override
    public Observable<List<InvestmentAccount>> loadInvestmentHoldings() {
        return Observable.zip(loadInvestmentFullAccounts(),
                getFloatProducts(),
                new BiFunction<List<FullAccount>, List<FloatProduct>, List<InvestmentAccount>>() {
                    @Override
                    public List<InvestmentAccount> apply(List<FullAccount> fullAccounts, List<FloatProduct> floatProducts) throws Exception {
                        List<InvestmentAccount> investmentAccounts = new ArrayList<>(fullAccounts.size());
                        for (FullAccount fullAccount : fullAccounts) {
                            // Accounts with a null or zero total amount are left out of the
                            // holdings.
                            if (fullAccount.getTotalAmount() == null || 0 == fullAccount.getTotalAmount()) {
                                continue;
                            }
                            InvestmentAccount investmentAccount = new InvestmentAccount(fullAccount, 0D, 0D);
                            investmentAccounts.add(investmentAccount);
                        }
                        for (FloatProduct floatProduct : floatProducts) {
                            Double amount = 0D;
                            // A null or NaN product value counts as 0, and the check below then
                            // drops that product.
                            if (floatProduct.getValue() != null && !Double.isNaN(floatProduct.getValue())) {
                                amount = floatProduct.getValue();
                            }
                            Account account = new Account();
                            account.setName(floatProduct.getName());
                            account.setAmount(amount);
                            FullAccount fullAccount = new FullAccount(account);
                            // The wrapper Account built above carries only the product name and
                            // amount. It has no id, and a zero-amount product is skipped after it
                            // is built.
                            if (0 == amount) {
                                continue;
                            }
                            InvestmentAccount investmentAccount = new InvestmentAccount(fullAccount, 0D, 0D);
                            investmentAccounts.add(investmentAccount);
                        }
                        return investmentAccounts;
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
        });
    }

    /**
     * Pairs the subject "3" total assets with the float-product value. Both default to NaN when
     * null, so the consumer can tell a missing value apart from a real zero.
     */
    @Override
    public Observable<InvestmentTotalAccountAmount> loadInvestmentTotal() {
        return Observable.zip(loadInvestmentProfit(), loadFloatTotalValue(),
                new BiFunction<Double, Double, InvestmentTotalAccountAmount>() {
                    @Override
                    public InvestmentTotalAccountAmount apply(Double positionAssets,
                                                              Double curFloatTotalValue) throws Exception {
                        return new InvestmentTotalAccountAmount(positionAssets, curFloatTotalValue);
                    }
                });
    }

    /**
     * Reads floatProductDao.getProfitRatio with null mapped to 0. loadFloatTotalValue runs the
     * same query but maps null to NaN.
     */
    private Double getFloatTotalValue() {
        Double value = floatProductDao.getProfitRatio();
        return value != null ? value : 0D;
    }

    /**
     * Emits the fixed-product profit sum from queryFixedTotal, evaluated at subscription.
     */
    @Override
    public Observable<Double> loadTotalProfit() {
        return Observable.defer(new Callable<ObservableSource<? extends Double>>() {
            @Override
            public ObservableSource<? extends Double> call() throws Exception {
                return Observable.just(queryFixedTotal());
            }
        });
    }

    private Double queryFixedTotal() {
        Double total = fixedProductDao.sumTotalProfit(BkUtils.getTwoDaysAgoSeconds());
        return total != null ? total : 0D;
    }

    /**
     * Emits the summed amount of subject "2" accounts, or 0 when the DAO returns null.
     */
    private Observable<Double> loadFinancialAccountAmount() {
        return Observable.defer(new Callable<ObservableSource<? extends Double>>() {
            @Override
            public ObservableSource<? extends Double> call() throws Exception {
                Double amount = accountDao.getTotalAmountBySubject("2");
                if (amount == null) {
                    amount = 0D;
                }
                return Observable.just(amount);
            }
        });
    }

    /**
     * Runs the same query as queryFixedTotal, profit summed from the two-days-ago cutoff, with
     * null mapped to 0.
     */
    private Observable<Double> loadFixedProductAmount() {
        return Observable.defer(new Callable<ObservableSource<? extends Double>>() {
            @Override
            public ObservableSource<? extends Double> call() throws Exception {
                Double totalProfit = fixedProductDao.sumTotalProfit(BkUtils.getTwoDaysAgoSeconds());
                if (null == totalProfit) {
                    totalProfit = 0D;
                }
                return Observable.just(totalProfit);
            }
        });
    }

    /**
     * The start-of-today timestamp is computed when this method is called, not when the deferred
     * query runs, and the callable captures it.
     */
    private Observable<Double> loadTodayFixedProfit() {
        Calendar todayStart = Calendar.getInstance();
        todayStart.setTime(new Date());
        todayStart.set(Calendar.MILLISECOND, 0);
        // Resets hour, minute and second to zero while keeping the date. With the millisecond
        // reset above, 14:35:20.123 becomes 00:00:00.000 of the same day in the device's default
        // time zone.
        todayStart.set(todayStart.get(Calendar.YEAR), todayStart.get(Calendar.MONTH), todayStart.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        // Converts to epoch seconds, the unit the fixed-product DAO takes, just as
        // BkUtils.getTwoDaysAgoSeconds supplies seconds elsewhere.
        final long todayStatTime = todayStart.getTimeInMillis() / 1000;
        return Observable.defer(new Callable<ObservableSource<? extends Double>>() {
            @Override
            public ObservableSource<? extends Double> call() throws Exception {
                Double totalProfit = fixedProductDao.sumProfitRounded(todayStatTime, 20);
                if (null == totalProfit) {
                    totalProfit = 0D;
                }
                return Observable.just(totalProfit);
            }
        });
    }

    /**
     * Uses the same start-of-today seconds as loadTodayFixedProfit, also fixed at call time, but
     * passes them to sumAmountNotLoggedIn.
     */
    private Observable<Double> loadFixedProfitSinceToday() {
        Calendar todayStart = Calendar.getInstance();
        todayStart.setTime(new Date());
        todayStart.set(Calendar.MILLISECOND, 0);
        todayStart.set(todayStart.get(Calendar.YEAR), todayStart.get(Calendar.MONTH), todayStart.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        final long todayStatTime = todayStart.getTimeInMillis() / 1000;
        return Observable.defer(new Callable<ObservableSource<? extends Double>>() {
            @Override
            public ObservableSource<? extends Double> call() throws Exception {
                Double total = fixedProductDao.sumAmountNotLoggedIn(todayStatTime);
                if (null == total) {
                    total = 0D;
                }
                return Observable.just(total);
            }
        });
    }

    /**
     * Emits accountDao.getLoggedInBalanceDifference, or 0 when null; it fills the last slot of
     * FinancialTotalAccountAmount.
     */
    private Observable<Double> loadAccountTotalProfit() {
        return Observable.defer(new Callable<ObservableSource<? extends Double>>() {
            @Override
            public ObservableSource<? extends Double> call() throws Exception {
                Double diff = accountDao.getLoggedInBalanceDifference();
                if (null == diff) {
                    diff = 0D;
                }
                return Observable.just(diff);
            }
        });
    }

    /**
     * Emits the full float-product list from the DAO on each subscription.
     */
    public Observable<List<FloatProduct>> getFloatProducts() {
        return Observable.defer(new Callable<ObservableSource<List<FloatProduct>>>() {
            @Override
            public ObservableSource<List<FloatProduct>> call() throws Exception {
                return Observable.just(floatProductDao.findAll());
            }
        });
    }

    /**
     * Emits the subject "3" accounts that exclude float entries; loadInvestmentHoldings pairs them
     * with getFloatProducts.
     */
    private Observable<List<FullAccount>> loadInvestmentFullAccounts() {
        return Observable.defer(new Callable<ObservableSource<? extends List<FullAccount>>>() {
            @Override
            public ObservableSource<? extends List<FullAccount>> call() throws Exception {
                return Observable.just(accountDao.getFullAccountsWithoutFloat("3"));
            }
        });
    }

    /**
     * Emits the subject "3" total assets, with NaN rather than 0 when the DAO returns null.
     */
    private Observable<Double> loadInvestmentProfit() {
        return Observable.defer(new Callable<ObservableSource<? extends Double>>() {
            @Override
            public ObservableSource<? extends Double> call() throws Exception {
                Double profit = accountDao.getTotalAssetsBySubject("3");
                return Observable.just(profit == null ? Double.NaN : profit);
            }
        });
    }

    /**
     * Same query as getFloatTotalValue, but a null result becomes NaN, so loadInvestmentTotal can
     * show a missing value differently from zero.
     */
    private Observable<Double> loadFloatTotalValue() {
        return Observable.defer(new Callable<ObservableSource<? extends Double>>() {
            @Override
            public ObservableSource<? extends Double> call() throws Exception {
                Double value = floatProductDao.getProfitRatio();
                return Observable.just(value == null ? Double.NaN : value);
            }
        });
    }
}
