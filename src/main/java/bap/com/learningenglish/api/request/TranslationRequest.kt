package bap.com.learningenglish.api.request

import com.google.gson.annotations.SerializedName

/**
 * Text to translate and the language to translate it into.
 */
data class TranslationRequest(@SerializedName(value = "q")
                              val data: String,
                              @SerializedName(value = "target")
                              val language: String)
