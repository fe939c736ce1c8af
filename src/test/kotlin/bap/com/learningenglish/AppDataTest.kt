/*
 * Checks what the app keeps between launches: the configuration version in shared preferences and
 * in the database, the language list, and rows surviving a database upgrade from version 2. Each
 * test starts MainActivity and then watches the requests servers.server records, log lines, and
 * direct queries on the database file.
 */
package bap.com.learningenglish

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import bap.com.learningenglish.feature.mainpage.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AppDataTest {
    @get:Rule
    val servers = StandInServers()

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Counts the recorded requests for the feature list.
     */
    private fun featureFetches() = servers.server.requests().count { it == "GET /features" }

    @Test
    fun newConfigurationVersionFetchesFeaturesAgain() {
        // commit writes synchronously, so the activity built next reads version 2.
        app.getSharedPreferences("BBC", Context.MODE_PRIVATE).edit().putLong("Version", 2).commit()
        Robolectric.buildActivity(MainActivity::class.java).setup()

        // One fetch comes at start-up and another after the saved version 2 is found to differ
        // from the served version 3.
        waitUntil { featureFetches() == 2 }
        assertEquals(3L, app.getSharedPreferences("BBC", Context.MODE_PRIVATE).getLong("Version", 0))
        // The served configuration is also stored in the Configuration table under id config.
        assertEquals("3", queryApp("SELECT version FROM Configuration WHERE id = 'config'"))
    }

    @Test
    fun sameConfigurationVersionDoesNotFetchFeaturesAgain() {
        app.getSharedPreferences("BBC", Context.MODE_PRIVATE).edit().putLong("Version", 3).commit()
        Robolectric.buildActivity(MainActivity::class.java).setup()

        // MainActivity logs "served - saved" version when it compares them
        waitUntil { ShadowLog.getLogsForTag("MainActivity").any { it.msg == "3- 3" } && featureFetches() > 0 }
        // A fetch again would go out right after; give it a second
        val end = System.currentTimeMillis() + 1000
        waitUntil { System.currentTimeMillis() > end }
        // After a full second with still only one fetch, equal versions are taken to cause no
        // second fetch.
        assertEquals(1, featureFetches())
    }

    @Test
    fun languagesAreStoredAndNotFetchedAgain() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // The first launch stores all six languages.
        waitUntil { queryApp("SELECT COUNT(*) FROM language") == "6" }

        Robolectric.buildActivity(MainActivity::class.java).setup()
        // The second launch logs the same six languages, this time read from the database.
        waitUntil { ShadowLog.getLogsForTag("MainActivity").count { it.msg == "Get languages 6" } == 2 }
        // Only the first launch hit the languages endpoint.
        assertEquals(1, servers.server.requests().count { it.startsWith("GET /language/translate/v2/languages") })
    }

    @Test
    fun versionTwoDatabaseIsMigratedKeepingItsRows() {
        // SQLite does not create missing directories, so the databases folder is made first.
        val file = app.getDatabasePath("bbclearningenglish.db").apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            // The schema of version 3 (AppDatabase_Impl) without the language table
            db.execSQL("CREATE TABLE IF NOT EXISTS `Episode` (`id` TEXT NOT NULL, `featureName` TEXT NOT NULL, `episodeName` TEXT NOT NULL, `dateTime` INTEGER NOT NULL, `timeInsert` INTEGER NOT NULL, `data` TEXT NOT NULL, `imagePath` TEXT NOT NULL, `audioPath` TEXT NOT NULL, `imageName` TEXT NOT NULL, `audioName` TEXT NOT NULL, `featureId` TEXT NOT NULL, `episodeNumber` TEXT NOT NULL, `transcript` TEXT, `introduction` TEXT, `languageFocus` TEXT, `vocabulary` TEXT, `question` TEXT, `answer` TEXT, `weekQuestion` TEXT, `isFavourite` INTEGER NOT NULL, `isCompleted` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            db.execSQL("CREATE TABLE IF NOT EXISTS `Feature` (`id` TEXT NOT NULL, `featureName` TEXT NOT NULL, `level` TEXT NOT NULL, `timeInsert` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            db.execSQL("CREATE TABLE IF NOT EXISTS `Configuration` (`id` TEXT NOT NULL, `version` INTEGER NOT NULL, `domainAmazonS3UrlImage` TEXT NOT NULL, `domainAmazonS3UrlAudio` TEXT NOT NULL, `domainAmazonS3Url` TEXT NOT NULL, `bbcLearnEnglish` TEXT NOT NULL, PRIMARY KEY(`id`))")
            db.execSQL("CREATE UNIQUE INDEX `version` ON `Configuration` (`version`)")
            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"version-2-schema\")")
            // One episode with isFavourite 1 and isCompleted 0, to check that the values and the
            // name survive.
            db.execSQL("INSERT INTO Episode VALUES ('e101', '6 Minute English', 'Kept', 1, 1, 'd', 'i', 'a', 'i', 'e101.mp3', 'f1', '1', '', '', '', '', '', '', '', 1, 0)")
            db.version = 2
        }

        Robolectric.buildActivity(MainActivity::class.java).setup()

        // The language table exists and is filled only after the upgrade.
        waitUntil { queryApp("SELECT COUNT(*) FROM language") == "6" }
        assertEquals("3", queryApp("PRAGMA user_version"))
        // The row added before the upgrade is still there, favourite flag included.
        assertEquals("Kept", queryApp("SELECT episodeName FROM Episode WHERE id = 'e101' AND isFavourite = 1"))
    }
}
