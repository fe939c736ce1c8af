/*
 * Binds AppDatabase into Dagger's graph. Each get calls provideAppDatabase on the held AppModule
 * with the Context its provider gives at that moment, and nothing is cached at this level.
 */
package bap.com.learningenglish.module;

import android.content.Context;

import bap.com.learningenglish.db.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Produces the AppDatabase by passing the Context from contextProvider to
 * AppModule.provideAppDatabase.
 */
public final class AppModule_ProvideAppDatabaseFactory implements Factory<AppDatabase> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideAppDatabaseFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDatabase get() {
    // A null from the module throws NullPointerException with this message instead of reaching the
    // caller.
    return Preconditions.checkNotNull(
        module.provideAppDatabase(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppDatabase> create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideAppDatabaseFactory(module, contextProvider);
  }
}
