/*
 * Feeds an investment summary view from three model streams: a single profit figure, a total
 * holding both an amount and a profit, and the list of investment accounts. Every load runs the
 * model work on the io scheduler, delivers on the Android main thread, and routes the value or the
 * error to its own view callbacks. The three loads are therefore independent and may complete in
 * any order. onDestroy runs the base teardown, then clears the injected collaborators.
 */
package com.ixterio.sgj.bookkeeping.mvp.presenter;

import android.app.Application;

import com.ixterio.sgj.bookkeeping.entity.InvestmentAccount;
import com.ixterio.sgj.bookkeeping.entity.InvestmentTotalAccountAmount;
import com.ixterio.sgj.bookkeeping.mvp.contract.BkMainInvestmentProfitItemContract;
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
public class BkMainInvestmentProfitItemPresenter extends BasePresenter<BkMainInvestmentProfitItemContract.Model, BkMainInvestmentProfitItemContract.View> {
    /**
     * Injected collaborators kept from construction until onDestroy sets them to null.
     */
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject
    public BkMainInvestmentProfitItemPresenter(BkMainInvestmentProfitItemContract.Model model, BkMainInvestmentProfitItemContract.View rootView
            , RxErrorHandler errorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * Clears the references only after the base teardown has run.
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
     * Requests the model's investment profit; the value goes to showProfit and a failure to
     * showError.
     */
    public void loadTotalProfit() {
        // No model means no request and no callback to the view.
        if (null != this.mModel) {
            addDispose(
                this.mModel
                    .loadInvestmentProfit()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Double>() {
                        @Override
                        public void accept(Double value) throws Exception {
                            mRootView.showProfit(value);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            mRootView.showError(throwable);
                        }
                    })
            );
        }
    }

    /**
     * Fetches the total as one InvestmentTotalAccountAmount and splits it into two arguments for
     * the view; errors go to showTotalError, not to showError.
     */
    public void loadInvestmentAmount() {
        addDispose(this.mModel
            .loadInvestmentTotal()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<InvestmentTotalAccountAmount>() {
                @Override
                public void accept(InvestmentTotalAccountAmount amount) throws Exception {
                    // amount.amount is passed first and amount.profit second; swapping them would
                    // hand the view each number in the other's place.
                    mRootView.showProfitAndRate(amount.amount, amount.profit);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    mRootView.showTotalError(throwable);
                }
            }));
    }

    /**
     * Delivers the account list exactly as the model emits it, with no sorting or filtering; an
     * empty list reaches showInvestmentAccounts like any other.
     */
    public void loadInvestmentAccounts() {
        addDispose(this.mModel
            .loadInvestmentAccounts()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<List<InvestmentAccount>>() {
                @Override
                public void accept(List<InvestmentAccount> ins) throws Exception {
                    mRootView.showInvestmentAccounts(ins);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // Account load failures have their own callback, separate from the other two
                    // error paths.
                    mRootView.showLoadError(throwable);
                }
            }));
    }
}
