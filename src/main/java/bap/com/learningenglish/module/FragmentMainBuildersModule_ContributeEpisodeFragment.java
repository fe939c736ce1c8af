/*
 * Registers an injector for EpisodeFragment. The subcomponent builder is bound under the
 * EpisodeFragment key in the support Fragment factory map, and the subcomponent, which has no
 * modules, resolves dependencies through its parent.
 */
package bap.com.learningenglish.module;

import android.support.v4.app.Fragment;

import bap.com.learningenglish.feature.episode.EpisodeFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentMainBuildersModule_ContributeEpisodeFragment.EpisodeFragmentSubcomponent.class)
public abstract class FragmentMainBuildersModule_ContributeEpisodeFragment {
  private FragmentMainBuildersModule_ContributeEpisodeFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(EpisodeFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(EpisodeFragmentSubcomponent.Builder builder);

  /**
   * Extending AndroidInjector gives this subcomponent its single inject method for
   * EpisodeFragment.
   */
  @Subcomponent
  public interface EpisodeFragmentSubcomponent extends AndroidInjector<EpisodeFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<EpisodeFragment> {}
  }
}
