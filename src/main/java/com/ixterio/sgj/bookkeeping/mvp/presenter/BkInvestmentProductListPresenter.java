/*
 * Presents one investment account's products: it loads the product list, loads the account's
 * amount and profit, and runs saveProduct, whose failures are reported as delete errors. Each call
 * runs the model work on the io scheduler, delivers to the view on the Android main thread, and
 * registers the subscription via addDispose. saveProduct adds a step before delivery. Once the
 * model emits the product, it looks up the owning account, recomputes the account's amount from
 * the model's total for that account, and hands the updated account to the model. As a result,
 * showProduct is called only after that account step.
 */
package com.ixterio.sgj.bookkeeping.mvp.presenter;

import android.app.Application;
import android.support.annotation.NonNull;

import com.ixterio.sgj.bookkeeping.entity.Account;
import com.ixterio.sgj.bookkeeping.entity.BkInvestmentAccountInfo;
import com.ixterio.sgj.bookkeeping.entity.FloatProduct;
import com.ixterio.sgj.bookkeeping.mvp.contract.BkInvestmentProductListContract;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;
import com.ixterio.sgj.libbese.http.imageloader.ImageLoader;
import com.ixterio.sgj.libbese.integration.AppManager;
import com.ixterio.sgj.libbese.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class BkInvestmentProductListPresenter extends BasePresenter<BkInvestmentProductListContract.Model, BkInvestmentProductListContract.View> {

    /**
     * Injected references, held until onDestroy nulls them; the methods below use only mModel and
     * mRootView.
     */
    private RxErrorHandler errorHandler;

    private Application application;
    private ImageLoader imageLoader;

    private AppManager appManager;


    /**
     * Built by dependency injection; model and view go to the base presenter.
     */
    @Inject
    public BkInvestmentProductListPresenter(BkInvestmentProductListContract.Model model, BkInvestmentProductListContract.View rootView, RxErrorHandler errorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * Releases the injected references after the base presenter's teardown.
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
     * Loads the products for the given account id; the id is passed to the model unchanged.
     */
    public void loadProducts(long accountId) {
        addDispose(mModel.loadProducts(accountId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<FloatProduct>>() {
                    @Override
                    public void accept(List<FloatProduct> floatProducts) throws Exception {
                        mRootView.showProducts(floatProducts);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mRootView.showError(throwable);
                    }
                }));
    }
    /**
     * Shows the info's account together with its profit; a failure here is reported through
     * showSaveError, not showError.
     */
    public void loadAccountInfo(long accountId) {
        addDispose(mModel.loadAccountInfo(accountId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BkInvestmentAccountInfo>() {
                    @Override
                    public void accept(BkInvestmentAccountInfo info) throws Exception {
                        mRootView.showAccountAmount(info.getAccount(),info.getProfit());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mRootView.showSaveError(throwable);
                    }
                }));
    }
    /**
     * The product emitted by the model, not the argument, is what the account step and the view
     * receive.
     */
    public void saveProduct(@NonNull FloatProduct product){
        addDispose(mModel.saveProduct(product)
                .doOnNext(new Consumer<FloatProduct>() {
                    // This step sits upstream of observeOn, so these model calls stay off the main
                    // thread. An exception thrown here turns into an error, which skips
                    // showProduct and calls showDeleteError.
                    @Override
                    public void accept(FloatProduct product) throws Exception {
                        // refresh the owning account's amount after the product is deleted
                        Account account = mModel.findAccount(product.getAccountId());
                        // If no account matches the product's account id, the account is left
                        // untouched and the removal is still shown.
                        if (account!=null){
                            // The total is queried after the delete, so it no longer counts the
                            // product just removed.
                            account.setAmount(mModel.queryTotalAmount(product.getAccountId()));
                            // The new amount and the modified time are both set before the account
                            // is handed to removeAccount.
                            account.updateModifiedTime();
                            mModel.removeAccount(account);
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<FloatProduct>() {
                    // Reached only if the account step above finished without throwing.
                    @Override
                    public void accept(FloatProduct product) throws Exception {
                        mRootView.showProduct(product);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mRootView.showDeleteError(throwable);
                    }
                }));
    }
}
