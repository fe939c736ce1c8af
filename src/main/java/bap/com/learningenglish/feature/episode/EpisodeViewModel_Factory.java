/*
 * Builds a new EpisodeViewModel on every get call, passing it the repository supplied by the held
 * Provider.
 */
package bap.com.learningenglish.feature.episode;

import bap.com.learningenglish.data.repository.EpisodeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EpisodeViewModel_Factory implements Factory<EpisodeViewModel> {
  private final Provider<EpisodeRepository> episodeRepositoryProvider;

  public EpisodeViewModel_Factory(Provider<EpisodeRepository> episodeRepositoryProvider) {
    this.episodeRepositoryProvider = episodeRepositoryProvider;
  }

  @Override
  public EpisodeViewModel get() {
    // The repository is fetched from its provider on each call, so whether view models share one
    // depends on how that provider is bound.
    return new EpisodeViewModel(episodeRepositoryProvider.get());
  }

  public static Factory<EpisodeViewModel> create(
      Provider<EpisodeRepository> episodeRepositoryProvider) {
    return new EpisodeViewModel_Factory(episodeRepositoryProvider);
  }
}
