/*
 * Binds Context into Dagger's graph. get fetches the MainApplication from its provider and lets
 * the held AppModule turn it into the Context. Each get repeats the call, and nothing is stored.
 */
package bap.com.learningenglish.module;

import android.content.Context;

import bap.com.learningenglish.MainApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Produces the Context by passing the MainApplication from applicationProvider to
 * AppModule.provideContext.
 */
public final class AppModule_ProvideContextFactory implements Factory<Context> {
  private final AppModule module;

  private final Provider<MainApplication> applicationProvider;

  public AppModule_ProvideContextFactory(AppModule module,
      Provider<MainApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    // A null result is rejected with NullPointerException, so this binding never yields null.
    return Preconditions.checkNotNull(
        module.provideContext(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(AppModule module,
      Provider<MainApplication> applicationProvider) {
    return new AppModule_ProvideContextFactory(module, applicationProvider);
  }
}
