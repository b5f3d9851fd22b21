/*
 * Builds and stores financial accounts and their companion AccountCreateInfo records through two
 * DAOs, wrapping the work in RxJava observables whose steps run when a caller subscribes.
 * saveAccount rejects an empty name, turns it into a label, picks a subject code from that label
 * when none is set, and makes the name unique within that subject. It then inserts the account,
 * but only while the account table is below a row limit. saveAccountCreateInfo inserts or updates
 * the companion record, and getAccountList reads the accounts filed under one subject.
 */
package com.ixterio.sgj.bookkeeping.mvp.model;

import android.app.Application;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ixterio.sgj.bookkeeping.app.BookkeepingConstants;
import com.ixterio.sgj.bookkeeping.dao.AccountCreateInfoDao;
import com.ixterio.sgj.bookkeeping.dao.AccountDao;
import com.ixterio.sgj.bookkeeping.entity.Account;
import com.ixterio.sgj.bookkeeping.entity.AccountCreateInfo;
import com.ixterio.sgj.bookkeeping.event.throwable.DateFullException;
import com.ixterio.sgj.bookkeeping.mvp.contract.BkAddFinancialAccountContract;
import com.ixterio.sgj.bookkeeping.utils.BkUtils;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;
import com.ixterio.sgj.libbese.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;

@ActivityScope
public class BkAddFinancialAccountModel extends BaseModel implements BkAddFinancialAccountContract.Model {
    private Gson gson;
    private Application application;
    /**
     * Serves saveAccount twice, once for the per-subject name check and once for the count-limited
     * insert, and serves getAccountList for its subject query.
     */
    private AccountDao accountDao;
    private final AccountCreateInfoDao accountCreateInfoDao;

    @Inject
    public BkAddFinancialAccountModel(IRepositoryManager repositoryManager,
                                      Gson gson,
                                      Application application,
                                      AccountDao accountDao,
                                      AccountCreateInfoDao accountCreateInfoDao) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
        this.accountDao = accountDao;
        this.accountCreateInfoDao = accountCreateInfoDao;
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs first, then gson and application are dropped. saveAccount reads
        // application only when subscribed, so subscribing after this would hand BkUtils a null
        // Application.
        super.onDestroy();
        gson = null;
        application = null;
    }

    /**
     * Both steps run at subscription, not at call time, and they work on the caller's own Account
     * instance. Its name, subject and id are overwritten in place and that same object is emitted,
     * so the caller's object already carries the new name and subject even if the insert step then
     * fails.
     */
    @Override
    public Observable<Account> saveAccount(@NonNull final Account account) {
        return Observable.just(account)
                .flatMap(new Function<Account, ObservableSource<Account>>() {
                    @Override
                    public ObservableSource<Account> apply(Account account) throws Exception {
                        String name = account.getName();
                        // TextUtils.isEmpty is true for both null and "", so either case ends the
                        // stream with IllegalArgumentException before any database access.
                        if (TextUtils.isEmpty(name)) {
                            return Observable.error(new IllegalArgumentException());
                        }
                        // The label is built before the subject is chosen because a missing
                        // subject is derived from this label, not from the raw name.
                        name = BkUtils.buildAccountLabel(application, account.getAgencyName(), account.getAgencyAccount(), name);

                        String subject;
                        // A subject already present on the account is kept as it is; only a null
                        // or empty one is looked up.
                        if (TextUtils.isEmpty(account.getSubject())) {
                            subject = BkUtils.getFinancialSubjectCode(application, name);
                        } else {
                            subject = account.getSubject();
                        }

                        // The uniqueness check is scoped to this subject, so the same label may
                        // already exist under a different subject without clashing. The callback
                        // captures this final copy.
                        final String parentSubject = subject;
                        account.setName(BkUtils.generateUniqueName(name, new BkCheckNameExistFunction(){
                            @Override
                            public boolean checkNameExist(String name) {
                                return accountDao.existsAccount(parentSubject, name);
                            }
                        }));
                        account.setSubject(subject);
                        return Observable.just(account);
                    }
                })
                .flatMap(new Function<Account, ObservableSource<Account>>() {
                    @Override
                    public ObservableSource<Account> apply(Account account) throws Exception {
                        // insert account
                        if (accountDao.count() >= BookkeepingConstants.requestCode) {
                            // This is reached when the stored row count already meets the limit in
                            // BookkeepingConstants.requestCode. With a limit of N, a table of N-1
                            // rows accepts one more insert and the next call fails here, so this
                            // path never grows the table past N. Subscribers receive the exception
                            // as onError.
                            throw new DateFullException();
                        }
                        // The row id returned by insert is written back, so subscribers receive
                        // the stored account with its key.
                        long insert = accountDao.insert(account);
                        account.setId(insert);
                        return Observable.just(account);
                    }
                });
    }

    /**
     * Deferred so that the insert or update runs on each subscription rather than when this method
     * is called. isNew alone picks which DAO call is made, and the same info object is emitted
     * afterwards.
     */
    @Override
    public Observable<AccountCreateInfo> saveAccountCreateInfo(final AccountCreateInfo info, final boolean isNew) {
        return Observable.defer(new Callable<ObservableSource<? extends AccountCreateInfo>>() {
            @Override
            public ObservableSource<? extends AccountCreateInfo> call() throws Exception {
                if (isNew) {
                    accountCreateInfoDao.insert(info);
                } else {
                    accountCreateInfoDao.update(info);
                }
                return Observable.just(info);
            }
        });
    }

    @Override
    public Observable<List<Account>> getAccountList(final String parentSubject) {
        // In RxJava 2 Observable.just rejects null, so a null parentSubject fails at call time,
        // while the query itself runs inside map at subscription.
        return Observable.just(parentSubject)
                .map(new Function<String, List<Account>>() {
                    @Override
                    public List<Account> apply(String parentSubject) throws Exception {
                        return accountDao.getAccountsBySubject(parentSubject);
                    }
                });
    }
}
