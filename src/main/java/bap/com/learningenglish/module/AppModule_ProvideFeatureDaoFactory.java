/*
 * Factory for FeatureDao that delegates to AppModule.provideFeatureDao, feeding it the AppDatabase
 * obtained from a provider.
 */
package bap.com.learningenglish.module;

import bap.com.learningenglish.db.AppDatabase;
import bap.com.learningenglish.db.dao.FeatureDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideFeatureDaoFactory implements Factory<FeatureDao> {
  private final AppModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public AppModule_ProvideFeatureDaoFactory(AppModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public FeatureDao get() {  
    // The database lookup and the module call repeat on each get(), so any single-instance
    // behaviour must come from the module or an enclosing scope. A null from the module fails here
    // with a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideFeatureDao(appDatabaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");  
  }

  public static Factory<FeatureDao> create(AppModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new AppModule_ProvideFeatureDaoFactory(module, appDatabaseProvider);
  }
}
