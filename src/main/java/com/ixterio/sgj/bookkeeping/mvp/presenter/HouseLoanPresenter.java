/*
 * Computes an equal-installment mortgage for its view. Loan years, discount and rate are stored
 * through setLoanYears and updateRate, and the loan amount text through readLoanAmount.
 * calculateRepayment combines the stored values into a monthly payment, a total repaid and a total
 * interest. updateRate also shows a rate label and recalculates at once.
 */
package com.ixterio.sgj.bookkeeping.mvp.presenter;

import android.text.Spannable;
import android.text.TextUtils;
import android.widget.EditText;

import com.ixterio.sgj.bookkeeping.R;
import com.ixterio.sgj.bookkeeping.mvp.contract.HouseLoanContract;
import com.ixterio.sgj.bookkeeping.utils.BkMoneyUtils;
import com.ixterio.sgj.libbese.mvp.BasePresenter;
import com.ixterio.sgj.libbese.mvp.IModel;
import com.ixterio.sgj.libbese.utils.BkValueUtils;

public class HouseLoanPresenter extends BasePresenter<IModel, HouseLoanContract.View> {

    /**
     * Percentage rate; 0 or below makes calculateRepayment fall back to the base rate times
     * discountRate.
     */
    private double interestRate = 0d;
    private double loanYears = 30d;
    private double discountRate = 1d;
    private String loanAmountText;

    public HouseLoanPresenter(HouseLoanContract.View rootView) {
        super(rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void calculateRepayment() {
        // without an explicit rate, the 4.9% base rate scaled by the discount is used
        double rate = interestRate <= 0 ? 4.9d * discountRate / 100 : interestRate / 100;
        // The entered text is multiplied by 10000, with 0 as the parse default; for example "100"
        // becomes 1,000,000.
        double loanAmount = BkValueUtils.parseDoubleOrDefault(this.loanAmountText, 0d) * 10000.0d;
        double month = rate / 12.0d;
        double months = loanYears * 12.0d;
        // equal monthly installment
        double monthRepayment = loanAmount * month * Math.pow(1.0d + month, months) / (Math.pow(1.0d + month, months) - 1.0d);
        double monthInterest = months * monthRepayment - loanAmount;
        Spannable repayment = BkMoneyUtils.formatLargeAmount(Double.valueOf(monthRepayment), "0.0", 36, true);
        Spannable principal = BkMoneyUtils.formatLargeAmount(Double.valueOf(loanAmount + monthInterest), "0.0", 15, true);
        Spannable interest = BkMoneyUtils.formatLargeAmount(Double.valueOf(monthInterest), "0.0", 15, true);
        mRootView.showRepayment(repayment, principal, interest);
    }

    public void setLoanYears(int years) {
        loanYears = years;
    }

    public void updateRate(double discount, double rate, String rateLabel) {
        discountRate = discount;
        interestRate = rate;
        if (interestRate <= 0) {
            String message;
            if (discount != 1d) {
                // With a discount of 0.9, the value 4.9 × 0.9 = 4.41 is formatted and appended to
                // the label in parentheses.
                message = " (" + BkMoneyUtils.formatWithDecimals(Double.valueOf(4.9d * discount), 0d, 4, false) + "%)";
                message = rateLabel + message;
            } else {
                message = rateLabel;
            }
            mRootView.showMessage(message);
        } else {
            rateLabel = mRootView.getActivity().getString(R.string.bookkeeping_units_present);
            rateLabel = rate + " " + rateLabel;
            mRootView.showMessage(rateLabel);
        }
        calculateRepayment();
    }

    /**
     * Stores the raw text for the next calculation even when it is empty, and returns whether the
     * field holds any text.
     */
    public boolean readLoanAmount(EditText editText) {
        this.loanAmountText = editText.getText().toString();
        boolean hasText;
        if (!TextUtils.isEmpty(editText.getText())) {
            hasText = true;
        } else {
            hasText = false;
        }

        return hasText;
    }
}
