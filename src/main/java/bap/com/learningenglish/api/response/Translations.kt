/*
 * Holds the translation list that Gson reads from the JSON field translations.
 */
package bap.com.learningenglish.api.response

import bap.com.learningenglish.data.domain.Translation
import com.google.gson.annotations.SerializedName

data class Translations(@SerializedName(value = "translations")
                        val translations: List<Translation>)
