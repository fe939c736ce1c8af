/*
 * Stores language entries, each holding a language value and a name, and publishes the whole table
 * as LiveData. Inserts of one item or a list share one INSERT OR REPLACE statement, and each call
 * is wrapped in its own transaction. The read side queries all rows and recomputes whenever Room's
 * invalidation tracker reports a write to the language table, including writes made through this
 * class.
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

import bap.com.learningenglish.data.domain.Language;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class LanguageDao_Impl implements LanguageDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter insertionAdapter;

  public LanguageDao_Impl(RoomDatabase db) {
    this.db = db;
    this.insertionAdapter = new EntityInsertionAdapter<Language>(db) {
      @Override
      public String createQuery() {
        // The table and its first column are both named language; the placeholders bind in that
        // order, language then name.
        return "INSERT OR REPLACE INTO `language`(`language`,`name`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Language value) {
        // Either string may be null and is then stored as SQL NULL.
        if (value.getLanguage() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLanguage());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
      }
    };
  }

  @Override
  public void insert(Language language) {
    // If the insert throws, the transaction ends without being marked successful and rolls back.
    db.beginTransaction();
    try {
      insertionAdapter.insert(language);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void insert(List<Language> languages) {
    db.beginTransaction();
    try {
      // One transaction covers the whole list, so a failure partway leaves none of its rows
      // written.
      insertionAdapter.insert(languages);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public LiveData<List<Language>> getLanguages() {
    final String _sql = "SELECT * FROM language";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<Language>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<Language> compute() {
        if (_observer == null) {
          // The observer names the same lowercase table as the query, which is what ties writes to
          // a refresh of this LiveData.
          _observer = new InvalidationTracker.Observer("language") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = db.query(_statement);
        try {
          final int _cursorIndexOfLanguage = _cursor.getColumnIndexOrThrow("language");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          // Rows map one-to-one onto Language objects in cursor order, and an empty table returns
          // an empty list.
          final List<Language> _result = new ArrayList<Language>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Language _item;
            final String _tmpLanguage;
            _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item = new Language(_tmpLanguage,_tmpName);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even if a column lookup throws.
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
