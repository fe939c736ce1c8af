/*
 * Lists the episode sections that EpisodeDetailFragment can display.
 */
package bap.com.learningenglish.feature.episodedetail

enum class EpisodeDetailType {
    TRANSCRIPT, FULL, QUESTION_ANSWER, VOCABULARY, LANGUAGE_FOCUS
}
