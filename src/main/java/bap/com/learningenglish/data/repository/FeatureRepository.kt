/*
 * Supplies the feature list from one NetworkBoundResource kept in a field, which reads FeatureDao
 * and calls the service only when the table is empty. Keeping the instance lets a refresh reload
 * that same resource and return its LiveData instead of building a new one.
 */
package bap.com.learningenglish.data.repository

import android.arch.lifecycle.LiveData

import bap.com.learningenglish.AppExecutors
import bap.com.learningenglish.api.LearningEnglishService
import bap.com.learningenglish.data.NetworkBoundResource
import bap.com.learningenglish.data.Resource
import bap.com.learningenglish.data.domain.Feature
import bap.com.learningenglish.db.dao.FeatureDao

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FeatureRepository @Inject constructor(private val learningEnglishService: LearningEnglishService,
                                            private val featureDao: FeatureDao,
                                            private val appExecutors: AppExecutors,
                                            private val episodeRepository: EpisodeRepository) {

    private var networkBoundResource : NetworkBoundResource<List<Feature>, List<Feature>>? = null

    /**
     * When refresh is false, or when no resource exists yet, a new resource replaces the field, so
     * observers of an earlier call stay attached to the old LiveData.
     */
    fun getFeatures(refresh: Boolean = false): LiveData<Resource<List<Feature>>> {
        // Reuse the existing resource and reload it instead of building a new one
        if (refresh && null != networkBoundResource) {
            networkBoundResource!!.refreshData()
            return networkBoundResource!!.asLiveData()
        }

        networkBoundResource = object : NetworkBoundResource<List<Feature>, List<Feature>>(appExecutors) {
            override fun saveCallResult(items: List<Feature>?) {
                items?.run {
                    featureDao.insert(items)
                }
            }

            // A null or empty table starts the service call. Otherwise the stored features are
            // shown without fetching.
            override fun shouldFetch(data: List<Feature>?) = data?.isEmpty() ?: true

            override fun loadFromDb() = featureDao.getFeatures()

            override fun createCall() = learningEnglishService.getFeatures()
        }
        return networkBoundResource!!.asLiveData()
    }

}
