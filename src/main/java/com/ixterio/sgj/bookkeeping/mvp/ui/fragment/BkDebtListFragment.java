/*
 * Shows the list of debt accounts with their animated total, and lets the user open, add or delete
 * accounts. initData sets up the total view and the swipeable RecyclerView, then asks the
 * presenter for the balance and the account list. The presenter answers through the Contract.View
 * callbacks here. A delete tap goes to the presenter, and its success comes back through
 * showAccount, which updates the list and posts an event. An empty list in either path closes the
 * host activity. Views and swipe helpers created in setupRecyclerView are released in
 * onDestroyView.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.h6ah4i.android.widget.advrecyclerview.animator.GeneralItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.animator.SwipeDismissItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.RecyclerViewSwipeManager;
import com.h6ah4i.android.widget.advrecyclerview.touchguard.RecyclerViewTouchActionGuardManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;
import com.orhanobut.logger.Logger;
import com.ixterio.sgj.bookkeeping.R;
import com.ixterio.sgj.bookkeeping.app.BookkeepingConstants;
import com.ixterio.sgj.bookkeeping.di.component.DaggerBkDebtListComponent;
import com.ixterio.sgj.bookkeeping.di.module.BkAppModule;
import com.ixterio.sgj.bookkeeping.di.module.BkDebtListModule;
import com.ixterio.sgj.bookkeeping.entity.Account;
import com.ixterio.sgj.bookkeeping.event.BookkeepingEvent;
import com.ixterio.sgj.bookkeeping.mvp.contract.BkAccountListContract;
import com.ixterio.sgj.bookkeeping.mvp.presenter.BkAccountListPresenter;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkSecondLevelSubjectListActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkUpdateCreditCardAccountActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkUpdateDebtAccountActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.adapter.BkDebtAccountListAdapter;
import com.ixterio.sgj.libbese.base.BaseFragment;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.theme.ThemeChangeObserver;
import com.ixterio.sgj.libbese.utils.BkValueUtils;
import com.ixterio.sgj.libbese.utils.ToastUtils;
import com.ixterio.sgj.libbese.utils.TypefaceUtil;
import com.ixterio.sgj.libbese.view.textview.MoneyAnimationTextView;
import com.ixterio.sgj.modulecore.modules.badgemanager.BadgeManager;
import com.ixterio.sgj.modulecore.modules.badgemanager.PageBadges;
import com.ixterio.sgj.ui.tips.badge.BadgeView;

import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class BkDebtListFragment extends BaseFragment<BkAccountListPresenter> implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener,
        BkAccountListContract.View,ThemeChangeObserver{

    /**
     * Injected in setupFragmentComponent; the inner adapter that holds the Account items and
     * receives the click listeners, while the RecyclerView gets the wrapped adapter.
     */
    @Inject
    BkDebtAccountListAdapter adapter;
    /**
     * The swipe-wrapped form of adapter that is set on the RecyclerView; it must be released
     * through WrapperAdapterUtils in onDestroyView.
     */
    RecyclerView.Adapter wrappedAdapter;
    RecyclerViewSwipeManager swipeManager;
    RecyclerViewTouchActionGuardManager touchGuardManager;

    @BindView(R.id.total_amount)
    MoneyAnimationTextView mTotalAmountTv;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_header_container)
    LinearLayout llHeaderContainer;



    public static BkDebtListFragment newInstance() {
        BkDebtListFragment fragment = new BkDebtListFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is never called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Passing this into the module lets the component link this fragment as the contract view
        // and fill the adapter field.
        DaggerBkDebtListComponent
                .builder()
                .appComponent(appComponent)
                .bkAppModule(new BkAppModule())
                .bkDebtListModule(new BkDebtListModule(this))
                .build()
                .injectBkDebtListFragment(this);

    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        return inflater.inflate(R.layout.fragment_bk_default_account_list, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState){
        // The number format and font are set before any value arrives, and the RecyclerView is set
        // up before refreshData, because the list results are written into the adapter it shows.
        mTotalAmountTv.bindLifecycle(getLifecycle());
        mTotalAmountTv.setDecimalFormat(BkValueUtils.getMoneyFormat());
        TypefaceUtil.applyDefaultFont(mTotalAmountTv);
        setupRecyclerView();
        refreshData();
    }

    @Override
    public void closePage() {
        // getActivity is null once the fragment is detached, so a late callback then does nothing.
        if (getActivity()!=null){
            getActivity().finish();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_bk_account_list_debt_add, menu);
        // The calendar item gets a custom action view, whose clicks do not reach
        // onOptionsItemSelected, so the click is handled by the listener set on actionView.
        MenuItem item = menu.findItem(R.id.bk_menu_calender);
        item.setActionView(R.layout.menu_badge_provider);
        final RelativeLayout actionView = (RelativeLayout) (item.getActionView());
        final ImageView view = (ImageView) (actionView.findViewById(R.id.iv_icon));
        final BadgeView badgeView = (BadgeView) (actionView.findViewById(R.id.badge_view));

        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/bookkeeping/tools/incomeExpense")
                        .withInt("type", 2).navigation();
            }
        });
        view.setImageResource(R.drawable.ic_rili_white);
        // Registers under the key "DebtAccount" each time the menu is built. The badge is hidden
        // when the total is zero or less; for example, a total of 3 shows the badge with 3.
        BadgeManager.getInstance().addCallBack("DebtAccount", new BadgeManager.BadgeChangedCallBack() {
            @Override
            public void onBadgeChanged(PageBadges pageBadges) {
                badgeView.setVisibility(pageBadges.getTotal() > 0 ? View.VISIBLE : View.GONE);
                badgeView.setBadgeNumber(pageBadges.getTotal());
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_add) {
            BkSecondLevelSubjectListActivity.startWithType(getContext(), BookkeepingConstants.flagFifth);
        }
        // The super result is returned even after menu_add has been handled here.
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads from the fragment's adapter field, not the shadowing parameter. Subject "903"
        // opens the credit-card editor, any other subject opens the debt editor, and a null item
        // is ignored.
        final Account account = this.adapter.getItem(position);
        if (account!=null){
            switch (account.getSubject()){
                case "903":
                    BkUpdateCreditCardAccountActivity.start(getActivity(),account.getId());
                    break;
                default:
                    BkUpdateDebtAccountActivity.start(getActivity(),account.getId());
                    break;
            }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        final Account account = this.adapter.getItem(position);
        // The content container lives inside the swipeable row, so its tap is forwarded to
        // onItemClick to act as a normal item tap.
        if (view.getId() == R.id.action_delete) {
            deleteAccount(account);
        }else if (view.getId() == R.id.content_container) {
            onItemClick(adapter,view,position);
        }
    }

    @Override
    public void showAccountList(@NonNull List<Account> accounts) {
        // An empty result closes the page instead of showing an empty list.
        if (accounts.size()<=0){
            closePage();
        }else {
            this.adapter.replaceData(accounts);
        }
    }

    @Override
    public void showAccountListError(Throwable t) {
        Logger.e(t, "获取负债账户列表失败");
    }

    @Override
    public void showBalance(@NonNull Double balance) {
        // Each load restarts the animation from 0 up to the new balance.
        mTotalAmountTv.animateValue(0.0, balance, true);
    }

    @Override
    public void showBalanceError(Throwable t) {
        Logger.e(t, "获取负债账户总金额失败");
    }

    @Override
    public void showAccount(@NonNull Account account) {
        // Runs after the presenter reports a successful delete. For example, deleting one of two
        // accounts leaves a count of 1 and the page stays open; deleting the last one closes it.
        this.adapter.removeAccount(account);
        Logger.d("删除负债账户成功，id=%1$d，还有%2$d个账户", account.getId(), this.adapter.getItemCount());
        //删除账户的时候，要发一个event
        EventBus.getDefault().post(new BookkeepingEvent(account, 16,account.getSubject()));

        if (this.adapter.getItemCount()<=0){
            closePage();
        }
    }

    @Override
    public void showSaveError(Throwable t) {
        Logger.e(t, "删除负债账户失败");
        ToastUtils.showToast(getActivity(), R.string.bk_account_delete_fail);
    }

    @Subscriber
    public void onBookkeepingEvent(BookkeepingEvent event) {
        // Only the low five bits of the type are checked. A type of 32 masks to 0 and is ignored,
        // while 16 passes, and even then a reload happens only when isTag9 is true.
        if ((event.getType() & 0x1f) <= 0) {
            return;
        }
        if (event.isTag9())
            refreshData();
    }

    @Override
    public void onDestroyView() {
        // Tear-down order: the swipe and touch managers are released first, then the animator and
        // adapter are detached from the view, and only then is the wrapper chain released, all
        // before super.
        if (swipeManager!=null){
            swipeManager.release();
            swipeManager = null;
        }
        if (touchGuardManager!=null){
            touchGuardManager.release();
            touchGuardManager = null;
        }
        if (mRecyclerView!=null){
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
        // Stable ids are set on the inner adapter before the swipe manager wraps it.
        adapter.setHasStableIds(true);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));


        touchGuardManager = new RecyclerViewTouchActionGuardManager();
        // Blocks vertical scrolling while item animations run, so a drag cannot start in the
        // middle of a swipe-dismiss animation.
        touchGuardManager.setInterceptVerticalScrollingWhileAnimationRunning(true);
        touchGuardManager.setEnabled(true);

        swipeManager = new RecyclerViewSwipeManager();

        // adapter
        wrappedAdapter = swipeManager.createWrappedAdapter(adapter);

        final GeneralItemAnimator animator = new SwipeDismissItemAnimator();

        // Change animations are off, so item updates redraw in place instead of cross-fading.
        animator.setSupportsChangeAnimations(false);

        mRecyclerView.setAdapter(wrappedAdapter);
        mRecyclerView.setItemAnimator(animator);

        // touch guard is attached before the swipe manager
        touchGuardManager.attachRecyclerView(mRecyclerView);
        swipeManager.attachRecyclerView(mRecyclerView);

        // Listeners go on the inner adapter, which dispatches the row and child clicks to this
        // fragment.
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
    }

    private void refreshData() {
        // Both requests use the same "9" argument. Their results come back through showBalance and
        // showAccountList, or through the matching error callbacks.
        postBookkeepingUpdate();
        resetBookkeepingUpdate();
    }

    private void postBookkeepingUpdate() {
        presenter.loadBalance("9");
    }

    private void resetBookkeepingUpdate() {
        presenter.loadAccounts("9");
    }

    private void deleteAccount(Account account) {
        // A null item, such as a position with no account, sends no delete request.
        if (account!=null){
            presenter.deleteAccount(account);
        }
    }

    /**
     * Only calls super; there is no extra clean-up here beyond onDestroyView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
