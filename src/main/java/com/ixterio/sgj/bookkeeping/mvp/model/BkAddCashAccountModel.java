/*
 * Saves a new cash account through two chained RxJava stages that run when the returned Observable
 * is subscribed. The first stage checks that subject and name are non-empty. It then replaces the
 * name with the one BkUtils.generateUniqueName settles on, using an AccountDao existence check
 * limited to the same subject. The second stage refuses the insert once the account count reaches
 * BookkeepingConstants.requestCode; otherwise it inserts the row and writes the generated id back
 * onto the account. No scheduler is set here, so the DAO calls run on whatever thread subscribes.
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
import com.ixterio.sgj.bookkeeping.mvp.contract.BkAddCashAccountContract;
import com.ixterio.sgj.bookkeeping.utils.BkUtils;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;
import com.ixterio.sgj.libbese.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import javax.inject.Inject;

@ActivityScope
public class BkAddCashAccountModel extends BaseModel implements BkAddCashAccountContract.Model {
    private Gson gson;
    private Application application;

    /**
     * onDestroy clears gson and application but leaves this DAO reference in place.
     */
    private AccountDao accountDao;

    @Inject
    public BkAddCashAccountModel(IRepositoryManager repositoryManager, Gson gson, Application application, AccountDao accountDao) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
        this.accountDao = accountDao;
    }

    /**
     * Runs the base teardown first and then drops the Gson and Application references.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * 保存账户信息
     */
    @Override
    public Observable<Account> saveAccount(@NonNull Account account) {
        return Observable.just(account).flatMap(new Function<Account, ObservableSource<Account>>() {
            @Override
            public ObservableSource<Account> apply(Account account) throws Exception {
                final String subject = account.getSubject();
                String name = account.getName();
                // TextUtils.isEmpty treats null and "" alike, so a missing subject or name ends
                // the stream with IllegalArgumentException before any DAO call is made.
                if (TextUtils.isEmpty(subject) || TextUtils.isEmpty(name)) {
                    return Observable.error(new IllegalArgumentException());
                } else {
                    // The callback closes over subject, so a name counts as taken only under the
                    // same subject; the same name under a different subject passes the check.
                    String uniqueName = BkUtils.generateUniqueName(name, new BkCheckNameExistFunction() {
                        @Override
                        public boolean checkNameExist(@NonNull String name) {
                            return accountDao.existsAccount(subject, name);
                        }
                    });
                    // The Account passed in is mutated, so the caller's own reference also carries
                    // the adjusted name.
                    account.setName(uniqueName);
                    return Observable.just(account);
                }
            }
        }).flatMap(new Function<Account, ObservableSource<Account>>() {
            @Override
            public ObservableSource<Account> apply(Account account) throws Exception {
                // Because the test is >=, a count equal to requestCode is already refused; the
                // exception thrown inside flatMap reaches the subscriber as onError.
                if (accountDao.count() >= BookkeepingConstants.requestCode) {
                    throw new DateFullException();
                }
                // The id returned by insert is copied onto the same Account instance that is then
                // emitted.
                long id = accountDao.insert(account);
                account.setId(id);
                return Observable.just(account);
            }
        });
    }
}
