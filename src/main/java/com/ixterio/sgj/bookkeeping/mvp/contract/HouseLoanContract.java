package com.ixterio.sgj.bookkeeping.mvp.contract;

import android.text.Spannable;

import com.ixterio.sgj.libbese.mvp.IView;

/**
 * This contract has a View only. Results arrive preformatted, and showMessage reports input that
 * cannot be computed.
 */
public interface HouseLoanContract {

    interface View extends IView {

        /**
         * 贷款与利息计算
         *
         * @param monthly   每月月供
         * @param amount    贷款总额
         * @param total     还款总额
         */
        void showRepayment(Spannable monthly, Spannable amount, Spannable total);

        /**
         * 显示输入错误信息。
         */
        void showMessage(String message);

    }

}
