/*
 * Shows the investment accounts in a list, with a total asset figure and a profit rate. Two
 * presenters drive it: the injected presenter loads the account list, the amount for each account
 * and the totals, while the instance returned by BkCloudAccountListPresenter.getInstance() syncs
 * and unbinds linked cooperation accounts. initData sets up the widgets and the swipeable
 * RecyclerView, then calls refreshAll and loadAccounts, and results come back through the
 * contract's show* callbacks. Pull-to-refresh and unbinding finish only when a matching EventBus
 * event tagged "TZ" arrives. pendingUnbindAccount and pendingUnbindPosition allow a single unbind
 * at a time.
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
import android.widget.LinearLayout;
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
import com.ixterio.sgj.bookkeeping.di.component.DaggerBkInvestmentListComponent;
import com.ixterio.sgj.bookkeeping.di.module.BkAppModule;
import com.ixterio.sgj.bookkeeping.di.module.BkInvestmentListModule;
import com.ixterio.sgj.bookkeeping.entity.Account;
import com.ixterio.sgj.bookkeeping.entity.CooperationTransition;
import com.ixterio.sgj.bookkeeping.entity.InvestmentAccount;
import com.ixterio.sgj.bookkeeping.event.BookkeepingEvent;
import com.ixterio.sgj.bookkeeping.event.FetchCooperationComplete;
import com.ixterio.sgj.bookkeeping.event.UnBindCooperationComplete;
import com.ixterio.sgj.bookkeeping.mvp.contract.BkInvestmentAccountListContract;
import com.ixterio.sgj.bookkeeping.mvp.presenter.BkCloudAccountListPresenter;
import com.ixterio.sgj.bookkeeping.mvp.presenter.BkInvestmentAccountListPresenter;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkAddInvestmentAccountActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkCooperationTransitionActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkInvestmentDetailActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkInvestmentProductListActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.ChooseBkTypeActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.adapter.BkInvestmentAccountListAdapter;
import com.ixterio.sgj.bookkeeping.mvp.ui.widget.BkInvestmentListDivider;
import com.ixterio.sgj.bookkeeping.utils.BkMoneyUtils;
import com.ixterio.sgj.bookkeeping.utils.NewAccountManager;
import com.ixterio.sgj.libbese.arouter.service.IUserService;
import com.ixterio.sgj.libbese.base.BaseFragment;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.utils.BkValueUtils;
import com.ixterio.sgj.libbese.utils.MathUtil;
import com.ixterio.sgj.libbese.utils.ToastUtils;
import com.ixterio.sgj.libbese.utils.TypefaceUtil;
import com.ixterio.sgj.libbese.view.MoneyRefreshHeader;
import com.ixterio.sgj.libbese.view.dialog.TipsDialog;
import com.ixterio.sgj.libbese.view.textview.MoneyAnimationTextView;
import com.ixterio.sgj.modulecore.event.MessageEvent;

import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 交易资产账户列表页面(投资理财)
 */
