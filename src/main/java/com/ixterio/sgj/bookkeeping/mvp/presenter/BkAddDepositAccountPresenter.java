/*
 * Drives the add-deposit-account screen by sending an account to the model to be saved, or asking
 * it for the accounts of one account book, and passing each result back to the view. Both
 * operations subscribe to the model's Observable on the io scheduler, deliver on the Android main
 * thread and register the subscription through addDispose. A save failure goes to
 * BookkeepingErrorConsumer, while a load failure goes to the view's showError.
 */
package com.ixterio.sgj.bookkeeping.mvp.presenter;

import android.app.Application;
import android.support.annotation.NonNull;

import com.ixterio.sgj.bookkeeping.app.BookkeepingErrorConsumer;
import com.ixterio.sgj.bookkeeping.entity.Account;
import com.ixterio.sgj.bookkeeping.mvp.contract.BkAddDepositAccountContract;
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
public class BkAddDepositAccountPresenter
        extends BasePresenter<BkAddDepositAccountContract.Model, BkAddDepositAccountContract.View> {
    /**
     * These four references are set once by the constructor and set back to null in onDestroy, so
     * no method should rely on them after the presenter is destroyed.
     */
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject
    public BkAddDepositAccountPresenter(BkAddDepositAccountContract.Model model,
            BkAddDepositAccountContract.View rootView,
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
     * super.onDestroy runs first, then the references are dropped. Do not call addAccount after
     * this, because its error consumer is built from application, which is then null.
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
     * The model is called on the caller's thread only to obtain the Observable; the work done on
     * subscription is what moves to io. The view receives the account the model emits, not
     * necessarily the argument.
     */
    public void addAccount(@NonNull Account account) {
        Observable<Account> relInit = mModel.saveAccount(account);
        // The subscription is handed to addDispose so it belongs to the presenter. subscribeOn
        // keeps the save off the main thread, and observeOn brings showSavedAccount back onto it.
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
     * accountbookId is passed to the model unchecked. Each emitted list, including an empty one,
     * is handed whole to showAccountList.
     */
    public void loadAccounts(String accountbookId) {
        addDispose(
                mModel.getAccountList(accountbookId).subscribeOn(Schedulers.io())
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
                        })
        );
    }
}
