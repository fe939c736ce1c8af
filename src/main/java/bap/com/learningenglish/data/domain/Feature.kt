/*
 * Holds one row of the Room table Feature, keyed by id. Each SerializedName gives the JSON key
 * that Gson reads into that property.
 */
package bap.com.learningenglish.data.domain

import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "Feature")
data class Feature(
    @SerializedName("id")
    @PrimaryKey
    val id: String,

    @SerializedName("featureName")
    val featureName: String,

    @SerializedName("level")
    val level: String,

    @SerializedName("timeInsert")
    val timeInsert: Long
)
