/*
 * Dagger component for BkBackupActivityActivity that uses only AppComponent and
 * BkBackupActivityModule, with no BkAppModule.
 */
package com.ixterio.sgj.bookkeeping.di.component;

import com.ixterio.sgj.bookkeeping.di.module.BkBackupActivityModule;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkBackupActivityActivity;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = {BkBackupActivityModule.class})
public interface BkBackupActivityComponent {
    // Fills the activity's injected members from this graph.
    void inject(BkBackupActivityActivity bkBackupActivityActivity);
}
