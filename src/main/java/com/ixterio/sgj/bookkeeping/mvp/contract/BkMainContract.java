/*
 * Declares the main page contract: the model emits AccountSubject lists, either the stored
 * subjects or a default first-level set, and the view shows subjects or first-level accounts and
 * reports load and general errors.
 */
package com.ixterio.sgj.bookkeeping.mvp.contract;

import android.support.annotation.NonNull;

import com.ixterio.sgj.bookkeeping.entity.AccountSubject;
import com.ixterio.sgj.bookkeeping.entity.FirstLevelAccount;
import com.ixterio.sgj.libbese.mvp.IModel;
import com.ixterio.sgj.libbese.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

/**
 * Main page
 */
public interface BkMainContract {

    interface Model extends IModel {

        Observable<List<AccountSubject>> loadAccountSubjects();

        /** 加载默认的一级科目数据
         */
        Observable<List<AccountSubject>> loadDefaultSubjects();

    }

    interface View extends IView {

        /**
         * 展示科目信息
         * */
        void showSubjects(List<AccountSubject> subjectList);

        /**
         * The list is marked NonNull, so an empty result should be passed as an empty list rather
         * than null.
         */
        void showFirstLevelAccounts(@NonNull List<FirstLevelAccount> accounts);

        void showLoadError(Throwable throwable);

        void showError(Throwable error);
    }
}
