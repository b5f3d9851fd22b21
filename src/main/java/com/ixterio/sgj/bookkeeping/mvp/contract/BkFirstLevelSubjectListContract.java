/*
 * Defines the contract for first-level subjects: the Model emits either a subject list or the full
 * subject list as AccountSubject items, and the View receives FirstLevelAccount items instead.
 */
package com.ixterio.sgj.bookkeeping.mvp.contract;

import android.support.annotation.NonNull;

import com.ixterio.sgj.bookkeeping.entity.AccountSubject;
import com.ixterio.sgj.bookkeeping.entity.FirstLevelAccount;
import com.ixterio.sgj.libbese.mvp.IModel;
import com.ixterio.sgj.libbese.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface BkFirstLevelSubjectListContract {

    interface Model extends IModel {
        Observable<List<AccountSubject>> getSubjectList();

        Observable<List<AccountSubject>> getAllSubjectList();
    }

    interface View extends IView {
        /**
         * The expense flag is passed along with the list, so one callback serves both values of
         * the flag.
         */
        void showFirstLevelSubjects(boolean expense, @NonNull List<FirstLevelAccount> accountSubjects);

        void showSubjectError(Throwable throwable);
    }
}
