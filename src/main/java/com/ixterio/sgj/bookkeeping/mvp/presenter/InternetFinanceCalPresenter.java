/*
 * Turns the text fields of an internet-finance yield calculator into total interest and an
 * annualized yield percentage, and passes both to the view through showResult. Each input is
 * parsed with a default of 0.0. Invalid amounts, rates or days, and a non-positive effective
 * principal, end early with (0, 0). The fee type chooses which principal earns interest and which
 * one the yield is measured against.
 */
package com.ixterio.sgj.bookkeeping.mvp.presenter;

import com.ixterio.sgj.bookkeeping.mvp.contract.InternetFinancialCalContract;
import com.ixterio.sgj.libbese.mvp.BasePresenter;
import com.ixterio.sgj.libbese.mvp.IModel;
import com.ixterio.sgj.libbese.utils.BkValueUtils;

import java.math.BigDecimal;

public class InternetFinanceCalPresenter extends BasePresenter<IModel, InternetFinancialCalContract.View> {

    public InternetFinanceCalPresenter(InternetFinancialCalContract.View view) {
        super(view);
    }

    /**
     * The interest comes from up to two rate periods. The first rate and its days are required.
     * The second rate and its days count only when both parse to non-zero values. calType picks
     * how the fee changes the principals.
     */
    public void calculateInternetFinanceYield(String inputAmount, String firstRate, String firstDay, String secondRate, String secondDay, int calType, String inputFee) {
        Double amount = BkValueUtils.parseDoubleOrDefault(inputAmount, 0.0);
        Double rate = BkValueUtils.parseDoubleOrDefault(firstRate, 0.0);
        Double day = BkValueUtils.parseDoubleOrDefault(firstDay, 0.0);
        Double secondRateValue = BkValueUtils.parseDoubleOrDefault(secondRate, 0.0);
        Double secondDayValue = BkValueUtils.parseDoubleOrDefault(secondDay, 0.0);
        Double fee = BkValueUtils.parseDoubleOrDefault(inputFee, 0.0);

        // Only the first period and the amount are checked here. A second rate or day count of
        // zero simply adds no interest.
        if (amount <= 0 || rate <= 0 || day <= 0) {
            mRootView.showResult(0D, 0D);
            return;
        }
        Double t = 0D;
        Double realAmount = 0D;
        Double warpPrinciple = 0D;
        // Type 1 takes the fee out of the money actually invested while interest accrues on the
        // full amount. Type 2 adds the fee to the interest-bearing principal. Type 3 and any other
        // value ignore the fee for both principals, although it still counts in allInterest.
        switch (calType) {
            case 1:
                realAmount = amount - fee;
                warpPrinciple = amount;
                break;
            case 2:
                realAmount = amount;
                warpPrinciple = amount + fee;
                break;
            case 3:
                realAmount = amount;
                warpPrinciple = amount;
                break;
            default:
                realAmount = amount;
                warpPrinciple = amount;
                break;
        }
        // This guards the division below. Under type 1, a fee at or above the amount leaves
        // nothing invested, so the view gets zeros.
        if (realAmount <= 0) {
            mRootView.showResult(0D, 0D);
            return;
        }
        // This is simple interest with the rate in percent per year. For example, amount 10000,
        // rate 5 and 30 days give 10000*5/100*30/365 ≈ 41.10.
        Double firstInterest = warpPrinciple * rate / 100 * day / 365;
        Double secondInterest = warpPrinciple * secondRateValue / 100 * secondDayValue / 365;

        Double allInterest = firstInterest + secondInterest + fee;
        // The combined interest plus fee is annualized over the first period only and expressed in
        // percent. Continuing the example with no fee or second period: 41.10/10000*365/30*100 ≈
        // 5.0.
        t = allInterest / realAmount * 365 / day * 100;
        BigDecimal big = new BigDecimal(t);
        // The double is rounded half-up to 4 decimal places before display, for example 5.00000137
        // becomes 5.0.
        t = big.setScale(4, BigDecimal.ROUND_HALF_UP).doubleValue();
        mRootView.showResult(allInterest, t);

    }
}
