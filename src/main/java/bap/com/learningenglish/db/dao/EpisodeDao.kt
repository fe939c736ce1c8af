/*
 * Queries and stores Episode rows; each read returns LiveData that emits again when the table
 * changes.
 */
package bap.com.learningenglish.db.dao

import android.arch.lifecycle.LiveData
import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy.REPLACE
import android.arch.persistence.room.Query
import android.arch.persistence.room.Update
import bap.com.learningenglish.data.domain.Episode

@Dao
interface EpisodeDao {
    @Query("SELECT * FROM Episode WHERE featureId = :featureId")
    fun getEpisodes(featureId: String) : LiveData<List<Episode>>

    /**
     * Boolean columns are compared with 1, the integer Room stores for true, and the watched query
     * does the same with isCompleted.
     */
    @Query("SELECT * FROM Episode WHERE isFavourite = 1")
    fun getEpisodesFavorite() : LiveData<List<Episode>>

    @Query("SELECT * FROM Episode WHERE id = :episodeId")
    fun getEpisode(episodeId: String) : LiveData<Episode>

    @Query("SELECT * FROM Episode WHERE isCompleted = 1")
    fun getEpisodesWatched() : LiveData<List<Episode>>

    /**
     * With REPLACE, inserting an episode whose primary key already exists overwrites the stored
     * row rather than failing.
     */
    @Insert(onConflict = REPLACE)
    fun insert(episode: Episode)

    @Insert(onConflict = REPLACE)
    fun insert(episodes: List<Episode>)

    @Update(onConflict = REPLACE)
    fun update(episode: Episode)
}
