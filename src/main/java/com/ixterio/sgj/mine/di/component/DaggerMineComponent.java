/*
 * Builds the graph for MineFragment from an AppComponent and two modules, MineModule and
 * UserInfoModule, all three required by the Builder. initialize chains a cached UserInfoModel into
 * UserInfoModule's contract binding, feeds that binding and the repository manager into a cached
 * MineModel, and then has MineModule wrap the model and supply the view. The presenter takes those
 * together with the error handler, AppManager, Application and Gson. inject writes the presenter
 * through the BaseLazyFragment members injector and sets the fragment's image loader separately.
 */
package com.ixterio.sgj.mine.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.ixterio.sgj.libbese.base.BaseLazyFragment_MembersInjector;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.http.imageloader.ImageLoader;
import com.ixterio.sgj.libbese.integration.AppManager;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;
import com.ixterio.sgj.mine.di.module.MineModule;
import com.ixterio.sgj.mine.di.module.MineModule_ProvideMineModelFactory;
import com.ixterio.sgj.mine.di.module.MineModule_ProvideMineViewFactory;
import com.ixterio.sgj.mine.di.module.UserInfoModule;
import com.ixterio.sgj.mine.di.module.UserInfoModule_ProvideUserInfoModelFactory;
import com.ixterio.sgj.mine.mvp.contract.MineContract;
import com.ixterio.sgj.mine.mvp.contract.UserInfoContract;
import com.ixterio.sgj.mine.mvp.model.MineModel;
import com.ixterio.sgj.mine.mvp.model.MineModel_Factory;
import com.ixterio.sgj.mine.mvp.model.UserInfoModel;
import com.ixterio.sgj.mine.mvp.model.UserInfoModel_Factory;
import com.ixterio.sgj.mine.mvp.presenter.MinePresenter;
import com.ixterio.sgj.mine.mvp.presenter.MinePresenter_Factory;
import com.ixterio.sgj.mine.mvp.ui.fragment.MineFragment;
import com.ixterio.sgj.mine.mvp.ui.fragment.MineFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Fragment graph for MineFragment. UserInfoModule only supplies the user info model here; its view
 * is not used.
 */
public final class DaggerMineComponent implements MineComponent {
  /**
   * Shared input: both UserInfoModel and MineModel receive this same adapter.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  /**
   * Used by UserInfoModel and again by the presenter; each get() goes back to AppComponent.
   */
  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<UserInfoModel> userInfoModelProvider;

  /**
   * Contract-typed binding from UserInfoModule; MineModel depends on this rather than on
   * UserInfoModel directly.
   */
  private Provider<UserInfoContract.Model> userInfoModelContractProvider;

  /**
   * Cached per component; built from only the repository manager and the user-info contract
   * binding.
   */
  private Provider<MineModel> mineModelProvider;

  private Provider<MineContract.Model> mineModelContractProvider;

  private Provider<MineContract.View> mineViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  /**
   * Cached, so fragments injected by one component share a presenter.
   */
  private Provider<MinePresenter> minePresenterProvider;

  /**
   * Private; Builder.build confirms that all three inputs are set first.
   */
  private DaggerMineComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create call captures a field's current value, so every provider is assigned before it is
   * passed on. If the MineModel step ran before the user-info binding, MineModel's factory would
   * get null. DoubleCheck delays construction until its first get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new com_ixterio_sgj_libbese_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider =
        new com_ixterio_sgj_libbese_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider =
        new com_ixterio_sgj_libbese_di_component_AppComponent_application(builder.appComponent);
    // MineModel delegates both of its requests to this UserInfoModel.
    this.userInfoModelProvider =
        DoubleCheck.provider(
            UserInfoModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    // Reads builder.userInfoModule, so this step depends on the second module that only this
    // component requires.
    this.userInfoModelContractProvider =
        DoubleCheck.provider(
            UserInfoModule_ProvideUserInfoModelFactory.create(
                builder.userInfoModule, userInfoModelProvider));
    // Unlike UserInfoModel, MineModel takes no Gson or Application; its arguments are the
    // repository manager and the user-info contract binding.
    this.mineModelProvider =
        DoubleCheck.provider(
            MineModel_Factory.create(repositoryManagerProvider, userInfoModelContractProvider));
    this.mineModelContractProvider =
        DoubleCheck.provider(
            MineModule_ProvideMineModelFactory.create(builder.mineModule, mineModelProvider));
    this.mineViewProvider =
        DoubleCheck.provider(
            MineModule_ProvideMineViewFactory.create(builder.mineModule));
    this.rxErrorHandlerProvider =
        new com_ixterio_sgj_libbese_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.appManagerProvider =
        new com_ixterio_sgj_libbese_di_component_AppComponent_appManager(builder.appComponent);
    this.imageLoaderProvider =
        new com_ixterio_sgj_libbese_di_component_AppComponent_imageLoader(builder.appComponent);
    // Positional order: model, view, error handler, AppManager, Application, Gson. Application and
    // AppManager come in the opposite order from the other components' presenters.
    this.minePresenterProvider =
        DoubleCheck.provider(
            MinePresenter_Factory.create(
                mineModelContractProvider,
                mineViewProvider,
                rxErrorHandlerProvider,
                appManagerProvider,
                applicationProvider,
                gsonProvider));
  }

  @Override
  public void inject(MineFragment fragment) {
    injectMineFragment(fragment);
  }

  /**
   * Uses the lazy-fragment injector's injectMPresenter rather than the activity one. The image
   * loader is fetched from AppComponent on each call, with no caching here.
   */
  private MineFragment injectMineFragment(MineFragment instance) {
    BaseLazyFragment_MembersInjector.injectMPresenter(instance, minePresenterProvider.get());
    MineFragment_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    return instance;
  }

  /**
   * Collects three required inputs. Repeated build calls yield separate components with separate
   * cached models and presenters.
   */
  public static final class Builder {
    private MineModule mineModule;

    private UserInfoModule userInfoModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks run in the order mineModule, userInfoModule, appComponent. For example, setting only
     * mineModule and appComponent makes build throw IllegalStateException with
     * "com.ixterio.sgj.mine.di.module.UserInfoModule must be set".
     */
    public MineComponent build() {
      if (mineModule == null) {
        throw new IllegalStateException(MineModule.class.getCanonicalName() + " must be set");
      }
      if (userInfoModule == null) {
        throw new IllegalStateException(UserInfoModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMineComponent(this);
    }

    public Builder mineModule(MineModule mineModule) {
      this.mineModule = Preconditions.checkNotNull(mineModule);
      return this;
    }

    /**
     * Null fails immediately with NullPointerException instead of waiting for build.
     */
    public Builder userInfoModule(UserInfoModule userInfoModule) {
      this.userInfoModule = Preconditions.checkNotNull(userInfoModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapter pattern shared by all five nested classes: each get() calls its AppComponent method
   * and throws NullPointerException with the given message on null.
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

  /**
   * Consumed only by the presenter factory in this component.
   */
  private static class com_ixterio_sgj_libbese_di_component_AppComponent_rxErrorHandler
      implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    com_ixterio_sgj_libbese_di_component_AppComponent_rxErrorHandler(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
