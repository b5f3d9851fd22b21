/*
 * Pairs an MVP Model that adds nothing to IModel with a View that only shows text messages.
 */
package com.ixterio.sgj.investment.mvp.contract;

import com.ixterio.sgj.libbese.mvp.IModel;
import com.ixterio.sgj.libbese.mvp.IView;

/**
 * <p>描述：找钱理财模块Contract</p>
 */

public interface InvestmentContract {
    interface Model extends IModel {
    }

    interface View extends IView {

        void showMessage(String s);

    }

}
