/*
 * Builds ReplyCommentModel objects for Dagger: create or the constructor stores three providers,
 * and get asks each of them once and passes the three values to the model constructor.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new ReplyCommentModel from the repository manager, Gson and the Application.
 */
public final class ReplyCommentModelFactory implements Factory<ReplyCommentModel> {
  /**
   * Final and set only in the constructor, as are the Gson and Application provider fields, so the
   * sources stay fixed for the factory's life.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public ReplyCommentModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ReplyCommentModel get() {
    // Arguments are evaluated left to right (repository manager, Gson, Application); an exception
    // from a provider means no model is built, and a null is passed on unchecked.
    return new ReplyCommentModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static ReplyCommentModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new ReplyCommentModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
