/*
 * Registers how EpisodeActivity gets injected with dagger.android. The subcomponent builder is
 * bound into the map of Activity injector factories under the EpisodeActivity key. Injecting that
 * activity therefore creates an EpisodeActivitySubcomponent, whose
 * FragmentEpisodeDetailBuildersModule makes fragment injector bindings available inside it.
 */
package bap.com.learningenglish.module;

import android.app.Activity;

import bap.com.learningenglish.feature.episodedetail.EpisodeActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = EpisodeDetailActivityModule_ContributeEpisodeDetailActivity.EpisodeActivitySubcomponent.class
)
public abstract class EpisodeDetailActivityModule_ContributeEpisodeDetailActivity {
  /**
   * The private constructor reflects that the module only declares bindings and is never
   * instantiated.
   */
  private EpisodeDetailActivityModule_ContributeEpisodeDetailActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(EpisodeActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(EpisodeActivitySubcomponent.Builder builder);

  @Subcomponent(modules = FragmentEpisodeDetailBuildersModule.class)
  public interface EpisodeActivitySubcomponent extends AndroidInjector<EpisodeActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<EpisodeActivity> {}
  }
}
