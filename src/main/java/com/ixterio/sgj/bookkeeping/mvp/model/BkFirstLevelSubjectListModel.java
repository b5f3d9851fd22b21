/*
 * Supplies first-level account subjects to a subject list, with display names and descriptions
 * filled in from string resources. getSubjectList loads top-level subjects from AccountSubjectDao.
 * getAllSubjectList builds subjects from per-subject amount rows returned by AccountDao. Both
 * defer the query to subscription and then pass the list through the same naming function,
 * differing only in which name resources it picks. Resolving those names needs the application
 * field, which onDestroy clears.
 */
package com.ixterio.sgj.bookkeeping.mvp.model;

import android.app.Application;
import android.support.annotation.StringRes;

import com.google.gson.Gson;
import com.ixterio.sgj.bookkeeping.R;
import com.ixterio.sgj.bookkeeping.dao.AccountDao;
import com.ixterio.sgj.bookkeeping.dao.AccountSubjectDao;
import com.ixterio.sgj.bookkeeping.entity.AccountSubject;
import com.ixterio.sgj.bookkeeping.entity.FirstLevelSubjectAmount;
import com.ixterio.sgj.bookkeeping.mvp.contract.BkFirstLevelSubjectListContract;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;
import com.ixterio.sgj.libbese.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;

@ActivityScope
public class BkFirstLevelSubjectListModel extends BaseModel implements BkFirstLevelSubjectListContract.Model {
    private Gson gson;
    private Application application;
    private AccountSubjectDao accountSubjectDao;
    private AccountDao accountDao;

    @Inject
    public BkFirstLevelSubjectListModel(IRepositoryManager repositoryManager, Gson gson,
                                        Application application, AccountSubjectDao accountSubjectDao,
                                        AccountDao accountDao) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
        this.accountSubjectDao = accountSubjectDao;
        this.accountDao = accountDao;
    }


    /**
     * Clears gson and application. The naming step dereferences application, so a list subscribed
     * after this point fails inside map and the stream errors.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<List<AccountSubject>> getSubjectList() {

        return Observable.defer(new Callable<ObservableSource<? extends List<AccountSubject>>>() {
            @Override
            public ObservableSource<? extends List<AccountSubject>> call() throws Exception {
                List<AccountSubject> parentSubjectList = accountSubjectDao.getTopLevelSubjects();
                // A null list becomes empty because Observable.just rejects null; the naming step
                // then returns the empty list unchanged.
                parentSubjectList = parentSubjectList == null ? new ArrayList<AccountSubject>() : parentSubjectList;
                return Observable.just(parentSubjectList);
            }
        }).map(applySubjectNames(false));
    }

    /**
     * Each FirstLevelSubjectAmount row is copied into a new AccountSubject carrying the subject
     * code, name and totalAmount, and the naming step then overwrites name and description for
     * known codes.
     */
    @Override
    public Observable<List<AccountSubject>> getAllSubjectList() {

        return Observable.defer(new Callable<ObservableSource<? extends List<AccountSubject>>>() {
            @Override
            public ObservableSource<? extends List<AccountSubject>> call() throws Exception {
                List<FirstLevelSubjectAmount> allSubjectList = accountDao.getFirstLevelSubjectAmounts();
                List<AccountSubject> filteredList = new ArrayList<>();

                // A null and an empty result both produce an empty list.
                if (allSubjectList != null && !allSubjectList.isEmpty()) {
                    for (FirstLevelSubjectAmount subjectAmount : allSubjectList) {
                        AccountSubject bkSubjectWithAmount = new AccountSubject();
                        bkSubjectWithAmount.setSubject(subjectAmount.subject);
                        bkSubjectWithAmount.setName(subjectAmount.subjectName);
                        bkSubjectWithAmount.setAmount(subjectAmount.totalAmount);
                        filteredList.add(bkSubjectWithAmount);
                    }
                }
                return Observable.just(filteredList);
            }
        }).map(applySubjectNames(true));
    }

    /**
     * Rewrites names and descriptions in place and returns the same list. For codes 1, 2, 3 and 9
     * the flag chooses between first-level and unspecified name resources; code 4 always takes the
     * first-level name. Code 9 takes the name_5 resources but desc_9. Other codes keep their
     * existing name and description. Example: with the flag true, code 2 gets
     * bk_first_level_subject_name_2 and bk_first_level_subject_desc_2.
     */
    private Function<List<AccountSubject>, List<AccountSubject>> applySubjectNames(final boolean showFirstLevelNames) {
        return new Function<List<AccountSubject>, List<AccountSubject>>() {
            @Override
            public List<AccountSubject> apply(List<AccountSubject> accountSubjectList) throws Exception {
                // A null list passes through untouched, though both callers here supply non-null
                // lists.
                if (accountSubjectList != null) {

                    for (AccountSubject subject : accountSubjectList) {
                        // A switch on a String calls equals on the value, so a null subject code
                        // throws NullPointerException, which map turns into an error for the whole
                        // stream.
                        switch (subject.getSubject()) {
                            case "1":
                                subject.setName(showFirstLevelNames ?
                                        getString(R.string.bk_first_level_subject_name_1) : getString(R.string.bk_unspecified_subject_name_1));
                                subject.setDesc(getString(R.string.bk_first_level_subject_desc_1));
                                break;
                            case "2":
                                subject.setName(showFirstLevelNames ?
                                        getString(R.string.bk_first_level_subject_name_2) : getString(R.string.bk_unspecified_subject_name_2));
                                subject.setDesc(getString(R.string.bk_first_level_subject_desc_2));
                                break;
                            case "3":
                                subject.setName(showFirstLevelNames ?
                                        getString(R.string.bk_first_level_subject_name_3) : getString(R.string.bk_unspecified_subject_name_3));
                                subject.setDesc(getString(R.string.bk_first_level_subject_desc_3));
                                break;
                            case "4":
                                subject.setName(getString(R.string.bk_first_level_subject_name_4));
                                subject.setDesc(getString(R.string.bk_first_level_subject_desc_4));
                                break;
                            case "9":
                                subject.setName(showFirstLevelNames ?
                                        getString(R.string.bk_first_level_subject_name_5) : getString(R.string.bk_unspecified_subject_name_5));
                                subject.setDesc(getString(R.string.bk_first_level_subject_desc_9));
                                break;
                        }
                    }
                }
                return accountSubjectList;
            }
        };


    }

    /**
     * Resolves a resource through the application context; every call in this class passes no
     * format arguments.
     */
    private String getString(@StringRes int strRes, Object... args) {
        return application.getString(strRes, args);
    }
}
