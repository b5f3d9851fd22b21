/*
 * Saves a new deposit account and lists existing accounts for a subject. Saving runs two RxJava
 * stages. The first validates subject and name, builds a label from the Application, the agency
 * name, the agency account and the name, and makes it unique within the subject. The second
 * refuses the insert once the account count reaches BookkeepingConstants.requestCode, then inserts
 * the row and writes the id back onto the account. The listing passes the subject straight to
 * AccountDao.
 */
package com.ixterio.sgj.bookkeeping.mvp.model;

import android.app.Application;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ixterio.sgj.bookkeeping.app.BookkeepingConstants;
import com.ixterio.sgj.bookkeeping.dao.AccountDao;
import com.ixterio.sgj.bookkeeping.entity.Account;
import com.ixterio.sgj.bookkeeping.event.throwable.DateFullException;
import com.ixterio.sgj.bookkeeping.mvp.contract.BkAddDepositAccountContract;
import com.ixterio.sgj.bookkeeping.utils.BkUtils;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;
import com.ixterio.sgj.libbese.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class BkAddDepositAccountModel extends BaseModel implements BkAddDepositAccountContract.Model {
    private Gson gson;
    private Application application;

    /**
     * Shared by the save and list methods; onDestroy does not clear it.
     */
    private AccountDao accountDao;

    @Inject
    public BkAddDepositAccountModel(IRepositoryManager repositoryManager, Gson gson, Application application, AccountDao accountDao) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
        this.accountDao = accountDao;
    }

    /**
     * Base teardown first, then the Gson and Application references are dropped.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<Account> saveAccount(@NonNull Account account) {
        return Observable.just(account).flatMap(new Function<Account, ObservableSource<Account>>() {
            @Override
            public ObservableSource<Account> apply(Account account) throws Exception {
                final String subject = account.getSubject();
                String name = account.getName();
                // Both null and "" count as empty here, ending the stream with
                // IllegalArgumentException before any label building or DAO call.
                if (TextUtils.isEmpty(subject) || TextUtils.isEmpty(name)) {
                    return Observable.error(new IllegalArgumentException());
                } else {
                    String agencyName = account.getAgencyName();
                    String agencyAccount = account.getAgencyAccount();
                    // Uniqueness is checked against this built label, not the raw name, so the
                    // stored name is the label or a variant of it.
                    name = BkUtils.buildAccountLabel(application, agencyName, agencyAccount, name);
                    // The callback captures subject, so a name clashes only with accounts under
                    // the same subject.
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
                // Because the test is >=, a count equal to requestCode is already refused; the
                // exception thrown here reaches the subscriber as onError.
                if (accountDao.count() >= BookkeepingConstants.requestCode) {
                    throw new DateFullException();
                }
                // The generated id is copied onto the same Account instance, which is then emitted
                // to the caller.
                long id = accountDao.insert(account);
                account.setId(id);
                return Observable.just(account);
            }
        });
    }

    @Override
    public Observable<List<Account>> getAccountList(String subjectName) {
        // In RxJava 2, Observable.just throws NullPointerException at once for a null subjectName.
        // Otherwise the DAO query runs on subscription, on the subscribing thread, and the
        // resulting list is emitted as a single item.
        return Observable.just(subjectName).map(new Function<String, List<Account>>() {
            @Override
            public List<Account> apply(String subjectName) throws Exception {
                return accountDao.getAccountsBySubject(subjectName);
            }
        });
    }
}
