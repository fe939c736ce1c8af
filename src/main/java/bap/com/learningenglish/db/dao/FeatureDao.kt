/*
 * Reads every Feature row as LiveData and inserts one or many features, replacing any row that has
 * the same primary key.
 */
package bap.com.learningenglish.db.dao

import android.arch.lifecycle.LiveData
import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy.REPLACE
import android.arch.persistence.room.Query
import bap.com.learningenglish.data.domain.Feature

@Dao
interface FeatureDao {
    @Query("SELECT * FROM Feature")
    fun getFeatures(): LiveData<List<Feature>>

    @Insert(onConflict = REPLACE)
    fun insert(feature: Feature)

    @Insert(onConflict = REPLACE)
    fun insert(features: List<Feature>)
}
