/*
 * Dagger component for BkAddCreditCardFragment that draws on AppComponent plus
 * BkAddCreditCardModule and BkAppModule, with scoped bindings cached per component instance.
 */
package com.ixterio.sgj.bookkeeping.di.component;

import com.ixterio.sgj.bookkeeping.di.module.BkAppModule;
import com.ixterio.sgj.bookkeeping.di.module.BkAddCreditCardModule;
import com.ixterio.sgj.bookkeeping.mvp.ui.fragment.BkAddCreditCardFragment;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = {BkAddCreditCardModule.class, BkAppModule.class})
public interface BkAddCreditCardComponent {
    // Sets the fragment's @Inject members from this component's bindings.
    void inject(BkAddCreditCardFragment bkAddCreditCardFragment);
}
