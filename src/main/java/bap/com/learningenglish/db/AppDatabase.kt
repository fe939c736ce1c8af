/*
 * Declares the Room database that holds episodes, features, configuration and languages, and
 * exposes one DAO for each table.
 */
package bap.com.learningenglish.db

import android.arch.persistence.room.Database
import android.arch.persistence.room.RoomDatabase
import bap.com.learningenglish.data.domain.Configuration
import bap.com.learningenglish.data.domain.Episode
import bap.com.learningenglish.data.domain.Feature
import bap.com.learningenglish.data.domain.Language
import bap.com.learningenglish.db.dao.ConfigurationDao
import bap.com.learningenglish.db.dao.EpisodeDao
import bap.com.learningenglish.db.dao.FeatureDao
import bap.com.learningenglish.db.dao.LanguageDao

/**
 * Raising the version needs a matching Migration; MIGRATION_2_3 creates the language table that
 * version 3 expects.
 */
@Database(entities = [Episode::class, Feature::class, Configuration::class, Language::class], version = 3)
abstract class AppDatabase : RoomDatabase() {
    abstract fun episodeDao(): EpisodeDao

    abstract fun featureDao(): FeatureDao

    abstract fun configurationDao(): ConfigurationDao

    abstract fun languageDao(): LanguageDao
}
