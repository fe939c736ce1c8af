/*
 * Binds ViewModelFactory as the ViewModelProvider.Factory and adds each ViewModel to a map keyed
 * by its class, which Dagger can inject wherever that map is requested.
 */
package bap.com.learningenglish.module

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider

import bap.com.learningenglish.feature.episode.EpisodeViewModel
import bap.com.learningenglish.feature.episodedetail.EpisodeDetailViewModel
import bap.com.learningenglish.feature.mainpage.MainViewModel
import bap.com.learningenglish.viewmodel.ViewModelFactory

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class ViewModelModule {

    @Binds
    abstract fun bindViewModelFactory(factory: ViewModelFactory) :
            ViewModelProvider.Factory

    @Binds
    @IntoMap
    @ViewModelKey(MainViewModel::class)
    abstract fun bindMainViewModel(mainViewModel: MainViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(EpisodeViewModel::class)
    abstract fun bindEpisodeViewModel(episodeViewModel: EpisodeViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(EpisodeDetailViewModel::class)
    abstract fun bindEpisodeDetailViewModel(episodeDetailViewModel: EpisodeDetailViewModel):
            ViewModel
}
