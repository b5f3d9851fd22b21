/*
 * Shows the asset overview screen: a RecyclerView of first- and second-level accounts below a
 * header. The header holds either a login prompt or a greeting, plus a liability dashboard, a
 * pure-profit view and a paged message bar. Dependencies come from component injection in
 * setupFragmentComponent. initData then builds the adapter, header, refresh header and listeners
 * and asks the presenter for the asset list, liability ratio and messages, whose results come back
 * through the AllAssetContract.View methods. EventBus subscribers reload parts of the screen when
 * bookkeeping, refresh, login, money-visibility or message events arrive. Taps on account rows
 * route by subject code to edit screens, product lists or web pages, while the inner
 * AllAssetListHeader owns the header views that the fragment reads and writes directly.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.ixterio.sgj.bookkeeping.R;
import com.ixterio.sgj.bookkeeping.R2;
import com.ixterio.sgj.bookkeeping.app.BookkeepingConstants;
import com.ixterio.sgj.bookkeeping.di.component.DaggerAllAssetComponent;
import com.ixterio.sgj.bookkeeping.di.module.AllAssetModule;
import com.ixterio.sgj.bookkeeping.entity.CooperationTransition;
import com.ixterio.sgj.bookkeeping.entity.FirstLevelAccount;
import com.ixterio.sgj.bookkeeping.entity.LiabilityRatioTransitionEntity;
import com.ixterio.sgj.bookkeeping.entity.SecondLevelAccount;
import com.ixterio.sgj.bookkeeping.event.BookkeepingEvent;
import com.ixterio.sgj.bookkeeping.event.FetchCooperationComplete;
import com.ixterio.sgj.bookkeeping.event.MainMoneyShowEvent;
import com.ixterio.sgj.bookkeeping.mvp.contract.AllAssetContract;
import com.ixterio.sgj.bookkeeping.mvp.presenter.AllAssetPresenter;
import com.ixterio.sgj.bookkeeping.mvp.presenter.BkCloudAccountListPresenter;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkAssetsListActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkCashListActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkCooperationTransitionActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkDebtListActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkFinancialProductListActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkInvestmentProductListActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkSecondLevelSubjectListActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkUpdateAssetsAccountActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkUpdateCashAccountActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkUpdateCreditCardAccountActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkUpdateDebtAccountActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkUpdateDepositAccountActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.adapter.BkExtensibleSubjectAccountAdapter;
import com.ixterio.sgj.bookkeeping.mvp.ui.adapter.ViewPagerAdapter;
import com.ixterio.sgj.bookkeeping.mvp.ui.widget.BkMainPureProfitItemView;
import com.ixterio.sgj.bookkeeping.utils.NewAccountManager;
import com.ixterio.sgj.libbese.arouter.service.IUserService;
import com.ixterio.sgj.libbese.base.BaseFragment;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.theme.ThemeChangeHelper;
import com.ixterio.sgj.libbese.theme.ThemeResourceHelper;
import com.ixterio.sgj.libbese.theme.ThemeUtils;
import com.ixterio.sgj.libbese.utils.BkValueUtils;
import com.ixterio.sgj.libbese.utils.DensityUtils;
import com.ixterio.sgj.libbese.utils.LibBaseUtils;
import com.ixterio.sgj.libbese.utils.MathUtil;
import com.ixterio.sgj.libbese.view.MoneyRefreshHeader;
import com.ixterio.sgj.modulecore.event.AssetAnalyzeJump;
import com.ixterio.sgj.modulecore.event.CooperationEvent;
import com.ixterio.sgj.modulecore.event.MessageEvent;
import com.ixterio.sgj.modulecore.event.RefreshDataEvent;
import com.ixterio.sgj.modulecore.event.UserLevelUpdateEvent;
import com.ixterio.sgj.modulecore.modules.datareport.DataReporter;
import com.ixterio.sgj.modulecore.modules.message.Message;
import com.ixterio.sgj.modulecore.modules.message.dao.MessageDataHelper;
import com.ixterio.sgj.modulecore.modules.message.dao.MessageInfo;
import com.ixterio.sgj.modulecore.utils.KdDateUtils;
import com.ixterio.sgj.ui.view.DashboardView1;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class AllAssetFragment extends BaseFragment<AllAssetPresenter>
        implements BaseQuickAdapter.OnItemClickListener, AllAssetContract.View, Message.MessageListCallBack {

    @BindView(R2.id.recycler)
    RecyclerView recycler;
    @BindView(R2.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Holds the account rows, with the header view at adapter position 0 and the slogan footer
     * last. expandAccountList and collapseAccountList rely on that header count.
     */
    BkExtensibleSubjectAccountAdapter accountAdapter;
    /**
     * Created in initData and set to null in onDestroy after release. Only refreshAll and
     * showAssetTotals check it for null.
     */
    AllAssetListHeader listHeader;

    /**
     * Read once when the header is built, because the pure-profit view takes it in its
     * constructor.
     */
    boolean showAmount = true;
    /**
     * Tracks whether the four account groups are expanded. showAccountHeader uses it to pick the
     * label and icon, and updateHeaderState resets it on logout.
     */
    private boolean headerExpanded;
    BkCloudAccountListPresenter cloudAccountPresenter;

    MoneyRefreshHeader refreshHeader;
    /**
     * True once the current pull reached the full header height. It decides whether release frames
     * still move the dashboard.
     */
    boolean pullComplete;

    private Message messageManager;
    private ViewPagerAdapter viewPagerAdapter;
    /**
     * One page view per entry of messageList, at the same index. The close button removes the same
     * index from both lists and from the dot strip.
     */
    public List<View> messageViews;
    public LinearLayout.LayoutParams dotLayoutParams;

    /**
     * Index of the highlighted dot, or -1 when none is highlighted. selectDot reads it to reset
     * the previous dot.
     */
    private int currentDotIndex = -1;
    private List<MessageInfo> messageList;
    private IUserService userService;

    /**
     * Makes the first ratio play the dashboard's entrance animation. Later ratios animate from the
     * current value instead.
     */
    boolean firstRatioUpdate = true;
    /**
     * Set at the end of initData so the first onResume reloads the pure-profit view once more.
     */
    private boolean refreshOnResume;

    /**
     * Unregisters theme callbacks before the header is released, because notifyByThemeChanged
     * dereferences listHeader.
     */
    @Override
    public void onDestroy() {
        ThemeChangeHelper.getInstance().unregister(this);
        // release unbinds the header views and detaches the profit view from the event bus.
        // Setting the field to null lets the null checks in refreshAll and showAssetTotals skip
        // header work afterwards.
        if (listHeader != null) {
            listHeader.release();
            listHeader = null;
        }
        super.onDestroy();
    }

    /**
     * Builds the component with this fragment in its module and injects into the fragment.
     * updateLoginHeader calls this again to redo the injection.
     */
    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerAllAssetComponent.builder().appComponent(appComponent)
                .allAssetModule(new AllAssetModule(this))
                .build().inject(this);
        // The cloud account presenter is a shared instance, fetched again on each injection.
        cloudAccountPresenter = BkCloudAccountListPresenter.getInstance();
    }

    @Subscriber
    public void onBookkeepingEvent(BookkeepingEvent event) {
        // Masking with 0x1f tests the low five bits. For example, type 3 gives 3 & 31 = 3 and
        // reloads the data. Type 32 gives 0 and falls to the refreshAll branch, while type 64
        // matches neither branch and does nothing.
        if ((event.getType() & 0x1f) > 0) {
            presenter.loadAssetList();
            presenter.loadLiabilityRatio();
            listHeader.pureProfitView.loadData();
            // isTag2 wins: when both tags are set, only generateIncomeMessage runs.
            if (event.isTag2()) {
                presenter.generateIncomeMessage();
            } else if (event.isTag9()) {
                presenter.generateExpenseMessage();
            }
        } else if (event.getType() == 32) {
            refreshAll(false);
        }
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(RefreshDataEvent event) {
        // Scrolls to the top before the header may switch between the login and account layouts.
        recycler.scrollToPosition(0);
        // The event's forceRefresh flag chooses the header mode and is also passed to refreshAll.
        updateHeaderState(event.getForceRefresh());
        refreshAll(event.getForceRefresh());
    }

    private void updateHeaderState(boolean visible) {
        if (visible) {
            listHeader.showAccountHeader();
        } else {
            // Collapsed is the state a later showAccountHeader starts from after a logout, so it
            // shows the expand label.
            headerExpanded = false;
            listHeader.showLoginPrompt();
        }
    }

    /**
     * Redoes injection first, then reloads the assets, ratio, both messages, the profit view, the
     * amount visibility and the cloud accounts, and syncs cooperation.
     */
    private void refreshAll(boolean refreshAccounts) {
        updateLoginHeader();
        presenter.loadAssetList();
        presenter.loadLiabilityRatio();
        presenter.generateExpenseMessage();
        presenter.generateIncomeMessage();
        // The only header access here that is guarded, so refreshAll can run after onDestroy has
        // cleared listHeader.
        if (listHeader != null) {
            listHeader.pureProfitView.reinjectDependencies();
            listHeader.pureProfitView.loadData();
        }
        accountAdapter.refreshAmountVisibility();
        cloudAccountPresenter.reloadModel();
        cloudAccountPresenter.syncCooperation();
    }

    /**
     * 资产分析跳转
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onAssetJump(AssetAnalyzeJump event) {
        if (event.getJump()) {
        }
    }

    /**
     * 获取授权信息完毕
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onCooperationInfoFetched(FetchCooperationComplete event) {
        // The only place that ends pull-to-refresh. The spinner started by onRefresh keeps
        // spinning until this event arrives.
        refreshLayout.finishRefresh();
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onCooperationEvent(CooperationEvent event) {
        // Only code 1 triggers a sync. Code 2, which onRefresh posts, falls to default and is
        // ignored here.
        switch (event.getCode()) {
            case 1:
                cloudAccountPresenter.syncCooperation();
                break;
            default:
                break;
        }
    }

    /**
     * 导航栏隐藏小眼睛事件
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onMoneyHideEvent(MainMoneyShowEvent mainMoneyShowEvent) {
        // The adapter rows and the profit view get the same flag. The showAmount field is not
        // changed.
        accountAdapter.setShowAmount(mainMoneyShowEvent.isShow());
        listHeader.pureProfitView.setShowProfit(mainMoneyShowEvent.isShow());
    }

    @Subscriber
    public void onLoginEvent(UserLevelUpdateEvent userLevelUpdateEvent) {
        cloudAccountPresenter.syncCooperation();
    }

    @Subscriber
    public void onMessageEvent(MessageEvent messageEvent) {
        // Codes 1013 and 3001 reload the asset list. Codes 5001 and 5002 query the messages again,
        // and any other code is ignored.
        switch (messageEvent.what) {
            case 1013:
                presenter.loadAssetList();
                break;
            case 3001:
                presenter.loadAssetList();
                break;
            case 5001:
                // The start time comes from KdDateUtils.getDayStartMillisBefore(6). The fragment
                // passes itself as the callback, so results arrive through the callback interface
                // it implements.
                long time = KdDateUtils.getDayStartMillisBefore(6);
                messageManager.getMessageBySidAndTime(time, this);
                break;
            case 5002:
                long time2 = KdDateUtils.getDayStartMillisBefore(6);
                messageManager.getMessageBySidAndTime(time2, this);
                break;
            default:
                break;
        }
    }

    /**
     * 重新注入依赖
     */
    public void updateLoginHeader() {
        setupFragmentComponent(LibBaseUtils.getAppComponent(getActivity()));
    }

    /**
     * attachToRoot is false, so container supplies only the layout params for the root.
     */
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_all_asset, container, false);
    }

    /**
     * The order matters here: showAmount is read before the header is built, the header exists
     * before the dashboard colours and listeners touch it, and listeners are set up last.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        // The message manager is needed by the first message query near the end of this method and
        // by the refresh listener.
        messageManager = Message.getMessageInstance(getActivity());
        viewPagerAdapter = new ViewPagerAdapter(messageViews);
        // The user service may be null. In that case showAmount keeps its default of true for the
        // header built below.
        userService = (IUserService) ARouter.getInstance().build("/mine/user").navigation();
        if (userService != null) {
            showAmount = !userService.isHideMoney();
        }
        //初始化RecyclerView
        recycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        accountAdapter = new BkExtensibleSubjectAccountAdapter(new ArrayList<>());
        // Uses the value from the first user lookup; the login check below may change showAmount
        // after this call.
        accountAdapter.setShowAmount(showAmount);
        // Binding the adapter to the recycler before addHeaderView makes the header the first
        // adapter position.
        accountAdapter.bindToRecyclerView(recycler);
        // The header reads showAmount in its constructor, so the first lookup above decides what
        // the profit view starts with.
        listHeader = new AllAssetListHeader(getContext());
        accountAdapter.addHeaderView(listHeader.getRootView());
        accountAdapter.setOnItemClickListener(this);
        // The footer is inflated against recycler only for layout params, and it appears after all
        // account rows.
        View viewB = LayoutInflater.from(getContext()).inflate(R.layout.footer_sgj_slogan, recycler, false);
        accountAdapter.addFooterView(viewB);
        recycler.setAdapter(accountAdapter);
        //刷新头
        refreshHeader = new MoneyRefreshHeader(getContext(), R.drawable.bg_red, ContextCompat.getColor(getContext(), R.color.C30));
        refreshLayout.setRefreshHeader(refreshHeader);
        // Needs listHeader, because it sets the gradient on its liability dashboard.
        updateDashboardColors();
        cloudAccountPresenter.syncCooperation();
        IUserService userService = (IUserService) ARouter.getInstance().build("/mine/user").navigation();
        //设置登录或者用户信息
        if (userService != null && userService.isLoggedIn()) {
            showAmount = !userService.isHideMoney();
            listHeader.showAccountHeader();
        } else {
            showAmount = true;
            listHeader.showLoginPrompt();
        }
        presenter.loadAssetList();
        presenter.loadLiabilityRatio();
        presenter.generateIncomeMessage();
        presenter.generateExpenseMessage();
        refreshOnResume = true;
        listHeader.pureProfitView.loadData();
        long time = KdDateUtils.getDayStartMillisBefore(6);
        // The first message load uses the same time window as the 5001 and 5002 events.
        messageManager.getMessageBySidAndTime(time, this);
        // Runs last because it hooks listeners onto listHeader's pager and close button and onto
        // viewPagerAdapter, all created above.
        setupListeners();
    }

    /**
     * refreshOnResume makes the profit view reload once on the first resume after initData. The
     * greeting is requested on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (refreshOnResume) {
            listHeader.pureProfitView.loadData();
            refreshOnResume = false;
        }
        presenter.showGreetingMessage();
    }

    private void setupListeners() {
        // A pull posts code 2, syncs cooperation and reloads messages. The spinner stops in
        // onCooperationInfoFetched.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                EventBus.getDefault().post(new CooperationEvent(2, true));
                cloudAccountPresenter.syncCooperation();
                messageManager.messageList(getActivity(), true);
            }
        });

        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onHeaderPulling(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {
                // For example, percent 0.6 leaves pullComplete false, so the release frames keep
                // moving the dashboard back. At percent 1.2 it becomes true and the dashboard
                // holds its last pulling value while releasing.
                pullComplete = percent >= 1;
                listHeader.liabilityDashboard.setPullPercent(percent);
            }

            @Override
            public void onHeaderReleasing(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {
                if (!pullComplete) {
                    listHeader.liabilityDashboard.setPullPercent(percent);
                }
            }
        });

        //广告页switch
        listHeader.mVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Only onPageSelected does anything: it keeps the highlighted dot in step with the
            // swiped page.
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                selectDot(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        //关闭广告按钮
        listHeader.mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removes the page at the highlighted index from messageViews, the adapter, the
                // dots and messageList, keeping the parallel lists aligned. currentDotIndex is set
                // to -1 before selectDot so no removed dot is reset. For example, closing index 2
                // of three pages leaves two pages and selects min(2, 1) = 1.
                int removedIndex = currentDotIndex;
                messageViews.remove(removedIndex);
                viewPagerAdapter.setPages(messageViews);
                listHeader.mLlyDot.removeViewAt(removedIndex);
                currentDotIndex = -1;
                if (messageViews.size() != 0) {
                    selectDot(Math.min(removedIndex, messageViews.size() - 1));
                } else {
                    listHeader.mRlyMessage.setVisibility(View.GONE);
                }
                // The closed message is marked read with the value 1 and written back through the
                // message DAO.
                MessageInfo detail = messageList.remove(removedIndex);
                detail.setReaded(1);
                MessageDataHelper.getMessageDatabaseInstance(getActivity())
                        .messageinfoDao().updateMessageDetail(detail);
            }
        });
        //进入消息中心
        viewPagerAdapter.setListener(new ViewPagerAdapter.VpClickListener() {
            // Taps on any pager page and on the message layout below both lead to
            // openMessageCenter.
            @Override
            public void onItemClick(int positon) {
                openMessageCenter();
            }
        });
        listHeader.layoutMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openMessageCenter();
            }
        });
    }

    /**
     * Reports a click data event first, then routes to the message list screen.
     */
    private void openMessageCenter() {
        DataReporter.report(getActivity(), "管家页", "消息中心", "click");
        ARouter.getInstance().build("/activity/messagelist").navigation();
    }

    /**
     * Resets the previous dot to the grey background, if there is one, then highlights dot i. i
     * must be a valid child index of the dot strip.
     */
    private void selectDot(int i) {
        if (currentDotIndex != -1) {
            ImageView dot = (ImageView) listHeader.mLlyDot.getChildAt(currentDotIndex);
            dot.setBackgroundResource(R.drawable.bg_round_6f6f78);
        }
        ImageView dot = (ImageView) listHeader.mLlyDot.getChildAt(i);
        dot.setBackgroundResource(R.drawable.bg_round_ffffff);
        currentDotIndex = i;
    }

    /**
     * Rebuilds the dot strip with one 4 dp square dot per page and 6 dp horizontal margins, then
     * highlights the first dot when there are pages.
     */
    private void setupDots(Context context) {
        dotLayoutParams = new LinearLayout.LayoutParams(DensityUtils.dp2px(context, 4),
                DensityUtils.dp2px(context, 4));
        dotLayoutParams.setMargins(DensityUtils.dp2px(context, 6), 0, DensityUtils.dp2px(context, 6),
                DensityUtils.dp2px(context, 0));
        // Clears the old dots so the dot count matches messageViews after each message load.
        listHeader.mLlyDot.removeAllViews();
        for (int i = 0; i < messageViews.size(); i++) {
            ImageView dot = new ImageView(context);
            dot.setLayoutParams(dotLayoutParams);
            dot.setBackgroundResource(R.drawable.bg_round_6f6f78);
            listHeader.mLlyDot.addView(dot);
        }
        if (messageViews.size() != 0) {
            selectDot(0);
            currentDotIndex = 0;
        }
    }

    /**
     * Builds one page per message, showing its title, and sizes the message bar. A null
     * messageList leaves messageViews untouched.
     */
    public void refreshMessageViews() {
        if (messageList != null) {
            messageViews = new ArrayList<>();
            // With messages, the bar fills the row with 55/7/16/7 dp margins and the greeting
            // texts turn INVISIBLE, which keeps their space. With none, the bar gets zero width
            // and is GONE, and the greetings show again.
            if (messageList.size() > 0) {
                for (MessageInfo detail : messageList) {
                    View view = getLayoutInflater().inflate(R.layout.vp_message_content, listHeader.mVp, false);
                    TextView tvMessage = view.findViewById(R.id.tv_message);
                    tvMessage.setText(detail.getTitle());
                    messageViews.add(view);
                }
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT
                );
                layoutParams.setMargins(DensityUtils.dp2px(getActivity(), 55), DensityUtils.dp2px(getActivity(), 7),
                        DensityUtils.dp2px(getActivity(), 16), DensityUtils.dp2px(getActivity(), 7));
                listHeader.mRlyMessage.setLayoutParams(layoutParams);
                listHeader.mRlyMessage.setVisibility(View.VISIBLE);
                listHeader.tvGreetings.setVisibility(View.INVISIBLE);
                listHeader.tvGoldenWords.setVisibility(View.INVISIBLE);
                viewPagerAdapter.setPages(messageViews);
            } else {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        0,
                        RelativeLayout.LayoutParams.MATCH_PARENT
                );
                listHeader.mRlyMessage.setLayoutParams(layoutParams);
                listHeader.mRlyMessage.setVisibility(View.GONE);
                listHeader.tvGreetings.setVisibility(View.VISIBLE);
                listHeader.tvGoldenWords.setVisibility(View.VISIBLE);
            }
        }
        // The adapter is set on the pager in all cases, so the pager shows whatever pages the
        // adapter holds.
        listHeader.mVp.setAdapter(viewPagerAdapter);
    }

    @Override
    public void closePage() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Returning true opts this fragment into theme change callbacks, which call
     * notifyByThemeChanged.
     */
    @Override
    public boolean registerThemeChange() {
        return true;
    }

    /**
     * Reapplies the theme attribute colours to the header background and login button, then
     * recomputes the dashboard gradient.
     */
    @Override
    public void notifyByThemeChanged() {
        ThemeResourceHelper themeResourceHelper = ThemeResourceHelper.getInstance(getContext());
        themeResourceHelper.applyBackgroundColor(listHeader.headerRoot, R.attr.steward_background_color);
        themeResourceHelper.applyBackgroundColor((View) listHeader.loginTv, R.attr.steward_login_btn_color);
        themeResourceHelper.applyTextColor(listHeader.loginTv, R.attr.steward_login_txt_color);
        updateDashboardColors();
    }

    /**
     * Theme type 4 uses the C30 colour for both gradient ends, giving a flat fill. Every other
     * theme uses the translate_start to translate_end gradient.
     */
    private void updateDashboardColors() {
        int theme = ThemeUtils.getThemeType(getContext());
        if (4 == theme) {
            listHeader.liabilityDashboard.setGradientColors(
                    ContextCompat.getColor(getContext(), R.color.C30),
                    ContextCompat.getColor(getContext(), R.color.C30));
        } else {
            listHeader.liabilityDashboard.setGradientColors(ContextCompat.getColor(getContext(), R.color.translate_start),
                    ContextCompat.getColor(getContext(), R.color.translate_end));
        }
    }

    /**
     * replaceData swaps the list rows only; the header and footer views added in initData stay.
     */
    @Override
    public void showFirstLevelAccounts(@NonNull List<FirstLevelAccount> accounts) {
        accountAdapter.replaceData(accounts);
    }

    @Override
    public void showAccountProfitError(Throwable throwable) {

    }

    @Override
    public void showLiabilityRatio(LiabilityRatioTransitionEntity entity) {
        updateLiabilityDashboard(entity);
    }

    @Override
    public void showRatioError(Throwable throwable) {

    }

    /**
     * Guarded because the presenter may report after onDestroy has cleared listHeader.
     */
    @Override
    public void showAssetTotals(String month, String monthOfDay, String greetings, String goldenWords) {
        if (listHeader != null) {
            listHeader.updateGreeting(month, monthOfDay, greetings, goldenWords);
        }
    }

    /**
     * Sorts the caller's list in place, then builds pages and after that dots. setupDots sizes the
     * strip from messageViews, so it must come second.
     */
    @Override
    public void getList(List<MessageInfo> messageList) {
        this.messageList = messageList;
        Collections.sort(this.messageList, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                return compareMessages((MessageInfo) o1, (MessageInfo) o2);
            }

            public int compareMessages(MessageInfo messagedetail1, MessageInfo messagedetail2) {
                // Messages with a larger getSenderUserNameNum come first, and ties put the larger
                // getInformTimestamp first. For example, values 1 and 3 give 3 - 1 = 2 > 0, so the
                // second message sorts ahead. Only the sign of the result matters to the sort.
                long time = messagedetail2.getSenderUserNameNum() - messagedetail1.getSenderUserNameNum();
                if (time != 0) {
                    return time > 0 ? 2 : -1;
                }
                return messagedetail2.getInformTimestamp() - messagedetail1.getInformTimestamp() > 0 ? 1
                        : (messagedetail2.getInformTimestamp() - messagedetail1.getInformTimestamp() < 0 ? -2 : 0);
            }

        });
        refreshMessageViews();
        setupDots(getActivity());
    }

    private void updateLiabilityDashboard(LiabilityRatioTransitionEntity entity) {
        // When both total amount and total debt are zero, the ratio becomes 0 regardless of what
        // the entity reports.
        double ratio = entity.getTotalAmount().doubleValue() == 0 && entity.getTotalDebt().doubleValue() == 0 ? 0 : entity.getRatio();
        // Double.MAX_VALUE is capped at 2.147483647E9, the value of Integer.MAX_VALUE. Other
        // ratios are scaled through MathUtil.multiply2(ratio, 10000), formatted and parsed back.
        ratio = (ratio == Double.MAX_VALUE) ? 2.147483647E9 : BkValueUtils.parseDoubleSafe(
                BkValueUtils.formatOptionalDecimals(MathUtil.multiply2(ratio, 10000))
        );
        if (firstRatioUpdate) {
            firstRatioUpdate = false;
            // The dashboard gets the scaled value divided by 100. For example, a scaled value of
            // 3500 becomes 35.
            listHeader.liabilityDashboard.startEntranceAnimation(ratio / 100);
        } else {
            listHeader.liabilityDashboard.setValueWithAnimation(ratio / 100, 0, false);
        }
    }

    /**
     * Expands the four top-level groups in turn. Each expand inserts that group's children, so the
     * next group moves down by that many rows. For example, with one header row, a first group
     * with 3 children puts the second group at 1 + 3 + 1 = 5.
     */
    private void expandAccountList() {
        if (accountAdapter.getData() == null || accountAdapter.getData().size() <= 0) {
            return;
        }
        int index = accountAdapter.getHeaderLayoutCount();
        int groupCount = 4;
        while (groupCount > 0) {
            int sectionSize = accountAdapter.expand(index);
            index += sectionSize + 1;
            groupCount--;
        }
    }

    /**
     * Collapses four consecutive positions after the header. Collapsing the group at index + i
     * brings the next group up to index + i + 1, so stepping by one reaches each group in turn.
     */
    private void collapseAccountList() {
        if (accountAdapter.getData() == null || accountAdapter.getData().size() <= 0) {
            return;
        }
        int index = accountAdapter.getHeaderLayoutCount();
        for (int i = 0; i < 4; i++) {
            accountAdapter.collapse(index + i);
        }
    }

    /**
     * Item type 1 is a first-level group row and type 2 is an account row. Other types do nothing.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
        MultiItemEntity entity = accountAdapter.getItem(position);
        if (entity.getItemType() == 1) {
            openFirstLevelAccount((FirstLevelAccount) entity);
        } else if (entity.getItemType() == 2) {
            final SecondLevelAccount telescopicLeaf = (SecondLevelAccount) entity;
            // The exact codes 101, 102 and 903 are matched first. So 903 opens the credit card
            // editor even though it also starts with 9.
            switch (telescopicLeaf.mFullAccount.getSubject()) {
                case "101":
                    BkUpdateCashAccountActivity.start(getActivity(), telescopicLeaf.mFullAccount.getId());
                    break;
                case "102":
                    BkUpdateDepositAccountActivity.start(getActivity(), telescopicLeaf.mFullAccount.getId());
                    break;
                case "903":
                    BkUpdateCreditCardAccountActivity.start(getActivity(), telescopicLeaf.mFullAccount.getId());
                    break;
                default:
                    // The remaining prefixes go as follows: 4 opens the asset editor and 9 the
                    // debt editor. Other subjects route by whether the account is local, whether
                    // it is logged in, and whether the user is logged in.
                    if (telescopicLeaf.mFullAccount.getSubject().startsWith("4")) {
                        BkUpdateAssetsAccountActivity.start(getActivity(), telescopicLeaf.mFullAccount.getId());
                    } else if (telescopicLeaf.mFullAccount.getSubject().startsWith("9")) {
                        BkUpdateDebtAccountActivity.start(getActivity(), telescopicLeaf.mFullAccount.getId());
                    } else {
                        // A null user service counts as not logged in. A logged-in user is one
                        // with a level code of 0 or more.
                        boolean isLogin = getUserService() != null && getUserService().getLevelCode() >= 0;
                        // Local accounts with prefix 2 or 3 open the matching product list. Other
                        // local subjects do nothing.
                        if (telescopicLeaf.mFullAccount.isLocalAccount()) {
                            if (telescopicLeaf.mFullAccount.getSubject().startsWith("2")) {
                                BkFinancialProductListActivity.launchWithAccount(getActivity(), telescopicLeaf.mFullAccount);
                            } else if (telescopicLeaf.mFullAccount.getSubject().startsWith("3")) {
                                BkInvestmentProductListActivity.startWithAccount(getActivity(), telescopicLeaf.mFullAccount);
                            }
                        } else if (telescopicLeaf.mFullAccount.isLogin()) {
                            // Opens the holding page in the web view only when a holding URL
                            // exists. The transition data is prepared first so the callback can
                            // use it.
                            if (!TextUtils.isEmpty(telescopicLeaf.mFullAccount.getHoldingURL())) {
                                final CooperationTransition transition = new CooperationTransition();
                                transition.setCode(telescopicLeaf.mFullAccount.getCooperationLinkInfo().getCooperationCode());
                                transition.setUid(telescopicLeaf.mFullAccount.getCooperationLinkInfo().getCooperationUid());
                                transition.setImgUrl(telescopicLeaf.mFullAccount.getCooperationLinkInfo().getIconUrl());
                                transition.setIndexUrl(telescopicLeaf.mFullAccount.getHoldingURL());
                                transition.setLabel(telescopicLeaf.mFullAccount.getAgencyName());
                                transition.setLoginUrl(telescopicLeaf.mFullAccount.getLoginURL());
                                ARouter.getInstance().build("/base/webview")
                                        .withString("url", telescopicLeaf.mFullAccount.getHoldingURL())
                                        .navigation(getActivity(), new NavCallback() {
                                            @Override
                                            public void onArrival(Postcard postcard) {
                                                // Runs after routing succeeds: starts the transition
                                                // screen, marks the account as read and redraws its
                                                // row so its new-account state updates.
                                                BkCooperationTransitionActivity.launch(transition);
                                                NewAccountManager.getInstance().markRead(telescopicLeaf.mFullAccount.getAccountId());
                                                accountAdapter.notifyItemChanged(position);
                                            }
                                        });
                            }
                        } else if (isLogin) {
                            // A logged-in user whose account is not logged in is sent to the
                            // account's login URL, if it has one. Otherwise the prefix 2 and 3
                            // product lists below are used.
                            String loginUrl = telescopicLeaf.mFullAccount.getLoginURL();
                            if (!TextUtils.isEmpty(loginUrl)) {
                                ARouter.getInstance().build("/base/webview").withString("url", loginUrl).navigation();
                            }
                        } else if (telescopicLeaf.mFullAccount.getSubject().startsWith("2")) {
                            BkFinancialProductListActivity.launchWithAccount(getActivity(), telescopicLeaf.mFullAccount);
                        } else if (telescopicLeaf.mFullAccount.getSubject().startsWith("3")) {
                            BkInvestmentProductListActivity.startWithAccount(getActivity(), telescopicLeaf.mFullAccount);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Looks the service up through ARouter on every call. The result can be null.
     */
    private IUserService getUserService() {
        return (IUserService) ARouter.getInstance().build("/mine/user").navigation();
    }

    /**
     * A group with two or more sub items, where size - 1 > 0, opens its list screen or posts event
     * 3002 for subjects 2, invest and 3. A group with null, zero or one sub item opens the
     * second-level subject list for its group flag. For example, a size of 1 gives 0 and takes the
     * else branch.
     */
    private void openFirstLevelAccount(FirstLevelAccount entity) {
        if (entity.getSubItems() != null && entity.getSubItems().size() - 1 > 0) {
            switch (entity.mFirstAccount.getSubject()) {
                case "4":
                    BkAssetsListActivity.launch(getActivity());
                    break;
                case "1":
                    BkCashListActivity.launch(getActivity());
                    break;
                case "2":
                    EventBus.getDefault().post(new MessageEvent(3002));
                    break;
                case "9":
                    BkDebtListActivity.launch(getActivity());
                    break;
                case "invest":
                    EventBus.getDefault().post(new MessageEvent(3002));
                    break;
                case "3":
                    EventBus.getDefault().post(new MessageEvent(3002));
                    break;
                default:
                    break;
            }
        } else {
            // Subjects 2, invest and 3 share flagSecondAndThird. Any unknown subject falls back to
            // flagAll.
            int groupType;
            switch (entity.mFirstAccount.getSubject()) {
                case "4":
                    groupType = BookkeepingConstants.flagFourth;
                    break;
                case "1":
                    groupType = BookkeepingConstants.flagFirst;
                    break;
                case "2":
                    groupType = BookkeepingConstants.flagSecondAndThird;
                    break;
                case "9":
                    groupType = BookkeepingConstants.flagFifth;
                    break;
                case "invest":
                    groupType = BookkeepingConstants.flagSecondAndThird;
                    break;
                case "3":
                    groupType = BookkeepingConstants.flagSecondAndThird;
                    break;
                default:
                    groupType = BookkeepingConstants.flagAll;
                    break;
            }
            BkSecondLevelSubjectListActivity.startWithType(getContext(), groupType);
        }
    }

    /**
     * A non-static inner class, because it reads the fragment's recycler, showAmount,
     * headerExpanded, lifecycle and presenter directly.
     */
    class AllAssetListHeader {
        @BindView(R2.id.tv_login)
        TextView loginTv;
        @BindView(R2.id.view_split)
        View split;
        @BindView(R2.id.layout_login)
        ConstraintLayout loginLayout;
        @BindView(R2.id.header_root)
        FrameLayout headerRoot;
        @BindView(R2.id.liability_dashboard)
        DashboardView1 liabilityDashboard;
        @BindView(R2.id.tv_month)
        TextView tvMonth;
        @BindView(R2.id.iv_expand_and_coi)
        ImageView ivExpandAndCollapse;
        @BindView(R2.id.tv_month_of_day)
        TextView tvMonthOfDay;
        @BindView(R2.id.tv_greetings)
        TextView tvGreetings;
        @BindView(R2.id.tv_golden_words)
        TextView tvGoldenWords;
        @BindView(R2.id.layout_message)
        RelativeLayout layoutMessage;
        @BindView(R2.id.tv_expand_and_collapse)
        TextView tvExpandAndCollapse;
        @BindView(R2.id.expand_and_pick_up)
        LinearLayout expandAndPickUp;
        @BindView(R2.id.iv_close)
        ImageView mIvClose;
        @BindView(R2.id.vp)
        ViewPager mVp;
        @BindView(R2.id.lly_dot)
        LinearLayout mLlyDot;
        @BindView(R2.id.rly_message)
        RelativeLayout mRlyMessage;
        @BindView(R2.id.header_layout)
        ConstraintLayout headerLayout;
        @BindView(R2.id.pure_profit_layout)
        FrameLayout pureProfitLayout;
        /**
         * The inflated header layout, added to the account adapter as its header view.
         */
        View rootView;
        /**
         * Returned by ButterKnife.bind in the constructor and used only in release.
         */
        private Unbinder unbinder;
        /**
         * Added into pureProfitLayout. It is set to null by release.
         */
        BkMainPureProfitItemView pureProfitView;

        /**
         * Inflates against recycler only for layout params, binds the fields, then adds the profit
         * view. The profit view starts from the fragment's current showAmount and lifecycle.
         */
        public AllAssetListHeader(Context context) {
            rootView = LayoutInflater.from(context).inflate(R.layout.header_all_asset_list, recycler, false);
            unbinder = ButterKnife.bind(this, rootView);
            pureProfitView = new BkMainPureProfitItemView(context, showAmount, getLifecycle());
            pureProfitLayout.addView(pureProfitView);
        }

        /**
         * The expand row toggles headerExpanded and expands or collapses the groups. The header
         * layout opens asset analysis, and the login text routes to the user info page.
         */
        @OnClick({R2.id.expand_and_pick_up, R2.id.tv_login, R2.id.header_layout})
        public void onClick(View view) {
            if (view.getId() == R.id.expand_and_pick_up) {
                headerExpanded = !headerExpanded;
                if (headerExpanded) {
                    expandAccountList();
                    tvExpandAndCollapse.setText(getString(R.string.bookkeeping_collapse));
                    ivExpandAndCollapse.setImageResource(R.drawable.ic_list_pack_up);
                } else {
                    collapseAccountList();
                    tvExpandAndCollapse.setText(getString(R.string.bookkeeping_expand));
                    ivExpandAndCollapse.setImageResource(R.drawable.ic_list_expanded);
                }
            } else if (view.getId() == R.id.header_layout) {
                presenter.openAssetAnalysis();
            } else {
                ARouter.getInstance().build("/mine/user/info").navigation();
            }
        }

        public View getRootView() {
            return rootView;
        }

        /**
         * tvMonth receives monthOfDay, and tvMonthOfDay receives month followed by the month
         * string resource. Callers must pass arguments in that order.
         */
        public void updateGreeting(String month, String monthOfDay, String greetings, String goldenWords) {
            tvMonth.setText(monthOfDay);
            tvMonthOfDay.setText(month + getString(R.string.month));
            tvGreetings.setText(greetings);
            tvGoldenWords.setText(goldenWords);
        }

        /**
         * Shows only the login layout and hides the split, account header and message layout.
         * showAccountHeader sets the exact opposite visibility.
         */
        public void showLoginPrompt() {
            split.setVisibility(View.GONE);
            loginLayout.setVisibility(View.VISIBLE);
            headerLayout.setVisibility(View.GONE);
            layoutMessage.setVisibility(View.GONE);
        }

        public void showAccountHeader() {
            // Restores the label and icon from headerExpanded, so the header matches the list
            // state after switching back from the login prompt.
            if (headerExpanded) {
                tvExpandAndCollapse.setText(getString(R.string.bookkeeping_collapse));
                ivExpandAndCollapse.setImageResource(R.drawable.ic_list_pack_up);
            } else {
                tvExpandAndCollapse.setText(getString(R.string.bookkeeping_expand));
                ivExpandAndCollapse.setImageResource(R.drawable.ic_list_expanded);
            }
            split.setVisibility(View.VISIBLE);
            loginLayout.setVisibility(View.GONE);
            headerLayout.setVisibility(View.VISIBLE);
            layoutMessage.setVisibility(View.VISIBLE);
        }

        /**
         * Safe to call more than once: the profit view is detached only while it exists. A second
         * unbind's IllegalStateException is caught and printed.
         */
        public void release() {
            if (pureProfitView != null) {
                pureProfitView.unregisterEventBus();
                pureProfitView = null;
            }
            if (unbinder != null && unbinder != Unbinder.EMPTY) {
                try {
                    unbinder.unbind();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
        }
    }


}
