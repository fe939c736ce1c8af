/*
 * Reads and writes the Configuration table, which is used as a single row of settings.
 */
package bap.com.learningenglish.db.dao

import android.arch.lifecycle.LiveData
import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy.REPLACE
import android.arch.persistence.room.Query
import android.arch.persistence.room.Update
import bap.com.learningenglish.data.domain.Configuration

@Dao
interface ConfigurationDao {
    @Insert(onConflict = REPLACE)
    fun insert(configuration: Configuration)

    /**
     * LIMIT 1 returns only the first row, so callers never see any extra rows.
     */
    @Query("SELECT * FROM Configuration LIMIT 1")
    fun getConfiguration(): LiveData<Configuration>

    @Update(onConflict = REPLACE)
    fun update(configuration: Configuration)
}
