/*
 * Runs the bookkeeping cooperation-partner flows (sync, delete, unbind and auto-bind) through one
 * process-wide instance that builds its own model from the app component and database instead of
 * receiving it by injection. Each flow first checks the user from the "/mine/user" router service.
 * It then runs a model call on the io scheduler and reports on the main thread by posting EventBus
 * events. checkAutoBind and submitPendingCodes share pendingCodes and fromMessageEvent: the query
 * stores the codes, and the flag read when the submit result arrives decides whether a
 * CooperationEvent is posted or syncCooperation runs.
 */
package com.ixterio.sgj.bookkeeping.mvp.presenter;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixterio.sgj.bookkeeping.app.BookkeepingApp;
import com.ixterio.sgj.bookkeeping.dao.BookkeepingDatabase;
import com.ixterio.sgj.bookkeeping.event.BookkeepingEvent;
import com.ixterio.sgj.bookkeeping.event.FetchCooperationComplete;
import com.ixterio.sgj.bookkeeping.event.UnBindCooperationComplete;
import com.ixterio.sgj.bookkeeping.mvp.contract.BkCloudAccountListContract;
import com.ixterio.sgj.bookkeeping.mvp.model.BkCloudAccountListModel;
import com.ixterio.sgj.libbese.arouter.entities.CooperationBindInfo;
import com.ixterio.sgj.libbese.arouter.service.IHomeService;
import com.ixterio.sgj.libbese.arouter.service.IUserService;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.http.BaseNetErrorConsumer;
import com.ixterio.sgj.libbese.http.BaseObserver;
import com.ixterio.sgj.libbese.http.retofit.entities.CommonField;
import com.ixterio.sgj.libbese.http.retofit.entities.ResponseBean;
import com.ixterio.sgj.libbese.mvp.BasePresenter;
import com.ixterio.sgj.libbese.mvp.IView;
import com.ixterio.sgj.libbese.utils.ACache;
import com.ixterio.sgj.modulecore.event.CooperationEvent;
import com.ixterio.sgj.modulecore.event.MessageEvent;
import com.ixterio.sgj.modulecore.utils.KdDateUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 记账第三方账户列表
 */
public class BkCloudAccountListPresenter extends BasePresenter<BkCloudAccountListContract.Model, IView> {
    /**
     * Created eagerly when the class loads, and the constructor calls initModel, so
     * BookkeepingApp's component and database must already exist before getInstance is first
     * called.
     */
    private static BkCloudAccountListPresenter instance = new BkCloudAccountListPresenter();

    /**
     * The auto-bind timer and the auto-bind query each dispose the other and null its field when
     * they finish first, so normally only one of them posts the outcome.
     */
    private static Disposable timeoutDisposable;
    private static Disposable bindQueryDisposable;

    /**
     * When true, found codes are submitted without a prompt and a successful submit leads to
     * syncCooperation; when false, CooperationEvent 3 prompts and CooperationEvent 5 reports the
     * submit result.
     */
    private boolean fromMessageEvent;

    /**
     * Replaced as a whole, either by the codes from the latest auto-bind query or by a one-code
     * list from a 2002 message; submitPendingCodes reads whatever is here when it is called.
     */
    private List<String> pendingCodes;

