/*
 * Declares empty Model and View interfaces that add nothing to IModel and IView.
 */
package com.ixterio.sgj.bookkeeping.mvp.contract;

import com.ixterio.sgj.libbese.mvp.IModel;
import com.ixterio.sgj.libbese.mvp.IView;

/**
 * 添加组织账户的列表合约类
 */

public interface BkAddOrganizationListContract {
    interface Model extends IModel {
    }

    interface View extends IView {
    }

}
