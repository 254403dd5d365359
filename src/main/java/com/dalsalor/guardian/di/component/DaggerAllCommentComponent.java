/*
 * Assembles the dependencies of AllCommentFragment and injects its AllCommentPresenter. The
 * Builder gathers an AllCommentModule and the shared AppComponent under either of two method
 * names, and build() fails unless both are present. The private constructor calls initialize,
 * which builds uncached wrappers over AppComponent services, then a cached AllCommentModel, two
 * cached module bindings and a cached presenter that depends on them. Injection only reads the
 * presenter, so it is constructed when the first fragment is injected and reused for later ones
 * through this component.
 */
package com.dalsalor.guardian.di.component;

import android.app.Application;

import com.dalsalor.guardian.di.module.AllCommentModule;
import com.dalsalor.guardian.di.module.AllCommentModelBindingProvider;
import com.dalsalor.guardian.di.module.AllCommentViewFactory;
import com.dalsalor.guardian.mvp.contract.AllCommentContract;
import com.dalsalor.guardian.mvp.model.AllCommentModel;
import com.dalsalor.guardian.mvp.model.AllCommentModelFactory;
import com.dalsalor.guardian.mvp.presenter.AllCommentPresenter;
import com.dalsalor.guardian.mvp.presenter.AllCommentPresenterFactory;
import com.dalsalor.guardian.mvp.ui.fragment.AllCommentFragment;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAllCommentComponent implements AllCommentComponent {
  // One AllCommentModel per component: DoubleCheck creates it on the first get() and returns the
  // same object afterwards.
  private Provider<AllCommentModel> allCommentModelProvider;

  // Built by AllCommentModelBindingProvider and handed to the presenter factory as its first
  // argument.
  private Provider<AllCommentContract.AllCommentContractView> viewProvider;

  private Provider<AllCommentContract.AllCommentContractModel> modelProvider;

  private AppManagerProvider appManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private HttpHandlerProvider httpHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  // The cached presenter that every other provider in this component is wired to feed.
  private Provider<AllCommentPresenter> presenterProvider;

  private DaggerAllCommentComponent(Builder builder) {
    // Wiring finishes inside the constructor, before build() returns, so inject always finds every
    // provider set.
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Wrappers come before the factories because each factory stores the provider references it is
    // given at creation; assigning a wrapper after its consumer would leave the consumer holding
    // null.
    this.appManagerProvider =
        new AppManagerProvider(builder.appComponent);

    this.gsonProvider =
        new GsonProvider(builder.appComponent);

    this.applicationProvider =
        new ApplicationProvider(builder.appComponent);

    this.allCommentModelProvider =
        DoubleCheck.provider(
            AllCommentModelFactory.create(appManagerProvider, gsonProvider, applicationProvider));

    // Takes the module and the cached model provider; the binding is itself cached, so its get()
    // yields one object per component.
    this.viewProvider =
        DoubleCheck.provider(
            AllCommentModelBindingProvider.create(builder.module, allCommentModelProvider));

    // Needs only the module, so its position is free as long as it precedes the presenter factory.
    this.modelProvider =
        DoubleCheck.provider(AllCommentViewFactory.create(builder.module));

    // The error handler, ImageLoader and AppManager wrappers feed only the presenter, hence their
    // place just before it.
    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(builder.appComponent);

    this.httpHandlerProvider =
        new HttpHandlerProvider(builder.appComponent);

    this.imageLoaderProvider =
        new ImageLoaderProvider(builder.appComponent);

    // The six providers are passed by position in the factory's parameter order; the fifth is the
    // ImageLoader wrapper and the sixth the AppManager wrapper.
    this.presenterProvider =
        DoubleCheck.provider(
            AllCommentPresenterFactory.create(
                viewProvider,
                modelProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                httpHandlerProvider,
                imageLoaderProvider));
  }

  @Override
  public void inject(AllCommentFragment fragment) {
    // presenterProvider is first resolved here, on the first injection; later fragments injected
    // through the same component receive the same presenter.
    injectAllCommentFragment(fragment);
  }

  // Injection for the fragment uses com.jess.arms.base.BaseFragment_MembersInjector, not the BaseActivity_MembersInjector call used for activities.
  private AllCommentFragment injectAllCommentFragment(AllCommentFragment instance) {
    // hands the presenter to the fragment
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  private static class AppManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      // Preconditions replaces a null from the AppComponent with a NullPointerException carrying
      // this message.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    GsonProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    RxErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  // Hands out the AppComponent's ImageLoader, calling the AppComponent anew on each get().
  private static class HttpHandlerProvider implements Provider<com.jess.arms.http.imageloader.ImageLoader> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    HttpHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.http.imageloader.ImageLoader get() {
      return Preconditions.checkNotNull(
          appComponent.imageLoader(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  // Hands out the AppComponent's AppManager.
  private static class ImageLoaderProvider implements Provider<com.jess.arms.integration.AppManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ImageLoaderProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Both setters reject null at once; repeated calls overwrite the earlier value.
  public static final class Builder {
    private AllCommentModule module;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    public Builder allCommentModule(AllCommentModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /** The names AllCommentFragment calls. */
    public Builder initialize(com.jess.arms.di.component.AppComponent appComponent) {
      // This is not the component's private initialize: it only forwards to appComponent(...) and
      // gets the same null check.
      return appComponent(appComponent);
    }

    public Builder module(AllCommentModule module) {
      // Forwards to allCommentModule(...), so both names fill the same field.
      return allCommentModule(module);
    }

    public AllCommentComponent build() {
      // The module is checked first, so a builder missing both inputs reports AllCommentModule.
      if (module == null) {
        throw new IllegalStateException(AllCommentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAllCommentComponent(this);
    }
  }
}
