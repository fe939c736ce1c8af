/*
 * Dagger's factory for ConfigurationRepository. The component passes create() one provider per
 * constructor argument, and get() resolves them and calls the constructor. Nothing is cached here,
 * so a shared repository can only come from whatever wraps this factory.
 */
package bap.com.learningenglish.data.repository;

import bap.com.learningenglish.AppExecutors;
import bap.com.learningenglish.api.LearningEnglishService;
import bap.com.learningenglish.db.dao.ConfigurationDao;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() asks every provider again and builds a new ConfigurationRepository.
 */
public final class ConfigurationRepository_Factory implements Factory<ConfigurationRepository> {
  /**
   * Providers rather than instances are kept, so no dependency is resolved until get() runs.
   */
  private final Provider<ConfigurationDao> configurationDaoProvider;

  private final Provider<SharePreferencesRepository> sharePreferencesProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<LearningEnglishService> learningEnglishServiceProvider;

  public ConfigurationRepository_Factory(
      Provider<ConfigurationDao> configurationDaoProvider,
      Provider<SharePreferencesRepository> sharePreferencesProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<LearningEnglishService> learningEnglishServiceProvider) {
    this.configurationDaoProvider = configurationDaoProvider;
    this.sharePreferencesProvider = sharePreferencesProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.learningEnglishServiceProvider = learningEnglishServiceProvider;
  }

  @Override
  public ConfigurationRepository get() {
    // Arguments go in constructor order: DAO, preferences, executors, service.
    return new ConfigurationRepository(
        configurationDaoProvider.get(),
        sharePreferencesProvider.get(),
        appExecutorsProvider.get(),
        learningEnglishServiceProvider.get());
  }

  /**
   * The component calls this; it only forwards to the constructor.
   */
  public static Factory<ConfigurationRepository> create(
      Provider<ConfigurationDao> configurationDaoProvider,
      Provider<SharePreferencesRepository> sharePreferencesProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<LearningEnglishService> learningEnglishServiceProvider) {
    return new ConfigurationRepository_Factory(
        configurationDaoProvider,
        sharePreferencesProvider,
        appExecutorsProvider,
        learningEnglishServiceProvider);
  }
}
