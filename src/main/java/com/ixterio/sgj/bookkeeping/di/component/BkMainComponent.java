/*
 * Dagger component for BkMainFragment that combines AppComponent with BkMainModule and BkAppModule
 * under ActivityScope.
 */
package com.ixterio.sgj.bookkeeping.di.component;

import com.ixterio.sgj.bookkeeping.di.module.BkAppModule;
import com.ixterio.sgj.bookkeeping.di.module.BkMainModule;
import com.ixterio.sgj.bookkeeping.mvp.ui.fragment.BkMainFragment;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = {BkMainModule.class, BkAppModule.class})
public interface BkMainComponent {
    // Fills the fragment's @Inject members from this component.
    void inject(BkMainFragment bkMainFragment);
}
