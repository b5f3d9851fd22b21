/*
 * Shows the cash-type account list with swipe-to-delete rows and an animated total. initData binds
 * the total view, builds the recycler stack and asks the presenter for data, which comes back
 * through the View callbacks. A delete goes through presenter.deleteAccount; showAccount then
 * removes the row and posts a BookkeepingEvent so other screens refresh. The page closes once no
 * accounts remain. onDestroyView releases the swipe and touch managers and the wrapped adapter.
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

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.h6ah4i.android.widget.advrecyclerview.animator.GeneralItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.animator.SwipeDismissItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.RecyclerViewSwipeManager;
import com.h6ah4i.android.widget.advrecyclerview.touchguard.RecyclerViewTouchActionGuardManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;
import com.orhanobut.logger.Logger;
import com.ixterio.sgj.bookkeeping.R;
import com.ixterio.sgj.bookkeeping.R2;
import com.ixterio.sgj.bookkeeping.app.BookkeepingConstants;
import com.ixterio.sgj.bookkeeping.di.component.DaggerBkCashListComponent;
import com.ixterio.sgj.bookkeeping.di.module.BkAppModule;
import com.ixterio.sgj.bookkeeping.di.module.BkCashListModule;
import com.ixterio.sgj.bookkeeping.entity.Account;
import com.ixterio.sgj.bookkeeping.event.BookkeepingEvent;
import com.ixterio.sgj.bookkeeping.mvp.contract.BkAccountListContract;
import com.ixterio.sgj.bookkeeping.mvp.presenter.BkAccountListPresenter;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkSecondLevelSubjectListActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkUpdateCashAccountActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkUpdateDepositAccountActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.adapter.BkCashAccountListAdapter;
import com.ixterio.sgj.libbese.base.BaseFragment;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.theme.ThemeChangeObserver;
import com.ixterio.sgj.libbese.utils.BkValueUtils;
import com.ixterio.sgj.libbese.utils.ToastUtils;
import com.ixterio.sgj.libbese.utils.TypefaceUtil;
import com.ixterio.sgj.libbese.view.textview.MoneyAnimationTextView;

import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class BkCashListFragment extends BaseFragment<BkAccountListPresenter> implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, BkAccountListContract.View, ThemeChangeObserver {
    @BindView(R2.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R2.id.total_amount)
    MoneyAnimationTextView mTotalAmountTv;

    /**
     * Injected in setupFragmentComponent; it must be set before initData, because
     * setupRecyclerView uses it.
     */
    @Inject
    BkCashAccountListAdapter adapter;

    /**
     * These three are created in setupRecyclerView and released and nulled in onDestroyView.
     */
    RecyclerViewSwipeManager swipeManager;
    RecyclerViewTouchActionGuardManager touchGuardManager;
    /**
     * The swipe manager's wrapper around adapter; the RecyclerView holds this, not adapter itself.
     */
    RecyclerView.Adapter wrappedAdapter;

    public static BkCashListFragment newInstance() {
        return new BkCashListFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is not called and the add-account menu never appears.
        setHasOptionsMenu(true);
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the component with this fragment handed to the list module, then injects the
        // adapter field.
        DaggerBkCashListComponent.builder()
                .appComponent(appComponent)
                .bkAppModule(new BkAppModule())
                .bkCashListModule(new BkCashListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bk_default_account_list, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTotalAmountTv.bindLifecycle(getLifecycle());
        mTotalAmountTv.setDecimalFormat(BkValueUtils.getMoneyFormat());
        TypefaceUtil.applyDefaultFont(mTotalAmountTv);
        // The recycler is set up before refreshData, so presenter results land in an adapter that
        // is already attached.
        setupRecyclerView();
        refreshData();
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
        inflater.inflate(R.menu.menu_bk_account_list_cash_add, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_add) {
            // Opens the subject picker with flagFirst; the selection still falls through to the
            // superclass handler.
            BkSecondLevelSubjectListActivity.startWithType(getContext(), BookkeepingConstants.flagFirst);
        }
        return super.onOptionsItemSelected(item);
    }

    //item click
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only subjects "101" and "102" open an edit screen, each given the account id; any other
        // subject, or a null item, does nothing.
        Account account = this.adapter.getItem(position);
        if (account != null) {
            switch (account.getSubject()) {
                case "101":
                    BkUpdateCashAccountActivity.start(getActivity(), account.getId());
                    break;
                case "102":
                    BkUpdateDepositAccountActivity.start(getActivity(), account.getId());
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Account account = this.adapter.getItem(position);
        // action_delete deletes the row, and a tap on content_container acts like a row tap;
        // account may be null here, and deleteAccount checks for that.
        if (view.getId() == R.id.action_delete) {
            deleteAccount(account);
        } else if (view.getId() == R.id.content_container) {
            onItemClick(adapter, view, position);
        }
    }

    @Override
    public void showAccountList(@NonNull List<Account> accountList) {
        // An empty list finishes the host activity instead of showing an empty screen.
        if (accountList.size() <= 0) {
            closePage();
        } else {
            adapter.replaceData(accountList);
        }
    }

    @Override
    public void showAccountListError(Throwable t) {
        Logger.e(t, "获取现金类账户列表失败");
    }

    @Override
    public void showBalance(@NonNull Double balance) {
        // Always animates from 0.0 to the new balance, so each refresh counts up from zero.
        mTotalAmountTv.animateValue(0.0, balance, true);
    }

    @Override
    public void showAccount(@NonNull Account account) {
        // Runs after a successful delete and removes the row locally without reloading the list.
        adapter.removeAccount(account);
        Logger.d("删除现金类账户成功，id=%1$d，还有%2$d个账户", account.getId(), adapter.getItemCount());
        // 发送刷新事件
        EventBus.getDefault().post(new BookkeepingEvent(account, 16, account.getSubject()));
        // Deleting the last account closes the page.
        if (adapter.getItemCount() <= 0) {
            closePage();
        }
    }

    @Override
    public void showSaveError(Throwable t) {
        Logger.e(t, "删除现金类账户失败");
        ToastUtils.showToast(getActivity(), R.string.bk_account_delete_fail);
    }

    @Override
    public void showBalanceError(Throwable t) {
        Logger.e(t, "获取现金类账户总金额失败");
    }

    @Subscriber
    public void onBookkeepingEvent(BookkeepingEvent event) {
        if ((event.getType() & 0x1f) > 0){// 事件类型低5位任一被置位时
            // Reloads only when isTag1 is set, even if a mask bit matched.
            if(event.isTag1()){
                refreshData();
            }
        }
    }

    @Override
    public void notifyByThemeChanged() {}

    @Override
    public void onDestroyView() {
        // Every step is null-guarded, so a view destroyed before setupRecyclerView ran does not
        // throw.
        if (swipeManager != null) {
            swipeManager.release();
            swipeManager = null;
        }
        if (touchGuardManager != null) {
            touchGuardManager.release();
            touchGuardManager = null;
        }
        if (mRecyclerView != null) {
            // Clearing the animator and adapter detaches the wrapper from the view before
            // releaseAll tears it down.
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
        // Stable ids are set before the adapter is wrapped and attached, because RecyclerView
        // refuses this change once the adapter has observers.
        adapter.setHasStableIds(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        //设置RecyclerView的事件冲突处理（touch and swipe）
        touchGuardManager = new RecyclerViewTouchActionGuardManager();
        // Blocks vertical scrolling while an item animation runs, so a swipe dismissal is not cut
        // short by a scroll.
        touchGuardManager.setInterceptVerticalScrollingWhileAnimationRunning(true);
        touchGuardManager.setEnabled(true);
        swipeManager = new RecyclerViewSwipeManager();
        wrappedAdapter = swipeManager.createWrappedAdapter(adapter);
        GeneralItemAnimator animator = new SwipeDismissItemAnimator();
        // Change animations are turned off, so item updates redraw in place instead of
        // cross-fading.
        animator.setSupportsChangeAnimations(false);
        mRecyclerView.setAdapter(wrappedAdapter);
        mRecyclerView.setItemAnimator(animator);

        // The attach order follows the library's priority: the touch guard is attached before the
        // swipe manager.
        touchGuardManager.attachRecyclerView(mRecyclerView);
        swipeManager.attachRecyclerView(mRecyclerView);
        //设置item和item child的点击事件
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
    }

    private void refreshData() {
        loadAccounts();
        loadTotalAmount();
    }

    private void loadAccounts() {
        // loadAccounts asks the presenter for the balance, and loadTotalAmount asks for the
        // account list, both with "1". The results return through showBalance and showAccountList.
        presenter.loadBalance("1");
    }

    private void loadTotalAmount() {
        presenter.loadAccounts("1");
    }

    private void deleteAccount(Account account) {
        // BaseQuickAdapter.getItem returns null for an out-of-range position, and such clicks are
        // skipped.
        if (account != null) {
            presenter.deleteAccount(account);
        }
    }
}
