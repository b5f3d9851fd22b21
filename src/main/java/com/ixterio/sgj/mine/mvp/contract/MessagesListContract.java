/*
 * Empty view and model markers for the message list.
 */
package com.ixterio.sgj.mine.mvp.contract;

import com.ixterio.sgj.libbese.mvp.IModel;
import com.ixterio.sgj.libbese.mvp.IView;

public interface MessagesListContract {

    interface View extends IView {
    }

    interface Model extends IModel {
    }
}
