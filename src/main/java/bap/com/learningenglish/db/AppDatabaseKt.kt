/*
 * Upgrades schema version 2 to 3 by creating the language table, keyed on its language column.
 */
package bap.com.learningenglish.db

import android.arch.persistence.db.SupportSQLiteDatabase
import android.arch.persistence.room.migration.Migration

val MIGRATION_2_3 = object : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE language (language TEXT NOT NULL, name TEXT NOT NULL, PRIMARY KEY(language))")
    }
}
