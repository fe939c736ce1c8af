/*
 * Stores the language list that TranslationRepository fetches and reads every row back as
 * LiveData; inserts replace rows that match on the language key.
 */
package bap.com.learningenglish.db.dao

import android.arch.lifecycle.LiveData
import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy.REPLACE
import android.arch.persistence.room.Query
import bap.com.learningenglish.data.domain.Language

@Dao
interface LanguageDao {
    @Query("SELECT * FROM language")
    fun getLanguages(): LiveData<List<Language>>

    @Insert(onConflict = REPLACE)
    fun insert(language: Language)

    @Insert(onConflict = REPLACE)
    fun insert(languages: List<Language>)
}
