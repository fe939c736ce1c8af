/*
 * A thin view model that passes episode lookups and updates straight to the injected
 * EpisodeRepository. getEpisode returns the repository's LiveData unchanged, and the fragment
 * observes that LiveData to rebind its view.
 */
package bap.com.learningenglish.feature.episodedetail

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.ViewModel

import bap.com.learningenglish.data.Resource
import bap.com.learningenglish.data.domain.Episode
import bap.com.learningenglish.data.repository.EpisodeRepository

import javax.inject.Inject

class EpisodeDetailViewModel @Inject constructor(
        private val episodeRepository: EpisodeRepository) : ViewModel() {

    fun getEpisode(id: String = ""): LiveData<Resource<Episode>> =
            episodeRepository.getEpisode(id)

    fun updateEpisode(episode: Episode) {
        episodeRepository.updateEpisode(episode)
    }
}
