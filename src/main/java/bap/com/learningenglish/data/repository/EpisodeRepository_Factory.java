/*
 * Dagger's factory for EpisodeRepository. create() stores one provider per constructor argument,
 * and get() resolves the service, the executors and the DAO in that order for a fresh repository.
 */
package bap.com.learningenglish.data.repository;

import bap.com.learningenglish.AppExecutors;
import bap.com.learningenglish.api.LearningEnglishService;
import bap.com.learningenglish.db.dao.EpisodeDao;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() asks every provider again and builds a new EpisodeRepository.
 */
public final class EpisodeRepository_Factory implements Factory<EpisodeRepository> {
  private final Provider<LearningEnglishService> learningEnglishServiceProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  /**
   * Kept as a provider, so the DAO is only looked up when a repository is built.
   */
  private final Provider<EpisodeDao> episodeDaoProvider;

  public EpisodeRepository_Factory(
      Provider<LearningEnglishService> learningEnglishServiceProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<EpisodeDao> episodeDaoProvider) {
    this.learningEnglishServiceProvider = learningEnglishServiceProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.episodeDaoProvider = episodeDaoProvider;
  }

  @Override
  public EpisodeRepository get() {
    // Argument order must match the constructor's parameter order.
    return new EpisodeRepository(
        learningEnglishServiceProvider.get(),
        appExecutorsProvider.get(),
        episodeDaoProvider.get());
  }

  /**
   * The component calls this; it only forwards to the constructor.
   */
  public static Factory<EpisodeRepository> create(
      Provider<LearningEnglishService> learningEnglishServiceProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<EpisodeDao> episodeDaoProvider) {
    return new EpisodeRepository_Factory(
        learningEnglishServiceProvider,
        appExecutorsProvider,
        episodeDaoProvider);
  }
}
