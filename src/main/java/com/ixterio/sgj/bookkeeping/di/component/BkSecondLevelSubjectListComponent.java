/*
 * Dagger component that injects BkSecondLevelSubjectListFragment, joining AppComponent with
 * BkSecondLevelSubjectListModule and BkAppModule, and caching scoped bindings per built component.
 */
package com.ixterio.sgj.bookkeeping.di.component;

import com.ixterio.sgj.bookkeeping.di.module.BkAppModule;
import com.ixterio.sgj.bookkeeping.di.module.BkSecondLevelSubjectListModule;
import com.ixterio.sgj.bookkeeping.mvp.ui.fragment.BkSecondLevelSubjectListFragment;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = {BkSecondLevelSubjectListModule.class, BkAppModule.class})
public interface BkSecondLevelSubjectListComponent {
    // Sets the fragment's injected members; it does not create the fragment.
    void inject(BkSecondLevelSubjectListFragment bkSecondLevelSubjectListFragment);
}
