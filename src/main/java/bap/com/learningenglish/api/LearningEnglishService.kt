/*
 * Declares the backend calls Retrofit implements: the configuration, the feature list, a feature's
 * episodes (all of them or only newer ones) and one episode. Each returns
 * LiveData<ApiResponse<...>>.
 */
package bap.com.learningenglish.api

import android.arch.lifecycle.LiveData

import bap.com.learningenglish.data.domain.Configuration
import bap.com.learningenglish.data.domain.Episode
import bap.com.learningenglish.data.domain.Feature

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The app's own backend.
 */
interface LearningEnglishService {
    @GET("configuration")
    fun getConfiguration(): LiveData<ApiResponse<Configuration>>

    @GET("features")
    fun getFeatures(): LiveData<ApiResponse<List<Feature>>>

    /**
     * Retrofit URL-encodes the featureId before putting it into the path.
     */
    @GET("features/{featureId}/episodes")
    fun getEpisodes(@Path("featureId") featureId: String): LiveData<ApiResponse<List<Episode>>>

    @GET("episodes/{episodeId}")
    fun getEpisode(@Path("episodeId") episodeId: String): LiveData<ApiResponse<Episode>>

    /**
     * Episodes of the feature inserted after the given time.
     */
    @GET("features/{featureId}/episodes")
    fun getEpisodesByTime(@Path("featureId") featureId: String,
                          @Query("after") after: Long): LiveData<ApiResponse<List<Episode>>>
}
