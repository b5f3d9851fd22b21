/*
 * Builds the lists of income and expense items that the bookkeeping screens show, by reading fixed
 * products, debts and credit cards through injected DAOs and mapping each row into an
 * IncomeExpenseAccount. Most read paths wrap the DAO call in Observable.defer so the query runs on
 * subscription, replace a null result with an empty list, then map the rows. Two of them also sort
 * the result by expense date through sortByExpenseDate. Combined views zip two deferred sources,
 * each emitting once, into a single list. loadCreditCardAccount and loadDebtAccount read an
 * account and its card or debt at call time, then on subscription subtract an amount, clamp it at
 * zero and write both back. onDestroy nulls the DAO fields other than accountCreateInfoDao, so
 * methods that use those DAOs must not run after it.
 */
package com.ixterio.sgj.bookkeeping.mvp.model;

import android.app.Application;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ixterio.sgj.bookkeeping.dao.AccountCreateInfoDao;
import com.ixterio.sgj.bookkeeping.dao.AccountDao;
import com.ixterio.sgj.bookkeeping.dao.CreditCardDao;
import com.ixterio.sgj.bookkeeping.dao.DebtDao;
import com.ixterio.sgj.bookkeeping.dao.FixedProductDao;
import com.ixterio.sgj.bookkeeping.entity.Account;
import com.ixterio.sgj.bookkeeping.entity.AccountCreateInfo;
import com.ixterio.sgj.bookkeeping.entity.CreditCard;
import com.ixterio.sgj.bookkeeping.entity.CreditCardAccount;
import com.ixterio.sgj.bookkeeping.entity.CreditCardExpenseAccount;
import com.ixterio.sgj.bookkeeping.entity.Debt;
import com.ixterio.sgj.bookkeeping.entity.DebtAccount;
import com.ixterio.sgj.bookkeeping.entity.DebtExpenseAccount;
import com.ixterio.sgj.bookkeeping.entity.FixedProduct;
import com.ixterio.sgj.bookkeeping.entity.FullCreditCardAccount;
import com.ixterio.sgj.bookkeeping.entity.FullDebtAccount;
import com.ixterio.sgj.bookkeeping.entity.IncomeExpenseAccount;
import com.ixterio.sgj.bookkeeping.mvp.contract.IncomeAndExpenseContract;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;
import com.ixterio.sgj.libbese.mvp.BaseModel;
import com.ixterio.sgj.libbese.utils.MathUtil;
import com.ixterio.sgj.modulecore.utils.DbLogger;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import timber.log.Timber;

@ActivityScope
public class IncomeAndExpenseModel extends BaseModel implements IncomeAndExpenseContract.Model {

    private Gson mGson;
    private Application mApplication;
    private FixedProductDao fixedProductDao;
    private AccountDao accountDao;
    private DebtDao debtDao;
    private CreditCardDao creditCardDao;
    /**
     * Final, so onDestroy cannot clear it; it is the one DAO reference still set after onDestroy.
     */
    private final AccountCreateInfoDao accountCreateInfoDao;

