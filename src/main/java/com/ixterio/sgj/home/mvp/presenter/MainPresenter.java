/*
 * Loads the home screen's remote data and stores the results on the HomeApp singleton and through
 * the model: the splash configuration, the common configuration and the list of invest pages. Once
 * HomeApp reports it is initialized, lifecycle callbacks start these loads: splash config and
 * pages on create, common config on resume. Event-bus subscribers retry after the network
 * reconnects, or reload the pages on request. The syncing flag is shared between loadInvestPages
 * and the reconnect handler, so a reconnect does not start a second page request while one is
 * pending.
 */
package com.ixterio.sgj.home.mvp.presenter;

import android.app.Application;
import android.app.Dialog;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixterio.sgj.home.app.HomeApp;
import com.ixterio.sgj.home.mvp.contract.MainContract;
import com.ixterio.sgj.home.mvp.model.entities.SplashConfigBean;
import com.ixterio.sgj.libbese.arouter.entities.CommonConfig;
import com.ixterio.sgj.libbese.arouter.entities.InvestPage;
import com.ixterio.sgj.libbese.arouter.service.IUserService;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;
import com.ixterio.sgj.libbese.http.BaseObserver;
import com.ixterio.sgj.libbese.http.retofit.entities.ResponseBean;
import com.ixterio.sgj.libbese.mvp.BasePresenter;
import com.ixterio.sgj.libbese.utils.ACache;
import com.ixterio.sgj.modulecore.event.NetworkChangedEvent;
import com.ixterio.sgj.modulecore.event.RefreshConfigDateEvent;
import com.ixterio.sgj.modulecore.event.RefreshInvestPage;
import com.ixterio.sgj.modulecore.utils.KdDateUtils;
import com.ixterio.sgj.modulecore.utils.threadpool.ThreadPoolProxyFactory;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * 完成主页相关业务逻辑
 */
@ActivityScope
public class MainPresenter  extends BasePresenter<MainContract.Model, MainContract.View> {

    private Application application;
    /**
     * Set true when a page request starts and cleared when it returns pages, a code error or a
     * failure; only the reconnect handler reads it.
     */
    private boolean syncing = false;
    /**
     * Injected dialog, handed to the page observer only when a caller asks for a visible loading
     * state.
     */
    private Dialog loadingDialog;

    @Inject
    public MainPresenter(MainContract.Model model, MainContract.View rootView
    , Application application, Dialog dialog) {
        super(model, rootView);
        this.loadingDialog = dialog;
        this.application = application;
    }


