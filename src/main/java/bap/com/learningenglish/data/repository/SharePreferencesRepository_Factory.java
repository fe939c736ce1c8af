/*
 * Dagger's factory for SharePreferencesRepository. get() asks the provider for a Context and
 * builds a repository around it.
 */
package bap.com.learningenglish.data.repository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() asks every provider again and builds a new SharePreferencesRepository.
 */
public final class SharePreferencesRepository_Factory implements Factory<SharePreferencesRepository> {
  private final Provider<Context> contextProvider;

  public SharePreferencesRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharePreferencesRepository get() {
    // The context passed in is whatever Context binding the component supplies.
    return new SharePreferencesRepository(contextProvider.get());
  }

  public static Factory<SharePreferencesRepository> create(Provider<Context> contextProvider) {
    return new SharePreferencesRepository_Factory(contextProvider);
  }
}
