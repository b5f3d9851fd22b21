/*
 * Builds AssetLiAbilityRatioPresenter instances for Dagger from seven providers that are held from
 * construction. Each get() pulls six dependencies for the presenter's constructor. It then pulls
 * the seventh and hands it to AssetLiAbilityRatioPresenter_MembersInjector, which assigns the
 * presenter's profitItemPresenter field. The static create() builds the factory from the same
 * seven providers.
 */
package com.ixterio.sgj.bookkeeping.mvp.presenter;

import android.app.Application;

import com.ixterio.sgj.bookkeeping.mvp.contract.AssetLiAbilityRatioContract;
import com.ixterio.sgj.libbese.http.imageloader.ImageLoader;
import com.ixterio.sgj.libbese.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Implements Dagger's Factory, so it is itself a Provider of the presenter and a component can
 * call it directly.
 */
public final class AssetLiAbilityRatioPresenter_Factory implements Factory<AssetLiAbilityRatioPresenter> {
  private final Provider<AssetLiAbilityRatioContract.Model> modelProvider;

  private final Provider<AssetLiAbilityRatioContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Supplies the one dependency that is set by field injection rather than through the
   * constructor.
   */
  private final Provider<BkMainPureProfitItemPresenter> pureProfitItemPresenterProvider;

  /**
   * Only stores the providers; no dependency is fetched until get() runs.
   */
  public AssetLiAbilityRatioPresenter_Factory(
      Provider<AssetLiAbilityRatioContract.Model> modelProvider,
      Provider<AssetLiAbilityRatioContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<BkMainPureProfitItemPresenter> pureProfitItemPresenterProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.pureProfitItemPresenterProvider = pureProfitItemPresenterProvider;
  }

  @Override
  public AssetLiAbilityRatioPresenter get() {
    // Arguments are evaluated left to right, so the six providers are queried in the constructor's
    // parameter order. Every call builds a new presenter.
    AssetLiAbilityRatioPresenter instance =
        new AssetLiAbilityRatioPresenter(
            modelProvider.get(),
            viewProvider.get(),
            errorHandlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get());
    // This runs after construction, so profitItemPresenter is still unset while the presenter's
    // constructor body executes.
    AssetLiAbilityRatioPresenter_MembersInjector.injectPureProfitItemPresenter(
        instance, pureProfitItemPresenterProvider.get());
    return instance;
  }

  public static Factory<AssetLiAbilityRatioPresenter> create(
      Provider<AssetLiAbilityRatioContract.Model> modelProvider,
      Provider<AssetLiAbilityRatioContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<BkMainPureProfitItemPresenter> pureProfitItemPresenterProvider) {
    return new AssetLiAbilityRatioPresenter_Factory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider,
        pureProfitItemPresenterProvider);
  }
}
