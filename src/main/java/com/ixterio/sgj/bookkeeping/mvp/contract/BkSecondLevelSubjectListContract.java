/*
 * Loads the AccountSubject list for one integer type through the model and hands it to the view,
 * which also reports errors.
 */
package com.ixterio.sgj.bookkeeping.mvp.contract;

import android.support.annotation.NonNull;

import com.ixterio.sgj.bookkeeping.entity.AccountSubject;
import com.ixterio.sgj.libbese.mvp.IModel;
import com.ixterio.sgj.libbese.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

/**
 * 具体到某个二级科目的界面。
 */
public interface BkSecondLevelSubjectListContract {

    interface Model extends IModel {
        Observable<List<AccountSubject>> loadSubjectsByType(int type);
    }

    interface View extends IView {

        /**
         * Marked NonNull, so an empty result should arrive as an empty list.
         */
        void showSubjects(@NonNull List<AccountSubject> subjects);

        void showError(Throwable error);
    }
}
