/*
 * Turns three text inputs into a compound-interest result for its view. The principal, a yearly
 * percentage rate and a number of years are parsed and compounded once per year, and the interest
 * earned and the final total go to showResult as formatted spans.
 */
package com.ixterio.sgj.bookkeeping.mvp.presenter;

import android.text.Spannable;

import com.ixterio.sgj.bookkeeping.mvp.contract.CompoundInterestContract;
import com.ixterio.sgj.bookkeeping.utils.BkMoneyUtils;
import com.ixterio.sgj.libbese.mvp.BasePresenter;
import com.ixterio.sgj.libbese.mvp.IModel;
import com.ixterio.sgj.libbese.utils.BkValueUtils;

public class CompoundInterestPresenter extends BasePresenter<IModel, CompoundInterestContract.View> {

    public CompoundInterestPresenter(CompoundInterestContract.View rootView) {
        super(rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Example: principal 1000, rate 5 and years 2 give a factor of 1.05, a total of 1000 × 1.05² =
     * 1102.5 and interest of 102.5. Each value uses 0 as the default passed to the parser, and a
     * principal of 0 gives 0 for both results.
     */
    public void calculateCompoundInterest(String principalText, String rateText, String yearsText) {
        Double defaultValue = Double.valueOf(0d);
        double principal = BkValueUtils.parseDoubleObjectOrDefault(principalText, defaultValue);
        double rate = BkValueUtils.parseDoubleObjectOrDefault(rateText, defaultValue);
        double years = BkValueUtils.parseDoubleObjectOrDefault(yearsText, defaultValue);
        // yearly growth factor from a percentage rate
        rate = 1.0 + rate / 100.0;
        final Spannable interest = BkMoneyUtils.formatLargeAmount(Double.valueOf(principal * Math.pow(rate, years) - principal), "0.0", 36, true);
        final Spannable total = BkMoneyUtils.formatLargeAmount(Double.valueOf(principal * Math.pow(rate, years)), "0.0", 15, true);
        this.mRootView.showResult(interest, total);
    }
}
