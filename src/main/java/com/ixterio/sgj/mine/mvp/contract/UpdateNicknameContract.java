/*
 * Shows a rejected nickname through showNicknameInvalid and a saved one through onNicknameUpdated.
 */
package com.ixterio.sgj.mine.mvp.contract;

import com.ixterio.sgj.libbese.mvp.IModel;
import com.ixterio.sgj.libbese.mvp.IView;

/**
 * Editing the nickname.
 */
public interface UpdateNicknameContract {

    interface View extends IView {
        void showNicknameInvalid();

        void onNicknameUpdated();
    }

    interface Model extends IModel {
    }
}
