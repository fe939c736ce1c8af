/*
 * Lets SetupTranslateDialogFragment be injected through dagger.android under whatever component
 * installs this module. The subcomponent builder is entered into the support Fragment factory map
 * with SetupTranslateDialogFragment as its key. The subcomponent has no modules of its own, so the
 * repositories it injects must come from parent bindings.
 */
package bap.com.learningenglish.module;

import android.support.v4.app.Fragment;

import bap.com.learningenglish.feature.translate.SetupTranslateDialogFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentEpisodeDetailBuildersModule_ContributeSetupTranslateDialogFragment.SetupTranslateDialogFragmentSubcomponent.class)
public abstract class FragmentEpisodeDetailBuildersModule_ContributeSetupTranslateDialogFragment {
  /**
   * Never instantiated; only its abstract binding is used.
   */
  private FragmentEpisodeDetailBuildersModule_ContributeSetupTranslateDialogFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(SetupTranslateDialogFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(SetupTranslateDialogFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface SetupTranslateDialogFragmentSubcomponent extends AndroidInjector<SetupTranslateDialogFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SetupTranslateDialogFragment> {}
  }
}
