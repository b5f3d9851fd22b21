/*
 * Shows the user's financial and investment accounts in a swipeable, pull-to-refresh RecyclerView,
 * filled by InvestAssetPresenter through the View callbacks showAccounts, showFooter, showAccount
 * and showError. EventBus subscribers react to bookkeeping, refresh, message and cooperation
 * events, either by reloading assets through the presenter or by syncing through the shared
 * BkCloudAccountListPresenter singleton. Swiping a row exposes a delete action: local or
 * logged-out accounts are deleted through the presenter, and linked accounts are unbound through
 * the cloud presenter after a confirm dialog. pendingDeletePosition and pendingUnbindPosition hold
 * the row whose request is in flight and block a second request until the reply resets them.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.h6ah4i.android.widget.advrecyclerview.animator.SwipeDismissItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.RecyclerViewSwipeManager;
import com.h6ah4i.android.widget.advrecyclerview.touchguard.RecyclerViewTouchActionGuardManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixterio.sgj.bookkeeping.R;
import com.ixterio.sgj.bookkeeping.di.component.DaggerInvestAssetComponent;
import com.ixterio.sgj.bookkeeping.di.module.InvestAssetModule;
import com.ixterio.sgj.bookkeeping.entity.Account;
import com.ixterio.sgj.bookkeeping.entity.CooperationTransition;
import com.ixterio.sgj.bookkeeping.entity.FinancialAccount;
import com.ixterio.sgj.bookkeeping.entity.FinancialAndInvestFooter;
import com.ixterio.sgj.bookkeeping.entity.FinancialAndInvestHeader;
import com.ixterio.sgj.bookkeeping.entity.FinancialAndInvestmentAccount;
import com.ixterio.sgj.bookkeeping.entity.InvestmentAccount;
import com.ixterio.sgj.bookkeeping.entity.YieldRateInfo;
import com.ixterio.sgj.bookkeeping.event.BookkeepingEvent;
import com.ixterio.sgj.bookkeeping.event.FetchCooperationComplete;
import com.ixterio.sgj.bookkeeping.event.MainMoneyShowEvent;
import com.ixterio.sgj.bookkeeping.event.UnBindCooperationComplete;
import com.ixterio.sgj.bookkeeping.mvp.contract.InvestAssetContract;
import com.ixterio.sgj.bookkeeping.mvp.presenter.BkCloudAccountListPresenter;
import com.ixterio.sgj.bookkeeping.mvp.presenter.InvestAssetPresenter;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkCooperationTransitionActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkFinancialProductListActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkInvestmentDetailActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkInvestmentProductListActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkYieldIdleActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.ChooseBkTypeActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.adapter.BkFinancialAndInvestmentAdapter;
import com.ixterio.sgj.bookkeeping.utils.NewAccountManager;
import com.ixterio.sgj.libbese.arouter.service.IUserService;
import com.ixterio.sgj.libbese.base.BaseLazyFragment;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.utils.LibBaseUtils;
import com.ixterio.sgj.libbese.view.MoneyRefreshHeader;
import com.ixterio.sgj.libbese.view.dialog.TipsDialog;
import com.ixterio.sgj.modulecore.event.CooperationEvent;
import com.ixterio.sgj.modulecore.event.MessageEvent;
import com.ixterio.sgj.modulecore.event.RefreshDataEvent;
import com.ixterio.sgj.modulecore.event.UserLevelUpdateEvent;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Acts both as the presenter's View and as the adapter's click listener; mPresenter is inherited
 * from BaseLazyFragment through its type argument.
 */
