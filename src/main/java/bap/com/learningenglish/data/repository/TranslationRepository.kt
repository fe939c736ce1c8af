/*
 * Supplies translation data by combining the Room language table with the Google Translate
 * service. The language list goes through NetworkBoundResource: cached rows are read first, the
 * service is called only when that list is null or empty, and the response is written back through
 * LanguageDao. Translations skip the database, and the service's LiveData is returned directly.
 */
package bap.com.learningenglish.data.repository

import android.arch.lifecycle.LiveData
import bap.com.learningenglish.AppExecutors
import bap.com.learningenglish.api.ApiResponse
import bap.com.learningenglish.api.GoogleTranslateService
import bap.com.learningenglish.api.request.TranslationRequest
import bap.com.learningenglish.api.response.GoogleTranslateData
import bap.com.learningenglish.api.response.Languages
import bap.com.learningenglish.api.response.Translations
import bap.com.learningenglish.data.NetworkBoundResource
import bap.com.learningenglish.data.Resource
import bap.com.learningenglish.data.domain.Language
import bap.com.learningenglish.db.dao.LanguageDao
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TranslationRepository @Inject constructor(private val appExecutors: AppExecutors, private val languageDao: LanguageDao, private val googleTranslateService: GoogleTranslateService) {

    // Get Languages
    fun getLanguages(): LiveData<Resource<List<Language>>> {
        return object : NetworkBoundResource<List<Language>, GoogleTranslateData<Languages, Error>>(appExecutors) {
            override fun loadFromDb() = languageDao.getLanguages()

            /**
             * Once any language row is stored, no further request is made, so this method never
             * refreshes a partial list.
             */
            override fun shouldFetch(data: List<Language>?) = data == null || data.isEmpty()

            override fun createCall() = googleTranslateService.getLanguages("YOUR_GOOGLE_TRANSLATE_API_KEY")

            override fun saveCallResult(item: GoogleTranslateData<Languages, Error>?) {
                // A response without data is dropped silently, and REPLACE in LanguageDao
                // overwrites rows that share a language key.
                item?.data?.let {
                    languageDao.insert(it.languages)
                }
            }
        }.asLiveData()
    }

    // Get translation
    fun getTranslation(data: String, language: String): LiveData<ApiResponse<GoogleTranslateData<Translations, Error>>> {
        return googleTranslateService.getTranslation("YOUR_GOOGLE_TRANSLATE_API_KEY", TranslationRequest(data, language))
    }
}
