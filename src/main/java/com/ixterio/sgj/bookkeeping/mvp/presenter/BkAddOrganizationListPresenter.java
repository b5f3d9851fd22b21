/*
 * Receives a model, a view and helper objects by constructor injection, passes the model and view
 * to the base presenter, and keeps the rest until onDestroy clears them; it adds no operations of
 * its own.
 */
package com.ixterio.sgj.bookkeeping.mvp.presenter;

import android.app.Application;

import com.ixterio.sgj.bookkeeping.mvp.contract.BkAddOrganizationListContract;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;
import com.ixterio.sgj.libbese.http.imageloader.ImageLoader;
import com.ixterio.sgj.libbese.integration.AppManager;
import com.ixterio.sgj.libbese.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class BkAddOrganizationListPresenter extends BasePresenter<BkAddOrganizationListContract.Model, BkAddOrganizationListContract.View> {

    private RxErrorHandler errorHandler;
    private AppManager appManager;
    private Application application;
    private ImageLoader imageLoader;

    @Inject
    public BkAddOrganizationListPresenter(BkAddOrganizationListContract.Model model, BkAddOrganizationListContract.View rootView, RxErrorHandler handler,
                                          Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        // The base teardown runs before the fields are nulled, so anything it does still sees them
        // set.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
