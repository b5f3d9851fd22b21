/*
 * Shows the financial tools page: a list of tool entries under a header with an expense card and
 * an income card. Dagger fills the adapter and layout manager, and initData wires up the list and
 * asks the presenter for the tools. showTools appends the received items and builds the header.
 * Resume, visibility and refresh events call reloadData, which asks the presenter for both
 * summaries only when a user is logged in. showToolValue and showToolDetail then write the counts
 * and amounts into the header, and taps route to an item's path or open the income and expense
 * screen.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixterio.sgj.bookkeeping.R;
import com.ixterio.sgj.bookkeeping.R2;
import com.ixterio.sgj.bookkeeping.di.component.DaggerFinancialToolsMainPageComponent;
import com.ixterio.sgj.bookkeeping.di.module.BkAppModule;
import com.ixterio.sgj.bookkeeping.di.module.FinancialToolsModule;
import com.ixterio.sgj.bookkeeping.entity.FinancialToolItem;
import com.ixterio.sgj.bookkeeping.event.BookkeepingEvent;
import com.ixterio.sgj.bookkeeping.mvp.contract.FinancialToolsContract;
import com.ixterio.sgj.bookkeeping.mvp.presenter.FinancialToolsPresenter;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.IncomeAndExpenseFragmentActivity;
import com.ixterio.sgj.bookkeeping.mvp.ui.adapter.FinancialToolsAdapter;
import com.ixterio.sgj.libbese.arouter.service.IUserService;
import com.ixterio.sgj.libbese.base.BaseLazyFragment;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.utils.DeviceUtils;
import com.ixterio.sgj.libbese.utils.LibBaseUtils;
import com.ixterio.sgj.libbese.view.shadowviewhelper.AngleShadowLayout;
import com.ixterio.sgj.libbese.view.textview.FontTextView;
import com.ixterio.sgj.modulecore.event.RefreshDataEvent;
import com.ixterio.sgj.modulecore.utils.AnimUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

@Route(path = "/market/investment/tools")
public class FinancialToolsFragment extends BaseLazyFragment<FinancialToolsPresenter> implements FinancialToolsContract.View, BaseQuickAdapter.OnItemClickListener {

    @Inject
    FinancialToolsAdapter adapter;

    @Inject
    RecyclerView.LayoutManager layoutManager;

    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R2.id.root)
    RelativeLayout root;

    View headerView;
    HeaderViewHolder headerHolder;
    /**
     * Set at the end of initData, and the event handlers skip their work until then.
     */
    boolean ready;
    IUserService userService;

    /**
     * Runs on the main thread, but does nothing until initData has set ready.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(RefreshDataEvent refreshDataEvent) {
        if (ready) {
            reloadData();
        }
    }

    @Subscriber
    private void onBookkeepingEvent(BookkeepingEvent event) {
        // Type 32 rebuilds the injection before reloading; this check is independent of the tag
        // checks below, so one event can trigger both and load the summaries twice.
        if (event.getType() == 32 && ready) {
            injectComponent();
            reloadData();
        }
        // isTag9 takes precedence: isTag2 is consulted only when isTag9 is false, and each branch
        // loads one summary.
        if (event.isTag9()) {
            if (ready) {
                mPresenter.loadDayAccountSummary();
            }
        } else {
            if (event.isTag2()) {
                if (ready) {
                    mPresenter.loadAccountSummary();
                }
            }
        }
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Passes this fragment to FinancialToolsModule and then injects the fragment's @Inject
        // fields; injectComponent calls this again to replace them.
        DaggerFinancialToolsMainPageComponent.builder().appComponent(appComponent).bkAppModule(new BkAppModule()).financialToolsModule(new FinancialToolsModule(this)).build().inject(this);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_financial_tools_main_page, container, false);
    }

    @Override
    protected void initData(Bundle savedState) {
        super.initData(savedState);
        // The user service is fetched before ready is set, so no event handler reaches reloadData
        // while it is still missing.
        userService = (IUserService) ARouter.getInstance().build("/mine/user").navigation();
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        mPresenter.loadFinancialTools();
        ready = true;
    }

    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
        // Called on resume and again when the fragment becomes visible; the login check in
        // reloadData makes these calls do nothing before initData.
        reloadData();
    }

    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();
        reloadData();
    }

    public void reloadData() {
        // Both summaries are requested only for a logged-in user, and a missing user service
        // counts as logged out.
        if (userService != null && userService.isLoggedIn()) {
            mPresenter.loadAccountSummary();
            mPresenter.loadDayAccountSummary();
        }
    }

    public void injectComponent() {
        setupFragmentComponent(LibBaseUtils.getAppComponent(getActivity()));
    }

    @Override
    public void showToolValue(int incomeCount, Spannable incomeMoney) {
        // Writes into the header built by showTools. A count above zero fills the count string
        // with it (for example, 3 becomes "3") and the amount string with incomeMoney; zero or
        // less shows the income plan prompt and the no-records text.
        if (incomeCount > 0) {
            headerHolder.tvIncomeCount.setText(getString(R.string.bookkeeping_income_count_today, String.valueOf(incomeCount)));
            headerHolder.tvIncomeMoney.setText(getString(R.string.bookkeeping_income_and_expense_money_today, incomeMoney));
        } else {
            headerHolder.tvIncomeCount.setText(getString(R.string.bookkeeping_income_plan));
            headerHolder.tvIncomeMoney.setText(getString(R.string.bookkeeping_no_income_and_expense));
        }
    }

    @Override
    public void showToolDetail(int expenseCount, Spannable expenseMoney) {
        // Follows the same rule as showToolValue for the expense card: a positive count shows the
        // count and amount, otherwise the expense plan prompt.
        if (expenseCount > 0) {
            headerHolder.tvExpenseCount.setText(getString(R.string.bookkeeping_expense_count_today, String.valueOf(expenseCount)));
            headerHolder.tvExpenseMoney.setText(getString(R.string.bookkeeping_income_and_expense_money_today, expenseMoney));
        } else {
            headerHolder.tvExpenseCount.setText(getString(R.string.bookkeeping_expense_plan));
            headerHolder.tvExpenseMoney.setText(getString(R.string.bookkeeping_no_income_and_expense));
        }
    }

    @Override
    public void showTools(ArrayList<FinancialToolItem> list) {
        // addData appends, so the adapter keeps any earlier items; the header is then rebuilt from
        // scratch, which replaces headerHolder.
        adapter.addData(list);
        setupHeaderView();
        // Logged-out users see only the plan prompts with empty amounts; with no user service the
        // header keeps its layout texts.
        if (userService != null && !userService.isLoggedIn()) {
            headerHolder.tvExpenseCount.setText(getString(R.string.bookkeeping_expense_plan));
            headerHolder.tvExpenseMoney.setText("");
            headerHolder.tvIncomeCount.setText(getString(R.string.bookkeeping_income_plan));
            headerHolder.tvIncomeMoney.setText("");
        }
    }

    private void setupHeaderView() {
        // Inflated with the recycler view as parent only for its layout params, without attaching;
        // setHeaderView adds it to the adapter.
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.header_financial_tools, recyclerView, false);
        headerHolder = new HeaderViewHolder(headerView);
        adapter.setHeaderView(headerView);
        // Each card gets half of the screen width minus the 44dp margin, and the int cast
        // truncates before halving. For example, a width of 1080 and a margin of 132 give (1080 -
        // 132) / 2 = 474.
        int width = (int) (DeviceUtils.getScreenWidth(getContext()) - DeviceUtils.dp2px(getContext(), 44.0F)) / 2;
        headerHolder.viewExpense.getLayoutParams().width = width;
        headerHolder.viewIncome.getLayoutParams().width = width;
    }

    @Override
    public void closePage() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    protected void onFragmentDestroyView() {
        super.onFragmentDestroyView();
        // headerHolder is null if showTools never ran, and a holder's binding can be cleared only
        // once, since a second unbind throws IllegalStateException.
        if (headerHolder != null) {
            headerHolder.unbindViews();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        FinancialToolItem item = (FinancialToolItem) baseQuickAdapter.getItem(i);
        // Items with a null or empty path are ignored; the rest are opened through ARouter by that
        // path.
        if (!TextUtils.isEmpty(item.getPath())) {
            ARouter.getInstance().build(item.getPath()).navigation();
        }
    }

    class HeaderViewHolder {
        Unbinder unbinder;

        @BindView(R2.id.tv_expense_count)
        FontTextView tvExpenseCount;

        @BindView(R2.id.tv_expense_money)
        FontTextView tvExpenseMoney;

        @BindView(R2.id.view_expense)
        LinearLayout viewExpense;

        @BindView(R2.id.tv_income_count)
        FontTextView tvIncomeCount;

        @BindView(R2.id.tv_income_money)
        FontTextView tvIncomeMoney;

        @BindView(R2.id.view_income)
        LinearLayout viewIncome;

        @BindView(R2.id.shadow_expense)
        AngleShadowLayout shadowExpense;

        @BindView(R2.id.shadow_income)
        AngleShadowLayout shadowIncome;

        /**
         * Binding must come first, because the shadow fields are null until ButterKnife fills
         * them.
         */
        public HeaderViewHolder(View view) {
            unbinder = ButterKnife.bind(this, view);
            AnimUtils.addPressScaleEffect(shadowExpense);
            AnimUtils.addPressScaleEffect(shadowIncome);
        }

        public void unbindViews() {
            unbinder.unbind();
        }

        @OnClick({R2.id.shadow_expense, R2.id.shadow_income})
        public void onClick(View v) {
            int id = v.getId();
            // The expense card launches the screen with 2 and the income card with 1; any other id
            // does nothing.
            if (id == R.id.shadow_expense) {
                IncomeAndExpenseFragmentActivity.launch(getContext(), 2);
            } else if (id == R.id.shadow_income) {
                IncomeAndExpenseFragmentActivity.launch(getContext(), 1);
            }
        }
    }
}
