/*
 * Shows the user's financial accounts in a swipeable list under a header with the total amount and
 * profit, and sends taps to product lists, web pages, or delete and unbind actions. Dagger
 * injection in setupFragmentComponent supplies the adapter and main presenter, and initData then
 * builds the views and starts loading; the presenter answers through the show* callbacks. A shared
 * cloud-account presenter syncs and unbinds cooperation accounts, and their completion arrives in
 * the @Subscriber methods, filtered by the "LC" message. pendingUnbindPosition links an unbind
 * request to its result event, so only one unbind is in flight at a time.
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
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.h6ah4i.android.widget.advrecyclerview.animator.GeneralItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.animator.SwipeDismissItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.RecyclerViewSwipeManager;
import com.h6ah4i.android.widget.advrecyclerview.touchguard.RecyclerViewTouchActionGuardManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixterio.sgj.bookkeeping.R;
import com.ixterio.sgj.bookkeeping.di.component.DaggerBkFinancialListComponent;
import com.ixterio.sgj.bookkeeping.di.module.BkAppModule;
import com.ixterio.sgj.bookkeeping.di.module.BkFinancialListModule;
import com.ixterio.sgj.bookkeeping.entity.Account;
import com.ixterio.sgj.bookkeeping.entity.CooperationTransition;
import com.ixterio.sgj.bookkeeping.entity.FinancialAccount;
import com.ixterio.sgj.bookkeeping.entity.YieldRateInfo;
import com.ixterio.sgj.bookkeeping.event.BookkeepingEvent;
import com.ixterio.sgj.bookkeeping.event.FetchCooperationComplete;
import com.ixterio.sgj.bookkeeping.event.UnBindCooperationComplete;
import com.ixterio.sgj.bookkeeping.mvp.contract.BkFinancialAccountListContract;
import com.ixterio.sgj.bookkeeping.mvp.presenter.BkCloudAccountListPresenter;
import com.ixterio.sgj.bookkeeping.mvp.presenter.BkFinancialAccountListPresenter;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkAddFinancialAccountActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkCooperationTransitionActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkFinancialProductListActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkYieldIdleActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.ChooseBkTypeActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.adapter.BkFinancialAccountListAdapter;
import com.ixterio.sgj.bookkeeping.mvp.ui.widget.BkFinancialListDivider;
import com.ixterio.sgj.bookkeeping.utils.BkMoneyUtils;
import com.ixterio.sgj.bookkeeping.utils.NewAccountManager;
import com.ixterio.sgj.libbese.arouter.service.IUserService;
import com.ixterio.sgj.libbese.base.BaseFragment;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.utils.BkValueUtils;
import com.ixterio.sgj.libbese.utils.ToastUtils;
import com.ixterio.sgj.libbese.utils.TypefaceUtil;
import com.ixterio.sgj.libbese.view.MoneyRefreshHeader;
import com.ixterio.sgj.libbese.view.dialog.TipsDialog;
import com.ixterio.sgj.libbese.view.textview.MoneyAnimationTextView;
import com.ixterio.sgj.modulecore.event.MessageEvent;
import com.ixterio.sgj.modulecore.modules.badgemanager.BadgeManager;
import com.ixterio.sgj.modulecore.modules.badgemanager.PageBadges;
import com.ixterio.sgj.ui.tips.badge.BadgeView;

import java.math.BigDecimal;
import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 理财账户列表页
 */
