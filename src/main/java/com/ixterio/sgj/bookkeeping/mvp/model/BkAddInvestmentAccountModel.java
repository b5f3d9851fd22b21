/*
 * Builds and stores investment accounts through an AccountDao, wrapping the work in an RxJava
 * pipeline whose steps run when a caller subscribes. The first step rejects an empty name, turns
 * it into a label, takes the account's subject or derives an investment subject code from the
 * label, and makes the name unique within that subject. The second step inserts the account, but
 * only while the account table is below a row limit, then writes the new row id back. gson and
 * application are released in onDestroy.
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
import com.ixterio.sgj.bookkeeping.mvp.contract.BkAddInvestmentAccountContract;
import com.ixterio.sgj.bookkeeping.utils.BkUtils;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;
import com.ixterio.sgj.libbese.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import javax.inject.Inject;

@ActivityScope
public class BkAddInvestmentAccountModel extends BaseModel implements BkAddInvestmentAccountContract.Model {
    private Gson gson;
    private Application application;
    private AccountDao accountDao;

    @Inject
    public BkAddInvestmentAccountModel(IRepositoryManager repositoryManager,
                                       Gson gson,
                                       Application application,
                                       AccountDao accountDao) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
        this.accountDao = accountDao;
    }

    @Override
    public void onDestroy() {
        // gson and application are dropped after the base cleanup. The save pipeline reads
        // application only when subscribed, so a later subscription would pass BkUtils a null
        // Application.
        super.onDestroy();
        gson = null;
        application = null;
    }

    /**
     * Nothing runs until subscription, and the caller's own Account object is modified in place
     * and re-emitted, so its name and subject change even if the insert step later fails.
     */
    @Override
    public Observable<Account> saveAccount(@NonNull final Account account) {
        return Observable.just(account)
                .flatMap(new Function<Account, ObservableSource<Account>>() {
                    @Override
                    public ObservableSource<Account> apply(Account account) throws Exception {
                        String name = account.getName();
                        // TextUtils.isEmpty treats null and "" alike, and both end the stream with
                        // IllegalArgumentException.
                        if (TextUtils.isEmpty(name)) {
                            return Observable.error(new IllegalArgumentException());
                        }
                        // The label comes first because a missing subject code is derived from it
                        // rather than from the raw name.
                        name = BkUtils.buildAccountLabel(application, account.getAgencyName(), account.getAgencyAccount(), name);

                        String subject;
                        // Only a null or empty subject is looked up; a subject the caller already
                        // set is kept.
                        if (TextUtils.isEmpty(account.getSubject())) {
                            subject = BkUtils.getInvestmentSubjectCode(application, name);
                        } else {
                            subject = account.getSubject();
                        }

                        // The name is made unique only among accounts under this subject; the
                        // callback captures this final copy.
                        final String parentSubject = subject;
                        account.setName(BkUtils.generateUniqueName(name, new BkCheckNameExistFunction() {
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
                            // With a limit of N in BookkeepingConstants.requestCode, N-1 stored
                            // rows still allow this insert, while N rows make every later call
                            // fail here, and subscribers receive it as onError.
                            throw new DateFullException();
                        }
                        long insert = accountDao.insert(account);
                        // The id returned by the insert becomes the account's key in what
                        // subscribers receive.
                        account.setId(insert);
                        return Observable.just(account);
                    }
                });
    }
}
