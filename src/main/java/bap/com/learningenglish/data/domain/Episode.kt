/*
 * Holds one episode as a row in the Room table Episode and as a record that Gson fills through the
 * SerializedName keys. It inherits Item's ignored ad fields. The helper methods build display
 * strings from the text sections, which may be null.
 */
package bap.com.learningenglish.data.domain

import android.arch.persistence.room.Entity
import android.arch.persistence.room.Ignore
import android.arch.persistence.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "Episode")
data class Episode(
    @SerializedName("id")
    @PrimaryKey
    val id: String,

    @SerializedName("featureName")
    val featureName: String,

    @SerializedName("episodeName")
    val episodeName: String,

    @SerializedName("dateTime")
    val dateTime: Long,

    @SerializedName("timeInsert")
    val timeInsert: Long,

    @SerializedName("data")
    val data: String,

    @SerializedName("imagePath")
    val imagePath: String,

    @SerializedName("audioPath")
    val audioPath: String,

    @SerializedName("imageName")
    val imageName: String,

    @SerializedName("audioName")
    val audioName: String,

    @SerializedName("featureId")
    val featureId: String,

    @SerializedName("episodeNumber")
    val episodeNumber: String,

    @SerializedName("transcript")
    var transcript: String? = "",

    @SerializedName("introduction")
    var introduction: String? = "",

    @SerializedName("languageFocus")
    var languageFocus: String? = "",

    @SerializedName("vocabulary")
    var vocabulary: String? = "",

    @SerializedName("question")
    var question: String? = "",

    @SerializedName("answer")
    var answer: String? = "",

    @SerializedName("weekQuestion")
    var weekQuestion: String? = "",

    var isFavourite: Boolean = false,

    var isCompleted: Boolean = false
) : Item() {

    // Falls back to the raw data when no transcript is set
    @Ignore
    fun transcript(): String {
        // The compiler cannot smart-cast the mutable property, so the if yields String? and
        // orEmpty() makes it a String.
        return if (transcript?.isNotEmpty() == true) {
            transcript
        } else {
            data
        }.orEmpty()
    }

    // Falls back to the raw data when no introduction is set
    @Ignore
    fun introduction(): String {
        // This uses the same null-or-empty test and orEmpty() step as transcript().
        return if (introduction?.isNotEmpty() == true) {
            introduction
        } else {
            data
        }.orEmpty()
    }

    @Ignore
    fun getQuestionAnswer(): String {
        // This local variable shadows the data property, so the method never reads the raw data.
        var data = ""
        if (weekQuestion?.isNotEmpty() == true) {
            data += weekQuestion
        }

        if (question?.isNotEmpty() == true) {
            data += "\n$question"
        }

        if (answer?.isNotEmpty() == true) {
            data += "\n$answer"
        }

        // If only question "Q" and answer "A" are set, the result is "\nQ\nA", which starts with a
        // newline. If all three are empty, the result is "".
        return data
    }
}
