package bap.com.learningenglish.api.response

import com.google.gson.annotations.SerializedName

/**
 * The translation API wraps each answer in "data". E names the API's error type.
 */
data class GoogleTranslateData<T, E>(@SerializedName(value = "data")
                                     val data: T?)
