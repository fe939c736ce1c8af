/*
 * Sets the view model factory field on an EpisodeDetailFragment from a held Provider.
 */
package bap.com.learningenglish.feature.episodedetail;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EpisodeDetailFragment_MembersInjector
    implements MembersInjector<EpisodeDetailFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public EpisodeDetailFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<EpisodeDetailFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new EpisodeDetailFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(EpisodeDetailFragment instance) {
    // The provider is asked anew on each call, so two injected fragments may get the same or
    // different factories depending on the binding.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(
      EpisodeDetailFragment instance, ViewModelProvider.Factory viewModelFactory) {
    // Writes the field directly, so it must be reachable from this package.
    instance.viewModelFactory = viewModelFactory;
  }
}
