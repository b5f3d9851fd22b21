/*
 * Presents the investment detail screen through two independent loads: the overall totals and the
 * investment account list. Each asks the contract model for its data on the io scheduler, delivers
 * it to the view on the Android main thread, and registers the subscription with addDispose.
 * Failures go to each load's own error callback on the view. Accounts reach the view in the order
 * the model emits them, and no state is kept between calls.
 */
package com.ixterio.sgj.bookkeeping.mvp.presenter;

import android.app.Application;

import com.ixterio.sgj.bookkeeping.entity.InvestmentAccount;
import com.ixterio.sgj.bookkeeping.entity.InvestmentTotalAccountAmount;
import com.ixterio.sgj.bookkeeping.mvp.contract.BkInvestmentDetailContract;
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
public class BkInvestmentDetailPresenter extends BasePresenter<BkInvestmentDetailContract.Model, BkInvestmentDetailContract.View> {

    /**
     * Injected references, held until onDestroy nulls them; neither load method reads them.
     */
    private RxErrorHandler errorHandler;

    private Application application;
    private ImageLoader imageLoader;

    private AppManager appManager;


    /**
     * Built by dependency injection; model and view go to the base presenter, the rest are stored
     * here.
     */
    @Inject
    public BkInvestmentDetailPresenter(BkInvestmentDetailContract.Model model, BkInvestmentDetailContract.View rootView, RxErrorHandler errorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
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
     * Passes the total's amount and profit fields straight to the view; RxJava 2 never emits null
     * items, so total is non-null here.
     */
    public void loadInvestmentTotals(){
        addDispose(mModel.getInvestmentTotal()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<InvestmentTotalAccountAmount>() {
                    @Override
                    public void accept(InvestmentTotalAccountAmount total) throws Exception {
                        mRootView.showInvestmentTotals(total.amount,total.profit);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors from the totals load use showTotalError, kept apart from the
                        // account list's error callback.
                        mRootView.showTotalError(throwable);
                    }
                }));
    }
    /**
     * Unlike the list presenter's version, no sorting or position tracking is done; the list is
     * shown as emitted.
     */
    public void loadInvestmentAccounts(){
        addDispose(mModel.getInvestmentAccountList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<InvestmentAccount>>() {
                    @Override
                    public void accept(List<InvestmentAccount> investmentAccounts) throws Exception {
                        mRootView.showInvestmentAccounts(investmentAccounts);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mRootView.showAccountListError(throwable);
                    }
                }));
    }
}
