/*
 * Dagger factory that produces a ConfigurationDao by passing the AppDatabase from its provider to
 * AppModule.provideConfigurationDao.
 */
package bap.com.learningenglish.module;

import bap.com.learningenglish.db.AppDatabase;
import bap.com.learningenglish.db.dao.ConfigurationDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideConfigurationDaoFactory implements Factory<ConfigurationDao> {
  private final AppModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public AppModule_ProvideConfigurationDaoFactory(AppModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ConfigurationDao get() {  
    // Each get() fetches the database and calls the module again, with no caching here. If the
    // module returns null, a NullPointerException carrying the message below is thrown instead of
    // null being returned.
    return Preconditions.checkNotNull(
        module.provideConfigurationDao(appDatabaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");  
  }

  public static Factory<ConfigurationDao> create(AppModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new AppModule_ProvideConfigurationDaoFactory(module, appDatabaseProvider);
  }
}
