/*
 * Declares two Retrofit calls that return LiveData of ApiResponse. Both send the API key as the
 * key query parameter.
 */
package bap.com.learningenglish.api

import android.arch.lifecycle.LiveData

import bap.com.learningenglish.api.request.TranslationRequest
import bap.com.learningenglish.api.response.GoogleTranslateData
import bap.com.learningenglish.api.response.Languages
import bap.com.learningenglish.api.response.Translations

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The translation API, version 2. Languages are listed with their names in English.
 */
interface GoogleTranslateService {
    /**
     * The path has no leading slash, so Retrofit resolves it against the base URL's path.
     */
    @GET("language/translate/v2/languages?target=en")
    fun getLanguages(@Query("key") key: String): LiveData<ApiResponse<GoogleTranslateData<Languages, Error>>>

    /**
     * The request is serialized as the body, with the text under q and the target under target.
     */
    @POST("language/translate/v2")
    fun getTranslation(@Query("key") key: String,
                       @Body request: TranslationRequest): LiveData<ApiResponse<GoogleTranslateData<Translations, Error>>>
}
