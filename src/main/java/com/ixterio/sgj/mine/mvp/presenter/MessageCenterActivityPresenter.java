/*
 * Holds an injected error handler, application, image loader and app manager beside
 * BasePresenter's model and view, and clears all four in onDestroy. No method in the class does
 * anything beyond storing and releasing these references.
 */
package com.ixterio.sgj.mine.mvp.presenter;

import android.app.Application;

import com.ixterio.sgj.libbese.di.scope.ActivityScope;
import com.ixterio.sgj.libbese.http.imageloader.ImageLoader;
import com.ixterio.sgj.libbese.integration.AppManager;
import com.ixterio.sgj.libbese.mvp.BasePresenter;
import com.ixterio.sgj.mine.mvp.contract.MessageCenterActivityContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class MessageCenterActivityPresenter extends BasePresenter<MessageCenterActivityContract.Model, MessageCenterActivityContract.View> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    /**
     * Takes the model before the view, the reverse of LoginOldPresenter; the matching factory
     * passes its arguments in this order.
     */
    @Inject
    public MessageCenterActivityPresenter(MessageCenterActivityContract.Model model, MessageCenterActivityContract.View rootView
            , RxErrorHandler handler, Application application
            , ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        // BasePresenter's teardown runs first. Then the four references are cleared so this
        // presenter stops holding them.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
