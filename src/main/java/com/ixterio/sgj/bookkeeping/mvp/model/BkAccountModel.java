/*
 * Loads one account and its related rows as cold single-value Observables whose DAO work runs only
 * on subscription. getAccount is the shared building block. getDebtAccount and
 * getCreditCardAccount zip it with a debt or credit-card lookup, and that lookup substitutes a
 * blank record carrying the account id when none is stored, so the pair is always complete.
 * Lookups that get no such substitute (the account itself, its create info, a subject's account
 * list) go to just() unchecked, so a null result reaches the subscriber as onError.
 */
package com.ixterio.sgj.bookkeeping.mvp.model;

import android.app.Application;
import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.ixterio.sgj.bookkeeping.dao.AccountCreateInfoDao;
import com.ixterio.sgj.bookkeeping.dao.AccountDao;
import com.ixterio.sgj.bookkeeping.dao.CreditCardDao;
import com.ixterio.sgj.bookkeeping.dao.DebtDao;
import com.ixterio.sgj.bookkeeping.entity.Account;
import com.ixterio.sgj.bookkeeping.entity.AccountCreateInfo;
import com.ixterio.sgj.bookkeeping.entity.CreditCard;
import com.ixterio.sgj.bookkeeping.entity.CreditCardAccount;
import com.ixterio.sgj.bookkeeping.entity.Debt;
import com.ixterio.sgj.bookkeeping.entity.DebtAccount;
import com.ixterio.sgj.bookkeeping.mvp.contract.BkAccountContract;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;
import com.ixterio.sgj.libbese.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;

/**
 * 账户详情
 */
public class BkAccountModel extends BaseModel implements BkAccountContract.Model {
    private Gson gson;
    private Application application;
    private AccountDao accountDao;
    private DebtDao debtDao;
    private CreditCardDao creditCardDao;
    private final AccountCreateInfoDao accountCreateInfoDao;

    @Inject
    public BkAccountModel(IRepositoryManager repositoryManager, Gson gson, Application application,
                          AccountDao accountDao, DebtDao debtDao, CreditCardDao creditCardDao,
                          AccountCreateInfoDao accountCreateInfoDao) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
        this.accountDao = accountDao;
        this.debtDao = debtDao;
        this.creditCardDao = creditCardDao;
        this.accountCreateInfoDao = accountCreateInfoDao;
    }

    /**
     * accountId is boxed by just() and the lookup runs inside flatMap on subscription; an absent
     * row makes just(null) throw, which flatMap turns into onError.
     */
    @Override
    public Observable<Account> getAccount(final long accountId) {
        return Observable.just(accountId)
                .flatMap(new Function<Long, ObservableSource<Account>>() {
            @Override
            public ObservableSource<Account> apply(Long accountId) throws Exception {
                Account account = accountDao.getAccountById(accountId);
                return Observable.just(account);
            }
        });
    }

    @Override
    public Observable<DebtAccount> getDebtAccount(final long accountId) {
        // zip waits for one item from each source. Both sources emit exactly one, so one
        // DebtAccount is produced, and an error from either, such as a missing account, ends the
        // whole stream with that error.
        return Observable.zip(
                getAccount(accountId),
                loadDebt(accountId),
                new BiFunction<Account, Debt, DebtAccount>() {
                    @Override
                    public DebtAccount apply(Account account, Debt debt) throws Exception {
                        return new DebtAccount(account, debt);
                    }
                });
    }

    @Override
    public Observable<CreditCardAccount> getCreditCardAccount(final long accountId) {
        // Same pairing as getDebtAccount, with the credit-card lookup as the second source.
        return Observable.zip(
                getAccount(accountId),
                loadCreditCard(accountId),
                new BiFunction<Account, CreditCard, CreditCardAccount>() {
                    @Override
                    public CreditCardAccount apply(Account account, CreditCard creditCard) throws Exception {
                        return new CreditCardAccount(account, creditCard);
                    }
                });
    }

    @Override
    public Observable<AccountCreateInfo> getAccountCreateInfo(long accountId) {
        return Observable.just(accountId)
                .flatMap(new Function<Long, ObservableSource<AccountCreateInfo>>() {
                    @Override
                    public ObservableSource<AccountCreateInfo> apply(Long data) throws Exception {
                        // No null substitution here, unlike loadDebt and loadCreditCard, so an
                        // account without create info yields onError.
                        AccountCreateInfo info = accountCreateInfoDao.getByAccountId(data);
                        return Observable.just(info);
                    }
                });
    }

    @Override
    public Observable<Account> getAccountDetail(final long accountId) {
        // Returns the same row as getAccount, but through defer and queryAccount instead of just
        // plus flatMap; both query only when subscribed.
        return Observable.defer(new Callable<ObservableSource<? extends Account>>() {
            @Override
            public ObservableSource<? extends Account> call() throws Exception {
                Account account = queryAccount(accountId);
                return Observable.just(account);
            }
        });
    }

    @Override
    public Observable<List<Account>> getAccountList(String subjectCode) {
        return Observable.just(subjectCode)
                .flatMap(new Function<String, ObservableSource<List<Account>>>() {
                    @Override
                    public ObservableSource<List<Account>> apply(String subjectCode) throws Exception {
                        // Calls getAccountsBySubject, whereas BkAccountListModel.getAccountList
                        // calls getAccountsByParentSubject; a null list ends the stream with
                        // onError.
                        List<Account> list = accountDao.getAccountsBySubject(subjectCode);
                        return Observable.just(list);
                    }
                });
    }

    @Override
    public Observable<Account> saveAccount(@NonNull Account account) {
        return Observable.just(account)
                .flatMap(new Function<Account, ObservableSource<Account>>() {
                    @Override
                    public ObservableSource<Account> apply(Account data) throws Exception {
                        // The edit screens' delete: removes the account row (its credit-card, debt and
                        // product rows go with it by the foreign keys' cascade) and emits the instance.
                        accountDao.delete(data);
                        return Observable.just(data);
                    }
                });
    }


    /**
     * Falls back to a new Debt, not saved here, that carries only accountId. This is needed
     * because just(null) would fail and zip would then emit no DebtAccount.
     */
    private Observable<Debt> loadDebt(long accountId) {
        return Observable.just(accountId)
                .flatMap(new Function<Long, ObservableSource<Debt>>() {
                    @Override
                    public ObservableSource<Debt> apply(Long accountId) throws Exception {
                        Debt result = debtDao.findByAccountId(accountId);
                        if (result == null) {
                            result = new Debt();
                            result.setAccountId(accountId);
                        }

                        return Observable.just(result);
                    }
                });
    }

    /**
     * Same fallback as loadDebt: a new CreditCard, not written to the database, with only
     * accountId set.
     */
    private Observable<CreditCard> loadCreditCard(long accountId) {
        return Observable.just(accountId)
                .flatMap(new Function<Long, ObservableSource<CreditCard>>() {
                    @Override
                    public ObservableSource<CreditCard> apply(Long accountId) throws Exception {
                        CreditCard result = creditCardDao.getCreditCardByAccountId(accountId);
                        if (result == null) {
                            result = new CreditCard();
                            result.setAccountId(accountId);
                        }

                        return Observable.just(result);
                    }
                });
    }

    /**
     * Plain synchronous lookup, called by getAccountDetail inside defer.
     */
    private Account queryAccount(long accountId) {
        return accountDao.getAccountById(accountId);
    }

}
