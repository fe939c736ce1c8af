/*
 * Serves episodes through NetworkBoundResource objects that pair EpisodeDao queries with
 * LearningEnglishService calls, each with its own rule for when to use the network. Feature lists
 * and single episodes are fetched only when nothing is cached. getEpisodesAfter always asks the
 * service for episodes after a time and saves them into the same per-feature table. Watched and
 * favorite lists come straight from the DAO, and updateEpisode writes changes on the disk
 * executor.
 */
package bap.com.learningenglish.data.repository

import android.arch.lifecycle.LiveData

import bap.com.learningenglish.AppExecutors
import bap.com.learningenglish.api.LearningEnglishService
import bap.com.learningenglish.data.NetworkBoundResource
import bap.com.learningenglish.data.Resource
import bap.com.learningenglish.data.domain.Episode
import bap.com.learningenglish.db.dao.EpisodeDao

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class EpisodeRepository @Inject constructor(private val learningEnglishService: LearningEnglishService,
                                            private val appExecutors: AppExecutors,
                                            private val episodeDao: EpisodeDao) {

    fun getEpisodes(featureId: String): LiveData<Resource<List<Episode>>> {
        return object : NetworkBoundResource<List<Episode>, List<Episode>>(appExecutors) {
            override fun saveCallResult(items: List<Episode>?) {
                items?.run {
                    episodeDao.insert(this)
                }
            }

            /**
             * A null or empty cached list starts a fetch. A non-empty list is used as it is,
             * however old it is.
             */
            override fun shouldFetch(data: List<Episode>?) = data?.isEmpty() ?: true

            override fun loadFromDb() = episodeDao.getEpisodes(featureId)

            override fun createCall() = learningEnglishService.getEpisodes(featureId)

        }.asLiveData()
    }

    fun getEpisode(episodeId: String): LiveData<Resource<Episode>> {
        return object : NetworkBoundResource<Episode, Episode>(appExecutors) {
            override fun saveCallResult(item: Episode?) {
                item?.run {
                    episodeDao.insert(this)
                }
            }

            override fun loadFromDb() = episodeDao.getEpisode(episodeId)

            override fun createCall() = learningEnglishService.getEpisode(episodeId)

            /**
             * Fetches only when the DAO has no episode for this id.
             */
            override fun shouldFetch(data: Episode?) = null == data
        }.asLiveData()
    }

    fun getEpisodesAfter(featureId: String, after: Long): LiveData<Resource<List<Episode>>> {
        return object : NetworkBoundResource<List<Episode>, List<Episode>>(appExecutors) {
            override fun saveCallResult(items: List<Episode>?) {
                items?.run {
                    episodeDao.insert(this)
                }
            }

            override fun shouldFetch(data: List<Episode>?) = true

            /**
             * Reads every cached episode for the feature, not only those after the given time, so
             * new rows show up merged with older ones.
             */
            override fun loadFromDb() = episodeDao.getEpisodes(featureId)

            override fun createCall() = learningEnglishService.getEpisodesByTime(featureId, after)

        }.asLiveData()
    }


    fun getEpisodesWatched() = episodeDao.getEpisodesWatched()

    fun getEpisodesFavorite() = episodeDao.getEpisodesFavorite()

    fun updateEpisode(episode: Episode) {
        // The update runs on the diskIO executor, because Room rejects database access on the main
        // thread by default. The method returns before the write finishes.
        appExecutors.diskIO().execute(object: Runnable {
            override fun run() {
                episodeDao.update(episode)
            }
        })
    }
}
