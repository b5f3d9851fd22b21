/*
 * Saves a new cash account. addCashAccount has the model save it on an io thread and, back on the
 * main thread, passes the saved account to the view. Errors are routed to a
 * BookkeepingErrorConsumer made from the application, and the subscription goes to addDispose so
 * the presenter keeps track of it.
 */
package com.ixterio.sgj.bookkeeping.mvp.presenter;

import android.app.Application;
import android.support.annotation.NonNull;

import com.ixterio.sgj.bookkeeping.app.BookkeepingErrorConsumer;
import com.ixterio.sgj.bookkeeping.entity.Account;
import com.ixterio.sgj.bookkeeping.mvp.contract.BkAddCashAccountContract;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;
import com.ixterio.sgj.libbese.http.imageloader.ImageLoader;
import com.ixterio.sgj.libbese.integration.AppManager;
import com.ixterio.sgj.libbese.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class BkAddCashAccountPresenter extends BasePresenter<BkAddCashAccountContract.Model, BkAddCashAccountContract.View> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject
    public BkAddCashAccountPresenter(BkAddCashAccountContract.Model model, BkAddCashAccountContract.View rootView,
                                     RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * Runs the base cleanup, then clears the four stored references.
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
     * Same flow as the asset-account presenter, but bound to the cash-account contract.
     */
    public void addCashAccount(@NonNull Account account) {
        Disposable disposable = mModel.saveAccount(account)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Account>() {
                    @Override
                    public void accept(Account account) throws Exception {
                        // The callback's account is the model's result and shadows the method
                        // argument.
                        mRootView.showSavedAccount(account);
                    }
                }, new BookkeepingErrorConsumer(application));
        addDispose(disposable);
    }
}
