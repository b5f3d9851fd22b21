/*
 * Supplies the list of top-level account subjects for the main screen in two forms, both as
 * deferred RxJava streams of AccountSubject. loadAccountSubjects reads the subject table through
 * AccountSubjectDao, while loadDefaultSubjects builds subjects from per-subject amount totals in
 * AccountDao. Both pass through the same mapping, which rewrites names and descriptions from
 * string resources by subject code. The flag given to that mapping picks summary names for the
 * amount list and unspecified names for the plain list. The mapping reads strings through the
 * injected Application, so it must run before onDestroy clears that field.
 */
package com.ixterio.sgj.bookkeeping.mvp.model;

import android.app.Application;
import android.support.annotation.StringRes;

import com.google.gson.Gson;
import com.ixterio.sgj.bookkeeping.R;
import com.ixterio.sgj.bookkeeping.dao.AccountBindDao;
import com.ixterio.sgj.bookkeeping.dao.AccountDao;
import com.ixterio.sgj.bookkeeping.dao.AccountSubjectDao;
import com.ixterio.sgj.bookkeeping.dao.FixedProductDao;
import com.ixterio.sgj.bookkeeping.entity.AccountSubject;
import com.ixterio.sgj.bookkeeping.entity.FirstLevelSubjectAmount;
import com.ixterio.sgj.bookkeeping.mvp.contract.BkMainContract;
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
public class BkMainModel extends BaseModel implements BkMainContract.Model {

    private Gson gson;
    private Application application;
    private AccountBindDao accountBindDao;
    private AccountDao accountDao;
    private FixedProductDao fixedProductDao;
    private AccountSubjectDao accountSubjectDao;

    @Inject
    public BkMainModel(IRepositoryManager repositoryManager, Gson gson, Application application, AccountBindDao accountBindDao, AccountDao accountDao, FixedProductDao fixedProductDao, AccountSubjectDao accountSubjectDao) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
        this.accountBindDao = accountBindDao;
        this.accountDao = accountDao;
        this.fixedProductDao = fixedProductDao;
        this.accountSubjectDao = accountSubjectDao;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<List<AccountSubject>> loadAccountSubjects() {
        return Observable.defer(new Callable<ObservableSource<? extends List<AccountSubject>>>() {
            @Override
            public ObservableSource<? extends List<AccountSubject>> call() throws Exception {
                List<AccountSubject> subjects = accountSubjectDao.getTopLevelSubjects();
                // A null DAO result becomes an empty list because Observable.just rejects null;
                // the mapping then has nothing to rename.
                return Observable.just(subjects == null ? new ArrayList<AccountSubject>() : subjects);
            }
        }).map(createSubjectLocalizer(false));

    }

    @Override
    public Observable<List<AccountSubject>> loadDefaultSubjects() {
        return Observable.defer(new Callable<ObservableSource<? extends List<AccountSubject>>>() {
            @Override
            public ObservableSource<? extends List<AccountSubject>> call() throws Exception {
                List<FirstLevelSubjectAmount> subjectRelatedAmounts = accountDao.getFirstLevelSubjectAmounts();
                List<AccountSubject> subjects = new ArrayList<>();
                // An absent or empty result yields an empty list, not an error.
                if(null != subjectRelatedAmounts && !subjectRelatedAmounts.isEmpty()){
                    for(FirstLevelSubjectAmount subjectRelatedAmount : subjectRelatedAmounts){
                        AccountSubject subject = new AccountSubject();
                        // Copies subject code, name and total from each row; the copied name
                        // survives only for codes the mapping below does not recognise.
                        subject.setSubject(subjectRelatedAmount.subject);
                        subject.setName(subjectRelatedAmount.subjectName);
                        subject.setAmount(subjectRelatedAmount.totalAmount);
                        subjects.add(subject);
                    }
                }

                return Observable.just(subjects);
            }
        }).map(createSubjectLocalizer(true));
    }

    /**
     * 创建一级科目本地化
     */
    private Function<List<AccountSubject>, List<AccountSubject>> createSubjectLocalizer(final boolean summary) {
        // Mutates each subject in place and returns the same list. For subject "1", summary true
        // gives bk_first_level_subject_name_1 and false gives bk_unspecified_subject_name_1, while
        // the description is bk_first_level_subject_desc_1 either way. Code "4" gets the same name
        // whatever the flag, code "9" takes its names from the _5 resources and its description
        // from desc_9, and any other code keeps its existing name and description.
        return new Function<List<AccountSubject>, List<AccountSubject>>() {
            @Override
            public List<AccountSubject> apply(List<AccountSubject> accountSubjects) throws Exception {
                if(null != accountSubjects){
                    for(AccountSubject subject : accountSubjects){
                        // getSubject must not return null, because a switch on a null String
                        // throws NullPointerException.
                        switch (subject.getSubject()){
                            case "3":
                                subject.setName(summary ? getLocalizedString(R.string.bk_first_level_subject_name_3) : getLocalizedString(R.string.bk_unspecified_subject_name_3));
                                subject.setDesc(getLocalizedString(R.string.bk_first_level_subject_desc_3));
                                break;
                            case "1":
                                subject.setName(summary ? getLocalizedString(R.string.bk_first_level_subject_name_1) : getLocalizedString(R.string.bk_unspecified_subject_name_1));
                                subject.setDesc(getLocalizedString(R.string.bk_first_level_subject_desc_1));
                                break;
                            case "2":
                                subject.setName(summary ? getLocalizedString(R.string.bk_first_level_subject_name_2) : getLocalizedString(R.string.bk_unspecified_subject_name_2));
                                subject.setDesc(getLocalizedString(R.string.bk_first_level_subject_desc_2));
                                break;
                            case "4":
                                subject.setName(getLocalizedString(R.string.bk_first_level_subject_name_4));
                                subject.setDesc(getLocalizedString(R.string.bk_first_level_subject_desc_4));
                                break;
                            case "9":
                                subject.setName(summary ? getLocalizedString(R.string.bk_first_level_subject_name_5) : getLocalizedString(R.string.bk_unspecified_subject_name_5));
                                subject.setDesc(getLocalizedString(R.string.bk_first_level_subject_desc_9));
                                break;
                        }
                    }
                }
                return accountSubjects;
            }
        };


    }

    private String getLocalizedString(@StringRes int resId, Object... formatArgs) {
        // Reads the application field, which onDestroy sets to null, so the localizer throws if it
        // renames a subject after destruction.
        return application.getString(resId, formatArgs);
    }

}
