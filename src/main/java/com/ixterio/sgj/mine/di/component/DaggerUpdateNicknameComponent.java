/*
 * Wires the nickname-edit screen: initialize links the providers, and inject fetches the presenter
 * and sets it on the activity. Six AppComponent values (repository manager, Gson, application,
 * error handler, image loader, app manager) are read through adapter providers that call the
 * AppComponent on every get. Two models are built from the same three inputs, UpdateNicknameModel
 * behind the contract interface and a separate UserInfoModel, and both go to the presenter.
 * Models, view and presenter are held by DoubleCheck, so each is created once per component
 * instance when inject first asks for the presenter.
 */
package com.ixterio.sgj.mine.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.ixterio.sgj.libbese.base.BaseActivity_MembersInjector;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.http.imageloader.ImageLoader;
import com.ixterio.sgj.libbese.integration.AppManager;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;
import com.ixterio.sgj.mine.di.module.UpdateNicknameModule;
import com.ixterio.sgj.mine.di.module.UpdateNicknameModule_ProvideUpdateNicknameModelFactory;
import com.ixterio.sgj.mine.di.module.UpdateNicknameModule_ProvideUpdateNicknameViewFactory;
import com.ixterio.sgj.mine.mvp.contract.UpdateNicknameContract;
import com.ixterio.sgj.mine.mvp.model.UpdateNicknameModel;
import com.ixterio.sgj.mine.mvp.model.UpdateNicknameModel_Factory;
import com.ixterio.sgj.mine.mvp.model.UserInfoModel;
import com.ixterio.sgj.mine.mvp.model.UserInfoModel_Factory;
import com.ixterio.sgj.mine.mvp.presenter.UpdateNicknamePresenter;
import com.ixterio.sgj.mine.mvp.presenter.UpdateNicknamePresenter_Factory;
import com.ixterio.sgj.mine.mvp.ui.activity.UpdateNicknameActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Activity-scoped graph for UpdateNicknameActivity.
 */
public final class DaggerUpdateNicknameComponent implements UpdateNicknameComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  /**
   * Passed to both model factories; because this adapter does not cache, each model's construction
   * calls AppComponent.gson() on its own.
   */
  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Cached concrete model; the contract provider below receives this provider and exposes the
   * model as UpdateNicknameContract.Model.
   */
  private Provider<UpdateNicknameModel> updateNicknameModelProvider;

  private Provider<UpdateNicknameContract.Model> updateNicknameModelContractProvider;

  private Provider<UpdateNicknameContract.View> updateNicknameViewProvider;

  /**
   * Error handler, image loader and app manager feed only the presenter factory.
   */
  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * A separate DoubleCheck from updateNicknameModelProvider, so the presenter receives two
   * distinct model objects even though both are built from the same repository manager, Gson and
   * application providers.
   */
  private Provider<UserInfoModel> userInfoModelProvider;

  /**
   * Cached presenter; all inject calls on one component instance share it.
   */
  private Provider<UpdateNicknamePresenter> updateNicknamePresenterProvider;

  private DaggerUpdateNicknameComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Order matters: every provider handed to a factory below must already be assigned, since
    // factories keep the provider references and would otherwise hold null.
    this.repositoryManagerProvider =
        new com_ixterio_sgj_libbese_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider =
        new com_ixterio_sgj_libbese_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider =
        new com_ixterio_sgj_libbese_di_component_AppComponent_application(builder.appComponent);
    // On first get this asks the AppComponent for repository manager, Gson and application, builds
    // the model and keeps it; later gets skip the AppComponent.
    this.updateNicknameModelProvider =
        DoubleCheck.provider(
            UpdateNicknameModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    this.updateNicknameModelContractProvider =
        DoubleCheck.provider(
            UpdateNicknameModule_ProvideUpdateNicknameModelFactory.create(
                builder.updateNicknameModule, updateNicknameModelProvider));
    // Depends only on the module, so the view can be supplied without any AppComponent lookup.
    this.updateNicknameViewProvider =
        DoubleCheck.provider(
            UpdateNicknameModule_ProvideUpdateNicknameViewFactory.create(builder.updateNicknameModule));
    this.rxErrorHandlerProvider =
        new com_ixterio_sgj_libbese_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider =
        new com_ixterio_sgj_libbese_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider =
        new com_ixterio_sgj_libbese_di_component_AppComponent_appManager(builder.appComponent);
    // The presenter sends the nickname through this model, injected into its field.
    this.userInfoModelProvider =
        DoubleCheck.provider(
            UserInfoModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    // Seven providers in the parameter order of UpdateNicknamePresenter_Factory.create; the first
    // get here triggers creation of both models and the view plus every AppComponent lookup in the
    // list.
    this.updateNicknamePresenterProvider =
        DoubleCheck.provider(
            UpdateNicknamePresenter_Factory.create(
                updateNicknameModelContractProvider,
                updateNicknameViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider,
                userInfoModelProvider));
  }

  @Override
  public void inject(UpdateNicknameActivity activity) {
    // Delegates to the private injector so the member-setting steps live in one place.
    injectUpdateNicknameActivity(activity);
  }

  private UpdateNicknameActivity injectUpdateNicknameActivity(UpdateNicknameActivity instance) {
    // The presenter comes from the cached provider, so repeated inject calls on the same component
    // set the same presenter.
    BaseActivity_MembersInjector.injectPresenter(instance, updateNicknamePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private UpdateNicknameModule updateNicknameModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException for the first missing dependency, checking the module before
     * the AppComponent.
     */
    public UpdateNicknameComponent build() {
      if (updateNicknameModule == null) {
        throw new IllegalStateException(UpdateNicknameModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUpdateNicknameComponent(this);
    }

    public Builder updateNicknameModule(UpdateNicknameModule updateNicknameModule) {
      // Rejects null immediately with a NullPointerException; a repeated call replaces the earlier
      // module.
      this.updateNicknameModule = Preconditions.checkNotNull(updateNicknameModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Same immediate null check as the module setter, so build only has to detect a setter that
      // was never called.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * The adapter classes below share one pattern: hold the AppComponent, call one accessor per get,
   * and turn a null result into a NullPointerException; none of them caches.
   */
  private static class com_ixterio_sgj_libbese_di_component_AppComponent_appManager
      implements Provider<AppManager> {
    private final AppComponent appComponent;

    com_ixterio_sgj_libbese_di_component_AppComponent_appManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_ixterio_sgj_libbese_di_component_AppComponent_application
      implements Provider<Application> {
    private final AppComponent appComponent;

    com_ixterio_sgj_libbese_di_component_AppComponent_application(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_ixterio_sgj_libbese_di_component_AppComponent_gson
      implements Provider<Gson> {
    private final AppComponent appComponent;

    com_ixterio_sgj_libbese_di_component_AppComponent_gson(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      // A null Gson fails here, during model construction, rather than later inside the model.
      return Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_ixterio_sgj_libbese_di_component_AppComponent_imageLoader
      implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    com_ixterio_sgj_libbese_di_component_AppComponent_imageLoader(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(
          appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_ixterio_sgj_libbese_di_component_AppComponent_repositoryManager
      implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_ixterio_sgj_libbese_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_ixterio_sgj_libbese_di_component_AppComponent_rxErrorHandler
      implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    com_ixterio_sgj_libbese_di_component_AppComponent_rxErrorHandler(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      // A null error handler is caught here before it reaches the presenter constructor.
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
