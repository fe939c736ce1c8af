/*
 * Registers injectors for the fragments used inside EpisodeActivity: the episode detail screen and
 * the two translate dialogs. Each method yields its own subcomponent nested under the activity's,
 * so these fragments can reach bindings from it and from the app graph.
 */
package bap.com.learningenglish.module

import bap.com.learningenglish.feature.episodedetail.EpisodeDetailFragment
import bap.com.learningenglish.feature.translate.SetupTranslateDialogFragment
import bap.com.learningenglish.feature.translate.TranslateDialogFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class FragmentEpisodeDetailBuildersModule {

    @ContributesAndroidInjector
    abstract fun contributeSetupTranslateDialogFragment(): SetupTranslateDialogFragment

    @ContributesAndroidInjector
    abstract fun contributeTranslateDialogFragment(): TranslateDialogFragment

    @ContributesAndroidInjector
    abstract fun contributeEpisodeDetailFragment(): EpisodeDetailFragment
}
