/*
 * Saves a fixed product for the add-financial-product screen, then brings the amount of the
 * product's account in line with the products recorded for it. The model's save Observable gets a
 * doOnNext step that reads the account, recomputes its amount and saves it, all before the
 * emission moves to the main thread where showSavedProduct runs. The chain is subscribed on io and
 * kept through addDispose, and errors from either the save or the recalculation go to
 * BookkeepingErrorConsumer.
 */
package com.ixterio.sgj.bookkeeping.mvp.presenter;

import android.app.Application;
import android.support.annotation.NonNull;

import com.ixterio.sgj.bookkeeping.app.BookkeepingErrorConsumer;
import com.ixterio.sgj.bookkeeping.entity.Account;
import com.ixterio.sgj.bookkeeping.entity.FixedProduct;
import com.ixterio.sgj.bookkeeping.mvp.contract.BkAddFinancialProductContract;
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
public class BkAddFinancialProductPresenter
        extends BasePresenter<BkAddFinancialProductContract.Model, BkAddFinancialProductContract.View> {
    /**
     * Assigned by the constructor and nulled in onDestroy; application feeds the error consumer
     * built in addProduct.
     */
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject
    public BkAddFinancialProductPresenter(BkAddFinancialProductContract.Model model,
            BkAddFinancialProductContract.View rootView,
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
     * Runs the parent's cleanup before clearing the references. addProduct should not be called
     * after this, because application is then null.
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
     * doOnNext sits before observeOn, so the getAccount, getProductTotal and saveAccount calls run
     * on the thread the save emits on, before anything reaches the main thread.
     */
    public void addProduct(@NonNull FixedProduct fixedProduct) {
        Observable<FixedProduct> relInit = mModel.saveFixedProduct(fixedProduct);
        addDispose(
                relInit
                        // refresh the amount of the product's account after saving
                        .doOnNext(new Consumer<FixedProduct>() {
                            @Override
                            public void accept(FixedProduct fixedProduct) throws Exception {
                                Account account = mModel
                                        .getAccount(fixedProduct.getAccountId());
                                // If no account matches the product's account id, the refresh is
                                // skipped and the product is still shown.
                                if (account != null) {
                                    // The account amount is replaced by getProductTotal for that
                                    // account id, not added to, and the modified time is updated.
                                    // An exception in this step goes to BookkeepingErrorConsumer,
                                    // and showSavedProduct is then not called.
                                    double productTotal = mModel.getProductTotal(fixedProduct.getAccountId());
                                    // Example: an account holding 200.0 whose products total
                                    // 1500.0 ends at 1500.0, whatever its earlier amount was.
                                    account.setAmount(productTotal);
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
                        }, new BookkeepingErrorConsumer(application))
        );
    }
}
