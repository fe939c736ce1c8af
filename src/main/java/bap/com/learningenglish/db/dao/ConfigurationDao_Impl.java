/*
 * Stores and reads the app's configuration row in SQLite through Room. Writes use two prebuilt
 * statements: an insert that replaces any row it clashes with, and an update keyed on id. Each
 * write runs in its own transaction, so a failing write is rolled back. The read returns a
 * LiveData that runs a one-row query when first needed and reruns it whenever Room reports a
 * change to the Configuration table, so writes made through insert or update reach observers with
 * no further call.
 */
package bap.com.learningenglish.db.dao;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;
import android.support.annotation.NonNull;

import bap.com.learningenglish.data.domain.Configuration;

import java.util.Set;

public class ConfigurationDao_Impl implements ConfigurationDao {
  /**
   * Shared database handle: both adapters and the read query run against it, and its transaction
   * calls wrap every write.
   */
  private final RoomDatabase db;

  private final EntityInsertionAdapter insertionAdapter;

  private final EntityDeletionOrUpdateAdapter updateAdapter;

  public ConfigurationDao_Impl(RoomDatabase db) {
    this.db = db;
    // Bind positions 1 to 6 follow the column order in the INSERT text, so adding or reordering a
    // column means changing both together.
    this.insertionAdapter = new EntityInsertionAdapter<Configuration>(db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Configuration`(`id`,`version`,`domainAmazonS3UrlImage`,`domainAmazonS3UrlAudio`,`domainAmazonS3Url`,`bbcLearnEnglish`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Configuration value) {
        // Null strings are bound as SQL NULL instead of being passed to bindString, while version
        // is a primitive long and is bound with no check.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindLong(2, value.getVersion());
        if (value.getDomainAmazonS3UrlImage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDomainAmazonS3UrlImage());
        }
        if (value.getDomainAmazonS3UrlAudio() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDomainAmazonS3UrlAudio());
        }
        if (value.getDomainAmazonS3Url() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDomainAmazonS3Url());
        }
        if (value.getBbcLearnEnglish() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBbcLearnEnglish());
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<Configuration>(db) {
      @Override
      public String createQuery() {
        // Six SET placeholders plus a seventh for the WHERE key; id is set to the same value it is
        // matched on, so this update never moves a row to another id.
        return "UPDATE OR REPLACE `Configuration` SET `id` = ?,`version` = ?,`domainAmazonS3UrlImage` = ?,`domainAmazonS3UrlAudio` = ?,`domainAmazonS3Url` = ?,`bbcLearnEnglish` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Configuration value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindLong(2, value.getVersion());
        if (value.getDomainAmazonS3UrlImage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDomainAmazonS3UrlImage());
        }
        if (value.getDomainAmazonS3UrlAudio() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDomainAmazonS3UrlAudio());
        }
        if (value.getDomainAmazonS3Url() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDomainAmazonS3Url());
        }
        if (value.getBbcLearnEnglish() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBbcLearnEnglish());
        }
        // Key for the WHERE clause
        if (value.getId() == null) {
          // With a null id the clause becomes id = NULL, which SQL never treats as true, so no row
          // is updated.
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getId());
        }
      }
    };
  }

  @Override
  public void insert(Configuration configuration) {
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in the finally
    // block rolls the write back.
    db.beginTransaction();
    try {
      insertionAdapter.insert(configuration);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void update(Configuration configuration) {
    db.beginTransaction();
    try {
      // handle binds the entity and runs the UPDATE; when no row has the given id, nothing changes
      // and nothing is inserted.
      updateAdapter.handle(configuration);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public LiveData<Configuration> getConfiguration() {
    // With no ORDER BY, the query does not fix which row comes back if the table holds several.
    final String _sql = "SELECT * FROM Configuration LIMIT 1";
    // The statement is taken from Room's shared pool with no arguments and is handed back in
    // finalize once this LiveData source is collected.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<Configuration>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected Configuration compute() {
        // The observer is registered on the first compute and kept in a field because the tracker
        // holds it only weakly; without the field it could be collected and updates would stop.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("Configuration") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // invalidate makes the LiveData run compute again, so each write to Configuration is
              // followed by a fresh read.
              invalidate();
            }
          };
          db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = db.query(_statement);
        try {
          // Columns are looked up by name, so SELECT * ordering does not matter, and a missing
          // column throws instead of reading the wrong field.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
          final int _cursorIndexOfDomainAmazonS3UrlImage = _cursor.getColumnIndexOrThrow("domainAmazonS3UrlImage");
          final int _cursorIndexOfDomainAmazonS3UrlAudio = _cursor.getColumnIndexOrThrow("domainAmazonS3UrlAudio");
          final int _cursorIndexOfDomainAmazonS3Url = _cursor.getColumnIndexOrThrow("domainAmazonS3Url");
          final int _cursorIndexOfBbcLearnEnglish = _cursor.getColumnIndexOrThrow("bbcLearnEnglish");
          final Configuration _result;
          // An empty table yields null, for example before the first insert, so observers must
          // handle a missing configuration.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final long _tmpVersion;
            _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
            final String _tmpDomainAmazonS3UrlImage;
            _tmpDomainAmazonS3UrlImage = _cursor.getString(_cursorIndexOfDomainAmazonS3UrlImage);
            final String _tmpDomainAmazonS3UrlAudio;
            _tmpDomainAmazonS3UrlAudio = _cursor.getString(_cursorIndexOfDomainAmazonS3UrlAudio);
            final String _tmpDomainAmazonS3Url;
            _tmpDomainAmazonS3Url = _cursor.getString(_cursorIndexOfDomainAmazonS3Url);
            final String _tmpBbcLearnEnglish;
            _tmpBbcLearnEnglish = _cursor.getString(_cursorIndexOfBbcLearnEnglish);
            _result = new Configuration(_tmpId,_tmpVersion,_tmpDomainAmazonS3UrlImage,_tmpDomainAmazonS3UrlAudio,_tmpDomainAmazonS3Url,_tmpBbcLearnEnglish);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed on every path, including when a column lookup throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }
}
