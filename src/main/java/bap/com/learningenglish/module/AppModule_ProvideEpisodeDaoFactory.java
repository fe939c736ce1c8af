/*
 * Builds an EpisodeDao on demand: get() takes the AppDatabase from the injected provider and hands
 * it to AppModule.provideEpisodeDao.
 */
package bap.com.learningenglish.module;

import bap.com.learningenglish.db.AppDatabase;
import bap.com.learningenglish.db.dao.EpisodeDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideEpisodeDaoFactory implements Factory<EpisodeDao> {
  private final AppModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public AppModule_ProvideEpisodeDaoFactory(AppModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public EpisodeDao get() {  
    // The module method is invoked on every get(). If it returns null, checkNotNull throws a
    // NullPointerException with the given message rather than letting null reach the dependent.
    return Preconditions.checkNotNull(
        module.provideEpisodeDao(appDatabaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");  
  }

  public static Factory<EpisodeDao> create(AppModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new AppModule_ProvideEpisodeDaoFactory(module, appDatabaseProvider);
  }
}
