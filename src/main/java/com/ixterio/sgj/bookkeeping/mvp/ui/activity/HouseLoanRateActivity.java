/*
 * Loan calculator screen: three input boards share one on-screen keyboard, and a single-choice
 * list holds the rate labels read from resources. Every edit, through the TextChangedCallBack, and
 * every list tap funnel into onValueChanged. That method hands the amount edit, the term, the
 * chosen discount, the custom rate and the label to the presenter. The view callbacks
 * showRepayment and showMessage write into the three result views and the rate line. The
 * selectedRate index is shared by the list click handler, onValueChanged and DISCOUNTS, so it must
 * stay within both the adapter data and that array.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixterio.sgj.bookkeeping.R;
import com.ixterio.sgj.bookkeeping.entity.HouseLoanRate;
import com.ixterio.sgj.bookkeeping.mvp.contract.HouseLoanContract;
import com.ixterio.sgj.bookkeeping.mvp.presenter.HouseLoanPresenter;
import com.ixterio.sgj.bookkeeping.mvp.ui.adapter.HouseLoanRateAdapter;
import com.ixterio.sgj.bookkeeping.mvp.ui.widget.CurrencyTextWatcher;
import com.ixterio.sgj.bookkeeping.mvp.ui.widget.FinanceInputBoard;
import com.ixterio.sgj.bookkeeping.utils.BkMoneyUtils;
import com.ixterio.sgj.libbese.base.BaseActivity;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.utils.BkValueUtils;
import com.ixterio.sgj.libbese.utils.TypefaceUtil;
import com.talrelor.library.KeyboardUtil;

import java.util.ArrayList;

/**
 *   @desc 房贷计算器：贷款金额（万元）、年限、利率（基准利率折扣或自定义利率），等额本息
 */
@Route(path = "/bookkeeping/tools/houseLoanRate")
public class HouseLoanRateActivity extends BaseActivity<HouseLoanPresenter> implements
        HouseLoanContract.View, CurrencyTextWatcher.TextChangedCallBack {

    /**
     * Discounts of the base rate, index-aligned with the labels in R.array.bk_house_loan_rates.
     */
    private static final double[] DISCOUNTS = {1d, 0.95d, 0.9d, 0.85d, 0.8d, 0.7d, 1.1d};

    @BindView(R.id.loanInput)
    FinanceInputBoard loanInput;

    @BindView(R.id.yearsInput)
    FinanceInputBoard yearsInput;

    @BindView(R.id.rateInput)
    FinanceInputBoard rateInput;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.tv_rate)
    TextView tvRate;

    @BindView(R.id.tv_month_repayment)
    TextView tvMonthRepayment;

    @BindView(R.id.tv_total_repayment)
    TextView tvTotalRepayment;

    @BindView(R.id.tv_total_interest)
    TextView tvTotalInterest;

    /**
     * Kept as a field because the click listener and onValueChanged both read its data list.
     */
    private HouseLoanRateAdapter adapter;
    /**
     * Index of the checked row in both the adapter data and DISCOUNTS. It starts at 0, matching
     * the row preselected in initData; a label array longer than DISCOUNTS (7 entries) would make
     * a tap past index 6 throw.
     */
    private int selectedRate;

    /**
     * Nothing is injected for this screen, so this stays empty.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_house_loan_rate;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Like the other calculators, the presenter has no model and is built by hand.
        mPresenter = new HouseLoanPresenter(this);
        TypefaceUtil.applyDefaultFont(tvMonthRepayment);
        // One keyboard instance serves all three boards; passing this as the callback is what
        // makes each edit call onValueChanged.
        KeyboardUtil keyboardUtil = new KeyboardUtil(this);
        // The amount board takes focus first, since without an amount no result is computed.
        loanInput.getEdit().requestFocus();
        loanInput.setupInput(keyboardUtil, 3, -1, this);
        yearsInput.setupInput(keyboardUtil, 3, -1, this);
        rateInput.setupInput(keyboardUtil, 3, -1, this);

        // One HouseLoanRate per resource label, in array order, so list positions line up with
        // DISCOUNTS.
        ArrayList<HouseLoanRate> rates = new ArrayList<>();
        for (String label : getResources().getStringArray(R.array.bk_house_loan_rates)) {
            HouseLoanRate rate = new HouseLoanRate();
            rate.setLabel(label);
            rates.add(rate);
        }
        // Marks row 0 so the list agrees with the initial selectedRate of 0.
        rates.get(0).setSelected(true);
        adapter = new HouseLoanRateAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is bound to the list before its data is set.
        adapter.bindToRecyclerView(recyclerView);
        adapter.setNewData(rates);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Clears the previous row before marking the new one, so exactly one row stays
                // selected; tapping the current row clears and re-marks the same item.
                adapter.getData().get(selectedRate).setSelected(false);
                adapter.getData().get(position).setSelected(true);
                selectedRate = position;
                // A full refresh is used because both the old and the new row change.
                adapter.notifyDataSetChanged();
                // A new discount changes the rate, so the results are recomputed at once.
                onValueChanged();
            }
        });
        // First pass before any input: with no amount the results read 0.00 and the rate line
        // shows the first label.
        onValueChanged();
    }

    /**
     * Recomputes on every edit. Without a loan amount the results show 0.00 and the presenter is
     * not asked; an empty term keeps 30 years, and an empty custom rate uses the chosen discount.
     */
    @Override
    public void onValueChanged() {
        // The presenter reads the amount edit itself; a false return sends control down the zero
        // path without touching the term or rate.
        if (!mPresenter.readLoanAmount(loanInput.getEdit())) {
            showRepayment(BkMoneyUtils.createUnitSpan("0.00", 0, 36), BkMoneyUtils.createUnitSpan("0.00", 0, 15),
                    BkMoneyUtils.createUnitSpan("0.00", 0, 15));
            // Keeps the rate line on the chosen label even while no result is shown.
            tvRate.setText(adapter.getData().get(selectedRate).getLabel());
            return;
        }
        String years = yearsInput.getEdit().getText().toString();
        // Text that does not parse falls back to the 30d passed as default, and the int cast
        // truncates: "20" gives 20, "12.7" gives 12.
        mPresenter.setLoanYears(TextUtils.isEmpty(years) ? 30 : (int) BkValueUtils.parseDoubleOrDefault(years, 30d));
        // Example: with the third row chosen (selectedRate 2) and no custom rate, the call
        // receives 0.9, 0d and that row's label.
        mPresenter.updateRate(DISCOUNTS[selectedRate],
                BkValueUtils.parseDoubleOrDefault(rateInput.getEdit().getText().toString(), 0d),
                adapter.getData().get(selectedRate).getLabel());
    }

    /**
     * The second and third parameters go to the total repayment and total interest views, in that
     * order.
     */
    @Override
    public void showRepayment(Spannable monthly, Spannable amount, Spannable total) {
        tvMonthRepayment.setText(monthly);
        tvTotalRepayment.setText(amount);
        tvTotalInterest.setText(total);
    }

    /**
     * Messages replace the rate label in the same text view.
     */
    @Override
    public void showMessage(@NonNull String message) {
        tvRate.setText(message);
    }

    /**
     * Returns the activity itself as the view's context.
     */
    @Override
    public Activity getActivity() {
        return this;
    }
}
