package com.ixterio.sgj.mine.mvp.contract;

import com.ixterio.sgj.libbese.mvp.IView;

/**
 * Login of a known account by password or by a code sent to it.
 */
public interface LoginOldContract {

    interface View extends IView {
        void finishIfLoggedIn();

        void onLoginSucceeded();

        void showAccountHeader(String account, String headImgUrl);

        void showAccountStep();

        void showVerifyCodeStep();

        void onCountdownTick(int second);

        void onCountdownFinished();
    }
}
