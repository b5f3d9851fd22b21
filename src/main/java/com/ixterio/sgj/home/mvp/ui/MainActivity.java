/*
 * Hosts the three-tab main screen. Its pager cannot be swiped and is switched by bottom bar clicks
 * and by event-bus messages; the screen also runs the cloud account binding flows. Creating it
 * first launches WelcomeActivity. The tabs, the network receiver and the presenter lifecycle calls
 * are set up only when MessageEvent code 1014 arrives, and a link passed on by code 2007 opens
 * once both events have been seen. Binding events drive BkCloudAccountListPresenter and show
 * loading, tip and retry dialogs, while non-animated tab requests wait in pendingTab until
 * onResume.
 */
package com.ixterio.sgj.home.mvp.ui;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zenlanix.myfinance.R;
import com.ixterio.sgj.bookkeeping.mvp.presenter.BkCloudAccountListPresenter;
import com.ixterio.sgj.home.app.HomeApp;
import com.ixterio.sgj.home.di.component.DaggerMainComponent;
import com.ixterio.sgj.home.di.module.MainModule;
import com.ixterio.sgj.home.mvp.contract.MainContract;
import com.ixterio.sgj.home.mvp.presenter.MainPresenter;
import com.ixterio.sgj.home.mvp.ui.adapter.MainPagerAdaper;
import com.ixterio.sgj.libbese.arouter.service.IUserService;
import com.ixterio.sgj.libbese.base.BaseActivity;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.utils.LibBaseUtils;
import com.ixterio.sgj.libbese.utils.ToastUtils;
import com.ixterio.sgj.libbese.view.dialog.LoadingProgressDialog;
import com.ixterio.sgj.libbese.view.dialog.MessageDialog;
import com.ixterio.sgj.libbese.view.dialog.Tips1Dialog;
import com.ixterio.sgj.libbese.view.shadowviewhelper.ShadowProperty;
import com.ixterio.sgj.libbese.view.shadowviewhelper.ShadowViewDrawable;
import com.ixterio.sgj.libbese.view.viewpager.NoScrollableViewPager;
import com.ixterio.sgj.mine.app.UserApp;
import com.ixterio.sgj.modulecore.event.AssetAnalyzeJump;
import com.ixterio.sgj.modulecore.event.ChangeMainTab;
import com.ixterio.sgj.modulecore.event.CooperationEvent;
import com.ixterio.sgj.modulecore.event.MessageEvent;
import com.ixterio.sgj.modulecore.event.RefreshInvestPage;
import com.ixterio.sgj.modulecore.event.StartBottomAnim;
import com.ixterio.sgj.modulecore.modules.message.Message;
import com.ixterio.sgj.modulecore.modules.networkmonitor.NetWorkStateReceiver;
import com.ixterio.sgj.modulecore.modules.update_version.UpdateChecker;
import com.ixterio.sgj.modulecore.utils.WebViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

