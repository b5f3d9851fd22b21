/*
 * Loads the second-level account subjects of one type for a list screen. loadSubjects asks the
 * model for the subjects, receives them on the main thread and passes them to the view, and any
 * error goes to the view's error method instead.
 */
package com.ixterio.sgj.bookkeeping.mvp.presenter;

import android.app.Application;

import com.ixterio.sgj.bookkeeping.entity.AccountSubject;
import com.ixterio.sgj.bookkeeping.mvp.contract.BkSecondLevelSubjectListContract;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;
import com.ixterio.sgj.libbese.http.imageloader.ImageLoader;
import com.ixterio.sgj.libbese.integration.AppManager;
import com.ixterio.sgj.libbese.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class BkSecondLevelSubjectListPresenter extends BasePresenter<BkSecondLevelSubjectListContract.Model, BkSecondLevelSubjectListContract.View> {
    private RxErrorHandler rxErrorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject
    public BkSecondLevelSubjectListPresenter(BkSecondLevelSubjectListContract.Model model, BkSecondLevelSubjectListContract.View rootView,
            RxErrorHandler rxErrorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.rxErrorHandler = rxErrorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first, then the injected references are dropped.
        super.onDestroy();
        this.rxErrorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * The type value reaches the model unchanged; the query runs on the io scheduler, results
     * arrive on the main thread, and the subscription is handed to addDispose.
     */
    public void loadSubjects(int type) {
        addDispose(mModel.loadSubjectsByType(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<AccountSubject>>() {
                    @Override
                    public void accept(List<AccountSubject> subjects) throws Exception {
                        // A null result is replaced with an empty list, so showSubjects never
                        // receives null.
                        mRootView.showSubjects(subjects==null?new ArrayList<AccountSubject>():subjects);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors go straight to the view; nothing is retried, and the stream ends
                        // after the first error.
                        mRootView.showError(throwable);
                    }
                }));
    }
}
