/*
 * Dagger component for BkAddOrganizationListActivity. Unlike most components here it lists no
 * BkAppModule, so only AppComponent and BkAddOrganizationListModule supply bindings.
 */
package com.ixterio.sgj.bookkeeping.di.component;

import com.ixterio.sgj.bookkeeping.di.module.BkAddOrganizationListModule;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkAddOrganizationListActivity;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = {BkAddOrganizationListModule.class})
public interface BkAddOrganizationListComponent {
    // Injects the activity's @Inject members from this component's graph.
    void injectBkAddOrganizationListActivity(BkAddOrganizationListActivity bkAddOrganizationListActivity);
}
