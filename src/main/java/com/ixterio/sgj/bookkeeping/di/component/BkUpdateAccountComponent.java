/*
 * Declares an activity-scoped Dagger component that injects the seven account-editing fragments,
 * with one inject overload per fragment class. Bindings come from BkUpdateAccountModule,
 * BkAccountModule and BkAppModule, plus whatever AppComponent exposes, and scoped bindings are
 * shared by all fragments injected through the same component instance.
 */
package com.ixterio.sgj.bookkeeping.di.component;

import com.ixterio.sgj.bookkeeping.di.module.BkAccountModule;
import com.ixterio.sgj.bookkeeping.di.module.BkAppModule;
import com.ixterio.sgj.bookkeeping.di.module.BkUpdateAccountModule;
import com.ixterio.sgj.bookkeeping.mvp.ui.fragment.BkUpdateAssetsAccountFragment;
import com.ixterio.sgj.bookkeeping.mvp.ui.fragment.BkUpdateCashAccountFragment;
import com.ixterio.sgj.bookkeeping.mvp.ui.fragment.BkUpdateCreditCardAccountFragment;
import com.ixterio.sgj.bookkeeping.mvp.ui.fragment.BkUpdateDebtAccountFragment;
import com.ixterio.sgj.bookkeeping.mvp.ui.fragment.BkUpdateDepositAccountFragment;
import com.ixterio.sgj.bookkeeping.mvp.ui.fragment.BkUpdateFinancialAccountFragment;
import com.ixterio.sgj.bookkeeping.mvp.ui.fragment.BkUpdateInvestmentAccountFragment;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;

import dagger.Component;

/**
 * 创建账户
 */

@ActivityScope
@Component(modules = {
        BkUpdateAccountModule.class, BkAccountModule.class, BkAppModule.class},
        dependencies = AppComponent.class)
public interface BkUpdateAccountComponent {

    // The overload is picked by the argument's static type, so each fragment must be passed as its
    // concrete class; a reference typed as a common supertype matches no overload and fails to
    // compile.
    void inject(BkUpdateCashAccountFragment fragment);

    void inject(BkUpdateDepositAccountFragment fragment);

    void inject(BkUpdateCreditCardAccountFragment fragment);

    void inject(BkUpdateDebtAccountFragment fragment);

    void inject(BkUpdateInvestmentAccountFragment fragment);

    void inject(BkUpdateFinancialAccountFragment fragment);

    void inject(BkUpdateAssetsAccountFragment fragment);
}
