/*
 * Welcome screen view that reports an outcome as an int code and a message.
 */
package com.ixterio.sgj.home.mvp.contract;

import com.ixterio.sgj.libbese.mvp.IView;

public interface WelcomeContract {
    interface View extends IView {
        void showResult(int code, String message);
    }
}
