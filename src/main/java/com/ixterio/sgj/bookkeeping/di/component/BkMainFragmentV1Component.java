/*
 * Dagger component for BkMainFragmentV1Fragment. It lists no BkAppModule, so AppComponent and
 * BkMainFragmentV1Module are its only sources.
 */
package com.ixterio.sgj.bookkeeping.di.component;

import com.ixterio.sgj.bookkeeping.di.module.BkMainFragmentV1Module;
import com.ixterio.sgj.bookkeeping.mvp.ui.fragment.BkMainFragmentV1Fragment;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = {BkMainFragmentV1Module.class})
public interface BkMainFragmentV1Component {
    // Injects the fragment; Dagger ignores the method name.
    void injectBkMainFragmentV1Fragment(BkMainFragmentV1Fragment bkMainFragmentV1Fragment);
}
