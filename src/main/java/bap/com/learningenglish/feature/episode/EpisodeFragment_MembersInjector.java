/*
 * Sets the view model factory on an EpisodeFragment, taking it from a Provider each time
 * injectMembers runs.
 */
package bap.com.learningenglish.feature.episode;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EpisodeFragment_MembersInjector implements MembersInjector<EpisodeFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public EpisodeFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<EpisodeFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new EpisodeFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(EpisodeFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(
      EpisodeFragment instance, ViewModelProvider.Factory viewModelFactory) {
    // The field is written directly, so viewModelFactory must be visible from this package; it
    // stays unset until this or injectMembers is called.
    instance.viewModelFactory = viewModelFactory;
  }
}
