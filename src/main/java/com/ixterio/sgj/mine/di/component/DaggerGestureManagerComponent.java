/*
 * Supplies GestureManagerActivity with a GestureManagerPresenter whose only dependency is the view
 * taken from GestureManagerModule. build() requires both the module and an AppComponent.
 * initialize then creates the cached view provider before the cached presenter that reads it, and
 * inject() stores the presenter through BaseActivity_MembersInjector.
 */
package com.ixterio.sgj.mine.di.component;

import com.ixterio.sgj.libbese.base.BaseActivity_MembersInjector;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.mine.di.module.GestureManagerModule;
import com.ixterio.sgj.mine.di.module.GestureManagerModule_ProvideGestureManagerActivityViewFactory;
import com.ixterio.sgj.mine.mvp.contract.GestureManagerContract;
import com.ixterio.sgj.mine.mvp.presenter.GestureManagerPresenter;
import com.ixterio.sgj.mine.mvp.presenter.GestureManagerPresenter_Factory;
import com.ixterio.sgj.mine.mvp.ui.activity.GestureManagerActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Activity-scoped graph for GestureManagerActivity. The presenter has no model; AppComponent is
 * required by the component's declaration but supplies nothing to it.
 */
public final class DaggerGestureManagerComponent implements GestureManagerComponent {
  /**
   * This is the view from the module, cached per component. It must be assigned before the
   * presenter because the presenter factory captures this field.
   */
  private Provider<GestureManagerContract.View> gestureManagerViewProvider;

  /**
   * The presenter is built on the first injection and reused for every later injection on this
   * component.
   */
  private Provider<GestureManagerPresenter> gestureManagerPresenterProvider;

  private DaggerGestureManagerComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The view is assigned first; reversing the two assignments would hand the presenter factory a
   * null provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.gestureManagerViewProvider =
        DoubleCheck.provider(
            GestureManagerModule_ProvideGestureManagerActivityViewFactory.create(
                builder.gestureManagerModule));
    this.gestureManagerPresenterProvider =
        DoubleCheck.provider(GestureManagerPresenter_Factory.create(gestureManagerViewProvider));
  }

  @Override
  public void inject(GestureManagerActivity activity) {
    injectGestureManagerActivity(activity);
  }

  private GestureManagerActivity injectGestureManagerActivity(GestureManagerActivity instance) {
    // The first get() builds the presenter from the cached view, and later calls return that same
    // presenter.
    BaseActivity_MembersInjector.injectPresenter(instance, gestureManagerPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private GestureManagerModule gestureManagerModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked before AppComponent, and an IllegalStateException names the missing
     * type.
     */
    public GestureManagerComponent build() {
      if (gestureManagerModule == null) {
        throw new IllegalStateException(
            GestureManagerModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGestureManagerComponent(this);
    }

    public Builder gestureManagerModule(GestureManagerModule gestureManagerModule) {
      // A null argument fails here with a NullPointerException, before build() is ever called.
      this.gestureManagerModule = Preconditions.checkNotNull(gestureManagerModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // AppComponent must be set even though initialize never reads it, because build() rejects a
      // builder without it.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
