/*
 * Saves a debt account and its debt record through two chained RxJava stages. The first stage
 * validates subject and name. It then builds a label from the Application, the agency name, the
 * agency account and the name, and makes it unique within the subject. The second stage checks the
 * account and debt counts against BookkeepingConstants.requestCode. It then inserts the account,
 * sets the new account id on the debt and inserts the debt. Only the account travels through the
 * stream; the debt is reached through the captured parameter.
 */
package com.ixterio.sgj.bookkeeping.mvp.model;

import android.app.Application;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ixterio.sgj.bookkeeping.app.BookkeepingConstants;
import com.ixterio.sgj.bookkeeping.dao.AccountDao;
import com.ixterio.sgj.bookkeeping.dao.DebtDao;
import com.ixterio.sgj.bookkeeping.entity.Account;
import com.ixterio.sgj.bookkeeping.entity.Debt;
import com.ixterio.sgj.bookkeeping.event.throwable.DateFullException;
import com.ixterio.sgj.bookkeeping.mvp.contract.BkAddDebtAccountContract;
import com.ixterio.sgj.bookkeeping.utils.BkUtils;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;
import com.ixterio.sgj.libbese.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import javax.inject.Inject;

@ActivityScope
public class BkAddDebtAccountModel extends BaseModel implements BkAddDebtAccountContract.Model {
    private Gson gson;
    private Application application;

    private AccountDao accountDao;
    /**
     * Used for the debt count limit and the debt insert in the second stage.
     */
    private DebtDao debtDao;

    @Inject
    public BkAddDebtAccountModel(IRepositoryManager repositoryManager, Gson gson, Application application, AccountDao accountDao, DebtDao debtDao) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
        this.accountDao = accountDao;
        this.debtDao = debtDao;
    }

    /**
     * Runs the base teardown, then clears the Gson and Application references; the DAOs are not
     * cleared.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<Account> saveDebtAccount(@NonNull Account account, @NonNull final Debt debt) {
        return Observable.just(account).flatMap(new Function<Account, ObservableSource<Account>>() {
            @Override
            public ObservableSource<Account> apply(Account account) throws Exception {
                final String subject = account.getSubject();
                String name = account.getName();
                // An empty or null subject or name ends the stream with IllegalArgumentException
                // before the label is built or any DAO is touched.
                if (TextUtils.isEmpty(subject) || TextUtils.isEmpty(name)) {
                    return Observable.error(new IllegalArgumentException());
                } else {
                    // The label is built first, so the uniqueness check and the stored name both
                    // use the built label rather than the raw name.
                    name = BkUtils.buildAccountLabel(application, account.getAgencyName(), account.getAgencyAccount(), name);
                    // The callback captures subject, so a candidate name only clashes with
                    // accounts under the same subject.
                    name = BkUtils.generateUniqueName(name, new BkCheckNameExistFunction() {
                        @Override
                        public boolean checkNameExist(@NonNull String name) {
                            return accountDao.existsAccount(subject, name);
                        }
                    });
                    account.setName(name);
                    return Observable.just(account);
                }
            }
        }).flatMap(new Function<Account, ObservableSource<Account>>() {
            @Override
            public ObservableSource<Account> apply(Account account) throws Exception {
                // Both limits are checked before any insert, so when either table is full the save
                // fails with DateFullException before any row is written.
                if (accountDao.count() >= BookkeepingConstants.requestCode) {
                    throw new DateFullException();
                }
                if (debtDao.count() >= BookkeepingConstants.requestCode) {
                    throw new DateFullException();
                }
                // The account must be inserted before the debt because its generated id becomes
                // the debt's accountId.
                long id = accountDao.insert(account);
                account.setId(id);
                debt.setAccountId(id);
                debtDao.insert(debt);
                // The emitted account carries its new id, and the caller's Debt object has already
                // received the same id as its accountId.
                return Observable.just(account);
            }
        });
    }
}
