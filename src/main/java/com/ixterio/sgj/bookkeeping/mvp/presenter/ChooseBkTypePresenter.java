/*
 * Loads the list of Bk types for a chooser screen and hands a non-empty result to the view.
 * loadBkTypes first looks up the user service through ARouter and stops silently unless that
 * service resolves and reports a level code above 1000. The request is then bound to the view
 * lifecycle, and its disposable is handed to the presenter. The four injected helpers are kept in
 * fields and cleared in onDestroy.
 */
package com.ixterio.sgj.bookkeeping.mvp.presenter;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixterio.sgj.bookkeeping.entity.ChooseBkTypeItem;
import com.ixterio.sgj.bookkeeping.mvp.contract.ChooseBkTypeContract;
import com.ixterio.sgj.libbese.arouter.service.IUserService;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;
import com.ixterio.sgj.libbese.http.BaseObserver;
import com.ixterio.sgj.libbese.http.imageloader.ImageLoader;
import com.ixterio.sgj.libbese.http.retofit.entities.ResponseBean;
import com.ixterio.sgj.libbese.integration.AppManager;
import com.ixterio.sgj.libbese.mvp.BasePresenter;

import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class ChooseBkTypePresenter extends BasePresenter<ChooseBkTypeContract.Model, ChooseBkTypeContract.View> {
    private RxErrorHandler rxErrorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject
    public ChooseBkTypePresenter(ChooseBkTypeContract.Model model, ChooseBkTypeContract.View rootView
            , RxErrorHandler rxErrorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.rxErrorHandler = rxErrorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        rxErrorHandler = null;
        appManager = null;
        imageLoader = null;
        application = null;
    }

    /**
     * startName is passed unchanged to the model. A missing service or a level code of exactly
     * 1000 returns with no request and no view call, while 1001 passes.
     */
    public void loadBkTypes(String startName) {
        // The route lookup repeats on every call, so the check uses the level code the service
        // reports at that moment.
        IUserService userService = (IUserService) ARouter.getInstance().build("/mine/user").navigation();
        // only loaded for users whose id is above 1000
        if (userService != null && userService.getLevelCode() > 1000) {
            // The request is tied to the view lifecycle through bindLifecycle, and its
            // disposable is also registered with the presenter through provideDisposable.
            mModel.loadBkTypes(startName)
                    .compose(bindLifecycle())
                    .subscribe(new BaseObserver<List<ChooseBkTypeItem>>(application, null) {
                        // The application handed to BaseObserver is the field value at subscribe
                        // time, which is null once onDestroy has run.
                        @Override
                        protected void onSuccess(ResponseBean<List<ChooseBkTypeItem>> t) throws Exception {
                            // A null or empty data list leaves the view untouched rather than
                            // clearing it; for example, two items are shown and zero are ignored.
                            if (t.data != null && t.data.size() > 0) {
                                mRootView.showBkTypes(t.data);
                            }
                        }

                        @Override
                        protected void provideDisposable(Disposable disposable) {
                            ChooseBkTypePresenter.this.addDispose(disposable);
                        }
                    });
        }
    }
}
