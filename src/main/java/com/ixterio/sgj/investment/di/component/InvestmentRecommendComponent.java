/*
 * Declares the Dagger component that combines InvestmentRecommendModule bindings with
 * AppComponent's exposed objects and injects them into InvestRecommendFragment, one instance per
 * scoped binding per component.
 */
package com.ixterio.sgj.investment.di.component;

import com.ixterio.sgj.investment.di.module.InvestmentRecommendModule;
import com.ixterio.sgj.investment.mvp.ui.fragment.InvestRecommendFragment;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = {InvestmentRecommendModule.class}, dependencies = {AppComponent.class})
public interface InvestmentRecommendComponent {
    void inject(InvestRecommendFragment detailGoldFragment);
}
