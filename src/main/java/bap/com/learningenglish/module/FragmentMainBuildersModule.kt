/*
 * Registers injectors for the fragments hosted in MainActivity. The two translate dialogs are
 * listed again in FragmentEpisodeDetailBuildersModule, so both activities' subcomponents can
 * inject them.
 */
package bap.com.learningenglish.module

import bap.com.learningenglish.feature.episode.EpisodeFragment
import bap.com.learningenglish.feature.translate.SetupTranslateDialogFragment
import bap.com.learningenglish.feature.translate.TranslateDialogFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class FragmentMainBuildersModule {
    @ContributesAndroidInjector
    abstract fun contributeSetupTranslateDialogFragment(): SetupTranslateDialogFragment

    @ContributesAndroidInjector
    abstract fun contributeTranslateDialogFragment(): TranslateDialogFragment

    @ContributesAndroidInjector
    abstract fun contributeEpisodeFragment(): EpisodeFragment
}
