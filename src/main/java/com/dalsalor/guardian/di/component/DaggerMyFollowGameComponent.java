/*
 * Creates the presenter for MyFollowGameFragment from a MyFollowGameModule and the shared
 * AppComponent, then sets it on the fragment. The Builder collects both inputs and build rejects a
 * missing one. In the constructor, cached providers run from MyFollowGameModel through the
 * module's provideModel and provideView to the presenter factory, which also pulls four app
 * services through method references. Everything is built on the first inject and reused by later
 * injects on the same component.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.di.module.MyFollowGameModule;
import com.dalsalor.guardian.mvp.contract.MyFollowGameContract;
import com.dalsalor.guardian.mvp.model.MyFollowGameModel;
import com.dalsalor.guardian.mvp.model.MyFollowGameModelFactory;
import com.dalsalor.guardian.mvp.presenter.MyFollowGamePresenter;
import com.dalsalor.guardian.mvp.presenter.MyFollowGamePresenterFactory;
import com.dalsalor.guardian.mvp.ui.fragment.MyFollowGameFragment;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Wires MyFollowGameFragment to its presenter. One model and one presenter per built component.
 */
public final class DaggerMyFollowGameComponent implements MyFollowGameComponent {
  /**
   * This is the only field kept, and it holds the whole provider chain.
   */
  private Provider<MyFollowGamePresenter> presenterProvider;

  @SuppressWarnings("unchecked")
  private DaggerMyFollowGameComponent(Builder builder) {
    final AppComponent app = builder.appComponent;
    final MyFollowGameModule module = builder.module;
    // The repositoryManager, gson and application references call the AppComponent per get().
    // DoubleCheck means the model is built, and they are asked, once.
    Provider<MyFollowGameModel> modelObject = DoubleCheck.provider(MyFollowGameModelFactory.create(app::repositoryManager, app::gson, app::application));
    // provideModel wraps the single cached MyFollowGameModel. The module was captured from the
    // builder at construction time.
    Provider<MyFollowGameContract.IMyFollowGameModel> model = DoubleCheck.provider(() -> module.provideModel(modelObject.get()));
    // The cached provideView result gives the presenter one view instance per component.
    Provider<MyFollowGameContract.MyFollowGameModel2> view = DoubleCheck.provider(() -> module.provideView());
    // The presenter is not created here; the factory runs on the first presenterProvider.get().
    this.presenterProvider = DoubleCheck.provider(MyFollowGamePresenterFactory.create(
        model, view, app::rxErrorHandler, app::application, app::imageLoader, app::appManager));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(MyFollowGameFragment fragment) {
    // The first call constructs the chain, and a second fragment injected here gets the same
    // presenter.
    BaseFragment_MembersInjector.injectMPresenter(fragment, presenterProvider.get());
  }

  public static final class Builder {
    private MyFollowGameModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * The module is checked before the AppComponent, so if both are absent the exception names
     * MyFollowGameModule.
     */
    public MyFollowGameComponent build() {
      if (module == null) {
        throw new IllegalStateException(MyFollowGameModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyFollowGameComponent(this);
    }

    public Builder module(MyFollowGameModule module) {
      // Null fails here with NullPointerException rather than at build.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
