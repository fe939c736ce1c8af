/*
 * Builds a MainViewModel from three repositories, a feature, a translation and a configuration
 * repository, each taken from its own Provider when get is called.
 */
package bap.com.learningenglish.feature.mainpage;

import bap.com.learningenglish.data.repository.ConfigurationRepository;
import bap.com.learningenglish.data.repository.FeatureRepository;
import bap.com.learningenglish.data.repository.TranslationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<FeatureRepository> featureRepositoryProvider;

  private final Provider<TranslationRepository> translationRepositoryProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  public MainViewModel_Factory(
      Provider<FeatureRepository> featureRepositoryProvider,
      Provider<TranslationRepository> translationRepositoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    this.featureRepositoryProvider = featureRepositoryProvider;
    this.translationRepositoryProvider = translationRepositoryProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
  }

  @Override
  public MainViewModel get() {
    // Arguments are fetched in constructor order on every call, so each get produces a new view
    // model even if the providers hand back shared repositories.
    return new MainViewModel(
        featureRepositoryProvider.get(),
        translationRepositoryProvider.get(),
        configurationRepositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor, keeping the three providers in the same order as the
   * view model's constructor takes their values.
   */
  public static Factory<MainViewModel> create(
      Provider<FeatureRepository> featureRepositoryProvider,
      Provider<TranslationRepository> translationRepositoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    return new MainViewModel_Factory(
        featureRepositoryProvider,
        translationRepositoryProvider,
        configurationRepositoryProvider);
  }
}
