/*
 * Implements the app's Room database over four tables, Episode, Feature, Configuration and
 * language, at schema version 3. createOpenHelper wraps a delegate in a RoomOpenHelper. The
 * delegate creates the tables on a fresh file, stores the identity hash, records the opened
 * database and starts invalidation tracking, and after a migration checks each table against the
 * expected shape, failing loudly on any mismatch. The invalidation tracker watches the same four
 * table names so observers are told when they change. The DAO getters lazily build one
 * implementation per database instance, each constructed with this database, and clearAllTables
 * empties every table without dropping it.
 */
package bap.com.learningenglish.db;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import bap.com.learningenglish.db.dao.ConfigurationDao;
import bap.com.learningenglish.db.dao.ConfigurationDao_Impl;
import bap.com.learningenglish.db.dao.EpisodeDao;
import bap.com.learningenglish.db.dao.EpisodeDao_Impl;
import bap.com.learningenglish.db.dao.FeatureDao;
import bap.com.learningenglish.db.dao.FeatureDao_Impl;
import bap.com.learningenglish.db.dao.LanguageDao;
import bap.com.learningenglish.db.dao.LanguageDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public class AppDatabase_Impl extends AppDatabase {
  /**
   * Each DAO field is volatile so the unlocked first read in its getter sees a fully constructed
   * instance published by another thread.
   */
  private volatile EpisodeDao _episodeDao;

  private volatile FeatureDao _featureDao;

  private volatile ConfigurationDao _configurationDao;

  private volatile LanguageDao _languageDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 3 is the schema version. The hash passed at the end must equal the one written into
    // room_master_table, because RoomOpenHelper compares the two when it opens an existing file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column nullability here must agree with validateMigration: the seven text columns from
        // transcript to weekQuestion are the only nullable ones, and booleans such as isFavourite
        // are stored as INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Episode` (`id` TEXT NOT NULL, `featureName` TEXT NOT NULL, `episodeName` TEXT NOT NULL, `dateTime` INTEGER NOT NULL, `timeInsert` INTEGER NOT NULL, `data` TEXT NOT NULL, `imagePath` TEXT NOT NULL, `audioPath` TEXT NOT NULL, `imageName` TEXT NOT NULL, `audioName` TEXT NOT NULL, `featureId` TEXT NOT NULL, `episodeNumber` TEXT NOT NULL, `transcript` TEXT, `introduction` TEXT, `languageFocus` TEXT, `vocabulary` TEXT, `question` TEXT, `answer` TEXT, `weekQuestion` TEXT, `isFavourite` INTEGER NOT NULL, `isCompleted` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Feature` (`id` TEXT NOT NULL, `featureName` TEXT NOT NULL, `level` TEXT NOT NULL, `timeInsert` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Configuration` (`id` TEXT NOT NULL, `version` INTEGER NOT NULL, `domainAmazonS3UrlImage` TEXT NOT NULL, `domainAmazonS3UrlAudio` TEXT NOT NULL, `domainAmazonS3Url` TEXT NOT NULL, `bbcLearnEnglish` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Unlike the tables, this statement has no IF NOT EXISTS, so it succeeds only where the
        // unique index on version is absent.
        _db.execSQL("CREATE UNIQUE INDEX `version` ON `Configuration` (`version`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `language` (`language` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`language`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps exactly one row, id 42, holding the schema identity hash.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"b88c4d404d777bca2c241c39d7f19f56\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops the four entity tables but leaves room_master_table.
        _db.execSQL("DROP TABLE IF EXISTS `Episode`");
        _db.execSQL("DROP TABLE IF EXISTS `Feature`");
        _db.execSQL("DROP TABLE IF EXISTS `Configuration`");
        _db.execSQL("DROP TABLE IF EXISTS `language`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when no callbacks were registered, so the loop is skipped rather than
        // dereferencing it.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Sets mDatabase before initialising the invalidation tracker and before running
        // callbacks, so both already see the open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Builds the expected Episode shape. The capacity of 21 matches the number of columns
        // created in createAllTables.
        final HashMap<String, TableInfo.Column> _columnsEpisode = new HashMap<String, TableInfo.Column>(21);
        // The arguments are name, SQL type, not-null and primary-key position. A position of 1
        // marks id as the sole primary key, and 0 marks every other column.
        _columnsEpisode.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsEpisode.put("featureName", new TableInfo.Column("featureName", "TEXT", true, 0));
        _columnsEpisode.put("episodeName", new TableInfo.Column("episodeName", "TEXT", true, 0));
        _columnsEpisode.put("dateTime", new TableInfo.Column("dateTime", "INTEGER", true, 0));
        _columnsEpisode.put("timeInsert", new TableInfo.Column("timeInsert", "INTEGER", true, 0));
        _columnsEpisode.put("data", new TableInfo.Column("data", "TEXT", true, 0));
        _columnsEpisode.put("imagePath", new TableInfo.Column("imagePath", "TEXT", true, 0));
        _columnsEpisode.put("audioPath", new TableInfo.Column("audioPath", "TEXT", true, 0));
        _columnsEpisode.put("imageName", new TableInfo.Column("imageName", "TEXT", true, 0));
        _columnsEpisode.put("audioName", new TableInfo.Column("audioName", "TEXT", true, 0));
        _columnsEpisode.put("featureId", new TableInfo.Column("featureId", "TEXT", true, 0));
        _columnsEpisode.put("episodeNumber", new TableInfo.Column("episodeNumber", "TEXT", true, 0));
        _columnsEpisode.put("transcript", new TableInfo.Column("transcript", "TEXT", false, 0));
        _columnsEpisode.put("introduction", new TableInfo.Column("introduction", "TEXT", false, 0));
        _columnsEpisode.put("languageFocus", new TableInfo.Column("languageFocus", "TEXT", false, 0));
        _columnsEpisode.put("vocabulary", new TableInfo.Column("vocabulary", "TEXT", false, 0));
        _columnsEpisode.put("question", new TableInfo.Column("question", "TEXT", false, 0));
        _columnsEpisode.put("answer", new TableInfo.Column("answer", "TEXT", false, 0));
        _columnsEpisode.put("weekQuestion", new TableInfo.Column("weekQuestion", "TEXT", false, 0));
        _columnsEpisode.put("isFavourite", new TableInfo.Column("isFavourite", "INTEGER", true, 0));
        _columnsEpisode.put("isCompleted", new TableInfo.Column("isCompleted", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEpisode = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEpisode = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEpisode = new TableInfo("Episode", _columnsEpisode, _foreignKeysEpisode, _indicesEpisode);
        // Reads the table's real columns, foreign keys and indices from the database so they can
        // be compared with the expected shape.
        final TableInfo _existingEpisode = TableInfo.read(_db, "Episode");
        // Any difference in a column type, nullability, key position or index makes this unequal,
        // and the exception text prints both shapes for diagnosis.
        if (! _infoEpisode.equals(_existingEpisode)) {
          throw new IllegalStateException("Migration didn't properly handle Episode(bap.com.learningenglish.data.domain.Episode).\n"
                  + " Expected:\n" + _infoEpisode + "\n"
                  + " Found:\n" + _existingEpisode);
        }
        final HashMap<String, TableInfo.Column> _columnsFeature = new HashMap<String, TableInfo.Column>(4);
        _columnsFeature.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsFeature.put("featureName", new TableInfo.Column("featureName", "TEXT", true, 0));
        _columnsFeature.put("level", new TableInfo.Column("level", "TEXT", true, 0));
        _columnsFeature.put("timeInsert", new TableInfo.Column("timeInsert", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFeature = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFeature = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFeature = new TableInfo("Feature", _columnsFeature, _foreignKeysFeature, _indicesFeature);
        final TableInfo _existingFeature = TableInfo.read(_db, "Feature");
        if (! _infoFeature.equals(_existingFeature)) {
          throw new IllegalStateException("Migration didn't properly handle Feature(bap.com.learningenglish.data.domain.Feature).\n"
                  + " Expected:\n" + _infoFeature + "\n"
                  + " Found:\n" + _existingFeature);
        }
        final HashMap<String, TableInfo.Column> _columnsConfiguration = new HashMap<String, TableInfo.Column>(6);
        _columnsConfiguration.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsConfiguration.put("version", new TableInfo.Column("version", "INTEGER", true, 0));
        _columnsConfiguration.put("domainAmazonS3UrlImage", new TableInfo.Column("domainAmazonS3UrlImage", "TEXT", true, 0));
        _columnsConfiguration.put("domainAmazonS3UrlAudio", new TableInfo.Column("domainAmazonS3UrlAudio", "TEXT", true, 0));
        _columnsConfiguration.put("domainAmazonS3Url", new TableInfo.Column("domainAmazonS3Url", "TEXT", true, 0));
        _columnsConfiguration.put("bbcLearnEnglish", new TableInfo.Column("bbcLearnEnglish", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConfiguration = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConfiguration = new HashSet<TableInfo.Index>(1);
        // The expected set must include the unique version index, or a database created by
        // createAllTables would fail this check.
        _indicesConfiguration.add(new TableInfo.Index("version", true, Arrays.asList("version")));
        final TableInfo _infoConfiguration = new TableInfo("Configuration", _columnsConfiguration, _foreignKeysConfiguration, _indicesConfiguration);
        final TableInfo _existingConfiguration = TableInfo.read(_db, "Configuration");
        if (! _infoConfiguration.equals(_existingConfiguration)) {
          throw new IllegalStateException("Migration didn't properly handle Configuration(bap.com.learningenglish.data.domain.Configuration).\n"
                  + " Expected:\n" + _infoConfiguration + "\n"
                  + " Found:\n" + _existingConfiguration);
        }
        final HashMap<String, TableInfo.Column> _columnsLanguage = new HashMap<String, TableInfo.Column>(2);
        _columnsLanguage.put("language", new TableInfo.Column("language", "TEXT", true, 1));
        _columnsLanguage.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLanguage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLanguage = new HashSet<TableInfo.Index>(0);
        // The table name is lowercase language, and it must match exactly here, in the SQL and in
        // the invalidation tracker.
        final TableInfo _infoLanguage = new TableInfo("language", _columnsLanguage, _foreignKeysLanguage, _indicesLanguage);
        final TableInfo _existingLanguage = TableInfo.read(_db, "language");
        if (! _infoLanguage.equals(_existingLanguage)) {
          throw new IllegalStateException("Migration didn't properly handle language(bap.com.learningenglish.data.domain.Language).\n"
                  + " Expected:\n" + _infoLanguage + "\n"
                  + " Found:\n" + _existingLanguage);
        }
      }
    }, "b88c4d404d777bca2c241c39d7f19f56");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration builds the concrete helper. The callback above runs its
    // create, open and migration hooks.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Table names must be spelled exactly as created, including the lowercase language, or changes
    // to that table would not notify observers.
    return new InvalidationTracker(this, "Episode","Feature","Configuration","language");
  }

  @Override
  public void clearAllTables() {
    // Room 1.1's RoomDatabase asks for this; it empties the same tables in one transaction.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // If any DELETE throws, setTransactionSuccessful is skipped, so endTransaction in the
      // finally block rolls back all four deletes.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Episode`");
      _db.execSQL("DELETE FROM `Feature`");
      _db.execSQL("DELETE FROM `Configuration`");
      _db.execSQL("DELETE FROM `language`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public EpisodeDao episodeDao() {
    // Uses double-checked locking: the fast path reads the volatile field without locking, and
    // only the first callers synchronize to create the instance.
    if (_episodeDao != null) {
      return _episodeDao;
    } else {
      synchronized(this) {
        // Re-checks under the lock so two threads racing past the first check still build only one
        // EpisodeDao_Impl.
        if(_episodeDao == null) {
          _episodeDao = new EpisodeDao_Impl(this);
        }
        return _episodeDao;
      }
    }
  }

  @Override
  public FeatureDao featureDao() {
    // Uses the same lazy, locked creation as episodeDao, so each database instance creates at most
    // one FeatureDao_Impl.
    if (_featureDao != null) {
      return _featureDao;
    } else {
      synchronized(this) {
        if(_featureDao == null) {
          _featureDao = new FeatureDao_Impl(this);
        }
        return _featureDao;
      }
    }
  }

  @Override
  public ConfigurationDao configurationDao() {
    // Uses the same lazy, locked pattern, creating ConfigurationDao_Impl once on first use.
    if (_configurationDao != null) {
      return _configurationDao;
    } else {
      synchronized(this) {
        if(_configurationDao == null) {
          _configurationDao = new ConfigurationDao_Impl(this);
        }
        return _configurationDao;
      }
    }
  }

  @Override
  public LanguageDao languageDao() {
    // Uses the same lazy, locked pattern, creating LanguageDao_Impl once on first use.
    if (_languageDao != null) {
      return _languageDao;
    } else {
      synchronized(this) {
        if(_languageDao == null) {
          _languageDao = new LanguageDao_Impl(this);
        }
        return _languageDao;
      }
    }
  }
}
