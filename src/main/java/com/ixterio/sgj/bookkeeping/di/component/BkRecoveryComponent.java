/*
 * Dagger component for BkRecoveryActivity that uses only AppComponent and BkRecoveryModule.
 */
package com.ixterio.sgj.bookkeeping.di.component;

import com.ixterio.sgj.bookkeeping.di.module.BkRecoveryModule;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkRecoveryActivity;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = {BkRecoveryModule.class})
public interface BkRecoveryComponent {
    // Fills the activity's @Inject members from this graph.
    void inject(BkRecoveryActivity bkRecoveryActivity);
}
