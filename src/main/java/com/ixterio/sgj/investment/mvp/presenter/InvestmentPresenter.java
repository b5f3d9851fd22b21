/*
 * Presenter for the module's base screen; BasePresenter ties it to an InvestmentContract Model and
 * View. It keeps the injected error handler, Application, image loader and app manager, and
 * defines no requests or view updates of its own. onDestroy releases those references after the
 * parent cleanup.
 */
package com.ixterio.sgj.investment.mvp.presenter;

import android.app.Application;

import com.ixterio.sgj.investment.mvp.contract.InvestmentContract;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;
import com.ixterio.sgj.libbese.http.imageloader.ImageLoader;
import com.ixterio.sgj.libbese.integration.AppManager;
import com.ixterio.sgj.libbese.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * <p>描述：Presenter</p>
 */
@ActivityScope
public class InvestmentPresenter extends BasePresenter<InvestmentContract.Model, InvestmentContract.View> {
    
    private RxErrorHandler errorHandler;

    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;


    @Inject
    public InvestmentPresenter(InvestmentContract.Model model, InvestmentContract.View view,
                               RxErrorHandler errorHandler, Application application,
                               ImageLoader imageLoader, AppManager appManager) {
        super(model, view);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * The parent onDestroy runs first, then each held dependency is set to null, so none stays
     * reachable through this presenter.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }


}