public class InvestAssetFragment extends BaseLazyFragment<InvestAssetPresenter> implements BaseQuickAdapter.OnItemChildClickListener,
       BaseQuickAdapter.OnItemClickListener, InvestAssetContract.View {

    @BindView(R.id.recycler) RecyclerView recycler;
    @BindView(R.id.refresh_layout) SmartRefreshLayout refreshLayout;
    BkFinancialAndInvestmentAdapter adapter;
    RecyclerViewTouchActionGuardManager touchGuardManager;
    RecyclerViewSwipeManager swipeManager;
    RecyclerView.Adapter wrappedAdapter;
    /**
     * Stays true until onFragmentVisible runs once; while it is true, showAccounts snapshots and
     * zeroes the header amounts.
     */
    private boolean firstLoad = true;
    private float personalYield;
    /**
     * These two amounts are 0 until showFooter runs, and are handed to BkInvestmentDetailActivity
     * when an investment profit view is tapped.
     */
    private double securityInvestAmount;
    private double securityInvestProfit;
    MoneyRefreshHeader refreshHeader;
    /**
     * Holds an empty instance from initData until showFooter replaces it; passed to
     * BkYieldIdleActivity on a financial profit tap.
     */
    private YieldRateInfo yieldRateInfo;
    /**
     * Filled only by the first showAccounts call and null before it; onFragmentVisible reads only
     * element 0.
     */
    private List<FinancialAndInvestHeader> originalHeaders;
    /**
     * -1 means no unbind is waiting; otherwise it is the adapter data index whose
     * UnBindCooperationComplete reply is awaited.
     */
    int pendingUnbindPosition = -1;
    /**
     * -1 means no delete is waiting; it is set on a delete tap, and showAccount or showError
     * clears it.
     */
    int pendingDeletePosition = -1;
    /**
     * Assigned in setupFragmentComponent from the singleton, so this fragment shares sync state
     * with other users of that instance.
     */
    BkCloudAccountListPresenter cloudAccountPresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onCooperationEvent(CooperationEvent event) {
        // Only code 1 triggers a sync. The pull-to-refresh listener posts code 2, so this
        // fragment's own post does not start a second sync here.
        switch (event.getCode()) {
            case 1:
                cloudAccountPresenter.syncCooperation();
                break;
        }
    }

    /**
     * Runs without an explicit thread mode, unlike the subscribers marked MAIN.
     */
    @Subscriber
    public void onLoginEvent(UserLevelUpdateEvent event) {
        cloudAccountPresenter.syncCooperation();
    }

    @Subscriber
    public void onBookkeepingEvent(BookkeepingEvent ev) {
        // Tests the low five bits. Type 16, which showAccount posts after a delete, gives 16 &
        // 0x1f = 16, so only assets reload. Type 32 gives 0 and takes the fuller reload path.
        if ((ev.getType() & 0x1f) > 0) {
            refreshBookkeeping();
        } else if (ev.getType() == 32) {
            reloadAccounts(false);
        }
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(RefreshDataEvent ev) {
        recycler.scrollToPosition(0);
        reloadAccounts(ev.getForceRefresh());
    }

    /**
     * Re-runs Dagger injection, reloads the asset list and then asks the adapter to refresh its
     * user-dependent state.
     */
    private void reloadAccounts(boolean force) {
        reloadWithNetworkState();
        refreshBookkeeping();
        adapter.refreshUserState();
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onCooperationInfoFetched(FetchCooperationComplete complete) {
        // Stops the spinner that the pull-to-refresh listener started, once cooperation data has
        // been fetched.
        refreshLayout.finishRefresh();
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onMoneyHideEvent(MainMoneyShowEvent ev) {
        // Hides or shows the amounts on every row, following the main screen's visibility toggle.
        adapter.setAmountVisible(ev.isShow());
    }

    @Subscriber
    public void onMessageEvent(MessageEvent event) {
        // Both codes reload the asset list; any other code is ignored.
        switch (event.what) {
            case 1013:
                mPresenter.loadInvestAssets();
                break;
            case 3001:
                mPresenter.loadInvestAssets();
                break;
        }
    }


    /**
     * Acts only while unbindCooperation has set pendingUnbindPosition; an unbind started on
     * another screen is left to that screen. Both branches unpin the row and reset the marker so
     * that another unbind can start. Only on success is the item unbound and marked read.
     */
    @Subscriber private void onCooperationUnbind(UnBindCooperationComplete complete) {
        if (pendingUnbindPosition < 0) {
            return;
        }
        if (complete.isSuccess()) {

            // Relies on the data list keeping the same order between the dialog recording the
            // index and this reply, since the row is looked up by that index.
            adapter.getData().get(pendingUnbindPosition).unBind();
            adapter.getData().get(pendingUnbindPosition).setPinned(false);
            NewAccountManager.getInstance().markRead(adapter.getData().get(pendingUnbindPosition).getId());
            adapter.notifyItemChanged(pendingUnbindPosition);
            pendingUnbindPosition = -1;

        } else {
            adapter.getData().get(pendingUnbindPosition).setPinned(false);
            adapter.notifyItemChanged(pendingUnbindPosition);
            pendingUnbindPosition = -1;
        }
    }

    @Override public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the component with this fragment as the module's view and injects it; the cloud
        // presenter reference is fetched afterwards, so both are set again on each call.
        DaggerInvestAssetComponent.builder()
                .appComponent(appComponent)
                .investAssetModule(new InvestAssetModule(this))
                .build()
                .inject(this);
       cloudAccountPresenter=BkCloudAccountListPresenter.getInstance();
    }

    /**
     * Repeats injection against the host activity's app component, so it needs the fragment to be
     * attached (getActivity() non-null).
     */
    public void reloadWithNetworkState() {
        setupFragmentComponent(LibBaseUtils.getAppComponent(getActivity()));
    }

    @Override public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_invest_asset, container, false);
    }

    /**
     * Sets up the adapter, swipe wrapper, animator, refresh header and listeners, then triggers
     * the first asset load; the presenter answers through showAccounts and showFooter.
     */
    @Override protected void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        yieldRateInfo=new YieldRateInfo();
        IUserService userService = getUserService();
        boolean amountVisible = true;
        if (userService != null) {
            // A logged-in user's setting from isOpenVoice() decides amount visibility; a
            // logged-out user or a missing service shows amounts.
            amountVisible = userService.isLoggedIn() ? userService.isOpenVoice() : true;
        }
        adapter = new BkFinancialAndInvestmentAdapter(getActivity(), new ArrayList<FinancialAndInvestmentAccount>());
        // Set before createWrappedAdapter below, since the swipe manager works with stable item
        // ids.
        adapter.setHasStableIds(true);
        recycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        touchGuardManager = new RecyclerViewTouchActionGuardManager();
        touchGuardManager.setInterceptVerticalScrollingWhileAnimationRunning(true);
        touchGuardManager.setEnabled(true);

        swipeManager = new RecyclerViewSwipeManager();
        // The RecyclerView receives this wrapper rather than the adapter itself, so swipe handling
        // sits between the list and the row data.
        wrappedAdapter = swipeManager.createWrappedAdapter(adapter);
        SwipeDismissItemAnimator animator = new SwipeDismissItemAnimator();
        // With change animations off, notifyItemChanged after an unbind, unpin or theme change
        // redraws the row in place without a crossfade.
        animator.setSupportsChangeAnimations(false);
        recycler.setAdapter(wrappedAdapter);
        recycler.setItemAnimator(animator);
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Starting a drag closes any row that was swiped open, so its delete action does
                // not stay exposed while the list scrolls.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    adapter.unpinPinnedItem();
                }
            }
        });
        // The touch guard is attached before the swipe manager; both use the same RecyclerView.
        touchGuardManager.attachRecyclerView(recycler);
        swipeManager.attachRecyclerView(recycler);
        adapter.setAmountVisible(amountVisible);

        refreshHeader = new MoneyRefreshHeader(getContext(),
                R.drawable.bg_red,
                ContextCompat.getColor(getContext(), R.color.C30));
        refreshLayout.setRefreshHeader(refreshHeader);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override public void onRefresh(RefreshLayout refreshlayout) {
                // Posts code 2 for other listeners and syncs directly; the spinner is closed later
                // in onCooperationInfoFetched.
                EventBus.getDefault().post(new CooperationEvent(2, Boolean.valueOf(true)));
                cloudAccountPresenter.syncCooperation();
            }
        });

        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        refreshBookkeeping();
    }

    @Override protected void onFragmentVisible() {
        super.onFragmentVisible();
        // On first display, restore the header amounts that were zeroed in showAccounts
        if (firstLoad) {
            // Copies originalHeaders element 0 into the first header found, redraws position 0 and
            // stops. If the list holds no header, nothing changes.
            for (FinancialAndInvestmentAccount account : adapter.getData()) {
                if (!(account instanceof FinancialAndInvestHeader)) {
                    continue;
                }
                ((FinancialAndInvestHeader) account).totalAmount =
                        originalHeaders.get(0).totalAmount;
                ((FinancialAndInvestHeader) account).investmentProfit =
                        originalHeaders.get(0).investmentProfit;
                ((FinancialAndInvestHeader) account).financialProfit =
                        originalHeaders.get(0).financialProfit;
                adapter.notifyItemChanged(0);
                break;
            }
            // Cleared even when no header was found, so the restore is tried only on the first
            // visible event.
            firstLoad = false;
        }
    }

    /**
     * Each id check runs on its own, so a view matching one of the first checks still reaches the
     * delete-or-unpin branch below.
     */
    @Override public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        FinancialAndInvestmentAccount item = this.adapter.getItem(position);
        int viewId = view.getId();
        if (viewId ==R.id.tv_login){
            ARouter.getInstance().build("/mine/user/info").navigation();
        }
        if (viewId == R.id.financial_profit_tv || viewId == R.id.financial_profit_tip_tv
                || viewId == R.id.layout_financial_rate) {
            BkYieldIdleActivity.launch(getActivity(), yieldRateInfo);
        }
        if (viewId == R.id.investment_profit_tv || viewId == R.id.investment_profit_tip_tv
                || viewId == R.id.layout_investment_rate) {
            BkInvestmentDetailActivity.launch(getActivity(), securityInvestAmount,
                    securityInvestProfit);
        }
        if (viewId == R.id.compound_calc) {
            ARouter.getInstance().build("/bookkeeping/tools/compoundInterest").navigation();
        }
        if (viewId == R.id.house_loan_calc) {
            ARouter.getInstance().build("/bookkeeping/tools/internetFinance").navigation();
        }

        if (view.getId() == R.id.action_delete) {
            // A linked (non-local) account whose cooperation is logged in is unbound after a
            // confirm dialog; any other account is deleted through the presenter.
            if (!item.isLocalAccount() && item.isLogin()) {
                showUnbindDialog(item, position);
            } else {
                // Allows one delete at a time; further taps are ignored until showAccount or
                // showError resets the marker to -1.
                if (pendingDeletePosition == -1) {
                    pendingDeletePosition = position;
                    deleteAccount(item);
                }
            }
        } else {
            // Any child tap other than delete closes a swiped-open row; a tap on the row's content
            // area is handled like a whole-row click.
            this.adapter.unpinPinnedItem();
            if (view.getId() == R.id.content_container) {
                onItemClick(adapter, view, position);
            }
        }
    }

    /**
     * The confirm button starts the unbind and then dismisses the dialog; only the confirm
     * listener is set here.
     */
    private void showUnbindDialog(final FinancialAndInvestmentAccount account, final int position) {
        final TipsDialog dialog = new TipsDialog(getContext());
        dialog.setContent(getString(R.string.bookkeeping_unbind_tip));
        dialog.setConfirmText(getString(R.string.bookkeeping_unbind_ok));
        dialog.setCancelText(getString(R.string.bookkeeping_unbind_cancel));
        dialog.setConfirmListener(new android.view.View.OnClickListener() {
            @Override public void onClick(View v) {
                unbindCooperation(account, position);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void unbindCooperation(FinancialAndInvestmentAccount account, int position) {
        if (account != null) {
            // Allows one unbind at a time; a second confirm while a reply is pending does nothing.
            // The "LC" string is passed through as given.
            if (pendingUnbindPosition < 0) {
                pendingUnbindPosition = position;
                cloudAccountPresenter.verifyAndUnbind(
                        account.getCooperationLinkInfo().getCooperationCode(),
                        account.getCooperationLinkInfo().getCooperationUid(),
                        "LC");
            }
        }
    }

    /**
     * 卡片删除
     */
    private void deleteAccount(FinancialAndInvestmentAccount account) {
        if (account != null) {
            // The presenter's outcome comes back through showAccount on success or showError on
            // failure, and both of them clear pendingDeletePosition.
            mPresenter.updateAccount(account.getAccount());
        }
    }

    private void refreshBookkeeping() {
        mPresenter.loadInvestAssets();
    }

    @Override public void closePage() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Rate rows are shown only for non-zero counts. On the first load the first header's three
     * amounts are copied into originalHeaders and zeroed in the list. For example, a totalAmount
     * of 1000 is stored as 1000 in the copy, shows as 0.0, and returns to 1000 in
     * onFragmentVisible.
     */
    @Override public void showAccounts(List<FinancialAndInvestmentAccount> list,int financeCount, int invCount) {
        adapter.setRateVisibility(financeCount > 0,
                invCount > 0);
        if (firstLoad) {
            originalHeaders = new ArrayList<>();
            for (int i = 0; i < list.size(); ++i) {
                if (list.get(i) instanceof FinancialAndInvestHeader) {
                    FinancialAndInvestHeader header =
                            (FinancialAndInvestHeader) list.get(i);
                    FinancialAndInvestHeader header1 = new FinancialAndInvestHeader();
                    header1.financialProfit = header.financialProfit;
                    header1.totalAmount = header.totalAmount;
                    header1.investmentProfit = header.investmentProfit;
                    originalHeaders.add(header1);
                    ((FinancialAndInvestHeader) list.get(i)).financialProfit = 0.0;
                    ((FinancialAndInvestHeader) list.get(i)).investmentProfit = 0.0;
                    ((FinancialAndInvestHeader) list.get(i)).totalAmount = 0.0;
                    break;
                }
            }
        }
         // Replaces the adapter's whole list, so any swiped-open row or pending position refers to
         // the new list from here on.
         adapter.replaceData(list);

    }

    @Override public void showProgress() {

    }

    /**
     * Caches the footer values for the yield and investment detail screens; the footer is not
     * added to the list.
     */
    @Override public void showFooter(FinancialAndInvestFooter footer) {
        yieldRateInfo = footer.mInfo;
        personalYield = footer.persionalYield;
        securityInvestAmount = footer.securityInvestMentAmount;
        securityInvestProfit = footer.securityInvestMentProfit;
    }

    /**
     * Type 1 is handled as a financial row and type 2 as an investment row; any other type does
     * nothing. An item of either type that is not the matching account class opens
     * ChooseBkTypeActivity.
     */
    @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MultiItemEntity item = this.adapter.getItem(position);
        if (item.getItemType() == 1) {
            if (item instanceof FinancialAccount) {
                final FinancialAccount financialAccount = (FinancialAccount) item;
                if (financialAccount != null) {
                    boolean login = false;
                    IUserService service = (IUserService) ARouter.getInstance()
                            .build("/mine/user")
                            .navigation();
                    // A user id of 0 or above counts as logged in; a missing service counts as
                    // logged out.
                    if (service != null && service.getLevelCode() >= 0) {
                        login = true;
                    }
                    // The first matching branch wins: local account, then a linked account whose
                    // cooperation is logged in, then app login, then the product list. For
                    // example, a non-local account with isLogin() false opens its login URL if the
                    // service reports a level of 0 or above, and opens the product list if there
                    // is no service.
                    if (financialAccount.isLocalAccount()) {
                        BkFinancialProductListActivity.launchWithAccount(getActivity(),
                                financialAccount.getAccount());
                    } else if (financialAccount.isLogin()) {
                        // An empty holding URL leaves the tap with no effect.
                        if (!TextUtils.isEmpty(financialAccount.getHoldingURL())) {
                            final CooperationTransition transition = new CooperationTransition();
                            transition.setCode(financialAccount.getCooperationLinkInfo()
                                    .getCooperationCode());
                            transition.setUid(financialAccount.getCooperationLinkInfo()
                                    .getCooperationUid());
                            transition.setImgUrl(financialAccount.getCooperationLinkInfo().getIconUrl());
                            transition.setIndexUrl(financialAccount.getHoldingURL());
                            transition.setLabel(financialAccount.getAccount().getAgencyName());
                            transition.setLoginUrl(financialAccount.getLoginUrl());
                            // Opens the holding URL in the web view; only once navigation arrives
                            // is the transition screen launched, the account marked read and its
                            // row redrawn.
                            ARouter.getInstance()
                                    .build("/base/webview")
                                    .withString("url", financialAccount.getHoldingURL())
                                    .navigation(getActivity(), new NavCallback() {
                                        @Override public void onArrival(Postcard postcard) {
                                            BkCooperationTransitionActivity.launch(transition);
                                            NewAccountManager.getInstance().markRead(financialAccount.getId());
                                            // Adds the header layout count to turn the data index
                                            // into the adapter position that notifyItemChanged
                                            // expects.
                                            InvestAssetFragment.this.adapter.notifyItemChanged(
                                                    position + InvestAssetFragment.this.adapter
                                                            .getHeaderLayoutCount());
                                        }
                                    });
                        }
                    } else if (login) {
                        String loginUrl = financialAccount.getLoginUrl();
                        if (!TextUtils.isEmpty(loginUrl)) {
                            ARouter.getInstance()
                                    .build("/base/webview")
                                    .withString("url", loginUrl)
                                    .navigation();
                        }
                    } else {
                        BkFinancialProductListActivity.launchWithAccount(getActivity(),
                                financialAccount.getAccount());
                    }
                }
            } else {
                ChooseBkTypeActivity.launch("LC");
            }
        } else if (item.getItemType() == 2) {
            // Mirrors the financial branch, using the investment product list and the investment
            // account's URLs.
            if (item instanceof InvestmentAccount) {
                final InvestmentAccount investmentAccount = (InvestmentAccount) item;
                boolean login = false;
                IUserService service = (IUserService) ARouter.getInstance()
                        .build("/mine/user")
                        .navigation();
                // The same level-code test as the financial branch decides login.
                if (service != null && service.getLevelCode() >= 0) {
                    login = true;
                }
                if (investmentAccount.isLocalAccount()) {
                    BkInvestmentProductListActivity.startWithAccount(getActivity(), investmentAccount.getAccount());
                } else if (investmentAccount.isLogin()) {
                    if (!TextUtils.isEmpty(investmentAccount.getHoldingURL())) {
                        final CooperationTransition transition = new CooperationTransition();
                        transition.setCode(investmentAccount.getCooperationLinkInfo().getCooperationCode());
                        transition.setUid(investmentAccount.getCooperationLinkInfo().getCooperationUid());
                        transition.setImgUrl(investmentAccount.getCooperationLinkInfo().getIconUrl());
                        transition.setIndexUrl(investmentAccount.getHoldingURL());
                        transition.setLabel(investmentAccount.getAccount().getAgencyName());
                        transition.setLoginUrl(investmentAccount.getLoginUrl());
                        ARouter.getInstance()
                                .build("/base/webview")
                                .withString("url", investmentAccount.getHoldingURL())
                                .navigation(getActivity(), new NavCallback() {
                                    @Override public void onArrival(Postcard postcard) {
                                        BkCooperationTransitionActivity.launch(transition);
                                        NewAccountManager.getInstance().markRead(investmentAccount.getId());
                                        InvestAssetFragment.this.adapter.notifyItemChanged(
                                                position + InvestAssetFragment.this.adapter
                                                        .getHeaderLayoutCount());
                                    }
                                });
                    }
                } else if (login) {
                    String loginUrl = investmentAccount.getLoginUrl();
                    if (!TextUtils.isEmpty(loginUrl)) {
                        ARouter.getInstance().build("/base/webview").withString("url", loginUrl).navigation();
                    }
                } else {
                    BkInvestmentProductListActivity.startWithAccount(getActivity(),
                            investmentAccount.getAccount());
                }
            } else {
                // Passes "TZ" as given, where the financial branch passes "LC".
                ChooseBkTypeActivity.launch("TZ");
            }
        }
    }

    /**
     * May return null when no user service is routed; initData checks for that before using it.
     */
    private IUserService getUserService() {
        IUserService service = (IUserService) ARouter.getInstance()
                .build("/mine/user")
                .navigation();
        return service;
    }


    /**
     * A delete has succeeded: the pending row is removed and the marker reset, then a type 16
     * event is posted, which onBookkeepingEvent turns into an asset reload (16 & 0x1f > 0).
     */
    @Override public void showAccount(@NonNull Account account) {
        adapter.remove(pendingDeletePosition);
        pendingDeletePosition = -1;
        EventBus.getDefault()
                .post(new BookkeepingEvent(account, 16,
                        account.getSubject()));
    }

    /**
     * On failure only the delete marker is released, so the row stays and another delete may be
     * tried.
     */
    @Override public void showError(Throwable error) {
        pendingDeletePosition = -1;
    }

    @Override public boolean useEventBus() {
        return true;
    }

    /**
     * Redraws position 0, the header row restored in onFragmentVisible, to pick up the new theme.
     */
    @Override public void notifyByThemeChanged() {
        adapter.notifyItemChanged(0);
    }

}