    public static BkCloudAccountListPresenter getInstance() {
        return instance;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private BkCloudAccountListPresenter() {
        super();
        initModel();
    }

    /**
     * Replaces mModel with one built from the current app component and database; subscriptions
     * already started keep the observables of the earlier model.
     */
    public void reloadModel() {
        initModel();
    }

    /**
     * 创建数据模型
     */
    private void initModel() {
        AppComponent appComponent = BookkeepingApp.getInstance().getAppComponent();
        BookkeepingDatabase database = BookkeepingApp.getInstance().getDatabase();
        // The model gets the repository manager, gson and application from the component, plus
        // seven DAOs from the bookkeeping database.
        mModel = new BkCloudAccountListModel(appComponent.repositoryManager(), appComponent.gson(), appComponent.application(),
                database.getAccountDao(), database.getFixedProductDao(), database.getAccountBindDao(),
                database.getFloatProductDao(),
                database.getAccountSubjectDao(),
                database.getAccountCreateInfoDao(),
                database.getAccountBindExtensionDao());
    }

    @Subscriber
    private void onMessageEvent(MessageEvent event) {
        // Only what == 2002 is handled. The event's obj is cast to String and becomes the single
        // pending code, with fromMessageEvent set. The immediate submit therefore ends in
        // syncCooperation rather than in a CooperationEvent.
        switch (event.what) {
            case 2002:
                fromMessageEvent = true;
                pendingCodes = new ArrayList<>();
                pendingCodes.add((String)event.obj);
                submitPendingCodes();
                break;
        }
    }

    /**
     * 从服务器同步合作方数据
     */
    public void syncCooperation() {
        IUserService mineService = (IUserService) ARouter.getInstance().build("/mine/user").navigation();
        // Login gate: a missing service, a logged-out user or a negative level code ends the call
        // with a failed FetchCooperationComplete under the empty tag, and no request is sent.
        if (mineService == null || !mineService.isLoggedIn() || mineService.getLevelCode() < 0) {
            FetchCooperationComplete.post(false, "");
            return;
        }

        // Completion posts BookkeepingEvent 7, then success under the empty tag, then starts
        // deleteCooperation(""). The error path also posts BookkeepingEvent 7, so its listeners
        // hear about both outcomes.
        mModel.unbindCooperation("").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action() {
                    @Override
                    public void run() throws Exception {
                        EventBus.getDefault().post(new BookkeepingEvent(7));
                        FetchCooperationComplete.post(true, "");

                        deleteCooperation("");
                    }
                }, new BaseNetErrorConsumer(BookkeepingApp.getInstance().getAppComponent().application()) {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Routing accept into handleError makes the override below run for every
                        // error this subscription receives.
                        handleError((Throwable) o);
                    }

                    @Override
                    public void handleError(Throwable e) throws Exception {
                        super.handleError(e);
                        FetchCooperationComplete.post(false, "");
                        EventBus.getDefault().post(new BookkeepingEvent(7));
                    }
                });
    }

    /**
     * 从服务器同步 LC 合作方数据
     */
    public void syncLcCooperation() {
        IUserService mineService = (IUserService) ARouter.getInstance().build("/mine/user").navigation();
        if (mineService == null || !mineService.isLoggedIn() || mineService.getLevelCode() < 0) {
            FetchCooperationComplete.post(false, "LC");
            return;
        }

        // Same gate and call as syncCooperation with code "LC". Success posts BookkeepingEvent 7
        // with "200", and no deleteCooperation follows. Failure posts only the failed
        // FetchCooperationComplete.
        mModel.unbindCooperation("LC").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action() {
                    @Override
                    public void run() throws Exception {
                        EventBus.getDefault().post(new BookkeepingEvent(7
                                , "200"));
                        FetchCooperationComplete.post(true, "LC");
                    }
                }, new BaseNetErrorConsumer(BookkeepingApp.getInstance().getAppComponent().application()) {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleError((Throwable) o);
                    }

                    @Override
                    public void handleError(Throwable e) throws Exception {
                        super.handleError(e);
                        FetchCooperationComplete.post(false, "LC");
                    }
                });
    }

    /**
     * 从服务器同步 TZ 合作方数据
     */
    public void syncTzCooperation() {
        IUserService mineService = (IUserService) ARouter.getInstance().build("/mine/user").navigation();
        if (mineService == null || !mineService.isLoggedIn() || mineService.getLevelCode() < 0) {
            FetchCooperationComplete.post(false, "TZ");
            return;
        }

        // Same flow with code "TZ". The subscription is registered through addDispose, success
        // posts BookkeepingEvent 7 with "300", and then deleteCooperation("TZ") runs.
        addDispose(mModel.unbindCooperation("TZ").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action() {
                    @Override
                    public void run() throws Exception {
                        EventBus.getDefault().post(new BookkeepingEvent(7
                                , "300"));
                        FetchCooperationComplete.post(true, "TZ");

                        deleteCooperation("TZ");
                    }
                }, new BaseNetErrorConsumer(BookkeepingApp.getInstance().getAppComponent().application()) {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleError((Throwable) o);
                    }

                    @Override
                    public void handleError(Throwable e) throws Exception {
                        super.handleError(e);
                        FetchCooperationComplete.post(false, "TZ");
                    }
                }));
    }

    /**
     * 删除合作方数据
     */
    public void deleteCooperation(final String code) {
        // On completion, posts MessageEvent 1013 carrying the same code, so listeners learn which
        // partner's data was removed; for syncCooperation that code is "".
        addDispose(mModel.deleteCooperation(code).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action() {
                    @Override
                    public void run() throws Exception {
                        EventBus.getDefault().post(new MessageEvent(1013,
                                code));
                    }
                }));
    }

    /**
     * 先校验，再解除绑定
     */
    public void verifyAndUnbind(final String code,
                                final String password,
                                final String name) {

        // Verifies code and password through fetchCooperationField before unbinding. A success
        // goes on to unbindCooperation. A code error of "991001" also goes on, while any other
        // code (for example "500") or a network failure posts UnBindCooperationComplete(false,
        // name) and stops.
        mModel.fetchCooperationField(code, password).compose(applySchedulers())
                .subscribe(new BaseObserver<CommonField>(BookkeepingApp.getInstance().getAppComponent().application(), null) {
                    @Override
                    protected void onSuccess(ResponseBean<CommonField> responseBean) throws Exception {
                        unbindCooperation(code, password, name);
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        UnBindCooperationComplete.post(false, name);
                    }

                    @Override
                    protected void onCodeError(ResponseBean<CommonField> requestBody) throws Exception {
                        if (requestBody.code.equals("991001")) {
                            unbindCooperation(code, password, name);
                        } else {
                            UnBindCooperationComplete.post(false, name);
                        }
                    }

                    @Override
                    protected void provideDisposable(Disposable disposable) {
                        // Registers the observer's disposable with the presenter like the
                        // addDispose calls elsewhere.
                        addDispose(disposable);
                    }
                });
    }

    /**
     * 取消授权，关闭绑定
     */
    public void unbindCooperation(final String code, final String password, final String name) {
        // Runs the model's bindCooperation with the same code and password. Completion posts
        // UnBindCooperationComplete(true, name). An error runs the base network handling first and
        // then posts false with the same name, so callers always get one result keyed by name.
        addDispose(mModel.bindCooperation(code, password).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action() {
                    @Override
                    public void run() throws Exception {
                        UnBindCooperationComplete.post(true, name);
                    }
                }, new BaseNetErrorConsumer(BookkeepingApp.getInstance().getAppComponent().application()) {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleError((Throwable) o);
                    }

                    @Override
                    public void handleError(Throwable e) throws Exception {
                        super.handleError(e);
                        UnBindCooperationComplete.post(false, name);
                    }
                }));
    }

    //================================================ 自动绑定 ====================================================================
    /**
     * 查询已授权但未绑定的合作方，按间隔决定是否提示自动绑定；3 秒内无结果则放弃
     */
    public void checkAutoBind() {
        final IUserService mineService = (IUserService) ARouter.getInstance().build("/mine/user").navigation();
        if (mineService == null || !mineService.isLoggedIn() || mineService.getLevelCode() < 0) {
            // Every early exit in this method posts CooperationEvent 4, the same event posted when
            // the query finds nothing or times out.
            EventBus.getDefault().post(new CooperationEvent(4));
            return;
        }

        // getDefaultPage from the home config service serves as the auto-bind interval in days
        // here: -1 skips both throttles, 0 skips only the request throttle.
        IHomeService service = (IHomeService) ARouter.getInstance().build("/home/config").navigation();
        if (service == null) {
            EventBus.getDefault().post(new CooperationEvent(4));
            return;
        }

        //间隔为 -1 时不弹窗，查询后直接提交
        if (service.getDefaultPage() == -1) {
            EventBus.getDefault().post(new CooperationEvent(4));
            // With -1, event 4 is posted at once, but the query below still runs. Any codes it
            // finds are submitted directly because the flag is set.
            fromMessageEvent = true;
        } else {
            fromMessageEvent = false;
            //上次自动绑定展示时间
            String lastAutoTime = ACache.get(BookkeepingApp.getInstance().getAppComponent().application())
                    .getAsString(mineService.getSid() + "lastShowAutoBind");
            // Prompt throttle keyed by sid: with an interval of 3 and a prompt shown 1 day ago, 1
            // < 3, so the method stops. A missing or empty stored value (see clearRequestCache)
            // counts as never shown.
            if (!TextUtils.isEmpty(lastAutoTime)
                    && KdDateUtils.daysBetween(Long.parseLong(lastAutoTime),
                    System.currentTimeMillis()) < service.getDefaultPage()) {
                EventBus.getDefault().post(new CooperationEvent(4));
                return;
            }

            //上次发起绑定合作伙伴请求的时间
            String lastTime = ACache.get(BookkeepingApp.getInstance().getAppComponent().application()).getAsString(mineService.getSid() + "lastCooperationInfoRequestTime");
            // Request throttle: an interval of 0, no stored time, or at least one day since the
            // last request lets the query run. The current time is stored before the query starts,
            // so a failed or timed-out query still counts as today's request.
            if (service.getDefaultPage() == 0 || TextUtils.isEmpty(lastTime) || KdDateUtils.daysBetween(Long.parseLong(lastTime),
                    System.currentTimeMillis()) >= 1) {
                ACache.get(BookkeepingApp.getInstance().getAppComponent().application())
                        .put(mineService.getSid() + "lastCooperationInfoRequestTime", String.valueOf(System.currentTimeMillis()));
            } else {
                EventBus.getDefault().post(new CooperationEvent(4));
                return;
            }
        }

        // After three seconds on the main thread, any unfinished query is disposed and event 4 is
        // posted. Both callbacks run on the main thread, so whichever fires first cancels the
        // other.
        timeoutDisposable = Observable.timer(3, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        //time out
                        if (bindQueryDisposable != null) {
                            bindQueryDisposable.dispose();
                            bindQueryDisposable = null;
                        }
                        EventBus.getDefault().post(new CooperationEvent(4));
                    }
                });
        bindQueryDisposable = mModel.getBoundCooperations().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<ArrayList<CooperationBindInfo>>>() {
                    @Override
                    public void accept(ResponseBean<ArrayList<CooperationBindInfo>> responseBean) throws Exception {
                        if (timeoutDisposable != null) {
                            timeoutDisposable.dispose();
                            timeoutDisposable = null;
                        }
                        // A null response or an empty list ends with event 4.
                        if (responseBean == null || responseBean.data.size() <= 0) {
                            EventBus.getDefault().post(new CooperationEvent(4));
                            return;
                        }

                        List<String> authCodeList = new ArrayList<>();
                        StringBuffer authNameBuffer = new StringBuffer();

                        // Keeps partners authorised but not yet bound (isAuthBinding 1, isBinding
                        // 0). For A(1,0), B(1,1) and C(1,0), the codes are [A, C], and the names
                        // become "A/C" once the trailing slash is removed below.
                        for (CooperationBindInfo info : responseBean.data) {
                            if (info.getIsAuthBinding() == 1 && info.getIsBinding() == 0) {
                                authCodeList.add(info.getCooperationCode());
                                authNameBuffer.append(info.getCooperationName()).append("/");
                            }
                        }

                        if (authNameBuffer.length() > 0) {
                            authNameBuffer.deleteCharAt(authNameBuffer.length() - 1);
                            // Found codes replace pendingCodes. With the flag set, they are
                            // submitted now. Otherwise CooperationEvent 3 carries the joined
                            // names, and the show time is stored for the prompt throttle, while
                            // the codes wait for a later submitPendingCodes call.
                            pendingCodes = authCodeList;
                            if (fromMessageEvent) {
                                submitPendingCodes();
                            } else {
                                EventBus.getDefault().post(new CooperationEvent(3, authNameBuffer.toString()));
                                ACache.get(BookkeepingApp.getInstance().getAppComponent().application()).
                                        put(mineService.getSid() + "lastShowAutoBind", String.valueOf(System.currentTimeMillis()));
                            }
                        } else {
                            EventBus.getDefault().post(new CooperationEvent(4));
                        }
                    }
                }, new BaseNetErrorConsumer(BookkeepingApp.getInstance().getAppComponent().application()) {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleError((Throwable) o);
                    }

                    @Override
                    public void handleError(Throwable e) throws Exception {
                        // The base error handling is not called here. The timer is cancelled and
                        // event 4 is posted instead.
                        if (timeoutDisposable != null) {
                            timeoutDisposable.dispose();
                            timeoutDisposable = null;
                        }
                        EventBus.getDefault().post(new CooperationEvent(4));
                    }
                });
    }

    /**
     * 清除请求时间和弹窗展示时间的缓存
     */
    public void clearRequestCache(String phone) {
        // Empty strings count as absent in checkAutoBind's TextUtils.isEmpty checks, so both
        // throttles behave as first-time. The keys only match when the sid used there equals the
        // phone passed here.
        if (!TextUtils.isEmpty(phone)) {
            ACache.get(BookkeepingApp.getInstance().getAppComponent().application())
                    .put(phone + "lastCooperationInfoRequestTime", "");

            ACache.get(BookkeepingApp.getInstance().getAppComponent().application())
                    .put(phone + "lastShowAutoBind", "");
        }
    }

    public void submitPendingCodes() {
        // A null or empty list sends no request and posts CooperationEvent 5 with false, unless
        // the flow came from the message path.
        if (pendingCodes != null && pendingCodes.size() > 0) {
            mModel.checkCooperations(pendingCodes).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<ResponseBean<Boolean>>() {
                        @Override
                        public void accept(ResponseBean<Boolean> booleanResponseBean) throws Exception {
                            // fromMessageEvent is read when the response arrives, not when the
                            // request was sent, so a checkAutoBind in between can switch which
                            // branch runs.
                            if (!fromMessageEvent) {
                                EventBus.getDefault().post(new CooperationEvent(5, booleanResponseBean.data));
                            } else {
                                syncCooperation();
                            }
                        }
                    }, new BaseNetErrorConsumer(null) {
                        @Override
                        public void accept(Object o) throws Exception {
                            handleError((Throwable) o);
                        }

                        @Override
                        public void handleError(Throwable e) throws Exception {
                            // The failure event is posted before the base handling; on the message
                            // path, only the base handling runs.
                            if (!fromMessageEvent) {
                                EventBus.getDefault().post(new CooperationEvent(5, false));
                            }

                            super.handleError(e);
                        }
                    });
        } else {
            if (!fromMessageEvent) {
                EventBus.getDefault().post(new CooperationEvent(5, false));
            }
        }
    }
}
