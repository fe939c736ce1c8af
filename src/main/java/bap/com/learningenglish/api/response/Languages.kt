/*
 * Holds the language list that Gson reads from the JSON field languages.
 */
package bap.com.learningenglish.api.response

import bap.com.learningenglish.data.domain.Language
import com.google.gson.annotations.SerializedName

data class Languages(@SerializedName(value = "languages")
                     val languages: List<Language>)
