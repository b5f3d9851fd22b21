/*
 * Declares only a view, with no model, that receives the expected interest and the
 * principal-plus-interest total as boxed Doubles, so either may be null.
 */
package com.ixterio.sgj.bookkeeping.mvp.contract;

import com.ixterio.sgj.libbese.mvp.IView;

public interface InternetFinancialCalContract {

    interface View extends IView {
        /**
         * 利息与总额计算结果
         *
         * @param exceptInterest 预期收益
         * @param resultValue    本息总值。
         */
        void showResult(Double exceptInterest, Double resultValue);

    }

}
