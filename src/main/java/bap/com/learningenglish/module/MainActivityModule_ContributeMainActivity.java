/*
 * Hooks MainActivity into dagger.android injection. It declares a subcomponent for the activity
 * and binds its builder into the map of activity injector factories, keyed by MainActivity's
 * class. Injecting that activity looks up the key, builds the subcomponent with the activity and
 * injects it.
 */
package bap.com.learningenglish.module;

import android.app.Activity;

import bap.com.learningenglish.feature.mainpage.MainActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = MainActivityModule_ContributeMainActivity.MainActivitySubcomponent.class
)
public abstract class MainActivityModule_ContributeMainActivity {
  /**
   * Never instantiated; the class only declares bindings.
   */
  private MainActivityModule_ContributeMainActivity() {}

  /**
   * Puts this builder into the injector map under MainActivity's class.
   */
  @Binds
  @IntoMap
  @ActivityKey(MainActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(MainActivitySubcomponent.Builder builder);

  /**
   * Fragments of MainActivity get their injectors from FragmentMainBuildersModule, inside this
   * subcomponent.
   */
  @Subcomponent(modules = FragmentMainBuildersModule.class)
  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MainActivity> {}
  }
}
