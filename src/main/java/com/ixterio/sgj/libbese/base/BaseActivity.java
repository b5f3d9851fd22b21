/*
 * Base activity that runs a fixed setup sequence in onCreate: theme, layout from initView,
 * ButterKnife binding, optional toolbar wiring, immersion bar, then initData. onDestroy tears
 * these down in turn. It also exposes a lazily built per-activity cache and a lifecycle subject to
 * the framework. It pins the font scale to the default and lazily creates a loading dialog that
 * showDialog and hideDialog expect to exist already. Fragments get the first chance at back
 * presses through BackHandlerHelper.
 */
package com.ixterio.sgj.libbese.base;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.menu.MenuAdapter;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.ikidou.fragmentBackHandler.BackHandlerHelper;
import com.ixterio.sgj.libbese.R;
import com.ixterio.sgj.libbese.base.delegate.IActivity;
import com.ixterio.sgj.libbese.integration.cache.Cache;
import com.ixterio.sgj.libbese.integration.cache.Caches;
import com.ixterio.sgj.libbese.integration.lifecycle.ActivityLifecycleable;
import com.ixterio.sgj.libbese.mvp.IPresenter;
import com.ixterio.sgj.libbese.theme.ThemeChangeHelper;
import com.ixterio.sgj.libbese.theme.ThemeChangeObserver;
import com.ixterio.sgj.libbese.theme.ThemeUtils;
import com.ixterio.sgj.libbese.utils.DeviceUtils;
import com.ixterio.sgj.libbese.utils.LibBaseUtils;
import com.ixterio.sgj.libbese.view.CommonToolbar;
import com.ixterio.sgj.libbese.view.dialog.LoadingProgressDialog;
import com.ixterio.sgj.libbese.view.systembar.ImmersionBar;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import java.lang.reflect.Field;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * <pre>
 *     desc   : Activity 基类, 子类既可按照传统方式开发, 也可使用MVP模式开发
 * </pre>
 */

