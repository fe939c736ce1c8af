/*
 * Fills three fields of a MainActivity, the fragment injector, the view model factory and the
 * shared-preferences repository, each from its own Provider. injectMembers reads one value from
 * every provider and passes it to the matching static setter, which writes the activity's field
 * directly.
 */
package bap.com.learningenglish.feature.mainpage;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import bap.com.learningenglish.data.repository.SharePreferencesRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Holds the DispatchingAndroidInjector for Fragment types, used for the activity's fragments.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>>
      dispatchingAndroidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<SharePreferencesRepository> sharePreferencesRepositoryProvider;

  public MainActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SharePreferencesRepository> sharePreferencesRepositoryProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.sharePreferencesRepositoryProvider = sharePreferencesRepositoryProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SharePreferencesRepository> sharePreferencesRepositoryProvider) {
    // Equivalent to calling the constructor.
    return new MainActivity_MembersInjector(
        dispatchingAndroidInjectorProvider,
        viewModelFactoryProvider,
        sharePreferencesRepositoryProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Fields are set in this order with one get per provider; if a get throws, the later fields
    // keep their previous values.
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSharePreferencesRepository(instance, sharePreferencesRepositoryProvider.get());
  }

  /**
   * The static setters let one field be set without touching the others; they assign straight into
   * the activity, so its fields cannot be private.
   */
  public static void injectDispatchingAndroidInjector(
      MainActivity instance,
      DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }

  public static void injectViewModelFactory(
      MainActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSharePreferencesRepository(
      MainActivity instance, SharePreferencesRepository sharePreferencesRepository) {
    // The given value is stored as is, including null.
    instance.sharePreferencesRepository = sharePreferencesRepository;
  }
}
