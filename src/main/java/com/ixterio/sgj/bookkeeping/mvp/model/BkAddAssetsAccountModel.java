/*
 * Inserts a new asset account through a two-step Observable pipeline that runs on subscription.
 * First it checks that subject and name are present and replaces the name with one not yet used
 * under that subject. Then it refuses the insert once accountDao.count() reaches
 * BookkeepingConstants.requestCode, and otherwise writes the row and copies the generated id back.
 * Failures arrive as onError carrying IllegalArgumentException or DateFullException.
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
import com.ixterio.sgj.bookkeeping.mvp.contract.BkAddAssetsAccountContract;
import com.ixterio.sgj.bookkeeping.utils.BkUtils;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;
import com.ixterio.sgj.libbese.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import javax.inject.Inject;

/**
 * 添加资产账户.
 */
@ActivityScope
public class BkAddAssetsAccountModel extends BaseModel implements BkAddAssetsAccountContract.Model {
    private Gson gson;
    private Application application;
    private AccountDao accountDao;

    @Inject
    public BkAddAssetsAccountModel(IRepositoryManager repositoryManager, Gson gson, Application application, AccountDao accountDao) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
        this.accountDao = accountDao;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<Account> saveAccount(@NonNull Account account) {
        return Observable.just(account)
                .flatMap(new Function<Account, ObservableSource<Account>>() {
                    @Override
                    public ObservableSource<Account> apply(Account data) throws Exception {
                        Observable<Account> result;
                        final String subject = data.getSubject();
                        String name = data.getName();
                        // TextUtils.isEmpty treats both null and "" as empty, so either missing
                        // field ends the stream with IllegalArgumentException before any database
                        // access.
                        if (TextUtils.isEmpty(subject) || TextUtils.isEmpty(name)) {
                            result = Observable.error(new IllegalArgumentException());
                        } else {
                            // The name is rewritten on the passed-in Account itself, so the
                            // caller's object keeps the unique name even if the later count check
                            // fails. The callback limits the uniqueness test to accounts with the
                            // same subject.
                            data.setName(BkUtils.generateUniqueName(name, new BkCheckNameExistFunction() {
                                @Override
                                public boolean checkNameExist(String newName) {
                                    return accountDao.existsAccount(subject, newName);
                                }
                            }));
                            result = Observable.just(data);
                        }

                        return result;
                    }
                })
                .flatMap(new Function<Account, ObservableSource<Account>>() {
                    @Override
                    public ObservableSource<Account> apply(Account data) throws Exception {
                        // An exception thrown inside flatMap becomes onError, so DateFullException
                        // reaches the subscriber and nothing is inserted.
                        if (accountDao.count() >= BookkeepingConstants.requestCode) {
                            throw new DateFullException();
                        }
                        // insert returns the new row id, which is set on the same instance that is
                        // then emitted.
                        long addId = accountDao.insert(data);
                        data.setId(addId);
                        return Observable.just(data);
                    }
                });
    }
}
