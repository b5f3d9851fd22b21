/*
 * Builds a fixed catalogue of second-level account subjects, selected by a bit mask, for display
 * in a list. loadSubjectsByType tests the mask against five BookkeepingConstants flags. Each
 * matching flag appends one or two AccountSubject entries, each with a subject code and a name and
 * description read from string resources through the Application. Nothing is read from the
 * database. The string lookups need the Application, which onDestroy clears, so the stream must be
 * subscribed before the model is destroyed.
 */
package com.ixterio.sgj.bookkeeping.mvp.model;

import android.app.Application;
import android.support.annotation.StringRes;

import com.google.gson.Gson;
import com.ixterio.sgj.bookkeeping.R;
import com.ixterio.sgj.bookkeeping.app.BookkeepingConstants;
import com.ixterio.sgj.bookkeeping.dao.AccountSubjectDao;
import com.ixterio.sgj.bookkeeping.entity.AccountSubject;
import com.ixterio.sgj.bookkeeping.mvp.contract.BkSecondLevelSubjectListContract;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;
import com.ixterio.sgj.libbese.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class BkSecondLevelSubjectListModel extends BaseModel implements BkSecondLevelSubjectListContract.Model {
    private Gson gson;
    private Application application;
    private AccountSubjectDao accountSubjectDao;

    @Inject
    public BkSecondLevelSubjectListModel(IRepositoryManager repositoryManager, Gson gson, Application application,
                                         AccountSubjectDao accountSubjectDao) {
        super(repositoryManager);//必须调用
        this.gson = gson;
        this.application = application;
        this.accountSubjectDao = accountSubjectDao;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<List<AccountSubject>> loadSubjectsByType(int type) {
        // Observable.just captures the mask immediately, but the flatMap function runs at
        // subscription, so each subscriber gets a fresh list with freshly resolved strings.
        return Observable.just(type).flatMap(new Function<Integer, ObservableSource<List<AccountSubject>>>() {
            @Override
            public ObservableSource<List<AccountSubject>> apply(Integer type) throws Exception {
                return buildSubjects(type);
            }

            // Entries follow the order of the flag checks, not the order of bits in the mask. For
            // type = flagFirst | flagThird the list is 101, 102, 300. A mask that shares no bit
            // with any flag yields an empty list, not an error.
            private ObservableSource<List<AccountSubject>> buildSubjects(Integer type)
                    throws Exception {
                List<AccountSubject> items = new ArrayList<>();
                // A flag matches when the AND with the mask is above zero; flagFirst adds two
                // entries, codes 101 and 102, each with its own name and description resources.
                if ((type & BookkeepingConstants.flagFirst) > 0) {
                    AccountSubject subject1 = new AccountSubject();
                    subject1.setSubject("101");
                    subject1.setName(formatString(R.string.bk_subject_name_1));
                    subject1.setDesc(formatString(R.string.bk_second_level_subject_desc_1));

                    AccountSubject subject2 = new AccountSubject();
                    subject2.setSubject("102");
                    subject2.setName(formatString(R.string.bk_subject_name_2));
                    subject2.setDesc(formatString(R.string.bk_second_level_subject_desc_2));

                    items.add(subject1);
                    items.add(subject2);
                }
                // flagSecond, flagThird and flagFourth each add a single entry, whose name comes
                // from a first-level subject name resource and whose description comes from a
                // second-level one.
                if ((type & BookkeepingConstants.flagSecond) > 0) {
                    AccountSubject subject3 = new AccountSubject();
                    subject3.setSubject("200");
                    subject3.setName(formatString(R.string.bk_first_level_subject_name_2));
                    subject3.setDesc(formatString(R.string.bk_second_level_subject_desc_3));
                    items.add(subject3);
                }
                if ((type & BookkeepingConstants.flagThird) > 0) {
                    AccountSubject subject4 = new AccountSubject();
                    subject4.setSubject("300");
                    subject4.setName(formatString(R.string.bk_first_level_subject_name_3));
                    subject4.setDesc(formatString(R.string.bk_second_level_subject_desc_4));
                    items.add(subject4);
                }
                if ((type & BookkeepingConstants.flagFourth) > 0) {
                    AccountSubject subject5 = new AccountSubject();
                    subject5.setSubject("400");
                    subject5.setName(formatString(R.string.bk_first_level_subject_name_4));
                    subject5.setDesc(formatString(R.string.bk_second_level_subject_desc_5));
                    items.add(subject5);
                }
                // flagFifth also adds two entries, 900 and then 903, in that order.
                if ((type & BookkeepingConstants.flagFifth) > 0) {
                    AccountSubject subject6 = new AccountSubject();
                    subject6.setSubject("900");
                    subject6.setName(formatString(R.string.bk_second_level_subject_name_1));
                    subject6.setDesc(formatString(R.string.bk_second_level_subject_desc_6));

                    AccountSubject subject7 = new AccountSubject();
                    subject7.setSubject("903");
                    subject7.setName(formatString(R.string.bk_subject_name_16));
                    subject7.setDesc(formatString(R.string.bk_second_level_subject_desc_7));

                    items.add(subject6);
                    items.add(subject7);
                }

                return Observable.just(items);
            }
        });
    }

    /**
     * Resolves a string resource through the Application, passing args as format arguments; every
     * call here passes none.
     */
    private String formatString(@StringRes final int resId, Object... args) {
        return application.getString(resId, args);
    }
}
