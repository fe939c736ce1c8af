/*
 * Dagger's factory for FeatureRepository. get() resolves the service, the DAO, the executors and
 * an EpisodeRepository, then calls the constructor. Feature repositories built this way therefore
 * pull in episode repositories through episodeRepositoryProvider.
 */
package bap.com.learningenglish.data.repository;

import bap.com.learningenglish.AppExecutors;
import bap.com.learningenglish.api.LearningEnglishService;
import bap.com.learningenglish.db.dao.FeatureDao;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() asks every provider again and builds a new FeatureRepository.
 */
public final class FeatureRepository_Factory implements Factory<FeatureRepository> {
  private final Provider<LearningEnglishService> learningEnglishServiceProvider;

  private final Provider<FeatureDao> featureDaoProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  /**
   * If this provider is an unscoped EpisodeRepository_Factory, every FeatureRepository gets its
   * own new EpisodeRepository.
   */
  private final Provider<EpisodeRepository> episodeRepositoryProvider;

  public FeatureRepository_Factory(
      Provider<LearningEnglishService> learningEnglishServiceProvider,
      Provider<FeatureDao> featureDaoProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<EpisodeRepository> episodeRepositoryProvider) {
    this.learningEnglishServiceProvider = learningEnglishServiceProvider;
    this.featureDaoProvider = featureDaoProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.episodeRepositoryProvider = episodeRepositoryProvider;
  }

  @Override
  public FeatureRepository get() {
    // Argument order must match the constructor's parameter order.
    return new FeatureRepository(
        learningEnglishServiceProvider.get(),
        featureDaoProvider.get(),
        appExecutorsProvider.get(),
        episodeRepositoryProvider.get());
  }

  /**
   * The component calls this; it only forwards to the constructor.
   */
  public static Factory<FeatureRepository> create(
      Provider<LearningEnglishService> learningEnglishServiceProvider,
      Provider<FeatureDao> featureDaoProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<EpisodeRepository> episodeRepositoryProvider) {
    return new FeatureRepository_Factory(
        learningEnglishServiceProvider,
        featureDaoProvider,
        appExecutorsProvider,
        episodeRepositoryProvider);
  }
}
