/*
 * Runs account-list work by subject id as single-value Observables: the accounts under a parent
 * subject, the subject's total balance, and deletion of one account. Each method wraps its
 * argument in just() and makes the DAO call inside flatMap. As a result the query runs at
 * subscription, on the subscriber's scheduler, and a DAO exception becomes onError. onDestroy
 * drops gson and application but keeps accountDao.
 */
package com.ixterio.sgj.bookkeeping.mvp.model;

import android.app.Application;
import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.ixterio.sgj.bookkeeping.dao.AccountDao;
import com.ixterio.sgj.bookkeeping.entity.Account;
import com.ixterio.sgj.bookkeeping.mvp.contract.BkAccountListContract;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;
import com.ixterio.sgj.libbese.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;

import javax.inject.Inject;

/**
 * 账户列表.
 */
@ActivityScope
public class BkAccountListModel extends BaseModel implements BkAccountListContract.Model {
    private Gson gson;
    private Application application;
    private AccountDao accountDao;

    @Inject
    public BkAccountListModel(IRepositoryManager repositoryManager, Gson gson, Application application, AccountDao accountDao) {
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
    public Observable<List<Account>> getAccountList(@NonNull String subjectId) {
        // If getAccountsByParentSubject returns null, RxJava's just throws and the subscriber
        // receives onError instead of an empty list.
        return Observable.just(subjectId)
                .flatMap(new Function<String, ObservableSource<List<Account>>>() {
                    @Override
                    public ObservableSource<List<Account>> apply(String subject) throws Exception {
                        return Observable.just(accountDao.getAccountsByParentSubject(subject));
                    }
                });
    }

    /**
     * A missing total comes back as NaN rather than null, since just() rejects null. NaN is
     * unequal to every value including itself, so callers must test it with Double.isNaN rather
     * than ==.
     */
    @Override
    public Observable<Double> getBalance(String subjectId) {
        return Observable.just(subjectId)
                .flatMap(new Function<String, ObservableSource<Double>>() {
                    @Override
                    public ObservableSource<Double> apply(String subject) throws Exception {
                        Double total = accountDao.getTotalAmountBySubject(subject);
                        if(total == null) {
                            total = Double.NaN;
                        }
                        return Observable.just(total);
                    }
                });
    }

    /**
     * Each subscription repeats the delete, and the emitted object is the one passed in, not a
     * reloaded row.
     */
    @Override
    public Observable<Account> deleteAccount(@NonNull Account account) {
        return Observable.just(account)
                .flatMap(new Function<Account, ObservableSource<Account>>() {
                    @Override
                    public ObservableSource<Account> apply(Account data) throws Exception {
                        // The row is deleted (its card, debt and other child rows go with it
                        // through the cascades) and the same instance is emitted.
                        accountDao.delete(data);
                        return Observable.just(data);
                    }
                });
    }

}
