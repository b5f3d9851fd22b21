/*
 * Declares only a view, with no model, that receives a compound interest result as two Spannable
 * texts: interest earned, and principal plus interest.
 */
package com.ixterio.sgj.bookkeeping.mvp.contract;

import android.text.Spannable;

import com.ixterio.sgj.libbese.mvp.IView;

public interface CompoundInterestContract {

    interface View extends IView {

        /**
         * 复利计算结果。
         *
         * @param interest 利息收益。
         * @param balance  本息总和。
         */
        void showResult(Spannable interest, Spannable balance);
    }

}
