/*
 * Maps one JSON language record onto a row of the Room table language, using the language string
 * as the primary key.
 */
package bap.com.learningenglish.data.domain

import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

import com.google.gson.annotations.SerializedName

@Entity(tableName = "language")
data class Language(@SerializedName(value = "language")
                    @PrimaryKey
                    val language: String,
                    @SerializedName(value = "name")
                    val name: String)
