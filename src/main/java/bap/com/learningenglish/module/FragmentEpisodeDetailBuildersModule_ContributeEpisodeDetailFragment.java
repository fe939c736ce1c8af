/*
 * Declares the injector for EpisodeDetailFragment. Its subcomponent builder goes into the support
 * Fragment injector-factory map keyed by EpisodeDetailFragment. The subcomponent lists no modules,
 * so it sees only bindings from its parent.
 */
package bap.com.learningenglish.module;

import android.support.v4.app.Fragment;

import bap.com.learningenglish.feature.episodedetail.EpisodeDetailFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentEpisodeDetailBuildersModule_ContributeEpisodeDetailFragment.EpisodeDetailFragmentSubcomponent.class)
public abstract class FragmentEpisodeDetailBuildersModule_ContributeEpisodeDetailFragment {
  private FragmentEpisodeDetailBuildersModule_ContributeEpisodeDetailFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(EpisodeDetailFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(EpisodeDetailFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface EpisodeDetailFragmentSubcomponent extends AndroidInjector<EpisodeDetailFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<EpisodeDetailFragment> {}
  }
}
