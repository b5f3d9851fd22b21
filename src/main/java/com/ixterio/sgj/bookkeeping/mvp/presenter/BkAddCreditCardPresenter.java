/*
 * Saves a credit card together with its account. The model saves both on an io thread and emits
 * them as a Pair, which is checked on the main thread before the view is told. Both halves must be
 * non-null for a success callback; a Pair with a missing half is turned into a save error. Stream
 * errors take a separate path to a BookkeepingErrorConsumer.
 */
package com.ixterio.sgj.bookkeeping.mvp.presenter;

import android.app.Application;
import android.support.annotation.NonNull;
import android.support.v4.util.Pair;

import com.ixterio.sgj.bookkeeping.app.BookkeepingErrorConsumer;
import com.ixterio.sgj.bookkeeping.entity.Account;
import com.ixterio.sgj.bookkeeping.entity.CreditCard;
import com.ixterio.sgj.bookkeeping.mvp.contract.BkAddCreditCardContract;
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
public class BkAddCreditCardPresenter extends BasePresenter<BkAddCreditCardContract.Model, BkAddCreditCardContract.View> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject
    public BkAddCreditCardPresenter(BkAddCreditCardContract.Model model, BkAddCreditCardContract.View rootView,
                                    RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * Base cleanup runs first, then the four stored references are cleared.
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
     * Both arguments are handed to the model in one call.
     */
    public void addCreditCard(@NonNull Account account, @NonNull CreditCard creditCard) {
        Disposable disposable = mModel.saveCreditCardAccount(account, creditCard)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Pair<Account, CreditCard>>() {
                    @Override
                    public void accept(Pair<Account, CreditCard> accountCreditCardPair) throws Exception {
                        // For example, a Pair of (account, null) fails this check, so the view
                        // gets showSaveError with a new NullPointerException instead of
                        // showCreditCardSaved.
                        if (null != accountCreditCardPair.first && null != accountCreditCardPair.second) {
                            mRootView.showCreditCardSaved(accountCreditCardPair.first, accountCreditCardPair.second);
                        } else {
                            mRootView.showSaveError(new NullPointerException());
                        }
                    }
                }, new BookkeepingErrorConsumer(application));
        addDispose(disposable);
    }
}
