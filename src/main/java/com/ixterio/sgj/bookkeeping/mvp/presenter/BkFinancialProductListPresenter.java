/*
 * Drives the financial account's product screen. It loads one account's fixed products sorted by
 * due date, loads that account's balance and profit, and saves a settled product before
 * recomputing the owning account's amount. Each public method builds an RxJava chain that does the
 * model work on the io scheduler and delivers the result to the view on the Android main thread.
 * Each chain is registered through addDispose so the base presenter can track it. Failures go to a
 * different view callback per operation: showError, showProductError or showAccountError.
 */
package com.ixterio.sgj.bookkeeping.mvp.presenter;

import android.app.Application;
import android.support.annotation.NonNull;

import com.ixterio.sgj.bookkeeping.entity.Account;
import com.ixterio.sgj.bookkeeping.entity.BkFinancialAccountInfo;
import com.ixterio.sgj.bookkeeping.entity.FixedProduct;
import com.ixterio.sgj.bookkeeping.mvp.contract.BkFinancialProductListContract;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;
import com.ixterio.sgj.libbese.http.imageloader.ImageLoader;
import com.ixterio.sgj.libbese.integration.AppManager;
import com.ixterio.sgj.libbese.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 类理财账户列表界面presenter
 */
@ActivityScope
public class BkFinancialProductListPresenter
        extends BasePresenter<BkFinancialProductListContract.Model, BkFinancialProductListContract.View> {

    /**
     * Injected collaborators that are held only for the screen's lifetime; onDestroy sets each of
     * them back to null.
     */
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject
    public BkFinancialProductListPresenter(BkFinancialProductListContract.Model model,
            BkFinancialProductListContract.View rootView,
            RxErrorHandler handler,
            Application application,
            ImageLoader imageLoader,
            AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * The base presenter does its own teardown first, and then the four injected references are
     * dropped so the presenter no longer holds them.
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
     * Fetches the account's fixed products, sorts them and shows them. subscribeOn applies to the
     * whole upstream, so both the model query and the sort run on the io thread, and only
     * showFixedProductList runs on the main thread.
     */
    public void loadProducts(long accountId){
        addDispose(mModel.getFixedProductList(accountId)
                .map(sortByDueDate())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<FixedProduct>>() {
                    @Override
                    public void accept(List<FixedProduct> fixedProducts) throws Exception {
                        mRootView.showFixedProductList(fixedProducts);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failure from either the model query or the sort ends up here, and no
                        // list is shown.
                        mRootView.showError(throwable);
                    }
                }));
    }

    /**
     * Loads a single BkFinancialAccountInfo and splits it, passing its account and its profit as
     * two separate arguments to showAccountBalance.
     */
    public void loadAccountInfo(long accountId){
        addDispose(mModel.getFinancialAccountInfo(accountId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BkFinancialAccountInfo>() {
                    @Override
                    public void accept(BkFinancialAccountInfo bkFinancialAccountInfo) throws Exception {
                        mRootView.showAccountBalance(bkFinancialAccountInfo.getAccount(),
                                bkFinancialAccountInfo.getProfit());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors from this load are routed to showProductError, which is a
                        // different callback from the showError that loadProducts uses.
                        mRootView.showProductError(throwable);
                    }
                }));
    }

    /**
     * Saves the product, then uses doOnNext on the same io thread to refresh the owning account
     * before the view hears about the save. Because of this order, showSavedProduct runs only
     * after the account amount has been rewritten. If the account update throws, the stream turns
     * into an error and showAccountError runs instead.
     */
    public void settleProduct(@NonNull FixedProduct product){
        addDispose(mModel.saveFixedProduct(product)
                .doOnNext(new Consumer<FixedProduct>() {
                    @Override
                    public void accept(FixedProduct product) throws Exception {
                        updateAccount(product);
                    }

                    // Reads the balance for the product's account id from the model, stores it as
                    // the account amount, stamps a new modified time and saves the account. If no
                    // account has that id, nothing is written, but the product is still passed on
                    // as saved.
                    public void updateAccount(FixedProduct product){
                        Account account = mModel.getAccountById(product.getAccountId());
                        if(account != null){
                            account.setAmount(mModel.getAccountBalance(product.getAccountId()));
                            account.updateModifiedTime();
                            mModel.saveAccount(account);
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<FixedProduct>() {
                    @Override
                    public void accept(FixedProduct product) throws Exception {
                        mRootView.showSavedProduct(product);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mRootView.showAccountError(throwable);
                    }
                }));
    }

    /**
     * Returns a mapper that sorts the incoming list in place with Collections.sort and hands back
     * the same list instance, so the list is reordered rather than copied. The sort is stable, so
     * products that compare equal keep the order the model gave them.
     */
    private Function<List<FixedProduct>, List<FixedProduct>> sortByDueDate(){
        return new Function<List<FixedProduct>, List<FixedProduct>>() {
            @Override
            public List<FixedProduct> apply(List<FixedProduct> fixedProducts) throws Exception {
                Collections.sort(fixedProducts, new Comparator<FixedProduct>() {
                    @Override
                    public int compare(FixedProduct o1, FixedProduct o2) {
                        return compareDueDates(o1, o2);
                    }

                    // products with a due date come first, ordered by that date
                    public int compareDueDates(FixedProduct product, FixedProduct product2){
                        // Result 0 stays when both due dates are null. For example, dates D1 < D2
                        // plus one product with no date sort as D1, D2, then the dateless one, and
                        // two dateless products keep their relative order.
                        int result = 0;
                        if(product.getDueDate() != null && product2.getDueDate() != null){
                            result =  product.getDueDate().compareTo(product2.getDueDate());
                        } else if(product.getDueDate() != null){
                            result = -1;
                        } else if(product2.getDueDate() != null){
                            result = 1;
                        }
                        return result;
                    }
                });
                return fixedProducts;
            }
        };
    }
}
