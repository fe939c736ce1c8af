/*
 * Performs MainApplication's field injection for Dagger. The component creates it around a
 * provider. injectMembers asks that provider for a DispatchingAndroidInjector on every call and
 * writes it through the static helper, so whether the same injector comes back depends on the
 * provider's binding.
 */
package bap.com.learningenglish;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Sets the activity injector field on a MainApplication.
 */
public final class MainApplication_MembersInjector implements MembersInjector<MainApplication> {
  private final Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider;

  public MainApplication_MembersInjector(
      Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
  }

  public static MembersInjector<MainApplication> create(
      Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider) {
    return new MainApplication_MembersInjector(dispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(MainApplication instance) {
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
  }

  /**
   * Writes the field directly, so it must not be private in MainApplication.
   */
  public static void injectDispatchingAndroidInjector(
      MainApplication instance, DispatchingAndroidInjector<Activity> dispatchingAndroidInjector) {
    // A Kotlin lateinit property exposes its backing field with the setter's visibility, which is
    // what lets this plain field write compile.
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }
}
