/*
 * Saves a debt account. addDebtAccount passes the account and its Debt to the model, which works
 * on an io thread, and the view is shown the saved account on the main thread. Failures go to a
 * BookkeepingErrorConsumer built from the application, and the subscription is registered through
 * addDispose.
 */
package com.ixterio.sgj.bookkeeping.mvp.presenter;

import android.app.Application;
import android.support.annotation.NonNull;

import com.ixterio.sgj.bookkeeping.app.BookkeepingErrorConsumer;
import com.ixterio.sgj.bookkeeping.entity.Account;
import com.ixterio.sgj.bookkeeping.entity.Debt;
import com.ixterio.sgj.bookkeeping.mvp.contract.BkAddDebtAccountContract;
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
public class BkAddDebtAccountPresenter extends BasePresenter<BkAddDebtAccountContract.Model, BkAddDebtAccountContract.View> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject
    public BkAddDebtAccountPresenter(BkAddDebtAccountContract.Model model, BkAddDebtAccountContract.View rootView,
                                     RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * Calls the base cleanup before dropping the stored references.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    public void addDebtAccount(@NonNull Account account, Debt debt) {
        Disposable disposable = mModel.saveDebtAccount(account, debt).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Account>() {
                    @Override
                    public void accept(Account account) throws Exception {
                        // Only the account is returned to the view; the Debt is not part of the
                        // result.
                        mRootView.showDebtSaved(account);
                    }
                }, new BookkeepingErrorConsumer(application));
        addDispose(disposable);
    }
}
