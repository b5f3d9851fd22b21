/*
 * Declares empty Model and View interfaces for the ratio screen that add nothing to IModel and
 * IView.
 */
package com.ixterio.sgj.bookkeeping.mvp.contract;

import com.ixterio.sgj.libbese.mvp.IModel;
import com.ixterio.sgj.libbese.mvp.IView;

/**
 * <pre>
 *     @desc     描述: 计算资产负债率  负债/资产=资产负债率
 * </pre>
 */

public interface AssetLiAbilityRatioContract {

    interface Model extends IModel {

    }

    interface View extends IView {

    }
}
