/*
 * Supplies a LanguageDao by reading the AppDatabase from its provider and passing it to
 * AppModule.provideLanguageDao.
 */
package bap.com.learningenglish.module;

import bap.com.learningenglish.db.AppDatabase;
import bap.com.learningenglish.db.dao.LanguageDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideLanguageDaoFactory implements Factory<LanguageDao> {
  private final AppModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public AppModule_ProvideLanguageDaoFactory(AppModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public LanguageDao get() {  
    // Nothing is cached: every get() fetches the database and calls the module afresh.
    // checkNotNull throws a NullPointerException with the message shown if the module ever returns
    // null.
    return Preconditions.checkNotNull(
        module.provideLanguageDao(appDatabaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");  
  }

  public static Factory<LanguageDao> create(AppModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new AppModule_ProvideLanguageDaoFactory(module, appDatabaseProvider);
  }
}
