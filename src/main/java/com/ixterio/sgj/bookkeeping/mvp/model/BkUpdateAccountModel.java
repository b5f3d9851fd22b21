/*
 * Writes account edits to local storage, either alone or together with a linked debt or
 * credit-card record, and records account-creation info, each as an RxJava Observable. Every write
 * sits inside Observable.defer, so nothing reaches a DAO until subscription. The combined updates
 * zip the account update with the linked save and pair the two results into a DebtAccount or
 * CreditCardAccount. Before writing, the linked saves compare the DAO's row count with
 * BookkeepingConstants.requestCode and fail with DateFullException once the count reaches it.
 */
package com.ixterio.sgj.bookkeeping.mvp.model;

import android.app.Application;
import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.ixterio.sgj.bookkeeping.app.BookkeepingConstants;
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
import com.ixterio.sgj.bookkeeping.event.throwable.DateFullException;
import com.ixterio.sgj.bookkeeping.mvp.contract.BkUpdateAccountContract;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;
import com.ixterio.sgj.libbese.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.BiFunction;

import java.util.concurrent.Callable;

import javax.inject.Inject;

public class BkUpdateAccountModel extends BaseModel implements BkUpdateAccountContract.Model {
    private Gson gson;
    private Application application;
    private AccountDao accountDao;
    private DebtDao debtDao;
    private CreditCardDao creditCardDao;
    private final AccountCreateInfoDao accountCreateInfoDao;

    @Inject
    public BkUpdateAccountModel(IRepositoryManager repositoryManager, Gson gson, Application application, AccountDao accountDao,
                                DebtDao debtDao, CreditCardDao creditCardDao, AccountCreateInfoDao accountCreateInfoDao) {
        super(repositoryManager);//必须调用
        this.gson = gson;
        this.application = application;
        this.accountDao = accountDao;
        this.debtDao = debtDao;
        this.creditCardDao = creditCardDao;
        this.accountCreateInfoDao = accountCreateInfoDao;
    }

    @Override
    public Observable<Account> updateAccount(@NonNull final Account account) {
        return Observable.defer(new Callable<ObservableSource<? extends Account>>() {
            @Override
            public ObservableSource<? extends Account> call() throws Exception {
                return doUpdateAccount();
            }

            // Writes the account through accountDao.update and re-emits the same instance, so
            // callers receive the object they passed, not a reloaded row.
            private ObservableSource<? extends Account> doUpdateAccount() throws Exception {
                accountDao.update(account);
                return Observable.just(account);
            }
        });
    }

    @Override
    public Observable<DebtAccount> updateDebtAccount(@NonNull final Account account, @NonNull final Debt debt) {
        // zipWith subscribes to the account update first. With these synchronous deferred sources,
        // the account is written before saveDebt runs its limit check, so a DateFullException
        // still leaves the account change in place. Exactly one DebtAccount is emitted when both
        // steps succeed.
        return updateAccount(account).zipWith(saveDebt(debt), new BiFunction<Account, Debt, DebtAccount>() {
            @Override
            public DebtAccount apply(Account account, Debt debt) throws Exception {
                return createDebtAccount(account, debt);
            }

            private DebtAccount createDebtAccount(Account a, Debt d) throws Exception {
                return new DebtAccount(a, d);
            }
        });
    }

    @Override
    public Observable<CreditCardAccount> updateCreditCardAccount(@NonNull final Account account,
                                                                 @NonNull final CreditCard creditCard) {
        // Uses the same ordering as updateDebtAccount: the account write happens first, then the
        // credit-card limit check and insert. An error from either step ends the stream without
        // emitting.
        return updateAccount(account).zipWith(saveCreditCard(creditCard), new BiFunction<Account, CreditCard, CreditCardAccount>() {
            @Override
            public CreditCardAccount apply(Account account, CreditCard creditCard) throws Exception {
                return createCreditCardAccount(account, creditCard);
            }

            private CreditCardAccount createCreditCardAccount(Account a, CreditCard c) throws Exception {
                return new CreditCardAccount(a, c);
            }
        });
    }

    @Override
    public Observable<AccountCreateInfo> saveAccountCreateInfo(final AccountCreateInfo accountCreateInfo,
                                                               final boolean replaceExisting, final long bankAccountId) {
        return Observable.defer(new Callable<ObservableSource<? extends AccountCreateInfo>>() {
            @Override
            public ObservableSource<? extends AccountCreateInfo> call() throws Exception {
                return doSaveAccountCreateInfo();
            }

            private ObservableSource<? extends AccountCreateInfo> doSaveAccountCreateInfo() throws Exception {
                // With replaceExisting, existing rows for bankAccountId are deleted before the
                // insert; without it, the new row is added alongside them.
                if (replaceExisting) {
                    accountCreateInfoDao.deleteByBankAccountId(bankAccountId);
                }
                accountCreateInfoDao.insert(accountCreateInfo);
                return Observable.just(accountCreateInfo);
            }
        });
    }

    private Observable<Debt> saveDebt(@NonNull final Debt debt) {
        return Observable.defer(new Callable<ObservableSource<? extends Debt>>() {
            @Override
            public ObservableSource<? extends Debt> call() throws Exception {
                return doSaveDebt();
            }

            private ObservableSource<? extends Debt> doSaveDebt() throws Exception {
                // The limit check runs before the write. When the count is requestCode or more,
                // DateFullException is thrown inside defer and reaches the subscriber as onError,
                // and debtDao.update is not called. A debt that passes is updated, not inserted.
                if (debtDao.count() >= BookkeepingConstants.requestCode) {
                    throw new DateFullException();
                }
                debtDao.update(debt);
                return Observable.just(debt);
            }
        });
    }

    private Observable<CreditCard> saveCreditCard(@NonNull final CreditCard creditCard) {
        return Observable.defer(new Callable<ObservableSource<? extends CreditCard>>() {
            @Override
            public ObservableSource<? extends CreditCard> call() throws Exception {
                return doSaveCreditCard();
            }

            private ObservableSource<? extends CreditCard> doSaveCreditCard() throws Exception {
                // Applies the same limit rule to credit cards, using getCreditCardCount; unlike
                // saveDebt, a card that passes is inserted as a new row.
                if (creditCardDao.getCreditCardCount() >= BookkeepingConstants.requestCode) {
                    throw new DateFullException();
                }
                creditCardDao.insert(creditCard);
                return Observable.just(creditCard);
            }
        });
    }
}
