/*
 * Fills three fields of an EpisodeActivity: the fragment injector, the view model factory and the
 * shared-preferences repository. injectMembers pulls one value from each stored Provider and hands
 * it to a static setter, and the setters can also be called alone to set a single field.
 */
package bap.com.learningenglish.feature.episodedetail;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import bap.com.learningenglish.data.repository.SharePreferencesRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class EpisodeActivity_MembersInjector implements MembersInjector<EpisodeActivity> {
  /**
   * Supplies the dispatching injector the activity can use to inject its fragments.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchFragmentInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<SharePreferencesRepository> sharePreferencesRepositoryProvider;

  public EpisodeActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SharePreferencesRepository> sharePreferencesRepositoryProvider) {
    this.dispatchFragmentInjectorProvider = dispatchFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.sharePreferencesRepositoryProvider = sharePreferencesRepositoryProvider;
  }

  /**
   * Same as calling the constructor, offered as a static entry point.
   */
  public static MembersInjector<EpisodeActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SharePreferencesRepository> sharePreferencesRepositoryProvider) {
    return new EpisodeActivity_MembersInjector(
        dispatchFragmentInjectorProvider,
        viewModelFactoryProvider,
        sharePreferencesRepositoryProvider);
  }

  @Override
  public void injectMembers(EpisodeActivity instance) {
    // Fields are set in this order, with one provider get per field per call; if a get throws, the
    // fields after it are not set.
    injectDispatchFragmentInjector(instance, dispatchFragmentInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSharePreferencesRepository(instance, sharePreferencesRepositoryProvider.get());
  }

  public static void injectDispatchFragmentInjector(
      EpisodeActivity instance, DispatchingAndroidInjector<Fragment> dispatchFragmentInjector) {
    // Each setter assigns the field directly, so these fields cannot be private in
    // EpisodeActivity, and the given value is stored as is.
    instance.dispatchFragmentInjector = dispatchFragmentInjector;
  }

  public static void injectViewModelFactory(
      EpisodeActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSharePreferencesRepository(
      EpisodeActivity instance, SharePreferencesRepository sharePreferencesRepository) {
    instance.sharePreferencesRepository = sharePreferencesRepository;
  }
}
