/*
 * Hosts the bookkeeping home page: a tab bar and ViewPager kept in step, a calendar block, a
 * function layout and a badge. All setup runs in lazyInitData, because isLazyEnabled returns true.
 * The pager adapter supplies both the tab data and the pages. The page listener records
 * currentPosition, which the add button reads to choose a subject-list flag. Login state,
 * RefreshDataEvent and MessageEvent 3002 change what is visible or which page is shown. A badge
 * callback registered at init is removed in onFragmentPause.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixterio.sgj.bookkeeping.R;
import com.ixterio.sgj.bookkeeping.app.BookkeepingConstants;
import com.ixterio.sgj.bookkeeping.di.component.DaggerBkMainFragmentV1Component;
import com.ixterio.sgj.bookkeeping.di.module.BkMainFragmentV1Module;
import com.ixterio.sgj.bookkeeping.mvp.contract.BkMainFragmentV1Contract;
import com.ixterio.sgj.bookkeeping.mvp.presenter.BkMainFragmentV1Presenter;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkSecondLevelSubjectListActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.adapter.BkMainFragmentAdapter;
import com.ixterio.sgj.libbese.arouter.service.IUserService;
import com.ixterio.sgj.libbese.base.BaseLazyFragment;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.theme.ThemeChangeObserver;
import com.ixterio.sgj.libbese.theme.ThemeResourceHelper;
import com.ixterio.sgj.libbese.view.reveal.ViewRevealAnimator;
import com.ixterio.sgj.libbese.view.tablayout.CommonTabLayout;
import com.ixterio.sgj.libbese.view.tablayout.listener.OnTabSelectListener;
import com.ixterio.sgj.modulecore.event.MessageEvent;
import com.ixterio.sgj.modulecore.event.RefreshDataEvent;
import com.ixterio.sgj.modulecore.modules.badgemanager.BadgeManager;
import com.ixterio.sgj.modulecore.modules.badgemanager.PageBadges;
import com.ixterio.sgj.ui.tips.badge.BadgeView;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 记账首页
 */
@Route(path = "/bookkeeping/main/fragment")
public class BkMainFragmentV1Fragment extends BaseLazyFragment<BkMainFragmentV1Presenter> implements BkMainFragmentV1Contract.View, ThemeChangeObserver {

    /**
     * 状态栏view
     */
    @BindView(R.id.status_bar_view)
    View statusBarView;

    /**
     * Gets the theme background colour in notifyByThemeChanged, together with the status bar and
     * the title bar.
     */
    @BindView(R.id.mask)
    View mask;

    /**
     * 标题栏
     */
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;

    /**
     * Shown or hidden by login state at init and later by RefreshDataEvent.
     */
    @BindView(R.id.layout_function)
    LinearLayout layoutFunction;

    /**
     * tab
     */
    @BindView(R.id.tab_main)
    CommonTabLayout tabMain;

    /**
     * 添加按钮
     */
    @BindView(R.id.iv_add)
    ImageView ivAdd;

    /**
     * 日历块
     */
    @BindView(R.id.fl_calendar)
    FrameLayout flCalendar;

    /**
     * 徽章布局
     */
    @BindView(R.id.badge_view)
    BadgeView badgeView;

    /**
     * viewpager
     */
    @BindView(R.id.pager_main)
    ViewPager pagerMain;

    @BindView(R.id.reveal_animator)
    ViewRevealAnimator revealAnimator;


    /**
     * viewpager的adapter
     */
    BkMainFragmentAdapter pagerAdapter;

    /**
     * 当前viewpager的位置
     */
    int currentPosition;


