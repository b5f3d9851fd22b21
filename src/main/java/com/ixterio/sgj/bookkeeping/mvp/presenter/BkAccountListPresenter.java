/*
 * Presents one account group's data. Each public method starts a model stream on the io scheduler,
 * switches to the Android main thread, and sends the result or the error to a matching view
 * method. All three subscriptions are registered with addDispose from BasePresenter. The four
 * stored framework references are dropped in onDestroy after the base cleanup runs.
 */
package com.ixterio.sgj.bookkeeping.mvp.presenter;

import android.app.Application;
import android.support.annotation.NonNull;

import com.ixterio.sgj.bookkeeping.entity.Account;
import com.ixterio.sgj.bookkeeping.mvp.contract.BkAccountListContract;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;
import com.ixterio.sgj.libbese.http.imageloader.ImageLoader;
import com.ixterio.sgj.libbese.integration.AppManager;
import com.ixterio.sgj.libbese.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter for one account group: it loads the balance and account list and deletes accounts.
 * There is one instance per activity scope.
 */
@ActivityScope
public class BkAccountListPresenter extends BasePresenter<BkAccountListContract.Model, BkAccountListContract.View> {
    /**
     * Kept from injection; each of these is set to null in onDestroy.
     */
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject
    public BkAccountListPresenter(BkAccountListContract.Model model, BkAccountListContract.View rootView,
                                  RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * Overrides the base destroy hook; the model and view fields belong to BasePresenter and are
     * not touched here.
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
     * 加载指定账户组的余额
     *
     * @param groupName 账户组名
     */
    public void loadBalance(@NonNull String groupName) {
        // subscribeOn puts the model query on an io thread, and observeOn brings the result back
        // to the main thread, where the view may touch its widgets.
        Disposable disposable = mModel.getBalance(groupName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Double>() {
                    @Override
                    public void accept(Double balance) throws Exception {
                        // A null balance is shown as 0.0, so the view always receives a number;
                        // for example, null becomes 0.0d while 125.5 passes through unchanged.
                        mRootView.showBalance(null != balance ? balance : 0.0d);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors go to the view's own error method rather than to the injected
                        // RxErrorHandler.
                        mRootView.showBalanceError(throwable);
                    }
                });
        // Handed to addDispose so the presenter tracks the subscription instead of dropping it.
        addDispose(disposable);
    }

    /**
     * Uses the same scheduling as loadBalance. The list is passed to the view as emitted, with no
     * null or empty check, so an empty list reaches showAccountList unchanged.
     */
    public void loadAccounts(@NonNull String groupName) {
        Disposable disposable = mModel.getAccountList(groupName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<Account>>() {
                    @Override
                    public void accept(List<Account> accountList) throws Exception {
                        mRootView.showAccountList(accountList);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed list load is reported through its own view method, separate
                        // from the balance error.
                        mRootView.showAccountListError(throwable);
                    }
                });
        addDispose(disposable);
    }

    /**
     * Deleting runs on the io scheduler. Failures go to showSaveError.
     */
    public void deleteAccount(@NonNull Account account) {
        // The argument is passed to the model; the view learns the outcome only through
        // showAccount or showSaveError.
        Disposable disposable = mModel.deleteAccount(account).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Account>() {
                    @Override
                    public void accept(Account account) throws Exception {
                        // This account is the model's result and shadows the method argument, so
                        // the view gets what was deleted.
                        mRootView.showAccount(account);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mRootView.showSaveError(throwable);
                    }
                });
        addDispose(disposable);
    }
}
