package com.dalsalor.guardian.mvp.model;

import android.app.Application;

/**
 * Provider factory for MessageCenterModel; it asks the providers afresh on every call.
 */
public final class MessageCenterModelFactory
    implements a.a.b_2 {
  private final javax.a.a_2<com.jess.arms.b.j> repositoryManagerProvider;

  private final javax.a.a_2<com.google.gson.e> gsonProvider;

  private final javax.a.a_2<Application> applicationProvider;

  public MessageCenterModelFactory(javax.a.a_2<com.jess.arms.b.j> repositoryManagerProvider,
      javax.a.a_2<com.google.gson.e> gsonProvider, javax.a.a_2<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Each call builds a new MessageCenterModel; instances are never reused.
   */
  @Override
  public Object get() {
    return newInstance();
  }

  public MessageCenterModel newInstance() {
    return new MessageCenterModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static MessageCenterModelFactory create(javax.a.a_2<com.jess.arms.b.j> repositoryManagerProvider,
      javax.a.a_2<com.google.gson.e> gsonProvider, javax.a.a_2<Application> applicationProvider) {
    return new MessageCenterModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