@Route(path = "/app/main")
public class MainActivity extends BaseActivity<MainPresenter> implements MainContract.View {
    @BindView(R.id.viewpager_main)
    NoScrollableViewPager viewPagerMain;
    @BindView(R.id.foot_ll)
    LinearLayout footLl;
    @BindView(R.id.foot_shadow_view)
    View footShadowView;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.img_bar_home)
    ImageView imgBarHome;
    @BindView(R.id.img_bar_steward)
    ImageView imgBarSteward;
    @BindView(R.id.img_bar_me)
    ImageView imgBarMe;
    @BindView(R.id.tv_bar_home)
    TextView tvBarHome;
    @BindView(R.id.tv_bar_steward)
    TextView tvBarSteward;
    @BindView(R.id.tv_bar_me)
    TextView tvBarMe;
    /**
     * Initial tab requested by the router or the launching intent; the autowired injector writes
     * it and setupActivityComponent clamps it to be non-negative.
     */
    @Autowired(name = "position")
    int position;

    /**
     * Tab icons and labels in page order 0, 1, 2, kept parallel so selectTab can index both lists
     * with the same page number.
     */
    List<View> imgBars;
    List<View> tvBars;
    /**
     * Registered once in initViews and unregistered in onDestroy when it is non-null.
     */
    NetWorkStateReceiver networkReceiver;
    /**
     * Page index to show at the next onResume, or -1 when none is pending.
     */
    private int pendingTab = -1;
    private boolean enabled = true;
    /**
     * Set in initViews; code that sends messages through it relies on initViews having run.
     */
    private Message messageInstance;
    private LoadingProgressDialog loadingDialog;
    /**
     * Link handed over by MessageEvent 2007. urlReady records that it arrived, initialized records
     * that 1014 has set up the screen, and the link opens only when both are true.
     */
    private String pendingUrl;
    private boolean urlReady;
    private boolean initialized;
    /**
     * True after one failed bind has offered the retry dialog, so the next failure gives up
     * instead of asking again; a code 2 event resets it.
     */
    private boolean retryBind;

    /**
     * Gets the loading dialog from getDialog the first time and reuses that instance afterwards;
     * does nothing if no dialog could be obtained.
     */
    public void showLoading() {
        if (getActivity() != null && loadingDialog == null) {
            loadingDialog = getDialog();
        }
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Dispatches binding events by code. Code 2 starts an automatic bind check, 3 and 4 show the
     * cooperation tip for the bank name in the data, 5 reports the bind result, and 6 clears the
     * cached request for the given url. Other codes are ignored. The data object is cast for each
     * code, so a sender must pass the matching type.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onCooperationEvent(CooperationEvent event) {
        switch (event.getCode()) {
            case 2: {
                // The boolean data only decides whether the loading dialog appears; the bind check
                // runs either way.
                boolean show = (boolean) event.getData();
                if (show) {
                    showLoading();
                }
                // A new bind attempt starts with a fresh retry allowance.
                retryBind = false;
                BkCloudAccountListPresenter.getInstance().checkAutoBind();
                break;
            }
            case 3:
            case 4:
                showCooperationTips((String) event.getData());
                break;
            case 5: {
                handleBindResult((boolean) event.getData());
                break;
            }
            case 6: {
                String rebindUrl = (String) event.getData();
                BkCloudAccountListPresenter.getInstance().clearRequestCache(rebindUrl);
            }
            default:
                break;
        }
    }

    /**
     * Shows a tip naming the bank, with the name coloured; the dialog cannot be closed by touching
     * outside it. Closing it resumes the bind by submitting the pending codes. An empty or null
     * name only hides the loading dialog.
     */
    private void showCooperationTips(final String bankName) {
        hideLoading();
        if (!TextUtils.isEmpty(bankName)) {
            String content = getString(com.ixterio.sgj.ui.R.string.auto_bind_cooperation_tips_content, bankName);
            // Colours the first occurrence of the bank name inside the formatted text; for
            // example, a 4-character name found at index 10 is coloured from 10 to 14.
            int start = content.indexOf(bankName);
            Spannable span = new SpannableString(content);
            span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, com.ixterio.sgj.ui.R.color.C32)), start, start + bankName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            final Tips1Dialog dialog = new Tips1Dialog(this);
            dialog.setTitleText(getString(com.ixterio.sgj.ui.R.string.auto_bind_cooperation_tips_title));
            dialog.setContentSpan(span);
            dialog.setCloseVisible(false);
            dialog.setCancelOnTouchOutside(false);
            dialog.setConfirmText(getString(com.ixterio.sgj.ui.R.string.auto_bind_cooperation_tips_confirm));
            // The follow-up runs on dismiss rather than on confirm, so it also fires when the
            // dialog is dismissed by other means.
            dialog.setOnDismissListener(
                    new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            showLoading();
                            BkCloudAccountListPresenter.getInstance().submitPendingCodes();
                        }
                    }
            );
            dialog.setConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            if (getActivity() != null) {
                dialog.show();
            }
        }
    }

    /**
     * Handles the outcome of a bind. Success moves to page 1, syncs cooperation data and shows a
     * success toast. The first failure sets retryBind and offers a dialog whose OK button
     * resubmits the pending codes. A failure while retryBind is set clears the cached request for
     * the user's sid (empty when no user service is found), shows a failure toast and resets the
     * flag. So fail, retry, fail gives one dialog and then one toast.
     */
    private void handleBindResult(final boolean result) {
        hideLoading();
        if (result) {
            viewPagerMain.setCurrentItem(1);
            BkCloudAccountListPresenter.getInstance().syncCooperation();
            ToastUtils.showToast(getActivity(), "绑定成功");
        } else if (retryBind) {
            IUserService userservice = (IUserService) ARouter.getInstance().build("/mine/user").navigation();
            String sid = userservice != null ? userservice.getSid() : "";
            BkCloudAccountListPresenter.getInstance().clearRequestCache(sid);
            ToastUtils.showToast(this, "绑定失败");
            retryBind = false;
        } else {
            retryBind = true;
            MessageDialog dialog = new MessageDialog(getActivity());
            dialog.setMessage("网络异常，绑定未成功");
            dialog.setCancelOnTouchOutside(false);
            dialog.setOkText("再试一次");
            dialog.setOkClickListener(new MessageDialog.MessageOkClickListener() {
                @Override
                public void onOkClick() {
                    showLoading();
                    BkCloudAccountListPresenter.getInstance().submitPendingCodes();
                }
            });
            if (getActivity() != null) {
                dialog.show();
            }
        }
    }

    /**
     * Animated requests switch the page at once; the others are stored and applied in onResume,
     * when this screen comes back to the front.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onMainPageChange(ChangeMainTab event) {
        if (event.getAnimated()) {
            viewPagerMain.setCurrentItem(event.getTabIndex());
        } else {
            pendingTab = event.getTabIndex();
        }
    }

    /**
     * A true flag slides the bottom bar out; false slides it back in.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onStartAnim(StartBottomAnim event) {
        if (event.getAnimate()) {
            hideBottomBar();
        } else {
            showBottomBar();
        }
    }

    /**
     * Only page 1 triggers a reload; for a logged-in user the message login and message list are
     * refreshed as well.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onRefreshInvestPage(RefreshInvestPage event) {
        if (event.getPage() == 1) {
            mPresenter.loadInvestPages(false);
            if (UserApp.getInstance().getUser(false).isLogin()) {
                messageInstance.messageLogin(this);
                messageInstance.messageList(this, true);
            }
        }
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onAssetJump(AssetAnalyzeJump event) {
        if (event.getJump()) {
            hideBottomBar();
        } else {
            showBottomBar();
        }
    }

    /**
     * Code 1014 completes setup: views, presenter onCreate and onResume, then the version check.
     * Code 2007 delivers the pending link, and whichever of the two arrives second opens it. If
     * 2007 comes first, the url is stored and opened at 1014; if 1014 comes first, the url opens
     * as soon as 2007 arrives. An empty link is never opened.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onAppInitialized(MessageEvent message) {
        if (message.what == 1014) {
            initViews();
            mPresenter.onCreate();
            mPresenter.onResume();
            initialized = true;
            if (!TextUtils.isEmpty(pendingUrl) & urlReady & initialized) {
                WebViewUtils.openLaunchUrl(pendingUrl);
            }
            UpdateChecker.checkVersion(this, true, null);
        } else if (message.what == 2007) {
            pendingUrl = (String) message.obj;
            urlReady = true;
            boolean hasUrl = TextUtils.isEmpty(pendingUrl) ? false : true;
            if (urlReady & hasUrl & initialized) {
                WebViewUtils.openLaunchUrl(pendingUrl);
            }
        }
    }

    /**
     * Negative positions become 0 before the Dagger component injects the presenter and its
     * dependencies.
     */
    public void setupActivityComponent(AppComponent mAppComponent) {
        if (position < 0) {
            position = 0;
        }
        DaggerMainComponent
                .builder()
                .appComponent(mAppComponent)
                .mainModule(new MainModule(this, new LoadingProgressDialog(this)))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle bundle) {
        return R.layout.homemodule_activity_main;
    }

    /**
     * Content is not padded for the system bars on this screen.
     */
    protected void processImmersionBar() {
        mImmersionBar.fitsSystemWindows(false).init();
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
    }

    //初始化
    private void initViews() {
        // Builds the screen after the app signals code 1014: message helper, one network receiver,
        // bottom bar lists, footer shadow, pager and first page.
        messageInstance = Message.getMessageInstance(this);
        //网络监听
        if (networkReceiver == null) {
            // Registered only when none exists, so a repeated 1014 event does not register a
            // second receiver.
            networkReceiver = new NetWorkStateReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
            intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
            registerReceiver(networkReceiver, intentFilter);
        }
        //底部导航栏
        imgBars = new ArrayList<>();
        imgBars.add(imgBarHome);
        imgBars.add(imgBarSteward);
        imgBars.add(imgBarMe);

        tvBars = new ArrayList<>();
        tvBars.add(tvBarHome);
        tvBars.add(tvBarSteward);
        tvBars.add(tvBarMe);

        initFootShadow();
        // With swiping off, pages change only through setCurrentItem from clicks, events, the
        // pending tab or a successful bind.
        viewPagerMain.setPagingEnabled(false);
        viewPagerMain.setAdapter(new MainPagerAdaper(getSupportFragmentManager()));
        // A limit of 3 keeps every page within three positions of the current one alive, which
        // covers all three tabs.
        viewPagerMain.setOffscreenPageLimit(3);
        viewPagerMain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Records the selected page in HomeApp, then updates the bar.
                HomeApp.getInstance().setTabIndex(i);
                selectTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        boolean isLogin = false;
        IUserService userService = (IUserService) ARouter.getInstance().build("/mine/user").navigation();
        /**
         * a logged-in user whose jump flag is above 2000 starts on index 0,
         * everyone else starts on index 1
         */
        int initIndex = 1;
        if (userService != null) {
            isLogin = userService.isLoggedIn();
            if (isLogin && userService.getLevelCode() > 2000) {
                initIndex = 0;
            }
        }
        //have position intent
        if (getIntent() != null && getIntent().hasExtra("position")) {
            // An explicit "position" extra overrides the login-based choice; for example, a
            // logged-in user with code 2500 and extra 2 starts on page 2.
            initIndex = position;
        }

        //a negative index falls back to the first page
        if (initIndex < 0) {
            initIndex = 0;
        }
        // selectTab is also called directly because ViewPager does not report a selection when the
        // chosen page is already current.
        viewPagerMain.setCurrentItem(initIndex);
        selectTab(initIndex);
        messageInstance.messageLogin(this);
        messageInstance.messageList(this);
    }


    /**
     * Marks the icon and label at index i as selected and all others as not. Page 1 gets a light
     * status bar font; other pages get a dark one. An index outside 0 to 2 leaves every tab
     * unselected.
     */
    public void selectTab(int i) {
        for (int j = 0; j < imgBars.size(); j++) {
            if (j == i) {
                imgBars.get(j).setSelected(true);
                tvBars.get(j).setSelected(true);
            } else {
                imgBars.get(j).setSelected(false);
                tvBars.get(j).setSelected(false);
            }
            if (i == 1) {
                mImmersionBar
                        .fitsSystemWindows(false)
                        .statusBarDarkFont(false)
                        .init();
            } else {
                mImmersionBar.statusBarDarkFont(true).init();
            }
        }
    }

    private void initFootShadow() {
        // Gives the footer shadow view a ShadowViewDrawable with a 10 dp radius and no offset.
        ShadowProperty footShadow = new ShadowProperty()
                .setShadowColor(0x26999999)
                .setShadowOffset(0)
                .setShadowRadius(LibBaseUtils.dpToPx(this, 10.0F))
                .setShadowSide(0x10);
        ShadowViewDrawable footShadowDrawable = new ShadowViewDrawable(footShadow, 0, 0.0F, 0.0F);
        ViewCompat.setBackground(footShadowView, footShadowDrawable);
        footShadowView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }


    /**
     * Bottom bar clicks map home, steward and me to pages 0, 1 and 2; the page listener then
     * updates the bar.
     */
    @OnClick({R.id.ll_bar_home, R.id.ll_bar_steward, R.id.ll_bar_me})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_bar_home:
                viewPagerMain.setCurrentItem(0);
                break;
            case R.id.ll_bar_steward:
                viewPagerMain.setCurrentItem(1);
                break;
            case R.id.ll_bar_me:
                viewPagerMain.setCurrentItem(2);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sends the whole task to the background instead of finishing this screen; repeats
        // from a held key fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            moveTaskToBack(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    public void showBottomBar() {
        // Slides the bar from one bar height below its place up to its resting position in 300 ms.
        // Before layout the height is 0, so nothing visibly moves.
        ObjectAnimator animator = ObjectAnimator.ofFloat(rlBottom, "translationY", rlBottom.getHeight(), 0f);
        animator.setDuration(300);
        animator.start();

    }

    public void hideBottomBar() {
        // Reverse of showBottomBar: moves the bar from its resting position down by its own
        // height.
        ObjectAnimator animator = ObjectAnimator.ofFloat(rlBottom, "translationY", 0f, rlBottom.getHeight());
        animator.setDuration(300);
        animator.start();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Starts WelcomeActivity before this activity's own setup and passes on the "url" extra,
        // which is null when absent.
        String url = getIntent().getStringExtra("url");
        Intent intent = new Intent(this, WelcomeActivity.class).putExtra("url", url);
        startActivity(intent);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // The receiver exists only if initViews ran.
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
        }
        loadingDialog = null;
        super.onDestroy();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void closePage() {
        finish();
    }

    @Override
    public boolean registerThemeChange() {
        return true;
    }

    @Override
    public void notifyByThemeChanged() {
        super.notifyByThemeChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applies a tab stored by a non-animated ChangeMainTab event once, then clears it.
        if (pendingTab != -1) {

            viewPagerMain.setCurrentItem(pendingTab);
            pendingTab = -1;
        }
    }
}
