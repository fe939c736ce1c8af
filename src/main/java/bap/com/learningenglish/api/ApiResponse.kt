package bap.com.learningenglish.api

import retrofit2.Response

/**
 * What a call gives back: the body when it succeeded, or the error message when it failed.
 */
class ApiResponse<T> {
    val data: T?
    val errorMessage: String?

    val isSuccessful: Boolean
        get() = errorMessage == null

    constructor(error: Throwable) {
        data = null
        errorMessage = error.message ?: error.toString()
    }

    constructor(response: Response<T>) {
        if (response.isSuccessful) {
            data = response.body()
            errorMessage = null
        } else {
            data = null
            val body = response.errorBody()?.string()
            errorMessage = if (body.isNullOrEmpty()) response.message() else body
        }
    }
}
