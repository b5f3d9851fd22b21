/*
 * Binds the second-level subject list screen's pieces: the view passed in at construction, the
 * concrete model that injection builds, exposed as the contract's Model, and an adapter created
 * here with no arguments.
 */
package com.ixterio.sgj.bookkeeping.di.module;

import com.ixterio.sgj.bookkeeping.mvp.contract.BkSecondLevelSubjectListContract;
import com.ixterio.sgj.bookkeeping.mvp.model.BkSecondLevelSubjectListModel;
import com.ixterio.sgj.bookkeeping.mvp.ui.adapter.BkSecondLevelSubjectAdapter;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class BkSecondLevelSubjectListModule {
    /**
     * Set once in the constructor and handed back unchanged by provideView; a null here only
     * surfaces when the view is requested.
     */
    private BkSecondLevelSubjectListContract.View view;

    public BkSecondLevelSubjectListModule(BkSecondLevelSubjectListContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    BkSecondLevelSubjectListContract.View provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    BkSecondLevelSubjectListContract.Model provideModel(BkSecondLevelSubjectListModel model) {
        return model;
    }

    @ActivityScope
    @Provides
    BkSecondLevelSubjectAdapter provideAdapter() {
        // Each call builds a separate adapter; any reuse under the activity scope has to come from
        // the component, not from this method.
        return new BkSecondLevelSubjectAdapter();
    }

}
