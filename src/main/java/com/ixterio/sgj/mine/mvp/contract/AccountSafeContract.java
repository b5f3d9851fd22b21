package com.ixterio.sgj.mine.mvp.contract;

import com.ixterio.sgj.libbese.mvp.IModel;
import com.ixterio.sgj.libbese.mvp.IView;

/**
 * Account and security: password, gesture lock, risk test and logout.
 */
public interface AccountSafeContract {

    interface View extends IView {
        void updateGestureState(boolean isOpen);
    }

    interface Model extends IModel {
    }
}
