/*
 * Supplies episode lists from the repository to the UI as LiveData. The two lists fetched by
 * feature id are requested once and then cached in fields, so later calls return the same
 * LiveData. The favourite and watched queries and episode updates go straight to the repository
 * each time.
 */
package bap.com.learningenglish.feature.episode

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.ViewModel
import bap.com.learningenglish.data.Resource
import bap.com.learningenglish.data.domain.Episode
import bap.com.learningenglish.data.repository.EpisodeRepository
import javax.inject.Inject

class EpisodeViewModel @Inject constructor(private val episodeRepository: EpisodeRepository) : ViewModel() {
    private var episodes: LiveData<Resource<List<Episode>>>? = null
    private var newEpisodes: LiveData<Resource<List<Episode>>>? = null
    fun getEpisodes(featureId: String): LiveData<Resource<List<Episode>>> {
        if (episodes == null) {
            // Only the first call reaches the repository. Later calls return this cached LiveData
            // even if a different featureId is passed.
            episodes = episodeRepository.getEpisodes(featureId)
        }
        return episodes!!
    }

    fun getEpisodesFavorite(): LiveData<List<Episode>> {
        return episodeRepository.getEpisodesFavorite()
    }

    fun getEpisodesWatched(): LiveData<List<Episode>> {
        return episodeRepository.getEpisodesWatched()
    }

    fun getEpisodesAfter(featureId: String, after: Long): LiveData<Resource<List<Episode>>> {
        if (newEpisodes == null) {
            // Cached separately from episodes, so the full list and the list after a given point
            // can be observed side by side.
            newEpisodes = episodeRepository.getEpisodesAfter(featureId, after)
        }
        return newEpisodes!!
    }

    fun updateEpisode(episode: Episode) {
        episodeRepository.updateEpisode(episode)
    }

}
