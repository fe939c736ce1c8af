/*
 * Gives TranslateDialogFragment an injector entry in the support Fragment factory map of the
 * component that installs this module. It mirrors the episode-detail module that binds the same
 * fragment.
 */
package bap.com.learningenglish.module;

import android.support.v4.app.Fragment;

import bap.com.learningenglish.feature.translate.TranslateDialogFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentMainBuildersModule_ContributeTranslateDialogFragment.TranslateDialogFragmentSubcomponent.class)
public abstract class FragmentMainBuildersModule_ContributeTranslateDialogFragment {
  private FragmentMainBuildersModule_ContributeTranslateDialogFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(TranslateDialogFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(TranslateDialogFragmentSubcomponent.Builder builder);

  /**
   * With no modules, the repositories this subcomponent injects must be bound in an ancestor
   * component.
   */
  @Subcomponent
  public interface TranslateDialogFragmentSubcomponent extends AndroidInjector<TranslateDialogFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<TranslateDialogFragment> {}
  }
}
