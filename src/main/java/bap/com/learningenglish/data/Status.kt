package bap.com.learningenglish.data

/**
 * State of a [Resource]: still loading, loaded, or failed.
 */
enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
