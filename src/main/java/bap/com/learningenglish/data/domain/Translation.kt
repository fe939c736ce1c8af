/*
 * Holds one translation result as Gson reads it from JSON: the translated text and the source
 * language detected for it.
 */
package bap.com.learningenglish.data.domain

import com.google.gson.annotations.SerializedName

data class Translation(@SerializedName(value = "translatedText")
                      val translatedText: String,
                      @SerializedName(value = "detectedSourceLanguage")
                      val detectedSourceLanguage: String)
