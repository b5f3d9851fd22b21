/*
 * Drives the edit screen for a float product: it loads an account and a product together for
 * display, and it saves a changed product and then refreshes the owning account's amount. Model
 * work is subscribed on the io scheduler, results are observed on the main thread, and every
 * subscription goes to addDispose. The model and view come from BasePresenter. The four injected
 * helpers are kept in fields and cleared to null by onDestroy.
 */
package com.ixterio.sgj.bookkeeping.mvp.presenter;

import android.app.Application;
import android.support.annotation.NonNull;

import com.ixterio.sgj.bookkeeping.entity.Account;
import com.ixterio.sgj.bookkeeping.entity.AccountFloatProduct;
import com.ixterio.sgj.bookkeeping.entity.FloatProduct;
import com.ixterio.sgj.bookkeeping.mvp.contract.BkUpdateInvestmentProductContract;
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
public class BkUpdateInvestmentProductPresenter extends BasePresenter<BkUpdateInvestmentProductContract.Model, BkUpdateInvestmentProductContract.View> {
    private RxErrorHandler rxErrorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject
    public BkUpdateInvestmentProductPresenter(BkUpdateInvestmentProductContract.Model model, BkUpdateInvestmentProductContract.View rootView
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
        // zip emits a single AccountFloatProduct once both the account and the product have
        // emitted. An error from either source goes to showError; if one completes empty, the view
        // gets no call.
        addDispose(Observable.zip(mModel.loadAccount(accountId),
                mModel.loadFloatProduct(productId),
                new BiFunction<Account, FloatProduct, AccountFloatProduct>() {
                    @Override
                    public AccountFloatProduct apply(Account account, FloatProduct floatProduct) throws Exception {
                        return new AccountFloatProduct(account, floatProduct);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AccountFloatProduct>() {
                    @Override
                    public void accept(AccountFloatProduct accountFloatProduct) throws Exception {
                        mRootView.showAccountAndProduct(accountFloatProduct.account, accountFloatProduct.product);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mRootView.showError(throwable);
                    }
                }));
    }

    public void updateProductAmount(@NonNull final FloatProduct product) {
        // Nothing below runs unless saveFloatProduct emits the saved product; the account update
        // and the view refresh both follow that emission.
        addDispose(mModel.saveFloatProduct(product)
                .doOnNext(new Consumer<FloatProduct>() {
                    @Override
                    public void accept(FloatProduct floatProduct) throws Exception {
                        // This runs ahead of observeOn, so the account lookup and the total query
                        // run before results move to the main thread. The id comes from the
                        // emitted product.
                        Account account = mModel.findAccount(floatProduct.getAccountId());
                        // A null account only skips the amount refresh; the saved product is still
                        // delivered to showFloatProduct.
                        if (account != null) {
                            // The new amount is the model's whole total for the account,
                            // recomputed after the save, not the old amount plus the change.
                            account.setAmount(mModel.queryTotalAmount(floatProduct.getAccountId()));
                            account.updateModifiedTime();
                            mModel.removeAccount(account);
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<FloatProduct>() {
                    @Override
                    public void accept(FloatProduct floatProduct) throws Exception {
                        mRootView.showFloatProduct(floatProduct);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures from the save or from the account step land here instead of
                        // showFloatProduct.
                        mRootView.showLoadError(throwable);
                    }
                }));
    }
}
