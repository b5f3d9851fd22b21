package com.ixterio.sgj.investment.di.component;

import com.ixterio.sgj.investment.di.module.InvestmentModule;
import com.ixterio.sgj.investment.mvp.ui.fragment.InvestmentFragment;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;

import dagger.Component;

/**
 * Activity scope applied to the market fragment: scoped bindings last as long as one built
 * component instance.
 */
@ActivityScope
@Component(modules = {InvestmentModule.class}, dependencies = {AppComponent.class})
public interface InvestmentComponent {
    // Injects the fragment's presenter; AppComponent must be supplied when building.
    void inject(InvestmentFragment fragment);
}
