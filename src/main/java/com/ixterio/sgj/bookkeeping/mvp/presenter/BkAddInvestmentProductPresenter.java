/*
 * Saves a FloatProduct and then brings the linked account's stored balance in line with it,
 * reporting the saved product to the view. The model, view and helper objects arrive by
 * constructor injection. The save and the account update run as one reactive chain off the main
 * thread, and the chain switches back to the main thread only for the view call. onDestroy runs
 * the base teardown and then drops the helper references.
 */
package com.ixterio.sgj.bookkeeping.mvp.presenter;

import android.app.Application;
import android.support.annotation.NonNull;

import com.ixterio.sgj.bookkeeping.app.BookkeepingErrorConsumer;
import com.ixterio.sgj.bookkeeping.entity.Account;
import com.ixterio.sgj.bookkeeping.entity.FloatProduct;
import com.ixterio.sgj.bookkeeping.mvp.contract.BkAddInvestmentProductContract;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;
import com.ixterio.sgj.libbese.http.imageloader.ImageLoader;
import com.ixterio.sgj.libbese.integration.AppManager;
import com.ixterio.sgj.libbese.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class BkAddInvestmentProductPresenter extends BasePresenter<BkAddInvestmentProductContract.Model, BkAddInvestmentProductContract.View> {

    private RxErrorHandler errorHandler;
    private AppManager appManager;
    private Application application;
    private ImageLoader imageLoader;

    @Inject
    public BkAddInvestmentProductPresenter(BkAddInvestmentProductContract.Model model, BkAddInvestmentProductContract.View rootView, RxErrorHandler handler,
                                           Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first, while the helpers are still set; clearing them afterwards
        // stops this object from keeping the application and loader reachable.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * Saves the product, then stores the linked account with its balance set from getProductTotal
     * for that account id, and only then shows the saved product.
     */
    public void addInvestmentProduct(@NonNull FloatProduct floatProduct) {
        // The subscription is passed to addDispose so it is tracked with the presenter's other
        // work. doOnNext sits before observeOn and subscribeOn is io, so the account lookup, the
        // total and the account save all run on an io thread.
        addDispose(mModel.saveFloatProduct(floatProduct)
                .doOnNext(new Consumer<FloatProduct>() {
                    @Override
                    public void accept(FloatProduct floatProduct) throws Exception {
                        //修改账户
                        Account account = mModel.getAccount(floatProduct.getAccountId());
                        // An unknown account id skips the balance update, but the product is still
                        // shown; an exception thrown in this block goes to the error consumer
                        // instead, and showSavedProduct is not called.
                        if (account != null) {
                            //设置余额
                            account.setAmount(mModel.getProductTotal(floatProduct.getAccountId()));
                            account.updateModifiedTime();
                            mModel.saveAccount(account);
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<FloatProduct>() {
                    @Override
                    public void accept(FloatProduct floatProduct) throws Exception {
                        mRootView.showSavedProduct(floatProduct);
                    }
                }, new BookkeepingErrorConsumer(application)));
    }
}
