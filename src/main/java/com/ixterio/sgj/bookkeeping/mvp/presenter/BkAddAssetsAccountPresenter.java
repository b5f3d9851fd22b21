/*
 * Saves a new asset account. addAssetsAccount runs the model's save on an io thread, then passes
 * the saved account to the view on the main thread. Failures go to a BookkeepingErrorConsumer
 * built from the application, and the subscription is registered with addDispose.
 */
package com.ixterio.sgj.bookkeeping.mvp.presenter;

import android.app.Application;
import android.support.annotation.NonNull;

import com.ixterio.sgj.bookkeeping.app.BookkeepingErrorConsumer;
import com.ixterio.sgj.bookkeeping.entity.Account;
import com.ixterio.sgj.bookkeeping.mvp.contract.BkAddAssetsAccountContract;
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
public class BkAddAssetsAccountPresenter extends BasePresenter<BkAddAssetsAccountContract.Model, BkAddAssetsAccountContract.View> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject
    public BkAddAssetsAccountPresenter(BkAddAssetsAccountContract.Model model, BkAddAssetsAccountContract.View rootView,
                                       RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * Clears the stored references after the base cleanup; from then on, application is null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    public void addAssetsAccount(@NonNull Account account) {
        Disposable disposable = mModel.saveAccount(account)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Account>() {
                    @Override
                    public void accept(Account account) throws Exception {
                        // The view gets the account the model returned, which shadows the
                        // argument, not the object that was passed in.
                        mRootView.showSavedAccount(account);
                    }
                }, new BookkeepingErrorConsumer(application));
        addDispose(disposable);
    }
}
