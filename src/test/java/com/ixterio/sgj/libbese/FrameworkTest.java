/*
 * Checks the shared framework the screens rely on: the application's component and startup routes,
 * the activity manager's list, the cached Retrofit services, the presenter's event bus
 * registration and disposal, and how the base observer sorts results into hooks. The tests all
 * reach the same application through TestApp, so the component they read is the one the app built
 * at start. The two nested classes give the abstract framework types a minimal concrete form that
 * records what reaches them.
 */
package com.ixterio.sgj.libbese;

import android.app.Activity;
import android.app.Application;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixterio.sgj.TestApp;
import com.ixterio.sgj.home.mvp.model.api.service.SystemApi;
import com.ixterio.sgj.home.mvp.ui.LaunchActivity;
import com.ixterio.sgj.home.mvp.ui.MainActivity;
import com.ixterio.sgj.libbese.base.BaseApplication;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.http.BaseObserver;
import com.ixterio.sgj.libbese.http.httpexception.ApiException;
import com.ixterio.sgj.libbese.http.retofit.entities.ResponseBean;
import com.ixterio.sgj.libbese.integration.AppManager;
import com.ixterio.sgj.libbese.mvp.BasePresenter;
import com.ixterio.sgj.libbese.mvp.IModel;
import com.ixterio.sgj.libbese.mvp.IView;
import com.ixterio.sgj.libbese.utils.LibBaseUtils;
import com.ixterio.sgj.modulecore.app.SGJApp;
import com.ixterio.sgj.modulecore.event.StartBottomAnim;
import com.zenlanix.myfinance.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The app's start through its framework, and the framework rules the screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class FrameworkTest {

    @Test
    public void appStartsThroughItsDelegateModulesAndDelayedInit() {
        Application app = TestApp.app();
        assertTrue(app instanceof BaseApplication);
        // The component is reached two ways, through the utility and through the application's
        // getter, and both must give the same instance.
        AppComponent component = LibBaseUtils.getAppComponent(app);
        assertSame(app, component.application());
        assertSame(component, ((BaseApplication) app).getAppComponent());
        // GlobalConfiguration's lifecycle (SGJApp) got the create hook from the delegate
        assertSame(app, SGJApp.getApplication());

        // Routes are registered only by the delayed init. LogisticsCenter.completion then fills in
        // the postcard's destination from the route table without starting anything.
        TestApp.delayedInit();
        Postcard main = ARouter.getInstance().build("/app/main");
        LogisticsCenter.completion(main);
        assertEquals(MainActivity.class, main.getDestination());
    }

    @Test
    public void appManagerKeepsOpenActivitiesInOrderAndDropsFinishedOnes() {
        AppManager manager = LibBaseUtils.getAppComponent(TestApp.app()).appManager();
        // setup() takes the first activity through its full start. The second is driven to resume,
        // so it is created later and becomes the current activity.
        ActivityController<WXEntryActivity> first = Robolectric.buildActivity(WXEntryActivity.class).setup();
        ActivityController<LaunchActivity> second = Robolectric.buildActivity(LaunchActivity.class).create().start().resume();
        List<Activity> open = manager.getActivityList();
        // The manager keeps activities in creation order, so the first one built sits at index 0.
        assertSame(first.get(), open.get(0));
        assertTrue(manager.isActivityAlive(LaunchActivity.class));
        assertSame(second.get(), manager.getCurrentActivity());

        // Destroying the activity removes it from the manager, so the class-based alive check
        // turns false.
        second.pause().stop().destroy();
        assertFalse(manager.isActivityAlive(LaunchActivity.class));
        // Finishing by class calls finish() on the open activity, which reports isFinishing()
        // while still alive.
        manager.finishActivity(WXEntryActivity.class);
        assertTrue(first.get().isFinishing());
    }

    @Test
    public void repositoryManagerBuildsEachServiceOnce() {
        AppComponent component = LibBaseUtils.getAppComponent(TestApp.app());
        // Two calls for the same interface must return the same object, so the service is built
        // once and then cached.
        assertSame(component.repositoryManager().obtainRetrofitService(SystemApi.class),
                component.repositoryManager().obtainRetrofitService(SystemApi.class));
    }

    /**
     * The plain BasePresenter construction is relied on to register the presenter with the default
     * EventBus, as the first post in the test shows.
     */
    static class Presenter extends BasePresenter<IModel, IView> {
        final List<Object> received = new ArrayList<>();

        /**
         * The subscriber is matched to posts by its parameter type, StartBottomAnim.
         */
        @Subscriber
        void onEvent(StartBottomAnim event) {
            received.add(event);
        }
    }

    @Test
    public void presenterHearsEventsUntilDestroyedAndDisposesItsWork() {
        Presenter presenter = new Presenter();
        // Disposables.empty() gives a fresh disposable that only records whether it was disposed.
        Disposable work = Disposables.empty();
        presenter.addDispose(work);
        EventBus.getDefault().post(new StartBottomAnim(true));
        assertEquals(1, presenter.received.size());

        // onDestroy must both unregister from the bus, so the second post is not received, and
        // dispose everything added through addDispose.
        presenter.onDestroy();
        EventBus.getDefault().post(new StartBottomAnim(true));
        assertEquals(1, presenter.received.size());
        assertTrue(work.isDisposed());
    }

    /**
     * Records each hook call as text so the whole sequence of outcomes can be compared in one
     * assertion.
     */
    static class Outcome<T> extends BaseObserver<T> {
        final List<String> calls = new ArrayList<>();

        @Override
        protected void onSuccess(ResponseBean<T> t) {
            calls.add("success");
        }

        @Override
        protected void onCodeError(ResponseBean<T> t) {
            calls.add("code " + t.code + " " + t.msg);
        }

        @Override
        protected void onFailure(Throwable e, boolean isNetWorkError) {
            calls.add("failure network=" + isNetWorkError);
        }
    }

    @Test
    public void observerSendsCodesAndFailuresToTheirOwnHooks() {
        // A response that arrives normally but carries this code is expected in onCodeError, not
        // onSuccess.
        ResponseBean<String> refused = new ResponseBean<>();
        refused.code = "100001";
        refused.msg = "wrong password";
        Outcome<String> outcome = new Outcome<>();
        Observable.just(refused).subscribe(outcome);
        // The ApiException's message is a JSON body; the observer reads code and msg from it and
        // reports a code error, "code 200001 taken".
        Observable.<ResponseBean<String>>error(new ApiException("{\"code\":\"200001\",\"msg\":\"taken\"}")).subscribe(outcome);
        // A ConnectException counts as a network failure; the IllegalStateException that follows
        // does not.
        Observable.<ResponseBean<String>>error(new ConnectException()).subscribe(outcome);
        Observable.<ResponseBean<String>>error(new IllegalStateException()).subscribe(outcome);
        // One observer takes all four streams; just() and error() emit synchronously, so the calls
        // line up in subscription order.
        assertEquals("[code 100001 wrong password, code 200001 taken, failure network=true, failure network=false]",
                outcome.calls.toString());
    }
}
