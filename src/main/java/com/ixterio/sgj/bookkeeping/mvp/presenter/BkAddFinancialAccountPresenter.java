/*
 * Backs the add-financial-account screen. It can save a plain Account, save an AccountCreateInfo
 * together with a flag passed to the model unchanged, or load the accounts of one account book,
 * showing each result on the view. All three subscribe to the model's Observable on io, observe on
 * the Android main thread and keep the Disposable through addDispose. Errors take separate routes:
 * BookkeepingErrorConsumer for addAccount, showSaveError for createAccount and showError for
 * loadAccounts.
 */
package com.ixterio.sgj.bookkeeping.mvp.presenter;

import android.app.Application;
import android.support.annotation.NonNull;

import com.ixterio.sgj.bookkeeping.app.BookkeepingErrorConsumer;
import com.ixterio.sgj.bookkeeping.entity.Account;
import com.ixterio.sgj.bookkeeping.entity.AccountCreateInfo;
import com.ixterio.sgj.bookkeeping.mvp.contract.BkAddFinancialAccountContract;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;
import com.ixterio.sgj.libbese.http.imageloader.ImageLoader;
import com.ixterio.sgj.libbese.integration.AppManager;
import com.ixterio.sgj.libbese.mvp.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class BkAddFinancialAccountPresenter
        extends BasePresenter<BkAddFinancialAccountContract.Model, BkAddFinancialAccountContract.View> {
    /**
     * Set by the constructor and nulled in onDestroy; application is what addAccount passes to its
     * error consumer.
     */
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject
    public BkAddFinancialAccountPresenter(BkAddFinancialAccountContract.Model model,
            BkAddFinancialAccountContract.View rootView,
            RxErrorHandler errorHandler,
            Application application,
            ImageLoader imageLoader,
            AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * The parent's cleanup runs before the references are cleared. addAccount must not run after
     * this, since application is then null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * On success the view gets the account emitted by the model, which the lambda parameter of the
     * same name shadows, not necessarily the object passed in.
     */
    public void addAccount(@NonNull Account account) {
        Observable<Account> relInit = mModel.saveAccount(account);
        addDispose(
                relInit.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Account>() {
                            @Override
                            public void accept(Account account) throws Exception {
                                mRootView.showSavedAccount(account);
                            }
                        }, new BookkeepingErrorConsumer(application))
        );
    }

    /**
     * The addAccount flag is not interpreted here; it only steers the model. The view is given the
     * AccountCreateInfo the model emits, and a failure reaches showSaveError instead of the
     * showError used for loading.
     */
    public void createAccount(AccountCreateInfo info, boolean addAccount) {
        addDispose(
                mModel.saveAccountCreateInfo(info, addAccount).subscribeOn(
                        Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<AccountCreateInfo>() {
                            @Override
                            public void accept(AccountCreateInfo info) throws Exception {
                                mRootView.showAccountCreateInfo(info);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                mRootView.showSaveError(throwable);
                            }
                        })
        );
    }

    /**
     * accountbookId goes to the model unchecked. Every emitted list, empty ones included, is
     * passed whole to showAccountList.
     */
    public void loadAccounts(String accountbookId) {
        addDispose(mModel.getAccountList(accountbookId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<Account>>() {
                    @Override
                    public void accept(List<Account> accounts) throws Exception {
                        mRootView.showAccountList(accounts);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mRootView.showError(throwable);
                    }
                }));
    }
}
