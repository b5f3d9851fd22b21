/*
 * Saves a new investment account for its screen: addAccount hands the account to the model and
 * shows the saved result on the view. It holds the same four injected collaborators as the other
 * add-account presenters and clears them in onDestroy.
 */
package com.ixterio.sgj.bookkeeping.mvp.presenter;

import android.app.Application;
import android.support.annotation.NonNull;

import com.ixterio.sgj.bookkeeping.app.BookkeepingErrorConsumer;
import com.ixterio.sgj.bookkeeping.entity.Account;
import com.ixterio.sgj.bookkeeping.mvp.contract.BkAddInvestmentAccountContract;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;
import com.ixterio.sgj.libbese.http.imageloader.ImageLoader;
import com.ixterio.sgj.libbese.integration.AppManager;
import com.ixterio.sgj.libbese.mvp.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class BkAddInvestmentAccountPresenter
        extends BasePresenter<BkAddInvestmentAccountContract.Model, BkAddInvestmentAccountContract.View> {
    /**
     * Set once by the constructor and nulled by onDestroy; addAccount reads application for its
     * error consumer.
     */
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject
    public BkAddInvestmentAccountPresenter(BkAddInvestmentAccountContract.Model model,
            BkAddInvestmentAccountContract.View rootView,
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
     * The parent's cleanup runs first, then the references are cleared. addAccount should not run
     * after this, since application is then null.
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
     * The save runs off the main thread and showSavedAccount runs on it. Errors go to
     * BookkeepingErrorConsumer rather than the view, and the subscription is registered with
     * addDispose.
     */
    public void addAccount(@NonNull Account account) {
        // The model is called on the caller's thread to obtain the Observable; only the
        // subscription below moves to io.
        Observable<Account> relInit = mModel.saveAccount(account);
        addDispose(
                relInit.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Account>() {
                            // account is the value emitted by the model, which shadows the method
                            // argument of the same name.
                            @Override
                            public void accept(Account account) throws Exception {
                                mRootView.showSavedAccount(account);
                            }
                        }, new BookkeepingErrorConsumer(application))
        );
    }
}
