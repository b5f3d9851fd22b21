package com.ixterio.sgj.mine.mvp.contract;

import com.ixterio.sgj.libbese.mvp.IView;

/**
 * Switching the gesture lock on or off.
 */
public interface GestureManagerContract {

    interface View extends IView {
        void showGestureState(boolean isOpen);
    }
}