public abstract class BaseActivity<P extends IPresenter> extends AppCompatActivity implements IActivity, ActivityLifecycleable,
        ThemeChangeObserver {

    //    创建缓存对象
    private Cache<String, Object> mCache;
    /**
     * Filled by dependency injection, or through BaseActivity_MembersInjector. It may stay null
     * for activities built without MVP, so every use checks for null.
     */
    @Inject
    protected P mPresenter;

    protected final String TAG = this.getClass().getSimpleName();

    /**
     * BehaviorSubject replays the latest lifecycle event to each new subscriber, so late
     * subscribers still see the current state.
     */
    private final BehaviorSubject<ActivityEvent> mLifecycleSubject = BehaviorSubject.create();

    /**
     * Created only by getDialog(true), and null until then.
     */
    private LoadingProgressDialog progressDialog;

    private Unbinder mUnbinder;

    protected ImmersionBar mImmersionBar;

    protected CommonToolbar mToolbar;

    //替换弹出菜单条目的布局
    static {
        // Runs once when the class loads and uses reflection to write the static ITEM_LAYOUT field
        // of the support MenuAdapter. Any exception is ignored, and the default item layout then
        // stays in effect.
        try {
            Field field = MenuAdapter.class.getDeclaredField("ITEM_LAYOUT");
            field.setAccessible(true);
            field.set(null, R.layout.custom_popup_menu_item_layout);
        } catch (Exception e) {
        }
    }

    /**
     * Built on the first call and reused afterwards. The method is synchronized, so concurrent
     * first calls still produce a single cache.
     */
    @NonNull
    @Override
    public synchronized Cache<String, Object> provideCache() {
        if (mCache == null) {
            mCache = LibBaseUtils.getAppComponent(this).cacheFactory().build(Caches.ACTIVITY_CACHE);
        }
        return mCache;
    }


    @NonNull
    @Override
    public final Subject<ActivityEvent> provideLifecycleSubject() {
        return mLifecycleSubject;
    }

    @Override
    public View onCreateView(String name, @NonNull Context context, @NonNull AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }

    /**
     * mToolbar is assigned in onCreate, so centering only happens when the layout contains
     * common_toolbar.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (mToolbar != null) {
            mToolbar.centerMenuView();
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The steps depend on their order: the toolbar lookup needs the content view from initView,
     * processImmersionBar needs mToolbar, and initData runs last, after the views are bound.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied before initView and setContentView, so it is in place before the
        // layout is set.
        ThemeUtils.applyTheme(this);
        if (registerThemeChange()) {
            ThemeChangeHelper.getInstance().register(this);
        }
        Timber.i(getClass().getName() + "   开始时间：" + System.currentTimeMillis());
        // An exception from initView or setContentView is rethrown, so onCreate stops there and
        // the toolbar lookup and initData do not run.
        try {
            // Subclasses return a layout resource id. With 0 no content view is set and mUnbinder
            // stays null, a case onDestroy allows for.
            int layoutResID = initView(savedInstanceState);
            //如果initView返回0,框架则不会调用 setContentView()
            if (layoutResID != 0) {
                setContentView(layoutResID);
                //绑定到butterknife
                mUnbinder = ButterKnife.bind(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
        // Layouts without common_toolbar leave mToolbar null, and every toolbar step here and in
        // processImmersionBar is skipped. A view with this id must be a CommonToolbar, or the cast
        // throws ClassCastException.
        mToolbar = (CommonToolbar) findViewById(R.id.common_toolbar);
        if (mToolbar != null) {
            setSupportActionBar((Toolbar) findViewById(R.id.common_toolbar));
            //设置Title字体加粗
            mToolbar.getTitleView().getPaint().setFakeBoldText(true);
            // The left button goes through onBackPressed, so fragments get to handle it before the
            // activity finishes.
            mToolbar.setLeftBtnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
        }
        //初始化沉浸式
        if (isImmersionBarEnabled())
            initImmersionBar();

        initData(savedInstanceState);
        Timber.i(getClass().getName() + "   结束时间：" + System.currentTimeMillis());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        //字体缩放不为默认值时通过getResources()恢复默认
        if (newConfig.fontScale != 1) {
            // The call is made only for its side effect: getResources resets the scale before
            // super receives the configuration.
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {
        //不跟随系统字体大小缩放
        Resources res = super.getResources();
        // Example: a system font scale of 1.3 is replaced by a default Configuration, so text
        // renders at scale 1. The check runs on every call, so a later system change is undone
        // again.
        if (res.getConfiguration().fontScale != 1) {//非默认值
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Uses the content root view to hide the soft keyboard whenever the activity pauses.
        DeviceUtils.hideSoftInput(this, findViewById(android.R.id.content));
    }

    /**
     * 是否可以使用沉浸式
     * Is immersion bar enabled boolean.
     *
     * @return the boolean
     */
//默认初始化沉浸式
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    /**
     * 初始化沉浸式
     * Init immersion bar.
     */
    protected void initImmersionBar() {
        // Sets dark status bar fonts and fitsSystemWindows(true). When a toolbar exists,
        // processImmersionBar then switches fitsSystemWindows to false and uses the toolbar as the
        // title bar.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar
                .statusBarDarkFont(true, 0.3f)
                .fitsSystemWindows(true)
                .init();
        processImmersionBar();
    }

    /**
     * 初始化沉浸式样式
     * 当直接使用toolbar作为actionbar时有效
     * 需要其他处理请在子类中重写此方法
     */
    protected void processImmersionBar() {
        // The status bar and toolbar background both use color C30, so they read as one bar.
        if (mToolbar != null) {
            mImmersionBar.titleBar(mToolbar)
                    .fitsSystemWindows(false)
                    .statusBarColor(R.color.C30)
                    .init();
            mToolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.C30));
        }
    }

    /**
     * Unregistering mirrors registration in onCreate, so registerThemeChange must return the same
     * value for the whole life of the activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (registerThemeChange()) {
            ThemeChangeHelper.getInstance().unregister(this);
        }
        // Unbinder.EMPTY is excluded, so only a real binding is released.
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY)
            mUnbinder.unbind();
        this.mUnbinder = null;
        if (mImmersionBar != null)
            mImmersionBar.destroy();
        // The presenter is told to clean up before the reference is dropped.
        if (mPresenter != null)
            mPresenter.onDestroy();

        mPresenter = null;
        // Clears the loading dialog only if one was ever created.
        clearDialog();
    }


    /**
     * 是否使用eventBus,默认为使用(true)，
     *
     * @return the boolean
     */
    @Override
    public boolean useEventBus() {
        return true;
    }


    /**
     * 是否使用Fragment,默认使用
     *
     * @return the boolean
     */
    @Override
    public boolean useFragment() {
        return true;
    }

    /**
     * With create false this always returns null, even when a dialog already exists. With true it
     * builds the dialog on first use and then returns the same instance.
     */
    public LoadingProgressDialog getDialog(boolean create) {
        if (!create) return null;
        if (progressDialog == null)
            progressDialog = new LoadingProgressDialog(this);
        return progressDialog;
    }

    public LoadingProgressDialog getDialog() {
        return getDialog(true);
    }


    /**
     * Needs getDialog to have created the dialog first, since progressDialog is otherwise null and
     * this throws NullPointerException. The isShowing check avoids showing it twice.
     */
    public void showDialog() {
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * The same precondition as showDialog applies. hide is used rather than dismiss, so the
     * instance stays for later showDialog calls.
     */
    public void hideDialog() {
        if (progressDialog.isShowing()) {
            progressDialog.hide();
        }
    }


    /**
     * Fragment返回按键支持
     */
    @Override
    public void onBackPressed() {
        // Fragments that consume the press stop it here. Only when none handles it does the
        // activity's default back behaviour run.
        if (!BackHandlerHelper.handleBackPress(this)) {
            super.onBackPressed();
        }
    }


    public void clearDialog() {
        if (progressDialog != null)
            progressDialog.clear();
    }

    /**
     * Defaults to no theme-change registration. Subclasses return true to be notified through
     * notifyByThemeChanged.
     */
    public boolean registerThemeChange() {
        return false;
    }

    /**
     * 主题变更时重新应用主题
     */
    @Override
    public void notifyByThemeChanged() {
        ThemeUtils.applyTheme(this);
    }


}
