/*
 * A view-only contract with no Model. Its tip and error methods take Android resource ids for text
 * and colour, showRemainingTip fills a format resource with a count, and the failure dialog
 * reports back through the given listener.
 */
package com.ixterio.sgj.mine.mvp.contract;

import com.ixterio.sgj.libbese.mvp.IView;
import com.ixterio.sgj.libbese.view.dialog.MessageDialog;

/**
 * Checking a drawn gesture against the stored one.
 */
public interface GestureVerificationContract {

    interface View extends IView {
        void showAvatar(String url);

        void showUserInfo(boolean show, String phone);

        void setBottomActionVisible(boolean visible);

        void setBottomActionText(int resText);

        void showTip(int resTip, int resColor);

        void showErrorTip(int resText, int resColor);

        void showRemainingTip(int resFormat, int num, int resColor);

        void showFailureDialog(MessageDialog.MessageOkClickListener listener);

        void resetPattern();

        void showPatternError();
    }
}
