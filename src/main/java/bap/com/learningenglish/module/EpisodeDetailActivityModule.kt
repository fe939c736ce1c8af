/*
 * Registers EpisodeActivity for injection through a generated subcomponent that installs
 * FragmentEpisodeDetailBuildersModule, so fragments hosted by that activity can be injected too.
 */
package bap.com.learningenglish.module

import bap.com.learningenglish.feature.episodedetail.EpisodeActivity

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class EpisodeDetailActivityModule {

    @ContributesAndroidInjector(modules = [FragmentEpisodeDetailBuildersModule::class])
    abstract fun contributeEpisodeDetailActivity(): EpisodeActivity
}
