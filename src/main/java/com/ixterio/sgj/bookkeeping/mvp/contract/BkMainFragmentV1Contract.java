/*
 * Declares empty model and view interfaces that add nothing beyond IModel and IView.
 */
package com.ixterio.sgj.bookkeeping.mvp.contract;

import com.ixterio.sgj.libbese.mvp.IModel;
import com.ixterio.sgj.libbese.mvp.IView;

public interface BkMainFragmentV1Contract {

    interface Model extends IModel {

    }

    interface View extends IView {

    }
}
