/*
 * Drives the edit screen for a fixed product: it loads an account and a product together and shows
 * them, and it saves a changed product and then recomputes its account's amount. Both methods run
 * model work on the io scheduler and switch to the main thread before touching the view. Each
 * hands its subscription to addDispose. mModel and mRootView come from BasePresenter through the
 * constructor. The four injected helpers are stored but set to null in onDestroy, so they read as
 * null after teardown.
 */
package com.ixterio.sgj.bookkeeping.mvp.presenter;

import android.app.Application;
import android.support.annotation.NonNull;

import com.ixterio.sgj.bookkeeping.entity.Account;
import com.ixterio.sgj.bookkeeping.entity.AccountFixedProduct;
import com.ixterio.sgj.bookkeeping.entity.FixedProduct;
import com.ixterio.sgj.bookkeeping.mvp.contract.BkUpdateFinancialProductContract;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;
import com.ixterio.sgj.libbese.http.imageloader.ImageLoader;
import com.ixterio.sgj.libbese.integration.AppManager;
import com.ixterio.sgj.libbese.mvp.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class BkUpdateFinancialProductPresenter extends BasePresenter<BkUpdateFinancialProductContract.Model, BkUpdateFinancialProductContract.View> {
    private RxErrorHandler rxErrorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject
    public BkUpdateFinancialProductPresenter(BkUpdateFinancialProductContract.Model model, BkUpdateFinancialProductContract.View rootView
            , RxErrorHandler rxErrorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.rxErrorHandler = rxErrorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        rxErrorHandler = null;
        appManager = null;
        imageLoader = null;
        application = null;
    }

    public void loadAccountProduct(long accountId, long productId) {
        // zip pairs the first Account with the first FixedProduct and emits one
        // AccountFixedProduct. If either source errors, showError receives the throwable; if
        // either completes without emitting, nothing reaches the view.
        addDispose(Observable.zip(mModel.loadAccount(accountId),
                mModel.loadFixedProduct(productId),
                new BiFunction<Account, FixedProduct, AccountFixedProduct>() {
                    @Override
                    public AccountFixedProduct apply(Account account, FixedProduct fixedProduct) throws Exception {
                        return new AccountFixedProduct(account, fixedProduct);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AccountFixedProduct>() {
                    @Override
                    public void accept(AccountFixedProduct accountFixedProduct) throws Exception {
                        mRootView.showAccountAndProduct(accountFixedProduct.account, accountFixedProduct.product);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mRootView.showError(throwable);
                    }
                }));
    }

    public void updateProductAmount(@NonNull final FixedProduct product) {
        // The product is saved first; only an item emitted by saveFixedProduct triggers the
        // account step and the view refresh.
        addDispose(mModel.saveFixedProduct(product)
                .doOnNext(new Consumer<FixedProduct>() {
                    @Override
                    public void accept(FixedProduct fixedProduct) throws Exception {
                        // This runs before observeOn, so the lookup and the total query happen
                        // before the switch to the main thread. The account id is taken from the
                        // emitted product, not from the argument.
                        Account account = mModel.findAccount(fixedProduct.getAccountId());
                        // When no account is found, the recompute is skipped, but the product is
                        // still passed on to showFixedProduct.
                        if (account != null) {
                            // The amount is replaced by the model's total for that account id
                            // rather than adjusted by a difference, so it reflects whatever
                            // queryTotalAmount sums after the save.
                            account.setAmount(mModel.queryTotalAmount(fixedProduct.getAccountId()));
                            account.updateModifiedTime();
                            mModel.removeAccount(account);
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<FixedProduct>() {
                    @Override
                    public void accept(FixedProduct fixedProduct) throws Exception {
                        mRootView.showFixedProduct(fixedProduct);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // An exception from the save or from the account step above ends up here,
                        // and showFixedProduct is then not called.
                        mRootView.showLoadError(throwable);
                    }
                }));
    }
}