    /**
     * Stores each dependency in its field without checks, so a null DAO only surfaces when a query
     * reaches it.
     */
    @Inject
    public IncomeAndExpenseModel(IRepositoryManager repositoryManager, Gson gson, Application application,
                                 AccountDao accountDao, FixedProductDao fixedProductDao, DebtDao debtDao,
                                 CreditCardDao creditCardDao, AccountCreateInfoDao accountCreateInfoDao) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
        this.fixedProductDao = fixedProductDao;
        this.accountDao = accountDao;
        this.debtDao = debtDao;
        this.creditCardDao = creditCardDao;
        this.accountCreateInfoDao = accountCreateInfoDao;
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first, then references are dropped; any later call that reaches one of
        // the nulled DAOs throws NullPointerException.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
        this.fixedProductDao = null;
        this.accountDao = null;
        this.debtDao = null;
        this.creditCardDao = null;
    }

    /**
     * 获取当天需要管理的收支项目 （目前取理财产品）
     */
    @Override
    public Observable<List<IncomeExpenseAccount>> loadIncomeExpenseAccounts() {
        // Deferred so that "today" is computed at subscription, not when this method is called;
        // subscribing again on a later day queries that day.
        return Observable.defer(new Callable<ObservableSource<? extends List<FixedProduct>>>() {
            @Override
            public ObservableSource<? extends List<FixedProduct>> call() throws Exception {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(new Date());
                // set(year, month, date, h, m, s) leaves milliseconds untouched, so they are
                // cleared here first.
                calendar.set(Calendar.MILLISECOND, 0);
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int date = calendar.get(Calendar.DATE);
                // Truncates to local midnight: at 15:30:12.480 the calendar becomes 00:00:00.000
                // of the same day.
                calendar.set(year, month, date, 0, 0, 0);
                // The DAO receives epoch seconds, not milliseconds. Adding one calendar day gives
                // the next midnight, so the window is one local day, which is 23 or 25 hours
                // across a daylight-saving change.
                long startTime = calendar.getTimeInMillis() / 1000;
                calendar.add(Calendar.DATE, 1);
                long endTime = calendar.getTimeInMillis() / 1000;
                List<FixedProduct> list = fixedProductDao.findDueInRange(startTime, endTime);
                // A null result becomes an empty list because RxJava 2's just() rejects null.
                if (list == null) list = new ArrayList<>();

                return Observable.just(list);
            }
        })
                .map(new Function<List<FixedProduct>, List<IncomeExpenseAccount>>() {
                    @Override
                    public List<IncomeExpenseAccount> apply(List<FixedProduct> fixedProducts) throws Exception {

                        List<IncomeExpenseAccount> accounts = new ArrayList<>();

                        for (FixedProduct product : fixedProducts) {
                            IncomeExpenseAccount account = new IncomeExpenseAccount();
                            account.setRate(product.getRate());
                            account.setAccountId(product.getAccountId());
                            account.setFixFid(product.getId());
                            account.setAccountName(product.getName());
                            // The amount is expected profit plus amount; for example, 1000 with a
                            // profit of 35.5 gives 1035.5.
                            account.setAmount(product.getExpectedProfit() + product.getAmount());
                            // 收支金额的到期日使用fixedProduct的到期日
                            account.setExpenseDate(product.getDueDate());
                            account.updateIncomeTime();
                            accounts.add(account);
                        }
                        return accounts;
                    }
                });
    }

    /**
     * 按还款日加载欠款和信用卡的待还项目
     *
     * @param dueDate 还款日
     */
    @Override
    public Observable<List<IncomeExpenseAccount>> loadIncomeExpenseAccountsByType(final int dueDate, final boolean billDateValid) {

        // zip pairs the single emission of each deferred query, so the combiner runs once with
        // both lists, and an error in either query ends the whole stream. dueDate and
        // billDateValid go to both DAOs unchanged.
        return Observable.zip(
                Observable.defer(new Callable<ObservableSource<List<DebtExpenseAccount>>>() {
                    @Override
                    public ObservableSource<List<DebtExpenseAccount>> call() throws Exception {
                        List<DebtExpenseAccount> expenseAccounts = debtDao.findDueExpenseAccounts(dueDate, billDateValid);
                        if (expenseAccounts == null) expenseAccounts = new ArrayList<>();
                        return Observable.just(expenseAccounts);
                    }
                }),
                Observable.defer(new Callable<ObservableSource<List<CreditCardExpenseAccount>>>() {
                    @Override
                    public ObservableSource<List<CreditCardExpenseAccount>> call() throws Exception {
                        List<CreditCardExpenseAccount> expenseAccounts = creditCardDao.getCreditCardExpenseAccounts(dueDate, billDateValid);
                        if (expenseAccounts == null) expenseAccounts = new ArrayList<>();
                        return Observable.just(expenseAccounts);
                    }
                }),
                new BiFunction<List<DebtExpenseAccount>, List<CreditCardExpenseAccount>, List<IncomeExpenseAccount>>() {
                    @Override
                    public List<IncomeExpenseAccount> apply(List<DebtExpenseAccount> debts, List<CreditCardExpenseAccount> creditCards) throws Exception {
                        // Debts are added before credit cards and nothing is sorted, so the output
                        // keeps this grouping, with each DAO's row order inside it.
                        List<IncomeExpenseAccount> accounts = new ArrayList<>();

                        // 欠款金额
                        for (DebtExpenseAccount debt : debts) {
                            IncomeExpenseAccount expenseAccount = new IncomeExpenseAccount();
                            expenseAccount.setAccountName(debt.getName());
                            // A debt contributes its periodic amount, while a card below
                            // contributes its bill amount.
                            expenseAccount.setAmount(debt.getPeriodicAmount());
                            expenseAccount.setDueDate(debt.getDueDate());
                            expenseAccount.updateDate();

                            accounts.add(expenseAccount);
                        }

                        // 信用卡欠款金额
                        for (CreditCardExpenseAccount creditCard : creditCards) {
                            IncomeExpenseAccount expenseAccount = new IncomeExpenseAccount();
                            expenseAccount.setAccountName(creditCard.getName());
                            expenseAccount.setAmount(creditCard.getBillAmount());
                            expenseAccount.setDueDate(creditCard.getDueDate());
                            expenseAccount.updateDate();

                            accounts.add(expenseAccount);
                        }
                        return accounts;
                    }
                });
    }

    /**
     * 最近到期的理财产品，按到期日排序
     */
    @Override
    public Observable<List<IncomeExpenseAccount>> loadAllIncomeExpenseAccounts() {
        // Unlike loadIncomeExpenseAccounts, this covers products due from one month ago onward,
        // and the result is sorted by expense date.
        return getRecentFixedProducts()
                .map(new Function<List<FixedProduct>, List<IncomeExpenseAccount>>() {
                    @Override
                    public List<IncomeExpenseAccount> apply(List<FixedProduct> fixedProducts) throws Exception {
                        List<IncomeExpenseAccount> accounts = new ArrayList<>();

                        for (FixedProduct product : fixedProducts) {
                            IncomeExpenseAccount account = new IncomeExpenseAccount();
                            account.setRate(product.getRate());
                            account.setAccountId(product.getAccountId());
                            account.setFixFid(product.getId());
                            account.setAccountName(product.getName());
                            // Same field mapping as in loadIncomeExpenseAccounts, so both lists
                            // show a product with the same amount and date.
                            account.setAmount(product.getExpectedProfit() + product.getAmount());
                            // 收支金额的到期日使用fixedProduct的到期日
                            account.setExpenseDate(product.getDueDate());
                            account.updateIncomeTime();

                            accounts.add(account);
                        }

                        return accounts;
                    }
                }).map(sortByExpenseDate());
    }

    /**
     * 待收金额按收款日排序
     */
    @Override
    public Observable<List<IncomeExpenseAccount>> loadIncomeAccounts() {
        // Zips debt and credit-card accounts, keeps only rows with a positive amount and a
        // positive due date, then sorts the combined list by expense date.
        return Observable.zip(
                getFullDebtAccounts(),
                getFullCreditCardAccounts(),
                new BiFunction<List<FullDebtAccount>, List<FullCreditCardAccount>, List<IncomeExpenseAccount>>() {
                    @Override
                    public List<IncomeExpenseAccount> apply(List<FullDebtAccount> fullDebtAccounts, List<FullCreditCardAccount> fullCreditCardAccounts) throws Exception {
                        List<IncomeExpenseAccount> incomeAccounts = new ArrayList<>();
                        // 欠款信息组装（一期的本息）
                        for (FullDebtAccount fullDebtAccount : fullDebtAccounts) {
                            // The null checks come first so the comparisons never unbox a null;
                            // for example, a periodic amount of 0 or a null dueDate drops the row.
                            if (fullDebtAccount.getPeriodicAmount() == null || fullDebtAccount.getPeriodicAmount() <= 0 ||
                                    fullDebtAccount.getDueDate() == null || fullDebtAccount.getDueDate() <= 0)
                                continue;

                            IncomeExpenseAccount account = new IncomeExpenseAccount();
                            // Null or empty text fields are stored as "", so display code always
                            // gets non-null strings.
                            account.setAccountName(TextUtils.isEmpty(fullDebtAccount.getName()) ? "" : fullDebtAccount.getName());
                            account.setAmount(fullDebtAccount.getPeriodicAmount());
                            account.setAgencyName(TextUtils.isEmpty(fullDebtAccount.getAgencyName()) ? "" : fullDebtAccount.getAgencyName());
                            account.setAgencyAccount(TextUtils.isEmpty(fullDebtAccount.getAgencyAccount()) ? "" : fullDebtAccount.getAgencyAccount());
                            account.setDueDate(fullDebtAccount.getDueDate());

                            account.updateDate();
                            account.setAccountId(fullDebtAccount.getAccountID());
                            account.setAccountSubject(fullDebtAccount.getAccountSubject());
                            incomeAccounts.add(account);
                        }

                        // 信用卡账面信息组装（账面金额）
                        for (FullCreditCardAccount fullCreditCardAccount : fullCreditCardAccounts) {
                            // Rows pass on a positive billAmount and due date, while the amount
                            // recorded below is taken from getAmount, not from billAmount.
                            if (fullCreditCardAccount.getBillAmount() == null || fullCreditCardAccount.getBillAmount() <= 0 ||
                                    fullCreditCardAccount.getDueDate() == null || fullCreditCardAccount.getDueDate() <= 0)
                                continue;

                            IncomeExpenseAccount account = new IncomeExpenseAccount();
                            account.setAccountName(TextUtils.isEmpty(fullCreditCardAccount.getName()) ? "" : fullCreditCardAccount.getName());
                            account.setAgencyName(TextUtils.isEmpty(fullCreditCardAccount.getAgencyName()) ? "" : fullCreditCardAccount.getAgencyName());
                            account.setAgencyAccount(TextUtils.isEmpty(fullCreditCardAccount.getAgencyAccount()) ? "" : fullCreditCardAccount.getAgencyAccount());
                            account.setAmount(fullCreditCardAccount.getAmount());
                            account.setDueDate(fullCreditCardAccount.getDueDate());
                            account.updateDate();
                            account.setAccountSubject(fullCreditCardAccount.getAccountSubject());
                            account.setAccountId(fullCreditCardAccount.getAccountID());
                            incomeAccounts.add(account);
                        }

                        return incomeAccounts;
                    }
                }).map(sortByExpenseDate());
    }

    @Override
    public Observable<AccountCreateInfo> loadAccountCreateInfo(long accountId) {
        // The DAO read runs inside flatMap at subscription. RxJava 2's just() does not accept
        // null, so an account with no create info ends the stream with an error instead of
        // emitting an item.
        return Observable.just(accountId)
                .flatMap(new Function<Long, ObservableSource<AccountCreateInfo>>() {
                    @Override
                    public ObservableSource<AccountCreateInfo> apply(Long accountId) throws Exception {
                        return Observable.just(accountCreateInfoDao.getByAccountId(accountId));
                    }
                });
    }

    /**
     * 删除理财产品
     */
    @Override
    public void removeFixedProduct(FixedProduct fixedProduct) {
        // Writes the product through update, and no delete call is made, so the stored row takes
        // whatever state the object carries.
        fixedProductDao.update(fixedProduct);
    }

    /**
     * 删除账户
     */
    @Override
    public void removeAccount(Account account) {
        // As with removeFixedProduct, the account is written through update, with the state set on
        // the object.
        accountDao.update(account);
    }

    /**
     * A synchronous read on the calling thread, unlike the Observable methods;
     * loadCreditCardAccount and loadDebtAccount call it directly.
     */
    @Override
    public Account findAccount(long accountId) {
        return accountDao.getAccountById(accountId);
    }

    /**
     * The argument goes to findById unchanged, as the product's own id.
     */
    @Override
    public FixedProduct findFixedProduct(long accountId) {
        return fixedProductDao.findById(accountId);
    }

    /**
     * Returns the DAO's Double as it is; no default is applied here for an account with no
     * products.
     */
    @Override
    public Double queryTotalAmount(long accountId) {
        return fixedProductDao.sumAmountByAccountId(accountId);
    }

    /**
     * 搜索关键字相关的账户
     */
    @Override
    public Observable<List<Account>> searchAccounts(String keyword) {
        // The query runs in map at subscription; if the DAO returns a null list, RxJava 2's map
        // signals an error rather than emitting it.
        return Observable.just(keyword)
                .map(new Function<String, List<Account>>() {
                    @Override
                    public List<Account> apply(String keyword) throws Exception {
                        return accountDao.getAccountsBySubject(keyword);
                    }
                });
    }

    @Override
    public Observable<AccountCreateInfo> saveAccountCreateInfo(final AccountCreateInfo info) {
        // The insert runs on every subscription, so subscribing twice inserts twice; the same
        // instance that was passed in is then emitted.
        return Observable.defer(new Callable<ObservableSource<? extends AccountCreateInfo>>() {
            @Override
            public ObservableSource<? extends AccountCreateInfo> call() throws Exception {
                accountCreateInfoDao.insert(info);
                return Observable.just(info);
            }
        });
    }

    @Override
    public Observable<CreditCardAccount> loadCreditCardAccount(final long accountId, final double subtractAmount) {
        // Both reads run now, when this method is called, because Observable.just evaluates its
        // argument eagerly; only the subtraction and the writes wait for subscription. A null from
        // findAccount makes just() throw at call time, while getCreditCard never returns null.
        return Observable.zip(Observable.just(findAccount(accountId)),
                Observable.just(getCreditCard(accountId)),
                new BiFunction<Account, CreditCard, CreditCardAccount>() {
                    @Override
                    public CreditCardAccount apply(Account account, CreditCard creditCard) throws Exception {
                        Double amount = account.getAmount();
                        // Clamps at zero: with an amount of 500 and a subtractAmount of 200,
                        // subtract2 leaves 300; with an amount of 150 the account gets 0.
                        if (amount <= subtractAmount) {
                            account.setAmount(0d);
                        } else {
                            account.setAmount(MathUtil.subtract2(amount, subtractAmount));
                        }

                        Double amount1 = creditCard.getAmount();
                        // The card is reduced by the same subtractAmount, independently of the
                        // account, using the same clamp.
                        if (amount1 <= subtractAmount) {
                            creditCard.setAmount(0d);
                        } else {
                            creditCard.setAmount(MathUtil.subtract2(amount1, subtractAmount));
                        }

                        accountDao.update(account);
                        // The card is saved with insert while the account uses update;
                        // getCreditCard may have supplied a new card that has no stored row yet.
                        creditCardDao.insert(creditCard);

                        return new CreditCardAccount(account, creditCard);
                    }
                });
    }

    @Override
    public Observable<DebtAccount> loadDebtAccount(final long accountId, final double amountSubtract) {
        // The same eager reads as in loadCreditCardAccount; getDebt supplies a new Debt tied to
        // accountId when none is stored.
        return Observable.zip(Observable.just(findAccount(accountId)),
                Observable.just(getDebt(accountId)),
                new BiFunction<Account, Debt, DebtAccount>() {
                    @Override
                    public DebtAccount apply(Account account, Debt fixedProduct) throws Exception {
                        Double amount = account.getAmount();
                        // The literal 0 is promoted to double in the conditional, so the account
                        // gets 0.0 whenever the subtraction would reach or pass zero.
                        account.setAmount(amount <= amountSubtract ? 0 : MathUtil.subtract2(amount, amountSubtract));
                        accountDao.update(account);

                        Double amount1 = fixedProduct.getPeriodicAmount();
                        // The debt's periodic amount is reduced with the same clamp; for example,
                        // 300 minus 120 leaves 180, and 100 minus 120 gives 0.
                        fixedProduct.setPeriodicAmount(amount1 <= amountSubtract ? 0 : MathUtil.subtract2(amount1, amountSubtract));
                        debtDao.update(fixedProduct);

                        return new DebtAccount(account, fixedProduct);
                    }
                });
    }

    /**
     * Deferred query for all full debt accounts; null becomes an empty list, so zip always
     * receives exactly one emission from this source.
     */
    private Observable<List<FullDebtAccount>> getFullDebtAccounts() {
        return Observable.defer(new Callable<ObservableSource<? extends List<FullDebtAccount>>>() {
            @Override
            public ObservableSource<? extends List<FullDebtAccount>> call() throws Exception {
                List<FullDebtAccount> accounts = accountDao.getFullDebtAccounts();
                if (accounts == null) accounts = new ArrayList<>();
                return Observable.just(accounts);
            }
        });
    }

    /**
     * Same pattern as getFullDebtAccounts, for credit-card accounts.
     */
    private Observable<List<FullCreditCardAccount>> getFullCreditCardAccounts() {
        return Observable.defer(new Callable<ObservableSource<? extends List<FullCreditCardAccount>>>() {
            @Override
            public ObservableSource<? extends List<FullCreditCardAccount>> call() throws Exception {
                List<FullCreditCardAccount> accounts = accountDao.getFullCreditCardAccounts();
                if (accounts == null) accounts = new ArrayList<>();
                return Observable.just(accounts);
            }
        });
    }

    /**
     * 获取到期日在1个月及1个月内（以当前时间戳的历法时间为基准，即到期日只精确到日期）的理财产品
     */
    private Observable<List<FixedProduct>> getRecentFixedProducts() {
        // Deferred so the reference date is taken at subscription.
        return Observable.defer(new Callable<ObservableSource<? extends List<FixedProduct>>>() {
            @Override
            public ObservableSource<? extends List<FixedProduct>> call() throws Exception {
                Date today = new Date();

                Calendar calendar = Calendar.getInstance();
                calendar.setTime(today);
                calendar.set(Calendar.MILLISECOND, 0);
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int date = calendar.get(Calendar.DATE);
                calendar.set(year, month, date, 0, 0, 0);

                // Steps back one calendar month from today's midnight. Calendar clamps the day, so
                // 15 March gives 15 February and 31 March gives 28 or 29 February. Only this lower
                // bound reaches the DAO, so products due any time later are included too.
                calendar.add(Calendar.MONTH, -1);
                long time = calendar.getTimeInMillis() / 1000;
                List<FixedProduct> fixedProducts = fixedProductDao.findDueFrom(time);

                // Logs the query text, a label and the raw result before the null check, so a null
                // result is logged as null.
                DbLogger.logDbResponse("SELECT * FROM t_account_fixed WHERE (expectedProfit + amount) > 0 AND dueDate >= :start",
                        "获取到期日在给定时间戳后的理财项目列表", fixedProducts);

                if (fixedProducts == null) fixedProducts = new ArrayList<>();
                return Observable.just(fixedProducts);
            }
        });
    }

    /**
     * 待收金额按收款日排序
     */
    private Function<List<IncomeExpenseAccount>, List<IncomeExpenseAccount>> sortByExpenseDate() {
        // Sorts the given list in place and returns the same instance, so callers see the
        // reordered list and any top flags cleared during comparisons.
        return new Function<List<IncomeExpenseAccount>, List<IncomeExpenseAccount>>() {
            @Override
            public List<IncomeExpenseAccount> apply(List<IncomeExpenseAccount> incomeExpenseAccounts) throws Exception {

                // Collections.sort is stable, so rows that compare as 0 keep their incoming order.
                Collections.sort(incomeExpenseAccounts, new Comparator<IncomeExpenseAccount>() {
                    @Override
                    public int compare(IncomeExpenseAccount o1, IncomeExpenseAccount o2) {
                        return compareByExpenseDate(o1, o2);
                    }

                    public int compareByExpenseDate(IncomeExpenseAccount account1, IncomeExpenseAccount account2) {
                        Date date1 = account1.getExpenseDate();
                        Date date2 = account2.getExpenseDate();

                        // Each date is cut to local midnight so the time of day never decides
                        // order: 09:00 and 18:00 on the same day compare equal and fall through to
                        // the amount rule below.
                        Calendar calendar1 = Calendar.getInstance();
                        calendar1.setTime(date1);
                        calendar1.set(Calendar.MILLISECOND, 0);
                        int year = calendar1.get(Calendar.YEAR);
                        int month = calendar1.get(Calendar.MONTH);
                        int date = calendar1.get(Calendar.DATE);
                        calendar1.set(year, month, date, 0, 0, 0);

                        Calendar calendar2 = Calendar.getInstance();
                        calendar2.setTime(date2);
                        calendar2.set(Calendar.MILLISECOND, 0);
                        year = calendar2.get(Calendar.YEAR);
                        month = calendar2.get(Calendar.MONTH);
                        date = calendar2.get(Calendar.DATE);
                        calendar2.set(year, month, date, 0, 0, 0);

                        int result = calendar1.compareTo(calendar2); // 升序排序（calendar1 小于 calendar2 时，返回负数）

                        // Logs on every comparison, so a single sort writes many debug lines.
                        Timber.d("calendar1 : " + account1.getAccountName() + " compareTo calendar2 : " + account2.getAccountName() + " result = " + result);

                        // Same-day rows put the larger amount first, and the row that loses the
                        // tie has top cleared, so sorting also mutates items. With A at 200 and B
                        // at 100 on one day, A comes first and B.top becomes false. Equal amounts
                        // compare as 0 and the later row has top cleared. Rows that never lose a
                        // tie keep their top value.
                        if (result == 0) {
                            if (account1.getAmount() > account2.getAmount()) {
                                account2.setTop(false);
                                result = -1;
                            } else if (account1.getAmount() < account2.getAmount()) {
                                account1.setTop(false);
                                result = 1;
                            } else {
                                account1.setTop(false);
                            }
                        }

                        return result;
                    }
                });

                return incomeExpenseAccounts;
            }
        };
    }

    /**
     * Never returns null: a missing card is replaced by a new one carrying only accountId, which
     * loadCreditCardAccount then saves through insert.
     */
    private CreditCard getCreditCard(long accountId) {
        CreditCard card = creditCardDao.getCreditCardByAccountId(accountId);
        if (card == null) {
            card = new CreditCard();
            card.setAccountId(accountId);
        }
        return card;
    }

    /**
     * Never returns null: a missing debt becomes a new Debt carrying only accountId, which
     * loadDebtAccount passes to update.
     */
    private Debt getDebt(long accountId) {
        Debt debt = debtDao.findByAccountId(accountId);
        if (debt == null) {
            debt = new Debt();
            debt.setAccountId(accountId);
        }
        return debt;
    }

}
