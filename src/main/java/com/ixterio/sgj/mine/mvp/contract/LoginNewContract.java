/*
 * A view-only contract for the stepwise login. Screens switch between the account, code, password
 * and login-code steps, and a countdown in seconds paces the sending of codes.
 */
package com.ixterio.sgj.mine.mvp.contract;

import com.ixterio.sgj.libbese.mvp.IView;

/**
 * Login or register with a phone or an email, step by step.
 */
public interface LoginNewContract {

    interface View extends IView {
        void finishLogin();

        void showAccountStep();

        void showCodeStep();

        void showPasswordStep(boolean isOldUser);

        void showLoginCodeStep();

        void updateCountdown(int second);

        void onCountdownFinished();

        void handleEncryptData(String encryptData);

        void onPhoneNotBound();

        void onLoginFinished();

        void updateAccountButtonState(boolean isPhoneMode);

        void updatePasswordButtonState();
    }
}
