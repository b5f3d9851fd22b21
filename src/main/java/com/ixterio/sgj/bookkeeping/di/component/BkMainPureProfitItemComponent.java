/*
 * Dagger component that injects BkMainPureProfitItemView from AppComponent,
 * BkMainPureProfitItemModule and BkAppModule. AssetLiAbilityRatioComponent also uses that module,
 * but keeps its own instances.
 */
package com.ixterio.sgj.bookkeeping.di.component;

import com.ixterio.sgj.bookkeeping.di.module.BkAppModule;
import com.ixterio.sgj.bookkeeping.di.module.BkMainPureProfitItemModule;
import com.ixterio.sgj.bookkeeping.mvp.ui.widget.BkMainPureProfitItemView;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = {BkMainPureProfitItemModule.class, BkAppModule.class})
public interface BkMainPureProfitItemComponent {
    // Members injection for the widget view.
    void injectBkMainPureProfitItemView(BkMainPureProfitItemView bkMainPureProfitItemView);
}
