/*
 * Checks the Episode domain class as plain JVM code: transcript() and introduction() fall back to
 * the data field when their own text is null or empty, and getQuestionAnswer joins weekQuestion,
 * question and answer with newlines. The episode helper fixes data as "data" and defaults the
 * three question fields to empty strings, so each case changes only the parts it names.
 */
package bap.com.learningenglish

import bap.com.learningenglish.data.domain.Episode
import org.junit.Assert.assertEquals
import org.junit.Test

class EpisodeTest {
    private fun episode(transcript: String? = null, introduction: String? = null, question: String? = "",
                        answer: String? = "", weekQuestion: String? = "") =
            Episode("e1", "f", "n", 0, 0, "data", "", "", "", "", "f1", "1",
                    transcript = transcript, introduction = introduction, question = question,
                    answer = answer, weekQuestion = weekQuestion)

    @Test
    fun transcriptAndIntroductionFallBackToDataWhenNullOrEmpty() {
        assertEquals("data", episode(transcript = null).transcript())
        assertEquals("data", episode(transcript = "").transcript())
        assertEquals("T", episode(transcript = "T").transcript())
        assertEquals("data", episode(introduction = null).introduction())
        assertEquals("data", episode(introduction = "").introduction())
        assertEquals("I", episode(introduction = "I").introduction())
    }

    @Test
    fun questionAnswerJoinsThePartsThatHaveContent() {
        assertEquals("W\nQ\nA", episode(weekQuestion = "W", question = "Q", answer = "A").getQuestionAnswer())
        // A null weekQuestion still leaves the leading newline, while a null question in the next
        // case drops its line entirely.
        assertEquals("\nQ\nA", episode(question = "Q", answer = "A", weekQuestion = null).getQuestionAnswer())
        assertEquals("W\nA", episode(weekQuestion = "W", question = null, answer = "A").getQuestionAnswer())
        // With all three parts empty the joined text is empty, not a run of newlines.
        assertEquals("", episode().getQuestionAnswer())
    }
}
