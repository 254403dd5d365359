/*
 * Returns the MyDownloadView2 given to MyDownloadModule's constructor, the same instance on every
 * get().
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.mydownload.MyDownloadView2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view passed to the module's constructor.
 */
public final class MyDownloadViewFactory implements Factory<MyDownloadView2> {
  private final MyDownloadModule module;

  public MyDownloadViewFactory(MyDownloadModule module) {
    this.module = module;
  }

  @Override
  public MyDownloadView2 get() {
    // A view left null by the module's constructor is caught here on first request, with this
    // message.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MyDownloadViewFactory create(MyDownloadModule module) {
    return new MyDownloadViewFactory(module);
  }
}
