/*
 * Runs the gesture-unlock screen. start records the mode, fills the header and bottom action, and
 * caches the stored pattern. Each drawn pattern then goes through verifyPattern, which picks a
 * Status that showStatus renders. Wrong patterns spend a budget of five tries; at zero the pattern
 * is cleared and a dialog leads to gotoLogin. The mode set in start steers onVerified,
 * handleResult, handleLoginReturn and canExit, so start must run first.
 */
package com.ixterio.sgj.mine.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixterio.sgj.libbese.integration.AppManager;
import com.ixterio.sgj.libbese.mvp.BasePresenter;
import com.ixterio.sgj.libbese.mvp.IModel;
import com.ixterio.sgj.libbese.view.dialog.MessageDialog;
import com.ixterio.sgj.libbese.view.lockpattern.LockPatternUtil;
import com.ixterio.sgj.libbese.view.lockpattern.LockPatternView;
import com.ixterio.sgj.mine.R;
import com.ixterio.sgj.mine.app.UserApp;
import com.ixterio.sgj.mine.app.UserUtils;
import com.ixterio.sgj.mine.event.InvalidateGesturePwd;
import com.ixterio.sgj.mine.manager.GesturePwdHelper;
import com.ixterio.sgj.mine.mvp.contract.GestureVerificationContract;
import com.ixterio.sgj.mine.mvp.model.UserModel;
import com.ixterio.sgj.mine.mvp.model.entities.User;
import com.ixterio.sgj.modulecore.event.RefreshInvestPage;

import java.util.List;

import org.simple.eventbus.EventBus;

public class GestureVerificationPresenter extends BasePresenter<IModel, GestureVerificationContract.View> {
    /**
     * Set only by start. Code branches on values 1 and 2; 2 hides the bottom action and suppresses
     * the default tip.
     */
    private int mode;
    /**
     * Lowered only on ERROR and never reset within one presenter, so the fifth wrong pattern
     * brings it to zero.
     */
    private int remainingAttempts = 5;
    /**
     * Set by gotoLogin so that handleLoginReturn acts only after this screen sent the user to
     * login.
     */
    private boolean loginRequested = false;
    private byte[] gesturePattern;
    private Application application;
    private AppManager appManager;

    public GestureVerificationPresenter(GestureVerificationContract.View view, Application application, AppManager appManager) {
        super(view);
        this.application = application;
        this.appManager = appManager;
    }

    public void start(int mode) {
        this.mode = mode;
        User user = UserApp.getInstance().getUser(false);
        boolean showAvatarPlaceholder;
        // TextUtils.isEmpty treats null and empty alike; either way the avatar is not set and the
        // view is told to show a placeholder.
        if (!TextUtils.isEmpty(user.getHeaderUrl())) {
            mRootView.showAvatar(user.getHeaderUrl());
            showAvatarPlaceholder = false;
        } else {
            showAvatarPlaceholder = true;
        }
        mRootView.showUserInfo(showAvatarPlaceholder, UserModel.getCurrentUserAccount(mRootView.getActivity()));
        mRootView.setBottomActionVisible(mode != 2);
        mRootView.setBottomActionText(mode == 2 ? R.string.minemodule_change_veritfy : R.string.minemodule_forget_gesture_password);
        showStatus(Status.DEFAULT);
        gesturePattern = GesturePwdHelper.getInstance().getGesturePwd();
    }

    public void verifyPattern(List<LockPatternView.Cell> ids) {
        // A null list changes nothing. Fewer than four cells gives LESSERROR without spending an
        // attempt, since only ERROR lowers the counter.
        if (ids != null) {
            if (ids.size() < 4) {
                showStatus(Status.LESSERROR);
            } else {
                if (LockPatternUtil.verifyPattern(ids, gesturePattern)) {
                    showStatus(Status.CORRECT);
                } else {
                    showStatus(Status.ERROR);
                }
            }
        }
    }

    public void gotoLogin() {
        ARouter.getInstance()
                .build("/mine/login/old")
                .withBoolean("fromGesture", true)
                .withString("account", UserModel.getCurrentUserAccount(application))
                .navigation();
        loginRequested = true;
    }

    /**
     * Pairs each outcome with the tip string and color resource the view shows; once attempts
     * reach zero, ERROR's string is replaced by the failure string.
     */
    private enum Status {
        DEFAULT(R.string.minemodule_gesture_default, R.color.C6),
        LESSERROR(R.string.minemodule_create_gesture_less_error, R.color.gesture_error_color),
        ERROR(R.string.minemodule_gesture_error, R.color.gesture_error_color),
        CORRECT(R.string.minemodule_gesture_correct, R.color.gesture_select_color);
        private int strId;
        private int colorId;

        Status(int strId, int colorId) {
            this.strId = strId;
            this.colorId = colorId;
        }
    }

    private void showStatus(Status status) {
        switch (status) {
            case DEFAULT:
                if (mode != 2) {
                    mRootView.showTip(status.strId, status.colorId);
                }
                mRootView.resetPattern();
                break;
            case LESSERROR:
                mRootView.showErrorTip(status.strId, status.colorId);
                mRootView.showPatternError();
                break;
            case ERROR:
                // The decrement comes first: a wrong pattern at 5 shows 4 remaining, and so on
                // until a wrong pattern at 1 reaches 0 and takes the failure branch.
                remainingAttempts--;
                if (remainingAttempts == 0) {
                    // The stored pattern is cleared before the dialog appears, and the dialog's OK
                    // button calls gotoLogin.
                    GesturePwdHelper.getInstance().clearGesturePwd();
                    mRootView.showTip(R.string.minemodule_gesture_failure, status.colorId);
                    mRootView.showFailureDialog(new MessageDialog.MessageOkClickListener() {
                        @Override
                        public void onOkClick() {
                            gotoLogin();
                        }
                    });
                } else {
                    mRootView.showRemainingTip(status.strId, remainingAttempts, status.colorId);
                    mRootView.showPatternError();
                }
                break;
            case CORRECT:
                onVerified();
                break;
        }
    }

    /**
     * Mode 1 opens the create screen before closing this one; every mode ends by closing the page.
     */
    public void onVerified() {
        if (mode == 1) {
            ARouter.getInstance()
                    .build("/mine/gesture/create")
                    .navigation();
        }

        if (mode == 2) {
        }
        mRootView.closePage();
    }

    /**
     * On success, mode 1 clears the pattern and broadcasts InvalidateGesturePwd before closing,
     * while mode 2 only closes. Failure in any mode refreshes the invest page and logs out.
     */
    public void handleResult(boolean isSuccess) {
        if (isSuccess) {
            if (mode == 2) {
                mRootView.closePage();
            } else if (mode == 1) {
                GesturePwdHelper.getInstance().clearGesturePwd();
                EventBus.getDefault().post(new InvalidateGesturePwd());
                mRootView.closePage();
            }
        } else {
            EventBus.getDefault().post(new RefreshInvestPage(1));
            UserUtils.logout(appManager);
        }
    }

    /**
     * Does nothing unless gotoLogin ran. Then mode 2 logs out, and mode 1 closes the page only if
     * all attempts are used.
     */
    public void handleLoginReturn() {
        if (loginRequested) {
            if (mode == 2) {
                UserUtils.logout(appManager);
            } else if (mode == 1 && (remainingAttempts <= 0)) {
                EventBus.getDefault().post(new InvalidateGesturePwd());
                mRootView.closePage();
            }
        }
    }

    public boolean canExit() {
        // Exit is allowed under mode 2, or once all five attempts are used.
        return mode == 2 || remainingAttempts <= 0;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
