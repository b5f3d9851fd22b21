/*
 * Declares empty model and view interfaces that only extend IModel and IView.
 */
package com.ixterio.sgj.bookkeeping.mvp.contract;

import com.ixterio.sgj.libbese.mvp.IModel;
import com.ixterio.sgj.libbese.mvp.IView;

public interface BkUserContract {

    interface Model extends IModel {
    }

    interface View extends IView {
    }
}