public class BkFinancialListFragment extends BaseFragment<BkFinancialAccountListPresenter>
        implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener,
        BkFinancialAccountListContract.View {

    /**
     * Injected list adapter holding the FinancialAccount rows; every position passed to the click
     * handlers and to pendingUnbindPosition indexes into its data.
     */
    @Inject
    BkFinancialAccountListAdapter accountAdapter;

    /**
     * Created in setupRecyclerView, then released and nulled in onDestroyView.
     */
    RecyclerViewSwipeManager swipeManager;
    RecyclerViewTouchActionGuardManager touchGuardManager;
    /**
     * Shared instance from getInstance(); it is destroyed and nulled in onDestroyView, so cloud
     * sync and unbind only work between setupFragmentComponent and that point.
     */
    BkCloudAccountListPresenter cloudAccountPresenter;
    @BindView(R.id.swipe_container)
    SmartRefreshLayout swipeContainer;

    @BindView(R.id.total_amount)
    MoneyAnimationTextView mTotalAmountTv;

    @BindView(R.id.yesterday_profit)
    TextView mYesterdayProfitTv;

    @BindView(R.id.lly_bottom_txt)
    LinearLayout mLlyBottomTxt;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * The swipe-wrapped adapter that the RecyclerView actually uses; it wraps accountAdapter, and
     * onDestroyView releases it with releaseAll.
     */
    RecyclerView.Adapter wrappedAdapter;

    /**
     * -1 means no unbind is pending. requestUnbind sets it only while it is below 0, and
     * onCooperationUnbind puts it back to -1 after handling the result.
     */
    int pendingUnbindPosition = -1;
    /**
     * Created empty in initData and filled by showFinancialTotals; the bottom link passes whatever
     * it holds at tap time, including empty values if the totals have not arrived yet.
     */
    private YieldRateInfo yieldRateInfo;

    public static BkFinancialListFragment newInstance() {
        return new BkFinancialListFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are never called for this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Passes this fragment to the module as the view and fills accountAdapter and the
        // presenter; setupRecyclerView and refreshData in initData depend on both being set.
        DaggerBkFinancialListComponent
                .builder()
                .appComponent(appComponent)
                .bkAppModule(new BkAppModule())
                .bkFinancialListModule(new BkFinancialListModule(this))
                .build()
                .injectBkFinancialListFragment(this);
        cloudAccountPresenter = BkCloudAccountListPresenter.getInstance();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Must exist before refreshData below, because showFinancialTotals writes into it.
        yieldRateInfo = new YieldRateInfo();

        // Views are configured before the loads start, because the load callbacks write into
        // mTotalAmountTv and accountAdapter.
        initSwipeContainer();

        mTotalAmountTv.bindLifecycle(getLifecycle());
        mTotalAmountTv.setDecimalFormat(BkValueUtils.getMoneyFormat());
        TypefaceUtil.applyDefaultFont(mTotalAmountTv);
        TypefaceUtil.applyDefaultFont(mYesterdayProfitTv);

        setupRecyclerView();

        // Presenter loads of totals and accounts, then a cooperation sync; the end of that sync
        // also finishes the pull-to-refresh in onCooperationInfoFetched.
        refreshData();
        refreshCloudAccounts();
        setupBottomClick();

    }

    private void setupBottomClick() {
        mLlyBottomTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BkYieldIdleActivity.launch(getActivity(), yieldRateInfo);
            }
        });
    }


    @Override
    public void closePage() {
        // getActivity() is null once the fragment is detached, and then there is nothing to
        // finish.
        if (getActivity() == null)
            return;
        getActivity().finish();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_bk_account_list_financial_add,menu);
        final MenuItem item = menu.findItem(R.id.bk_menu_calender);
        // With an action view set, taps on the calendar item go to actionView's listener below,
        // not to onOptionsItemSelected.
        item.setActionView(R.layout.menu_badge_provider);
        RelativeLayout actionView = (RelativeLayout) item.getActionView();
        ImageView mIvIcon = actionView.findViewById(R.id.iv_icon);
        final BadgeView badgeView = actionView.findViewById(R.id.badge_view);

        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/bookkeeping/tools/incomeExpense")
                    .withInt("type",1)
                    .navigation();
            }
        });
        mIvIcon.setImageResource(R.drawable.ic_rili_white);
        // Badge callback registered under "FinancialAccount": a total above 0 shows the badge with
        // that number, and a total of 0 hides it.
        BadgeManager.getInstance().addCallBack("FinancialAccount", new BadgeManager.BadgeChangedCallBack() {
            @Override
            public void onBadgeChanged(PageBadges pageBadges) {
                badgeView.setVisibility(pageBadges.getTotal() > 0 ? View.VISIBLE : View.GONE);
                badgeView.setBadgeNumber(pageBadges.getTotal());
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The user service comes from ARouter and may be null; the checks below treat null like a
        // low level code.
        IUserService userService = (IUserService) ARouter.getInstance().build("/mine/user").navigation();

        if (item.getItemId() == R.id.bk_menu_add_financial) {
            // A level code above 1000 opens type selection with "LC". Otherwise, including level
            // 1000 or a null service, it opens the plain add-account screen.
            if (userService != null && userService.getLevelCode() > 1000) {
                ChooseBkTypeActivity.launch("LC");
            } else {
                BkAddFinancialAccountActivity.launch(getActivity());
            }
        }

        // The super result is returned even when the add item was handled here.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
        final FinancialAccount financialAccount = accountAdapter.getItem(position);
        if (financialAccount == null) {
            return;
        }

        IUserService userService = (IUserService) ARouter.getInstance().build("/mine/user").navigation();
        // Only used below for cloud accounts that are not logged in: level code 0 or more counts
        // as logged on.
        final boolean hasLogon = userService != null && userService.getLevelCode() >= 0;

        // Local accounts go to the product list. Logged-in cloud accounts open their holding URL,
        // and do nothing if it is empty. Logged-out cloud accounts open the login URL when the
        // user is logged on, and go to the product list otherwise.
        if (financialAccount.isLocalAccount()) {
            BkFinancialProductListActivity.launchWithAccount(getActivity(), financialAccount.getAccount());
        } else {
            if (financialAccount.isLogin()) {
                if (!TextUtils.isEmpty(financialAccount.getHoldingURL())) {
                    // Built before navigation and captured by the callback, so the transition
                    // screen gets the cooperation code, uid, icon, URLs and agency name.
                    final CooperationTransition transition = new CooperationTransition();
                    transition.setCode(financialAccount.getCooperationLinkInfo().getCooperationCode());
                    transition.setUid(financialAccount.getCooperationLinkInfo().getCooperationUid());
                    transition.setImgUrl(financialAccount.getCooperationLinkInfo().getIconUrl());
                    transition.setIndexUrl(financialAccount.getHoldingURL());
                    transition.setLabel(financialAccount.getAccount().getAgencyName());
                    transition.setLoginUrl(financialAccount.getLoginUrl());
                    ARouter.getInstance().build("/base/webview")
                            .withString("url", financialAccount.getHoldingURL())
                            .navigation(getActivity(), new NavCallback() {
                                @Override
                                public void onArrival(Postcard postcard) {
                                    // Runs only after the webview route is reached: it opens the
                                    // transition screen, marks the account read and redraws its
                                    // row.
                                    BkCooperationTransitionActivity.launch(transition);
                                    NewAccountManager.getInstance().markRead(financialAccount.getId());
                                    accountAdapter.notifyItemChanged(position);

                                }
                            });
                }
            } else if (hasLogon) {
                String loginUrl = financialAccount.getLoginUrl();
                // An empty login URL makes the tap do nothing.
                if (!TextUtils.isEmpty(loginUrl)) {
                    ARouter.getInstance()
                            .build("/base/webview")
                            .withString("url", loginUrl)
                            .navigation();
                }
            } else {
                BkFinancialProductListActivity.launchWithAccount(getActivity(), financialAccount.getAccount());
            }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        final FinancialAccount financialAccount = accountAdapter.getItem(position);
        if (view.getId() == R.id.action_delete) {
            // Local accounts and logged-out cloud accounts are deleted at once through the
            // presenter; logged-in cloud accounts must first be confirmed in the unbind dialog.
            if (financialAccount.isLocalAccount() || !financialAccount.isLogin()) {
                deleteLocalAccount(financialAccount);
            } else {
                showUnbindDialog(financialAccount, position);
            }
        } else if (view.getId() == R.id.content_container) {
            // A tap on the content container is handled exactly like a row tap at the same
            // position.
            onItemClick(adapter, view, position);
        }
    }

    private void showUnbindDialog(final FinancialAccount financialAccount, final int position) {
        final TipsDialog dialog = new TipsDialog(getContext());
        dialog.setContent(getString(R.string.bookkeeping_unbind_tip));
        dialog.setConfirmText(getString(R.string.bookkeeping_unbind_ok));
        dialog.setCancelText(getString(R.string.bookkeeping_unbind_cancel));
        dialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the confirm button starts the unbind; cancelling leaves
                // pendingUnbindPosition untouched.
                requestUnbind(financialAccount, position);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void showFinancialAccounts(@NonNull List<FinancialAccount> accounts) {
        // Only the first entry is checked: a cloud account first gives no top padding, while an
        // empty list or a local account first adds the top spacing.
        boolean hasCloudAccount = !accounts.isEmpty() && !accounts.get(0).isLocalAccount();
        if (hasCloudAccount) {
            mRecyclerView.setPadding(0, 0, 0, 0);
        } else {
            mRecyclerView.setPadding(0,
                    getResources().getDimensionPixelOffset(R.dimen.bk_account_list_top_space), 0, 0);
        }
        // Replaces the whole list instead of merging.
        accountAdapter.replaceData(accounts);
    }


    @Override
    public void showAccountError(Throwable error) {
        Logger.e(error, "获取理财账户列表失败");
    }

    @Override
    public void showFinancialTotals(@Nullable Double totalFinancialAmount,
                                    @Nullable Double profit,
                                    @Nullable Double fixProfit,
                                    @Nullable Double todayProfit,
                                    @Nullable Double cooperationFixedProfitTotal) {
        // The total is rounded to two decimals. The stored and animated value follows that
        // rounding, while the profits are stored unrounded.
        final Double totalLcAmount = new BigDecimal(totalFinancialAmount).setScale(2, BigDecimal.ROUND_HALF_EVEN).doubleValue();

        // Only the amount is the rounded value; the four profit values below are stored as
        // received.
        yieldRateInfo.setAmount(totalLcAmount);
        yieldRateInfo.setProfit(profit);
        yieldRateInfo.setFixProfit(fixProfit);
        yieldRateInfo.setTodayProfit(todayProfit);
        yieldRateInfo.setCooperationFixedProfitTotal(cooperationFixedProfitTotal);

        // Animation starts from 0 each time totals arrive, so each refresh counts up again.
        mTotalAmountTv.animateValue(0d, totalLcAmount == null ? 0d : totalLcAmount, true);
        mYesterdayProfitTv.setText(BkMoneyUtils.formatAmount(profit));
    }

    @Override
    public void showTotalError(Throwable error) {
        Logger.e(error, "获取理财账户总金额失败");
    }

    @Override
    public void showAccount(@NonNull Account account) {
        // Removes the row for the account, posts a BookkeepingEvent of type 16, and closes the
        // page when no rows remain. Example: removing the last of one row leaves a count of 0, so
        // closePage() runs.
        accountAdapter.removeAccount(account);
        Logger.d("删除理财账户成功，id=%1$d，还有%2$d个账户", account.getId(), accountAdapter.getItemCount());
        // 16 & 0x1f is 16, so if this fragment receives the event, onBookkeepingEvent passes its
        // type check too and refreshes when tag2 is set.
        EventBus.getDefault().post(new BookkeepingEvent(account, 16, account.getSubject()));
        if (accountAdapter.getItemCount() <= 0) {
            closePage();
        }
    }

    @Override
    public void showAccountListError(Throwable error) {
        Logger.e(error, "删除理财账户失败");
        ToastUtils.showToast(getActivity(), R.string.bk_account_delete_fail);
    }

    @Subscriber
    private void onCooperationInfoFetched(FetchCooperationComplete complete) {
        // Only "LC" completions end this screen's refresh animation; any other message is ignored.
        if (complete.getMessage().equals("LC")) {
            swipeContainer.finishRefresh();
        }
    }


    @Subscriber
    private void onCooperationUnbind(UnBindCooperationComplete event) {
        // An "LC" result indexes the data with pendingUnbindPosition, so it is handled only while
        // a request of this screen set it to 0 or more.
        if (event.getMessage().equals("LC") && pendingUnbindPosition >= 0) {
            // Only success marks the account read, unbinds the entry and posts MessageEvent 3001.
            // Success or failure, the row's pinned flag is cleared, the row is redrawn and the
            // slot is freed for the next unbind.
            if (event.isSuccess()) {
                NewAccountManager.getInstance().markRead(accountAdapter.getData().get(pendingUnbindPosition).getId());
                accountAdapter.getData().get(pendingUnbindPosition).unBind();
                EventBus.getDefault().post(new MessageEvent(3001));
            }
            accountAdapter.getData().get(pendingUnbindPosition).setPinned(false);
            accountAdapter.notifyItemChanged(pendingUnbindPosition);
            pendingUnbindPosition = -1;
        }
    }

    @Subscriber
    public void onBookkeepingEvent(BookkeepingEvent event) {
        // Needs any of the low five type bits and tag2. Example: type 16 gives 16 & 31 = 16 and
        // passes; type 32 gives 0 and is ignored.
        if ((event.getType() & 0x1f) > 0) {
            if (event.isTag2()){
                refreshData();
            }
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bk_financial_account_list, container, false);
    }

    @Override
    public void onDestroyView() {
        // Nulled after destroy so a second onDestroyView does not destroy the shared presenter
        // again.
        if (null != cloudAccountPresenter) {
            cloudAccountPresenter.onDestroy();
            cloudAccountPresenter = null;
        }

        if (swipeManager != null) {
            swipeManager.release();
            swipeManager = null;
        }

        if (touchGuardManager != null) {
            touchGuardManager.release();
            touchGuardManager = null;
        }

        // The adapter and animator are detached before the wrapper is released below, so the
        // RecyclerView no longer points at wrapped adapters being torn down.
        if (mRecyclerView != null) {
            mRecyclerView.setItemAnimator(null);
            mRecyclerView.setAdapter(null);
            mRecyclerView = null;
        }

        if (wrappedAdapter != null) {
            WrapperAdapterUtils.releaseAll(wrappedAdapter);
            wrappedAdapter = null;
        }

        super.onDestroyView();
    }

    public void setupRecyclerView() {
        // The swipe manager needs stable ids on the adapter it wraps, so this is set before
        // createWrappedAdapter.
        accountAdapter.setHasStableIds(true);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        touchGuardManager = new RecyclerViewTouchActionGuardManager();
        // Blocks vertical scrolling while a swipe animation runs.
        touchGuardManager.setInterceptVerticalScrollingWhileAnimationRunning(true);
        touchGuardManager.setEnabled(true);

        swipeManager = new RecyclerViewSwipeManager();

        // Data changes are still made on accountAdapter; the wrapper forwards them and adds the
        // swipe behaviour.
        wrappedAdapter = swipeManager.createWrappedAdapter(accountAdapter);

        final GeneralItemAnimator animator = new SwipeDismissItemAnimator();
        // With change animations off, notifyItemChanged redraws a row in place instead of
        // cross-fading it.
        animator.setSupportsChangeAnimations(false);

        mRecyclerView.setAdapter(wrappedAdapter);
        mRecyclerView.setItemAnimator(animator);

        // The touch guard is attached before the swipe manager, so it sees touch events first.
        touchGuardManager.attachRecyclerView(mRecyclerView);
        swipeManager.attachRecyclerView(mRecyclerView);

        // The divider uses the item-space height and the CB2 color, and it is given the adapter.
        mRecyclerView.addItemDecoration(new BkFinancialListDivider(getResources().getDimensionPixelSize(R.dimen.bk_item_space_height),
                ContextCompat.getColor(getActivity(), R.color.CB2),
                accountAdapter)
        );

        // Row and child clicks both come back to this fragment's onItemClick and onItemChildClick.
        accountAdapter.setOnItemClickListener(this);
        accountAdapter.setOnItemChildClickListener(this);
    }

    private void initSwipeContainer() {
        MoneyRefreshHeader header = new MoneyRefreshHeader(getContext(),
                R.drawable.bg_red,
                ContextCompat.getColor(getContext(), R.color.C30));
        // The indicator stays visible until an "LC" FetchCooperationComplete arrives in
        // onCooperationInfoFetched.
        swipeContainer.setRefreshHeader(header);

        // 下拉刷新时同步合作机构账户
        swipeContainer.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshCloudAccounts();
            }
        });
    }

    /**
     * Asks the presenter for the totals and then the account list; the results come back through
     * the show* callbacks.
     */
    private void refreshData() {
        loadAccountList();
        loadAssetTotal();
    }

    /**
     * Calls the presenter's total-amount load.
     */
    private void loadAccountList() {
        presenter.loadTotalAmount();
    }

    /**
     * Calls the presenter's account-list load.
     */
    private void loadAssetTotal() {
        presenter.loadAccounts();
    }

    private void refreshCloudAccounts() {
        cloudAccountPresenter.syncLcCooperation();
    }

    private void deleteLocalAccount(FinancialAccount account) {
        if (account != null) {
            // Passes the inner Account; showAccount and showAccountListError handle a removed
            // account and a failed delete.
            presenter.refreshAccount(account.getAccount());
        }
    }

    private void requestUnbind(FinancialAccount financialAccount, int position) {
        // Ignored for a null account or while another unbind is pending, so a second confirm
        // before the result arrives does nothing. The position is stored first so the result event
        // can find the row.
        if (financialAccount != null && pendingUnbindPosition < 0) {
            pendingUnbindPosition = position;
            cloudAccountPresenter.unbindCooperation(financialAccount.getCooperationLinkInfo().getCooperationCode(),
                    financialAccount.getCooperationLinkInfo().getCooperationUid(),
                    "LC");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
