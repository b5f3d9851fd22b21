/*
 * Each load method subscribes to one model stream, runs the model work on the RxJava io scheduler,
 * and delivers the result on the Android main thread. It then passes the value or the error
 * straight to a fixed pair of view callbacks. The five loads share no state besides the inherited
 * mModel, mRootView and addDispose, so they can be called in any order or together, and their
 * answers arrive independently. Each load does nothing while mModel is null. onDestroy runs the
 * base teardown and then drops the four injected collaborators.
 */
package com.ixterio.sgj.bookkeeping.mvp.presenter;

import android.app.Application;

import com.ixterio.sgj.bookkeeping.mvp.contract.BkMainFinancialProfitItemContract;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;
import com.ixterio.sgj.libbese.http.imageloader.ImageLoader;
import com.ixterio.sgj.libbese.integration.AppManager;
import com.ixterio.sgj.libbese.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Activity-scoped presenter for the financial profit item. It loads five figures (total, year,
 * month, floating-asset and day profit) from the model, each on its own request, and hands each result or
 * error to the matching view callback.
 */
@ActivityScope
public class BkMainFinancialProfitItemPresenter extends BasePresenter<BkMainFinancialProfitItemContract.Model, BkMainFinancialProfitItemContract.View> {
    /**
     * Injected collaborators held from construction until onDestroy sets each back to null.
     */
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    /**
     * The generated factory calls this with the six dependencies in this parameter order; model
     * and view go to BasePresenter and the rest are stored here.
     */
    @Inject
    public BkMainFinancialProfitItemPresenter(BkMainFinancialProfitItemContract.Model model, BkMainFinancialProfitItemContract.View rootView
        , RxErrorHandler errorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * The base teardown runs first, then the four references are cleared, so the presenter no
     * longer holds the Application or the other injected objects.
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
     * Subscribes to the model's total-profit stream: each emitted value reaches showTotalProfit
     * and a failure reaches showTotalError, both on the main thread. Calling this again opens a
     * further subscription instead of reusing the earlier one.
     */
    public void loadTotalProfit() {
        // With no model there is no request and neither view callback fires, so the view keeps
        // whatever it showed before.
        if (null != this.mModel) {
            // subscribeOn puts the model call on Schedulers.io(), and observeOn moves delivery to
            // the main thread, which both consumers rely on to touch the view. The resulting
            // Disposable goes to addDispose rather than to a field here.
            addDispose(
                this.mModel
                    .loadTotalProfit()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Double>() {
                        // RxJava 2 forbids null emissions, so value is never null here; it is
                        // passed on unchanged, with no rounding or formatting.
                        @Override
                        public void accept(Double value) throws Exception {
                            mRootView.showTotalProfit(value);
                        }
                    }, new Consumer<Throwable>() {
                        // Receives at most one error, after which the stream sends no further
                        // values; the throwable is forwarded untouched.
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            mRootView.showTotalError(throwable);
                        }
                    })
            );
        }
    }

    /**
     * Same flow as loadTotalProfit for the year figure, reported through showYearlyProfit and
     * showYearlyError.
     */
    public void loadYearProfit() {
        if (null != this.mModel) {
             // Independent of the other loads, so the year figure may arrive before or after the
             // total.
             addDispose(this.mModel
                 .loadYearlyProfit()
                 .subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(new Consumer<Double>() {
                     @Override
                     public void accept(Double value) throws Exception {
                         mRootView.showYearlyProfit(value);
                     }
                 }, new Consumer<Throwable>() {
                     @Override
                     public void accept(Throwable throwable) throws Exception {
                         mRootView.showYearlyError(throwable);
                     }
                 }));
        }
    }

    /**
     * Same flow as loadTotalProfit for the month figure, reported through showMonthlyProfit and
     * showMonthlyError.
     */
    public void loadMonthProfit() {
        if (null != this.mModel) {
            addDispose(this.mModel
                .loadMonthlyProfit()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Double>() {
                    @Override
                    public void accept(Double value) throws Exception {
                        mRootView.showMonthlyProfit(value);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mRootView.showMonthlyError(throwable);
                    }
                }));
        }
    }

    /**
     * Same flow as loadTotalProfit for the floating-asset profit, reported through
     * showFloatProfit and showFloatError.
     */
    public void loadFloatProfit() {
        if (null != this.mModel) {
            addDispose(this.mModel
                .loadFloatProfit()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Double>() {
                    @Override
                    public void accept(Double value) throws Exception {
                        mRootView.showFloatProfit(value);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mRootView.showFloatError(throwable);
                    }
                }));
        }
    }

    /**
     * Same flow as loadTotalProfit for the day figure, reported through showDailyProfit and
     * showDailyError.
     */
    public void loadDayProfit() {
        // The five loads may run at the same time on io threads, and nothing here orders their
        // callbacks relative to each other.
        if (null != this.mModel) {
            addDispose(this.mModel
                .loadDailyProfit()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Double>() {
                    @Override
                    public void accept(Double value) throws Exception {
                        mRootView.showDailyProfit(value);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mRootView.showDailyError(throwable);
                    }
                }));
        }
    }
}
