/*
 * Saves feature rows and exposes all of them as observable data through Room. Single and list
 * inserts share one prebuilt INSERT OR REPLACE statement, so a clashing row is replaced rather
 * than rejected, and each call runs in its own transaction. getFeatures returns a LiveData that
 * reads the whole table and reads it again after any change Room reports for the Feature table.
 */
package bap.com.learningenglish.db.dao;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;
import android.support.annotation.NonNull;

import bap.com.learningenglish.data.domain.Feature;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class FeatureDao_Impl implements FeatureDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter insertionAdapter;

  public FeatureDao_Impl(RoomDatabase db) {
    this.db = db;
    this.insertionAdapter = new EntityInsertionAdapter<Feature>(db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Feature`(`id`,`featureName`,`level`,`timeInsert`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Feature value) {
        // Bind order follows the column list: the nullable strings at 1 to 3 get SQL NULL when
        // absent, and the primitive timeInsert at 4 is bound as a long.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getFeatureName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFeatureName());
        }
        if (value.getLevel() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLevel());
        }
        stmt.bindLong(4, value.getTimeInsert());
      }
    };
  }

  @Override
  public void insert(Feature feature) {
    // If the insert throws, the transaction is not marked successful and endTransaction rolls it
    // back.
    db.beginTransaction();
    try {
      insertionAdapter.insert(feature);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void insert(List<Feature> features) {
    db.beginTransaction();
    try {
      // The whole list is written inside one transaction, so if any row fails, none of the list is
      // kept.
      insertionAdapter.insert(features);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public LiveData<List<Feature>> getFeatures() {
    // With no WHERE or ORDER BY, every row is returned in whatever order SQLite yields.
    final String _sql = "SELECT * FROM Feature";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<Feature>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<Feature> compute() {
        // Registered once on the first compute; the field keeps the weakly held observer alive as
        // long as this LiveData source exists.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("Feature") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfFeatureName = _cursor.getColumnIndexOrThrow("featureName");
          final int _cursorIndexOfLevel = _cursor.getColumnIndexOrThrow("level");
          final int _cursorIndexOfTimeInsert = _cursor.getColumnIndexOrThrow("timeInsert");
          // Capacity is preset from the row count, and an empty table gives an empty list, not
          // null.
          final List<Feature> _result = new ArrayList<Feature>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Feature _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpFeatureName;
            _tmpFeatureName = _cursor.getString(_cursorIndexOfFeatureName);
            final String _tmpLevel;
            _tmpLevel = _cursor.getString(_cursorIndexOfLevel);
            final long _tmpTimeInsert;
            _tmpTimeInsert = _cursor.getLong(_cursorIndexOfTimeInsert);
            _item = new Feature(_tmpId,_tmpFeatureName,_tmpLevel,_tmpTimeInsert);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query to Room when this source is garbage-collected.
        _statement.release();
      }
    }.getLiveData();
  }
}
