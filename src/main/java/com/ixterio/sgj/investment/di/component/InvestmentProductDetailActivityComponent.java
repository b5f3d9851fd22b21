/*
 * Declares the Dagger component that builds the product detail activity's objects from
 * InvestmentProductDetailActivityModule plus what AppComponent exposes, then injects them into the
 * activity; @ActivityScope bindings are created once per component instance.
 */
package com.ixterio.sgj.investment.di.component;

import com.ixterio.sgj.investment.di.module.InvestmentProductDetailActivityModule;
import com.ixterio.sgj.investment.mvp.ui.activity.InvestmentProductDetailActivityActivity;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = {InvestmentProductDetailActivityModule.class}, dependencies = {AppComponent.class})
public interface InvestmentProductDetailActivityComponent {
    void inject(InvestmentProductDetailActivityActivity activity);
}
