/*
 * Lets the model fetch the book types for a cloud book id and the view show them.
 */
package com.ixterio.sgj.bookkeeping.mvp.contract;

import com.ixterio.sgj.bookkeeping.entity.ChooseBkTypeItem;
import com.ixterio.sgj.libbese.http.retofit.entities.ResponseBean;
import com.ixterio.sgj.libbese.mvp.IModel;
import com.ixterio.sgj.libbese.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface ChooseBkTypeContract {

    interface Model extends IModel {
        Observable<ResponseBean<List<ChooseBkTypeItem>>> loadBkTypes(String cloudBookId);
    }

    interface View extends IView {
        /**
         * Takes the bare list rather than the ResponseBean the model emits, so the response has to
         * be unwrapped before this call.
         */
        void showBkTypes(List<ChooseBkTypeItem> bookTypes);
    }
}