    @SuppressWarnings("unused")
    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(NetworkChangedEvent event) {
        // All three loads run only when no page request is pending and HomeApp still holds no
        // invest pages, so a reconnect after a successful page load does nothing.
        if (!syncing && event.getConnected() && HomeApp.getInstance().getInvestPages() == null){
            fetchSplashConfig();
            loadInvestPages(false);
            fetchCommonConfig();
        }
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(RefreshConfigDateEvent event){
        // Reloads without the dialog and without checking syncing, so it can overlap a request
        // already running.
        loadInvestPages(false);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
            // Nothing is fetched here until HomeApp reports that it is initialized.
            if (HomeApp.getInstance().isInitialized()) {
                fetchSplashConfig();
                loadInvestPages(false);
            }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        if (HomeApp.getInstance().isInitialized()) {
            // Runs on every resume, but fetchCommonConfig itself limits the work to about once per
            // day.
            fetchCommonConfig();
        }
    }

    public void fetchCommonConfig(){
        // The value is the string form of System.currentTimeMillis, written by the success branch
        // below; no other line in this class writes this key.
        String last = ACache.get(application).getAsString("lastFetchCommonConfigTime");
        // Both loads run when no timestamp is stored or daysBetween reports at least one day since
        // it; if the stored fetch was earlier the same day (result 0), the method does nothing.
        if (TextUtils.isEmpty(last) || KdDateUtils.daysBetween(Long.parseLong(last), System.currentTimeMillis()) >= 1){
            // The local load and the remote fetch are subscribed side by side with no ordering; if
            // an available remote config lands first, the check below makes the local result be
            // ignored.
            addDispose(mModel.loadAssetCommonConfig().compose(bindLifecycle())
                    .subscribe(new Consumer<CommonConfig>() {
                                   @Override
                                   public void accept(CommonConfig config) throws Exception {
                                       //内存中没有可用配置时使用本地config.json
                                       if (HomeApp.getInstance().getCommonConfig() == null || !HomeApp.getInstance().getCommonConfig().isConfigAvailable()){
                                           HomeApp.getInstance().setCommonConfig(config);
                                       }

                                   }
                               }
                            , new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable s) throws Exception {
                                    Timber.d("拉取本地config.json数据失败");
                                }
                            }));
            mModel.fetchCommonConfig().compose(bindLifecycle()).subscribe(new BaseObserver<CommonConfig>() {
                @Override
                protected void onSuccess(ResponseBean<CommonConfig> data) throws Exception {
                    // The prompt time is copied even when the remote config is not usable, as long
                    // as some config is already in memory to receive it.
                    if (data.data != null && HomeApp.getInstance().getCommonConfig() != null) {
                        HomeApp.getInstance().getCommonConfig().setSyncPromptTime(data.data.getSyncPromptTime());
                    }
                    //只有在配置正常时才更新
                    if (data.data != null &&  data.data.isConfigAvailable()){
                        //记录时间
                        ACache.get(application).put("lastFetchCommonConfigTime", String.valueOf(System.currentTimeMillis()));
                        //更新内存缓存
                        HomeApp.getInstance().setCommonConfig(data.data);
                        //交给Model保存
                        mModel.saveCommonConfig(data.data);
                    }
                }

                @Override
                protected void provideDisposable(Disposable d) {
                    // BaseObserver supplies its subscription here, and it is registered with
                    // addDispose like the local load above.
                    addDispose(d);
                }
            });
        }

    }

    public void fetchSplashConfig(){
        mModel.fetchSplashConfig().compose(bindLifecycle()).subscribe(new BaseObserver<SplashConfigBean>(application, null) {
            @Override
            protected void onSuccess(ResponseBean<SplashConfigBean> data) throws Exception {
                if (data.data != null){
                    // The image download starts before the config is saved; a response without
                    // data does neither.
                    downloadImage(data.data.imgUrl);
                    //缓存数据
                    mModel.saveSplashConfig(data.data);
                }
            }

            @Override
            protected void provideDisposable(Disposable d) {
                addDispose(d);
            }

        });
    }

    public void loadInvestPages(boolean shouldShowLoading) {
        // Set before the user service lookup, so the reconnect handler treats the request as
        // pending from this point on.
        syncing = true;
        // When the user service can't be resolved, the list is fetched with an empty sid.
        IUserService userService = (IUserService) ARouter.getInstance().build("/mine/user").navigation();
        String sid = "";
        if(userService != null){
            sid = userService.getSid();
        }
        mModel.fetchInvestList(sid).compose(bindLifecycle())
                .subscribe(
                        new BaseObserver<List<InvestPage>>(mRootView.getActivity(), shouldShowLoading ? loadingDialog : null){

                            @Override
                            protected void onSuccess(ResponseBean<List<InvestPage>> data) throws Exception {
                                if (data.data != null){
                                    syncing = false;
                                    //去掉名为“工具”的页面
                                    for (Iterator<InvestPage> iterator = data.data.iterator(); iterator.hasNext(); ){
                                        if (iterator.next().getName().equals("工具")){
                                            iterator.remove();
                                        }
                                    }
                                    // The filtered list is stored before RefreshInvestPage is
                                    // posted, so subscribers reading HomeApp see the new pages.
                                    HomeApp.getInstance().setInvestPages(data.data);
                                    EventBus.getDefault().post(new RefreshInvestPage(2));
                                }
                            }

                            @Override
                            protected void onCodeError(ResponseBean<List<InvestPage>> data) throws Exception {
                                super.onCodeError(data);
                                // Clearing the flag on a code error lets a later reconnect try
                                // again.
                                syncing = false;
                            }

                            protected void provideDisposable(Disposable d){
                                addDispose(d);
                            }

                            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                                super.onFailure(e, isNetWorkError);
                                // Clearing the flag on a failure lets a later reconnect try again.
                                syncing = false;
                            }
                        });

    }

    public void downloadImage(String imgUrl){
        // The download runs on the image thread pool proxy with the application context; the URL
        // comes straight from the splash response.
        ThreadPoolProxyFactory.getImageThreadPoolProxy().downloadImage(application, imgUrl);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
