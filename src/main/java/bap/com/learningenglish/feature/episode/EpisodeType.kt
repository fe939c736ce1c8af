/*
 * Selects which list EpisodeFragment loads when no feature id is given.
 */
package bap.com.learningenglish.feature.episode

enum class EpisodeType {
    NORMAL, FAVORITE, WATCHED
}
