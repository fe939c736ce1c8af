/*
 * Holds one configuration record that Gson reads from matching JSON keys and Room saves as a
 * Configuration table row, with a version and several base URL strings.
 */
package bap.com.learningenglish.data.domain

import android.arch.persistence.room.Entity
import android.arch.persistence.room.Index
import android.arch.persistence.room.PrimaryKey

import com.google.gson.annotations.SerializedName

/**
 * The unique version index makes an insert fail on a repeated version unless the insert replaces
 * or ignores conflicts.
 */
@Entity(
    tableName = "Configuration",
    indices = [Index(value = ["version"], name = "version", unique = true)]
)
/**
 * The id is never generated, so the data must supply it.
 */
data class Configuration(
    @SerializedName("id")
    @PrimaryKey(autoGenerate = false)
    val id: String,
    @SerializedName("version")
    val version: Long,
    @SerializedName("domainAmazonS3UrlImage")
    val domainAmazonS3UrlImage: String,
    @SerializedName("domainAmazonS3UrlAudio")
    val domainAmazonS3UrlAudio: String,
    @SerializedName("domainAmazonS3Url")
    val domainAmazonS3Url: String,
    @SerializedName("bbcLearnEnglish")
    val bbcLearnEnglish: String
)