public class BkInvestmentListFragment extends BaseFragment<BkInvestmentAccountListPresenter>
    implements BaseQuickAdapter.OnItemChildClickListener,
               BaseQuickAdapter.OnItemClickListener,
               BkInvestmentAccountListContract.View {

    /**
     * Pull-to-refresh container; pulling calls loadAccounts, and the spinner is stopped only in
     * onCooperationInfoFetched.
     */
    @BindView(R.id.swipe_container) SmartRefreshLayout swipeContainer;

    // 总资产金额
    @BindView(R.id.total_amount) MoneyAnimationTextView mTotalAmountTv;

    @BindView(R.id.total_amount_tip) TextView mTotalAmountTipTv;

    @BindView(R.id.profit_tip) TextView mProfitTipTv;

    /**
     * Shows the overall profit rate as a signed percentage, written by showInvestmentTotals.
     */
    @BindView(R.id.yesterday_profit) TextView mProfitTv;

    @BindView(R.id.recycler_view) RecyclerView mRecyclerView;

    /**
     * Injected in setupFragmentComponent; it holds the list data that the click, delete, unbind
     * and amount callbacks index by position, but setupRecyclerView attaches it to the
     * RecyclerView only through wrappedAdapter.
     */
    @Inject BkInvestmentAccountListAdapter adapter;

    /**
     * Does the cooperation sync and unbind calls; onDestroyView destroys it and sets it to null.
     */
    BkCloudAccountListPresenter presenter2;


    /**
     * Both are created in setupRecyclerView and released in onDestroyView.
     */
    RecyclerViewSwipeManager swipeManager;
    RecyclerViewTouchActionGuardManager touchActionGuardManager;

    /**
     * The swipe wrapper around adapter, and the adapter the RecyclerView actually holds.
     */
    RecyclerView.Adapter wrappedAdapter;
    @BindView(R.id.lly_bottom_txt)
    LinearLayout mLlyBottomTxt;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this flag, onCreateOptionsMenu is not called and the add item never shows.
        setHasOptionsMenu(true);
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Injects this fragment's fields, including adapter, and passes this fragment in as the
        // contract View.
        DaggerBkInvestmentListComponent.builder()
                .appComponent(appComponent)
                .bkAppModule(new BkAppModule())
                .bkInvestmentListModule(new BkInvestmentListModule(this))
                .build().injectBkInvestmentListFragment(this);
        // Runs after Dagger injection, so presenter2 is ready before initData calls
        // loadAccounts().
        presenter2 = BkCloudAccountListPresenter.getInstance();

    }

    public static BkInvestmentListFragment newInstance() {
        return new BkInvestmentListFragment();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bk_financial_account_list, container, false);
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // The refresh header is drawn with R.drawable.bg_red and colour C30.
        swipeContainer.setRefreshHeader(new MoneyRefreshHeader(getContext(), R.drawable.bg_red, ContextCompat.getColor(getContext(), R.color.C30)));
        swipeContainer.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadAccounts();
            }
        });

        mTotalAmountTv.bindLifecycle(getLifecycle());
        mTotalAmountTv.setDecimalFormat(BkValueUtils.getMoneyFormat());
        TypefaceUtil.applyDefaultFont(mTotalAmountTv);
        TypefaceUtil.applyDefaultFont(mProfitTv);
        mTotalAmountTipTv.setText(R.string.bk_account_total_assets);
        mProfitTipTv.setText(R.string.bk_profit_and_loss);
        // The recycler must be set up before refreshAll, because the list callbacks write into
        // adapter.
        setupRecyclerView();
        // refreshAll reloads the account list, the per-account amounts and the totals, and
        // loadAccounts then syncs the cooperation accounts.
        refreshAll();
        loadAccounts();
        mLlyBottomTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Totals that are null before the first showInvestmentTotals call are passed as 0.
                BkInvestmentDetailActivity.launch(getActivity(),
                        totalAssets == null ? 0 : totalAssets,
                        profitRate == null ? 0 : profitRate);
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
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_bk_account_list_investment_add, menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // When the route gives no service, mUserService is null and the add page opens. A level
        // code of 1001 opens ChooseBkTypeActivity with "TZ"; a level of 1000 opens
        // BkAddInvestmentAccountActivity.
        IUserService mUserService = (IUserService) ARouter.getInstance().build("/mine/user").navigation();
        if (item.getItemId() == R.id.bk_menu_add_financial) {
            if (mUserService!=null&&mUserService.getLevelCode()>1000){
                ChooseBkTypeActivity.launch("TZ");
            }else {
                BkAddInvestmentAccountActivity.launch(getActivity());
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The branches are tried in this order: a local account opens its product list; a logged-in
     * account with a holding URL opens that URL in the webview; a logged-out account opens its
     * login URL when the user service reports a level of 0 or more; otherwise the product list
     * opens. A null item does nothing.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        final InvestmentAccount data = this.adapter.getItem(position);
        if (data != null) {
            // It stays at -1 when no user service is found, which makes loggedTheConnectedAccount
            // false.
            int levelCode = -1;
            IUserService service = (IUserService) ARouter.getInstance().build("/mine/user").navigation();
                if (service != null) {
                    levelCode = service.getLevelCode();
                }
            boolean loggedTheConnectedAccount = levelCode >= 0;
            if (data.isLocalAccount()) {
                BkInvestmentProductListActivity.startWithAccount(getActivity(), data.getAccount());
            } else if (data.isLogin()) {
                // A logged-in account with an empty holding URL does nothing on click.
                if (!TextUtils.isEmpty(data.getHoldingURL())){
                    final CooperationTransition transition = new CooperationTransition();
                    transition.setCode(data.getCooperationLinkInfo().getCooperationCode());
                    transition.setUid(data.getCooperationLinkInfo().getCooperationUid());
                    transition.setImgUrl(data.getCooperationLinkInfo().getIconUrl());
                    transition.setIndexUrl(data.getHoldingURL());
                    transition.setLabel(data.getAccount().getAgencyName());
                    transition.setLoginUrl(data.getLoginUrl());
                    // A copy of the position taken at click time, which the callback uses to
                    // redraw the row.
                    final int finalPosition = position;
                    ARouter.getInstance().build("/base/webview")
                            .withString("url", data.getHoldingURL()).navigation(getActivity(), new NavCallback() {
                        @Override
                        public void onArrival(Postcard postcard) {
                            // Runs only after the webview route arrives: it opens the transition
                            // page, marks the account read and redraws its row.
                            BkCooperationTransitionActivity.launch(transition);
                            NewAccountManager.getInstance().markRead(data.getId());
                            BkInvestmentListFragment.this.adapter.notifyItemChanged(finalPosition);
                        }
                    });
                }

            } else if (loggedTheConnectedAccount) {
                final String loginUrl = data.getLoginUrl();
                if (!TextUtils.isEmpty(loginUrl)) {
                    ARouter.getInstance().build("/base/webview").withString(
                            "url",
                            loginUrl).navigation();
                }
            } else {
                BkInvestmentProductListActivity.startWithAccount(getActivity(), data.getAccount());
            }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // A content_container click reuses onItemClick with the same position.
        InvestmentAccount data = this.adapter.getItem(position);
        int id = view.getId();
        if (id == R.id.action_delete) {
            /**
             * 本地账户或未登录的账户直接删除，
             * 已登录的合作账户先确认解绑。
             */
            if (data.isLocalAccount() ||
                !data.isLogin()) {
                deleteAccount(data);
                return;
            }
            confirmUnbind(data, position);
        } else if (id == R.id.content_container) {
            onItemClick(adapter, view, position);
        }
    }

    /**
     * Only the confirm button starts requestUnbind, and it dismisses the dialog after the request
     * has started.
     */
    private void confirmUnbind(final InvestmentAccount account, final int position) {
        final TipsDialog dialog = new TipsDialog(getContext());
        dialog.setContent(getString(R.string.bookkeeping_unbind_tip));
        dialog.setConfirmText(getString(R.string.bookkeeping_unbind_ok));
        dialog.setCancelText(getString(R.string.bookkeeping_unbind_cancel));
        dialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestUnbind(account, position);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void showInvestmentAccounts(@NonNull List<InvestmentAccount> investmentAccounts) {

        // Only the first item is checked. An empty list, or a list that starts with a local
        // account, gets the top space; a list that starts with a cooperation account gets no
        // padding.
        boolean hasConnectAccount = !investmentAccounts.isEmpty() && !investmentAccounts.get(0).isLocalAccount();
        if (hasConnectAccount) {
            mRecyclerView.setPadding(0,
                    0,
                    0,
                    0);
        } else {
            mRecyclerView.setPadding(0,
                    getResources().getDimensionPixelOffset(R.dimen.bk_account_list_top_space),
                    0,
                    0);
        }
        // Replaces all rows, so positions saved before this call may point at other accounts
        // afterwards.
        adapter.replaceData(investmentAccounts);

    }

    @Override
    public void showAccountListError(Throwable error) {
        Logger.e(error, "获取证券账户列表失败");
    }

    /**
     * Cached by showInvestmentTotals for the bottom-bar click; both are null until the first
     * totals arrive.
     */
    private Double totalAssets;
    private Double profitRate;
    /**
     * The last list passed to showCooperationInvestments.
     */
    private List<InvestmentAccount> investmentAccounts;
    @Override
    public void showInvestmentTotals(@Nullable Double totalAssets, @Nullable Double profitRate) {
        // A null total animates to 0, but this.totalAssets keeps the null.
        mTotalAmountTv.animateValue(0, totalAssets == null?0:totalAssets, true);
        // A null or NaN rate becomes 0, both for display and for the cached value.
        if (profitRate == null || Double.isNaN(profitRate)) {
            profitRate = 0D;
        }
        this.totalAssets = totalAssets;
        this.profitRate = profitRate;
        // The rate goes through MathUtil.multiplyScaled with 100 and 2, is signed by BkMoneyUtils
        // and is put into the percent format string.
        mProfitTv.setText(getString(R.string.bk_financial_product_profit_percent_format,
                                    BkMoneyUtils.formatSignedAmount(MathUtil.multiplyScaled(profitRate, 100, 2))));
    }

    @Override
    public void showTotalError(Throwable error) {
        Logger.e(error, "获取证券账户总金额失败");
    }

    @Override
    public void showAccount(@NonNull Account account) {
        // The log call that follows reports a successful account deletion.
        adapter.removeAccount(account);
        Logger.d("删除证券账户成功，id=%1$d，还有%2$d个账户", account.getId(), adapter.getItemCount());
        // Event type 16 passes the 0x1f mask in onBookkeepingEvent (16 & 0x1f = 16), so refreshAll
        // runs when the event's isTag3() is true.
        EventBus.getDefault().post(new BookkeepingEvent(account,
                                                        16,
                                                        account.getSubject()));
        // When the last account is removed, the whole activity closes.
        if (adapter.getItemCount() <= 0) {
            closePage();
        }
    }

    @Override
    public void showCooperationError(Throwable error) {
        Logger.e(error, "删除证券账户失败");
        ToastUtils.showToast(getActivity(), R.string.bk_account_delete_fail);
    }

    @Override
    public void showCooperationInvestments(@NonNull List<InvestmentAccount> investments) {
        investmentAccounts = investments;

    }

    /**
     * Holding errors are ignored.
     */
    @Override
    public void showHoldingError(Throwable error) {
    }

    @Override
    public void showAccountAmount(int position, double amount) {

        // position must index the adapter's current data; otherwise get throws
        // IndexOutOfBoundsException.
        adapter.getData().get(position).setProfit(amount);
        adapter.notifyItemChanged(position);
    }

    @Subscriber
    public void onMessageEvent(MessageEvent event) {
        switch (event.what) {
            case 1013:
                // For event 1013, obj must be non-null, because equals is called on it.
                if (event.obj.equals("TZ")) {
                    clearSummaryCache();
                    // This reloads the account list and the holding accounts, but not the totals.
                    presenter.loadHoldingAccounts();
                }
                break;
        }
    }

    @Subscriber
    private void onCooperationInfoFetched(FetchCooperationComplete event) {
        // Refresh events with other tags leave the spinner running.
        if (event.getMessage().equals("TZ")) {
            swipeContainer.finishRefresh();
        }
    }


    /**
     * -1 means no unbind is running; requestUnbind refuses to start another one while it is 0 or
     * more.
     */
    private int pendingUnbindPosition = -1;

    /**
     * The account of the unbind that is in flight, or null when none is running.
     */
    private InvestmentAccount pendingUnbindAccount;

    @Subscriber
    private void onCooperationUnbind(UnBindCooperationComplete event) {
        if (event.getMessage().equals("TZ")) {
            // A null value means this fragment did not start the unbind, so the event is ignored.
            final InvestmentAccount account = pendingUnbindAccount;
            if (account == null) {
                return;
            }
            // Only a successful unbind marks the account read, unbinds it and posts MessageEvent
            // 3001; either way the account is unpinned and its row redrawn.
            if (event.isSuccess()) {
                NewAccountManager.getInstance().markRead(account.getId());
                account.unBind();
                EventBus.getDefault().post(new MessageEvent(3001));
            }
            account.setPinned(false);

            // The row is looked up again by indexOf instead of using pendingUnbindPosition, so a
            // list replaced during the unbind still redraws the right row, or none when indexOf
            // gives -1.
            int position = adapter.getData().indexOf(account);
            if (position >= 0) {
                adapter.notifyItemChanged(position);
            }
            pendingUnbindPosition = -1;
            // Both fields are cleared so the next unbind can start.
            pendingUnbindAccount = null;
        }
    }

    @Subscriber
    public void onBookkeepingEvent(BookkeepingEvent event) {
        // Only the low five bits count. For example, type 16 gives 16 and can trigger a refresh,
        // while type 32 gives 0 and is ignored whatever isTag3() says.
        int actionMask = event.getType() & 0x1f;
        boolean changed = actionMask > 0 && event.isTag3();
        if (changed) {
            refreshAll();
        }
    }

    @Override
    public void onDestroyView() {
        if (presenter2 != null) {
            presenter2.onDestroy();
            presenter2 = null;
        }
        // The managers are released before the adapter is detached, and the wrapper chain is
        // released after it.
        if (swipeManager != null) {
            swipeManager.release();
            swipeManager = null;
        }
        if (touchActionGuardManager!=null){
            touchActionGuardManager.release();
            touchActionGuardManager=null;
        }
        if (mRecyclerView != null) {
            mRecyclerView.setItemAnimator(null);
            mRecyclerView.setAdapter(null);
            mRecyclerView = null;
        }
        if (wrappedAdapter!=null){
            WrapperAdapterUtils.releaseAll(wrappedAdapter);
            wrappedAdapter=null;
        }
        // The super call comes last, after every reference to the RecyclerView has been dropped.
        super.onDestroyView();
    }
    public void setupRecyclerView() {
        // Stable ids are set on the inner adapter before swipeManager wraps it.
        adapter.setHasStableIds(true);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // touch guard manager
        touchActionGuardManager = new RecyclerViewTouchActionGuardManager();
        // While an item animation runs, vertical scrolling is held back.
        touchActionGuardManager.setInterceptVerticalScrollingWhileAnimationRunning(true);
        touchActionGuardManager.setEnabled(true);

        // swipe manager
        swipeManager = new RecyclerViewSwipeManager();

        wrappedAdapter = swipeManager.createWrappedAdapter(adapter);      // wrap for swiping

        final GeneralItemAnimator animator = new SwipeDismissItemAnimator();
        // With change animations off, notifyItemChanged redraws the row in place without a
        // cross-fade.
        animator.setSupportsChangeAnimations(false);
        mRecyclerView.setAdapter(wrappedAdapter);
        mRecyclerView.setItemAnimator(animator);

        // The touch guard is attached before the swipe manager.
        touchActionGuardManager.attachRecyclerView(mRecyclerView);
        swipeManager.attachRecyclerView(mRecyclerView);

        // The divider is given the inner adapter so it can check each item.
        mRecyclerView.addItemDecoration(new BkInvestmentListDivider(getResources().getDimensionPixelSize(R.dimen.bk_item_space_height),
                                                              ContextCompat.getColor(getActivity(),
                                                                                     R.color.CB2), adapter));

        // The listeners are set on the inner adapter, whose positions the click handlers use.
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);

    }
    private void refreshAll() {
        clearSummaryCache();
        refreshSummary();
        reloadSummary();
    }
    private void loadAccounts() {
        // Its completion is signalled by a FetchCooperationComplete event tagged "TZ".
        presenter2.syncTzCooperation();
    }

    private void clearSummaryCache() {
        // Asks the presenter for the account list; it is called by refreshAll and by message event
        // 1013.
        presenter.loadInvestmentAccounts();
    }

    private void refreshSummary() {
        presenter.loadCooperationAmounts();
    }

    private void reloadSummary() {
        presenter.loadInvestmentTotals();
    }

    private void deleteAccount(InvestmentAccount data) {
        // A null item is ignored; otherwise the wrapped Account is passed to
        // presenter.saveAccount.
        if (data != null) {
            Account account = data.getAccount();
            presenter.saveAccount(account);
        }
    }

    private void requestUnbind(InvestmentAccount data, int position) {
        // A second confirm made while an unbind is still running is dropped. The account is
        // recorded before the call so the completion event can find it.
        if (data != null && pendingUnbindPosition < 0) {
            pendingUnbindPosition = position;
            pendingUnbindAccount = data;
            presenter2.verifyAndUnbind(data.getCooperationLinkInfo().getCooperationCode(),
                                       data.getCooperationLinkInfo().getCooperationUid(),
                                       "TZ");
        }
    }
}
