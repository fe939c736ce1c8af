/*
 * Holds the main page's data streams, read from the feature, configuration and translation
 * repositories when the view model is built. Features, configuration, current version and
 * languages are fetched once at construction.
 */
package bap.com.learningenglish.feature.mainpage

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.ViewModel

import bap.com.learningenglish.data.Resource
import bap.com.learningenglish.data.domain.Configuration
import bap.com.learningenglish.data.domain.Feature
import bap.com.learningenglish.data.domain.Language
import bap.com.learningenglish.data.repository.ConfigurationRepository
import bap.com.learningenglish.data.repository.FeatureRepository
import bap.com.learningenglish.data.repository.TranslationRepository

import javax.inject.Inject

class MainViewModel @Inject constructor(private val featureRepository: FeatureRepository,
                                        private val translationRepository: TranslationRepository,
                                        configurationRepository: ConfigurationRepository) : ViewModel() {
    var features: LiveData<Resource<List<Feature>>>? = featureRepository.getFeatures()
    var resourceConfiguration: LiveData<Resource<Configuration>> = configurationRepository.resourceConfiguration
    var currentVersion = configurationRepository.getCurrentVersion()
    var languages: LiveData<Resource<List<Language>>>? = null

    init {
        languages = translationRepository.getLanguages()
    }

    /**
     * Replaces the features reference with a new LiveData from a call passing true, so a screen
     * must observe the new object to see the refetched result.
     */
    fun reFetchData() {
        features = featureRepository.getFeatures(true)
    }
}