    /**
     * forceRefresh true shows the function layout and false hides it; the handler runs on the main
     * thread because it touches views.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(RefreshDataEvent event){
        layoutFunction.setVisibility(event.getForceRefresh() ? View.VISIBLE : View.GONE);
    }


    @Subscriber(mode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // 3002: 切换到第二个页面
        if (event.what == 3002) {
            pagerMain.setCurrentItem(1);
        }
    }

    /**
     * Takes no arguments; all state is built in lazyInitData.
     */
    public static BkMainFragmentV1Fragment newInstance() {
        BkMainFragmentV1Fragment fragment = new BkMainFragmentV1Fragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerBkMainFragmentV1Component.newBuilder().appComponent(appComponent).bkMainFragmentV1Module(new BkMainFragmentV1Module(this)).build().injectBkMainFragmentV1Fragment(this);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bk_main_fragment_v1, container, false);
    }

    @Override
    protected void lazyInitData(Bundle savedInstanceState) {
        super.lazyInitData(savedInstanceState);

        // 初始化viewpager
        pagerAdapter = new BkMainFragmentAdapter(getContext(), getChildFragmentManager());

        // Tabs and pages both come from the same adapter, so their counts and order match.
        tabMain.setTabData(pagerAdapter.getTabEntities());
        pagerMain.setAdapter(pagerAdapter);

        // 注册tab与viewpager的联动事件监听
        tabMain.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Selecting a tab moves the pager; reselecting a tab does nothing.
                pagerMain.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        pagerMain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // currentPosition changes only here and starts at 0. The calendar is shown only on
                // page 1. setCurrentTab keeps the tab bar in step when the user swipes the pager.
                currentPosition = position;
                if (position == 1) {
                    //位于第二页时显示日历，其他隐藏
                    flCalendar.setVisibility(View.VISIBLE);
                } else {
                    flCalendar.setVisibility(View.GONE);
                }
                tabMain.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // A null service counts as logged out. When logged in, the function layout is shown and
        // the calendar hidden. Otherwise only the function layout is hidden.
        IUserService service = (IUserService) ARouter.getInstance().build("/mine/user").navigation();
        if (service != null && service.isLoggedIn()){
            layoutFunction.setVisibility(View.VISIBLE);
            flCalendar.setVisibility(View.GONE);
        }else {
            layoutFunction.setVisibility(View.GONE);
        }

        // Registered under the key "IncomeAndExpense", which onFragmentPause removes with the same
        // string, so both must match. The badge shows only for a positive total.
        BadgeManager.getInstance().addCallBack("IncomeAndExpense", new BadgeManager.BadgeChangedCallBack() {
            @Override
            public void onBadgeChanged(PageBadges badges) {
                if (badges.getTotal() > 0){
                    badgeView.setVisibility(View.VISIBLE);
                    badgeView.setBadgeNumber(badges.getTotal());
                }else {
                    badgeView.setVisibility(View.GONE);
                }
            }
        });

    }

    @Override
    public void closePage() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public boolean isLazyEnabled() {
        // Makes the base class call lazyInitData instead of setting up on creation.
        return true;
    }

    @Override
    public void notifyByThemeChanged() {
        // Applies the steward_background_color theme attribute to the status bar, the title bar
        // and the mask.
        ThemeResourceHelper themeResourceHelper = ThemeResourceHelper.getInstance(getContext());
        // 顶部状态栏
        themeResourceHelper.applyBackgroundColor(statusBarView, R.attr.steward_background_color);
        // 标题栏
        themeResourceHelper.applyBackgroundColor(titleLayout, R.attr.steward_background_color);
        themeResourceHelper.applyBackgroundColor(mask, R.attr.steward_background_color);
    }

    @OnClick({R.id.iv_add, R.id.iv_calendar})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_add){
            // Example: on page 0 the subject list opens with flagAll; on page 1 or any other page
            // it opens with flagSecondAndThird.
            BkSecondLevelSubjectListActivity.startWithType(getContext(), currentPosition == 0 ? BookkeepingConstants.flagAll : BookkeepingConstants.flagSecondAndThird);
        }else if (view.getId() == R.id.iv_calendar){
            // iv_calendar is not a field; it is bound only as a click target and opens the income
            // and expense tool with type 1.
            ARouter.getInstance().build("/bookkeeping/tools/incomeExpense").withInt("type", 1).navigation();
        }
    }

    @Override
    protected void onFragmentPause() {
        super.onFragmentPause();
        BadgeManager.getInstance().removeCallBack("IncomeAndExpense");
    }
}
