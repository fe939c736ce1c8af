/*
 * Creates an EpisodeDetailViewModel on each get, built from the EpisodeRepository its Provider
 * returns.
 */
package bap.com.learningenglish.feature.episodedetail;

import bap.com.learningenglish.data.repository.EpisodeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EpisodeDetailViewModel_Factory implements Factory<EpisodeDetailViewModel> {
  private final Provider<EpisodeRepository> episodeRepositoryProvider;

  public EpisodeDetailViewModel_Factory(Provider<EpisodeRepository> episodeRepositoryProvider) {
    this.episodeRepositoryProvider = episodeRepositoryProvider;
  }

  @Override
  public EpisodeDetailViewModel get() {
    // Nothing is cached here: every call constructs a new view model, and the repository is
    // whatever the provider yields at that moment.
    return new EpisodeDetailViewModel(episodeRepositoryProvider.get());
  }

  public static Factory<EpisodeDetailViewModel> create(
      Provider<EpisodeRepository> episodeRepositoryProvider) {
    return new EpisodeDetailViewModel_Factory(episodeRepositoryProvider);
  }
}
