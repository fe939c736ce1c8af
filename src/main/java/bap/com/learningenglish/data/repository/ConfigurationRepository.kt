/*
 * Provides the app configuration as one LiveData that combines the stored Room row with a copy
 * from LearningEnglishService through NetworkBoundResource. A fetched configuration goes to
 * saveCallResult, which records its version in SharePreferencesRepository and writes the row,
 * while loadFromDb supplies what observers see. getCurrentVersion reads that saved version back
 * without touching the database.
 */
package bap.com.learningenglish.data.repository

import android.arch.lifecycle.LiveData

import bap.com.learningenglish.AppExecutors
import bap.com.learningenglish.api.LearningEnglishService
import bap.com.learningenglish.data.NetworkBoundResource
import bap.com.learningenglish.data.Resource
import bap.com.learningenglish.data.domain.Configuration
import bap.com.learningenglish.db.dao.ConfigurationDao

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ConfigurationRepository @Inject constructor(private val configurationDao: ConfigurationDao,
                                                  private val sharePreferences: SharePreferencesRepository,
                                                  private val appExecutors: AppExecutors,
                                                  private val learningEnglishService: LearningEnglishService) {

    /**
     * Built once, when the singleton is created. The constructor properties it uses are already
     * set, because they are initialized before this property initializer runs.
     */
    var resourceConfiguration: LiveData<Resource<Configuration>> = getConfiguration()

    private fun getConfiguration() : LiveData<Resource<Configuration>> {
        return object : NetworkBoundResource<Configuration, Configuration>(appExecutors) {
            override fun saveCallResult(item: Configuration?) {
                item?.let {
                    // The version is written to preferences before the row is stored.
                    // insert (REPLACE) also stores the first row, which update would skip.
                    sharePreferences.saveVersion(it.version)
                    configurationDao.insert(item)
                }
            }

            override fun loadFromDb(): LiveData<Configuration> = configurationDao.getConfiguration()

            override fun createCall() = learningEnglishService.getConfiguration()

            /**
             * This is always true, so each load asks the service, unlike the episode and feature
             * lists, which fetch only when nothing is cached.
             */
            override fun shouldFetch(data: Configuration?) = true

        }.asLiveData()
    }

    /**
     * Returns 0 until a configuration has been saved, because getVersion uses 0 as its default.
     */
    fun getCurrentVersion() = sharePreferences.getVersion()
}
