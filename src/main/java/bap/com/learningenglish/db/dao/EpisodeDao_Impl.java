/*
 * Stores and reads Episode rows in the SQLite table named Episode through a Room database. Writes
 * go through two adapters built once in the constructor, and each public write method wraps its
 * adapter call in a transaction on the shared database. The insert adapter binds 21 columns into
 * an INSERT OR REPLACE. The update adapter binds the same 21 columns plus the id again for its
 * WHERE clause. Each read builds a bound query and returns LiveData whose compute step registers
 * an invalidation observer on the Episode table, runs the query and maps each row by column name
 * into a new Episode, so later writes to that table make the LiveData recompute. The column order
 * in the SQL text, the bind indices and the Episode constructor arguments must stay in step with
 * each other.
 */
package bap.com.learningenglish.db.dao;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker.Observer;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;
import android.support.annotation.NonNull;

import bap.com.learningenglish.data.domain.Episode;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The adapter fields below are declared without type arguments, so calls through them are
 * unchecked; the annotation silences those warnings for the whole class.
 */
@SuppressWarnings("unchecked")
public class EpisodeDao_Impl implements EpisodeDao {
  /**
   * Shared by both adapters and by every query below: it supplies the transactions around writes
   * and the invalidation tracker that read results listen to.
   */
  private final RoomDatabase __db;
  /**
   * Built once and reused for every insert call; it holds the compiled INSERT text and the bind
   * logic for one Episode.
   */
  private final EntityInsertionAdapter __insertionAdapterOfEpisode;
  /**
   * Built once and reused for every update call; it binds one Episode into the UPDATE text and
   * runs it.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfEpisode;
  /**
   * Both adapters are created here from the given database, so they exist before any insert or
   * update call and always target the same database as the queries.
   */
  public EpisodeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Maps one Episode onto the 21 placeholders of the INSERT statement, in the same order as the
    // column list in createQuery.
    this.__insertionAdapterOfEpisode = new EntityInsertionAdapter<Episode>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that conflicts on a unique or primary-key constraint is deleted
        // and the new row written in its place, instead of the insert failing; placeholder n
        // receives bind index n, 1 through 21.
        return "INSERT OR REPLACE INTO `Episode`(`id`,`featureName`,`episodeName`,`dateTime`,`timeInsert`,`data`,`imagePath`,`audioPath`,`imageName`,`audioName`,`featureId`,`episodeNumber`,`transcript`,`introduction`,`languageFocus`,`vocabulary`,`question`,`answer`,`weekQuestion`,`isFavourite`,`isCompleted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Episode value) {
        // Each nullable text field is bound as SQL NULL when it is null and as text otherwise, so
        // a null getter value never reaches bindString.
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
        if (value.getEpisodeName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEpisodeName());
        }
        // dateTime and timeInsert are bound with bindLong and have no null branch; the read side
        // gets them back with getLong.
        stmt.bindLong(4, value.getDateTime());
        stmt.bindLong(5, value.getTimeInsert());
        if (value.getData() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getData());
        }
        if (value.getImagePath() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImagePath());
        }
        if (value.getAudioPath() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAudioPath());
        }
        if (value.getImageName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getImageName());
        }
        if (value.getAudioName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAudioName());
        }
        if (value.getFeatureId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getFeatureId());
        }
        if (value.getEpisodeNumber() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getEpisodeNumber());
        }
        if (value.getTranscript() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTranscript());
        }
        if (value.getIntroduction() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getIntroduction());
        }
        if (value.getLanguageFocus() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getLanguageFocus());
        }
        if (value.getVocabulary() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getVocabulary());
        }
        if (value.getQuestion() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getQuestion());
        }
        if (value.getAnswer() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getAnswer());
        }
        if (value.getWeekQuestion() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getWeekQuestion());
        }
        // Booleans are stored as integers: true becomes 1 and false becomes 0, so a favourite
        // episode gets isFavourite = 1, which is the exact value the favourite query filters on.
        final int _tmp;
        _tmp = value.isFavourite() ? 1 : 0;
        stmt.bindLong(20, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isCompleted() ? 1 : 0;
        stmt.bindLong(21, _tmp_1);
      }
    };
    // Maps one Episode onto the 22 placeholders of the UPDATE statement: 1 to 21 for the new
    // column values and 22 for the id that picks the row.
    this.__updateAdapterOfEpisode = new EntityDeletionOrUpdateAdapter<Episode>(__db) {
      @Override
      public String createQuery() {
        // Every column is rewritten, the id included. OR REPLACE deletes any other row that the
        // new values would clash with on a unique constraint instead of aborting. If no row has
        // the given id, the statement changes nothing and raises no error.
        return "UPDATE OR REPLACE `Episode` SET `id` = ?,`featureName` = ?,`episodeName` = ?,`dateTime` = ?,`timeInsert` = ?,`data` = ?,`imagePath` = ?,`audioPath` = ?,`imageName` = ?,`audioName` = ?,`featureId` = ?,`episodeNumber` = ?,`transcript` = ?,`introduction` = ?,`languageFocus` = ?,`vocabulary` = ?,`question` = ?,`answer` = ?,`weekQuestion` = ?,`isFavourite` = ?,`isCompleted` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Episode value) {
        // Indices 1 to 21 follow the same order and null handling as the insert adapter, so one
        // change to the column list has to be made in both places.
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
        if (value.getEpisodeName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEpisodeName());
        }
        stmt.bindLong(4, value.getDateTime());
        stmt.bindLong(5, value.getTimeInsert());
        if (value.getData() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getData());
        }
        if (value.getImagePath() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImagePath());
        }
        if (value.getAudioPath() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAudioPath());
        }
        if (value.getImageName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getImageName());
        }
        if (value.getAudioName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAudioName());
        }
        if (value.getFeatureId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getFeatureId());
        }
        if (value.getEpisodeNumber() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getEpisodeNumber());
        }
        if (value.getTranscript() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTranscript());
        }
        if (value.getIntroduction() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getIntroduction());
        }
        if (value.getLanguageFocus() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getLanguageFocus());
        }
        if (value.getVocabulary() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getVocabulary());
        }
        if (value.getQuestion() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getQuestion());
        }
        if (value.getAnswer() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getAnswer());
        }
        if (value.getWeekQuestion() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getWeekQuestion());
        }
        // The same 1 and 0 encoding as on insert, so a flag toggled on an Episode and passed to
        // update stays visible to the favourite and watched queries.
        final int _tmp;
        _tmp = value.isFavourite() ? 1 : 0;
        stmt.bindLong(20, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isCompleted() ? 1 : 0;
        stmt.bindLong(21, _tmp_1);
        // Index 22 fills the WHERE clause with the same id bound at index 1, so the key of the
        // matched row stays the same. A null id binds NULL, and `id = NULL` is never true in SQL,
        // so an Episode without an id updates nothing.
        if (value.getId() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getId());
        }
      }
    };
  }

  /**
   * The single-row insert runs inside its own transaction. If the adapter throws,
   * setTransactionSuccessful is skipped and endTransaction in the finally block rolls the write
   * back.
   */
  @Override
  public void insert(final Episode value) {
    // beginTransaction must come first and endTransaction must run on every path; without the
    // finally block a failed insert would leave the transaction open on this database.
    __db.beginTransaction();
    try {
      __insertionAdapterOfEpisode.insert(value);
      // This only marks the transaction for commit; the commit itself happens in endTransaction,
      // and any exception before this line turns that call into a rollback.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The whole list is written in one transaction, so it is all or nothing: for three episodes
   * where the second one throws, none of the three is kept. An empty list commits without writing
   * a row.
   */
  @Override
  public void insert(final List<Episode> value) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfEpisode.insert(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates the row whose id equals the Episode's id, with the same commit-or-rollback pattern as
   * insert; handle binds the entity and runs the statement once.
   */
  @Override
  public void update(final Episode value) {
    __db.beginTransaction();
    try {
      __updateAdapterOfEpisode.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns a live list of episodes whose featureId matches the argument. The query is built and
   * bound once, here at call time, and the same statement runs again on each recompute.
   */
  @Override
  public LiveData<List<Episode>> getEpisodes(String featureId) {
    final String _sql = "SELECT * FROM Episode WHERE featureId = ?";
    // The statement is taken from a shared pool with one argument slot and stays held until
    // finalize below hands it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null featureId binds SQL NULL, and `featureId = NULL` matches no row, so the LiveData then
    // holds an empty list rather than the episodes whose featureId is null.
    if (featureId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, featureId);
    }
    // ComputableLiveData runs compute when the LiveData becomes active and again after each
    // invalidate, and getLiveData exposes the latest result to observers.
    return new ComputableLiveData<List<Episode>>() {
      // Created lazily on the first compute and kept in this field; the field is the only strong
      // reference, because the tracker holds it weakly.
      private Observer _observer;

      @Override
      protected List<Episode> compute() {
        // The null check makes registration happen once per LiveData, however often compute runs
        // later.
        if (_observer == null) {
          _observer = new Observer("Episode") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // Any change to the Episode table marks this result stale, which makes
              // ComputableLiveData run compute again and post a fresh list.
              invalidate();
            }
          };
          // addWeakObserver keeps only a weak reference, so the observer stops receiving
          // invalidations once this ComputableLiveData and its field are garbage-collected.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // The same bound statement runs on every compute, so each recompute reads the current
        // table with the original featureId.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up by name on each compute, so the order of columns in the
          // table does not matter. getColumnIndexOrThrow throws IllegalArgumentException if a
          // column is missing, which fails the compute instead of reading a wrong column.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfFeatureName = _cursor.getColumnIndexOrThrow("featureName");
          final int _cursorIndexOfEpisodeName = _cursor.getColumnIndexOrThrow("episodeName");
          final int _cursorIndexOfDateTime = _cursor.getColumnIndexOrThrow("dateTime");
          final int _cursorIndexOfTimeInsert = _cursor.getColumnIndexOrThrow("timeInsert");
          final int _cursorIndexOfData = _cursor.getColumnIndexOrThrow("data");
          final int _cursorIndexOfImagePath = _cursor.getColumnIndexOrThrow("imagePath");
          final int _cursorIndexOfAudioPath = _cursor.getColumnIndexOrThrow("audioPath");
          final int _cursorIndexOfImageName = _cursor.getColumnIndexOrThrow("imageName");
          final int _cursorIndexOfAudioName = _cursor.getColumnIndexOrThrow("audioName");
          final int _cursorIndexOfFeatureId = _cursor.getColumnIndexOrThrow("featureId");
          final int _cursorIndexOfEpisodeNumber = _cursor.getColumnIndexOrThrow("episodeNumber");
          final int _cursorIndexOfTranscript = _cursor.getColumnIndexOrThrow("transcript");
          final int _cursorIndexOfIntroduction = _cursor.getColumnIndexOrThrow("introduction");
          final int _cursorIndexOfLanguageFocus = _cursor.getColumnIndexOrThrow("languageFocus");
          final int _cursorIndexOfVocabulary = _cursor.getColumnIndexOrThrow("vocabulary");
          final int _cursorIndexOfQuestion = _cursor.getColumnIndexOrThrow("question");
          final int _cursorIndexOfAnswer = _cursor.getColumnIndexOrThrow("answer");
          final int _cursorIndexOfWeekQuestion = _cursor.getColumnIndexOrThrow("weekQuestion");
          final int _cursorIndexOfIsFavourite = _cursor.getColumnIndexOrThrow("isFavourite");
          final int _cursorIndexOfIsCompleted = _cursor.getColumnIndexOrThrow("isCompleted");
          // Sized to the row count up front; zero matching rows gives an empty list, never null.
          final List<Episode> _result = new ArrayList<Episode>(_cursor.getCount());
          // moveToNext starts before the first row, so the loop visits every row once in cursor
          // order; the query has no ORDER BY, so that order is whatever SQLite returns.
          while(_cursor.moveToNext()) {
            final Episode _item;
            final String _tmpId;
            // getString returns null for a NULL column, so text fields stored as NULL come back as
            // null on the Episode.
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpFeatureName;
            _tmpFeatureName = _cursor.getString(_cursorIndexOfFeatureName);
            final String _tmpEpisodeName;
            _tmpEpisodeName = _cursor.getString(_cursorIndexOfEpisodeName);
            final long _tmpDateTime;
            _tmpDateTime = _cursor.getLong(_cursorIndexOfDateTime);
            final long _tmpTimeInsert;
            _tmpTimeInsert = _cursor.getLong(_cursorIndexOfTimeInsert);
            final String _tmpData;
            _tmpData = _cursor.getString(_cursorIndexOfData);
            final String _tmpImagePath;
            _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
            final String _tmpAudioPath;
            _tmpAudioPath = _cursor.getString(_cursorIndexOfAudioPath);
            final String _tmpImageName;
            _tmpImageName = _cursor.getString(_cursorIndexOfImageName);
            final String _tmpAudioName;
            _tmpAudioName = _cursor.getString(_cursorIndexOfAudioName);
            final String _tmpFeatureId;
            _tmpFeatureId = _cursor.getString(_cursorIndexOfFeatureId);
            final String _tmpEpisodeNumber;
            _tmpEpisodeNumber = _cursor.getString(_cursorIndexOfEpisodeNumber);
            final String _tmpTranscript;
            _tmpTranscript = _cursor.getString(_cursorIndexOfTranscript);
            final String _tmpIntroduction;
            _tmpIntroduction = _cursor.getString(_cursorIndexOfIntroduction);
            final String _tmpLanguageFocus;
            _tmpLanguageFocus = _cursor.getString(_cursorIndexOfLanguageFocus);
            final String _tmpVocabulary;
            _tmpVocabulary = _cursor.getString(_cursorIndexOfVocabulary);
            final String _tmpQuestion;
            _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
            final String _tmpAnswer;
            _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
            final String _tmpWeekQuestion;
            _tmpWeekQuestion = _cursor.getString(_cursorIndexOfWeekQuestion);
            final boolean _tmpIsFavourite;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFavourite);
            // Any nonzero integer reads as true: a stored 1 gives true and 0 gives false, the
            // reverse of the 1 and 0 encoding in the adapters.
            _tmpIsFavourite = _tmp != 0;
            final boolean _tmpIsCompleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsCompleted);
            _tmpIsCompleted = _tmp_1 != 0;
            // Arguments are passed positionally in the table's column order, so the Episode
            // constructor must take the same 21 values in this order and with these types.
            _item = new Episode(_tmpId,_tmpFeatureName,_tmpEpisodeName,_tmpDateTime,_tmpTimeInsert,_tmpData,_tmpImagePath,_tmpAudioPath,_tmpImageName,_tmpAudioName,_tmpFeatureId,_tmpEpisodeNumber,_tmpTranscript,_tmpIntroduction,_tmpLanguageFocus,_tmpVocabulary,_tmpQuestion,_tmpAnswer,_tmpWeekQuestion,_tmpIsFavourite,_tmpIsCompleted);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even when reading a column or building an Episode throws, so a
          // failed compute does not leave it open.
          _cursor.close();
        }
      }

      // The pooled statement is released only when this ComputableLiveData is finalized, so it
      // stays bound to its argument for the whole life of the returned LiveData.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Returns a live list of every episode with isFavourite stored as 1. The query has no arguments,
   * and in every other respect the observe, query and map steps match getEpisodes.
   */
  @Override
  public LiveData<List<Episode>> getEpisodesFavorite() {
    final String _sql = "SELECT * FROM Episode WHERE isFavourite = 1";
    // Zero argument slots are requested because the filter value 1 is written into the SQL text.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<Episode>>() {
      private Observer _observer;

      @Override
      protected List<Episode> compute() {
        if (_observer == null) {
          _observer = new Observer("Episode") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          // Registered at most once per LiveData, guarded by the null check above, and held weakly
          // by the tracker, so this anonymous class's field keeps it alive.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfFeatureName = _cursor.getColumnIndexOrThrow("featureName");
          final int _cursorIndexOfEpisodeName = _cursor.getColumnIndexOrThrow("episodeName");
          final int _cursorIndexOfDateTime = _cursor.getColumnIndexOrThrow("dateTime");
          final int _cursorIndexOfTimeInsert = _cursor.getColumnIndexOrThrow("timeInsert");
          final int _cursorIndexOfData = _cursor.getColumnIndexOrThrow("data");
          final int _cursorIndexOfImagePath = _cursor.getColumnIndexOrThrow("imagePath");
          final int _cursorIndexOfAudioPath = _cursor.getColumnIndexOrThrow("audioPath");
          final int _cursorIndexOfImageName = _cursor.getColumnIndexOrThrow("imageName");
          final int _cursorIndexOfAudioName = _cursor.getColumnIndexOrThrow("audioName");
          final int _cursorIndexOfFeatureId = _cursor.getColumnIndexOrThrow("featureId");
          final int _cursorIndexOfEpisodeNumber = _cursor.getColumnIndexOrThrow("episodeNumber");
          final int _cursorIndexOfTranscript = _cursor.getColumnIndexOrThrow("transcript");
          final int _cursorIndexOfIntroduction = _cursor.getColumnIndexOrThrow("introduction");
          final int _cursorIndexOfLanguageFocus = _cursor.getColumnIndexOrThrow("languageFocus");
          final int _cursorIndexOfVocabulary = _cursor.getColumnIndexOrThrow("vocabulary");
          final int _cursorIndexOfQuestion = _cursor.getColumnIndexOrThrow("question");
          final int _cursorIndexOfAnswer = _cursor.getColumnIndexOrThrow("answer");
          final int _cursorIndexOfWeekQuestion = _cursor.getColumnIndexOrThrow("weekQuestion");
          final int _cursorIndexOfIsFavourite = _cursor.getColumnIndexOrThrow("isFavourite");
          final int _cursorIndexOfIsCompleted = _cursor.getColumnIndexOrThrow("isCompleted");
          // An empty favourites set yields an empty list; rows are mapped in cursor order.
          final List<Episode> _result = new ArrayList<Episode>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Episode _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpFeatureName;
            _tmpFeatureName = _cursor.getString(_cursorIndexOfFeatureName);
            final String _tmpEpisodeName;
            _tmpEpisodeName = _cursor.getString(_cursorIndexOfEpisodeName);
            final long _tmpDateTime;
            _tmpDateTime = _cursor.getLong(_cursorIndexOfDateTime);
            final long _tmpTimeInsert;
            _tmpTimeInsert = _cursor.getLong(_cursorIndexOfTimeInsert);
            final String _tmpData;
            _tmpData = _cursor.getString(_cursorIndexOfData);
            final String _tmpImagePath;
            _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
            final String _tmpAudioPath;
            _tmpAudioPath = _cursor.getString(_cursorIndexOfAudioPath);
            final String _tmpImageName;
            _tmpImageName = _cursor.getString(_cursorIndexOfImageName);
            final String _tmpAudioName;
            _tmpAudioName = _cursor.getString(_cursorIndexOfAudioName);
            final String _tmpFeatureId;
            _tmpFeatureId = _cursor.getString(_cursorIndexOfFeatureId);
            final String _tmpEpisodeNumber;
            _tmpEpisodeNumber = _cursor.getString(_cursorIndexOfEpisodeNumber);
            final String _tmpTranscript;
            _tmpTranscript = _cursor.getString(_cursorIndexOfTranscript);
            final String _tmpIntroduction;
            _tmpIntroduction = _cursor.getString(_cursorIndexOfIntroduction);
            final String _tmpLanguageFocus;
            _tmpLanguageFocus = _cursor.getString(_cursorIndexOfLanguageFocus);
            final String _tmpVocabulary;
            _tmpVocabulary = _cursor.getString(_cursorIndexOfVocabulary);
            final String _tmpQuestion;
            _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
            final String _tmpAnswer;
            _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
            final String _tmpWeekQuestion;
            _tmpWeekQuestion = _cursor.getString(_cursorIndexOfWeekQuestion);
            final boolean _tmpIsFavourite;
            final int _tmp;
            // isFavourite is read back as an integer and turned into a boolean, so every row in
            // this result maps to true.
            _tmp = _cursor.getInt(_cursorIndexOfIsFavourite);
            _tmpIsFavourite = _tmp != 0;
            final boolean _tmpIsCompleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsCompleted);
            _tmpIsCompleted = _tmp_1 != 0;
            _item = new Episode(_tmpId,_tmpFeatureName,_tmpEpisodeName,_tmpDateTime,_tmpTimeInsert,_tmpData,_tmpImagePath,_tmpAudioPath,_tmpImageName,_tmpAudioName,_tmpFeatureId,_tmpEpisodeNumber,_tmpTranscript,_tmpIntroduction,_tmpLanguageFocus,_tmpVocabulary,_tmpQuestion,_tmpAnswer,_tmpWeekQuestion,_tmpIsFavourite,_tmpIsCompleted);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally releases the cursor on both the normal return and an exception
          // path.
          _cursor.close();
        }
      }

      // Returns the pooled statement when this LiveData's computer is collected; until then it
      // stays acquired.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Returns a live list of episodes with isCompleted stored as 1; the mapping is the same as in
   * the other list queries.
   */
  @Override
  public LiveData<List<Episode>> getEpisodesWatched() {
    // Matches only the exact value 1, which is the value the adapters bind for true.
    final String _sql = "SELECT * FROM Episode WHERE isCompleted = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<Episode>>() {
      private Observer _observer;

      @Override
      protected List<Episode> compute() {
        if (_observer == null) {
          _observer = new Observer("Episode") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          // A weak registration as in the other queries: the tracker does not keep this observer
          // alive by itself.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfFeatureName = _cursor.getColumnIndexOrThrow("featureName");
          final int _cursorIndexOfEpisodeName = _cursor.getColumnIndexOrThrow("episodeName");
          final int _cursorIndexOfDateTime = _cursor.getColumnIndexOrThrow("dateTime");
          final int _cursorIndexOfTimeInsert = _cursor.getColumnIndexOrThrow("timeInsert");
          final int _cursorIndexOfData = _cursor.getColumnIndexOrThrow("data");
          final int _cursorIndexOfImagePath = _cursor.getColumnIndexOrThrow("imagePath");
          final int _cursorIndexOfAudioPath = _cursor.getColumnIndexOrThrow("audioPath");
          final int _cursorIndexOfImageName = _cursor.getColumnIndexOrThrow("imageName");
          final int _cursorIndexOfAudioName = _cursor.getColumnIndexOrThrow("audioName");
          final int _cursorIndexOfFeatureId = _cursor.getColumnIndexOrThrow("featureId");
          final int _cursorIndexOfEpisodeNumber = _cursor.getColumnIndexOrThrow("episodeNumber");
          final int _cursorIndexOfTranscript = _cursor.getColumnIndexOrThrow("transcript");
          final int _cursorIndexOfIntroduction = _cursor.getColumnIndexOrThrow("introduction");
          final int _cursorIndexOfLanguageFocus = _cursor.getColumnIndexOrThrow("languageFocus");
          final int _cursorIndexOfVocabulary = _cursor.getColumnIndexOrThrow("vocabulary");
          final int _cursorIndexOfQuestion = _cursor.getColumnIndexOrThrow("question");
          final int _cursorIndexOfAnswer = _cursor.getColumnIndexOrThrow("answer");
          final int _cursorIndexOfWeekQuestion = _cursor.getColumnIndexOrThrow("weekQuestion");
          final int _cursorIndexOfIsFavourite = _cursor.getColumnIndexOrThrow("isFavourite");
          final int _cursorIndexOfIsCompleted = _cursor.getColumnIndexOrThrow("isCompleted");
          // No completed episodes gives an empty list rather than null.
          final List<Episode> _result = new ArrayList<Episode>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Episode _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpFeatureName;
            _tmpFeatureName = _cursor.getString(_cursorIndexOfFeatureName);
            final String _tmpEpisodeName;
            _tmpEpisodeName = _cursor.getString(_cursorIndexOfEpisodeName);
            final long _tmpDateTime;
            _tmpDateTime = _cursor.getLong(_cursorIndexOfDateTime);
            final long _tmpTimeInsert;
            _tmpTimeInsert = _cursor.getLong(_cursorIndexOfTimeInsert);
            final String _tmpData;
            _tmpData = _cursor.getString(_cursorIndexOfData);
            final String _tmpImagePath;
            _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
            final String _tmpAudioPath;
            _tmpAudioPath = _cursor.getString(_cursorIndexOfAudioPath);
            final String _tmpImageName;
            _tmpImageName = _cursor.getString(_cursorIndexOfImageName);
            final String _tmpAudioName;
            _tmpAudioName = _cursor.getString(_cursorIndexOfAudioName);
            final String _tmpFeatureId;
            _tmpFeatureId = _cursor.getString(_cursorIndexOfFeatureId);
            final String _tmpEpisodeNumber;
            _tmpEpisodeNumber = _cursor.getString(_cursorIndexOfEpisodeNumber);
            final String _tmpTranscript;
            _tmpTranscript = _cursor.getString(_cursorIndexOfTranscript);
            final String _tmpIntroduction;
            _tmpIntroduction = _cursor.getString(_cursorIndexOfIntroduction);
            final String _tmpLanguageFocus;
            _tmpLanguageFocus = _cursor.getString(_cursorIndexOfLanguageFocus);
            final String _tmpVocabulary;
            _tmpVocabulary = _cursor.getString(_cursorIndexOfVocabulary);
            final String _tmpQuestion;
            _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
            final String _tmpAnswer;
            _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
            final String _tmpWeekQuestion;
            _tmpWeekQuestion = _cursor.getString(_cursorIndexOfWeekQuestion);
            final boolean _tmpIsFavourite;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFavourite);
            _tmpIsFavourite = _tmp != 0;
            final boolean _tmpIsCompleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsCompleted);
            // Every row here was selected with isCompleted = 1, so this flag always reads as true
            // in this result.
            _tmpIsCompleted = _tmp_1 != 0;
            _item = new Episode(_tmpId,_tmpFeatureName,_tmpEpisodeName,_tmpDateTime,_tmpTimeInsert,_tmpData,_tmpImagePath,_tmpAudioPath,_tmpImageName,_tmpAudioName,_tmpFeatureId,_tmpEpisodeNumber,_tmpTranscript,_tmpIntroduction,_tmpLanguageFocus,_tmpVocabulary,_tmpQuestion,_tmpAnswer,_tmpWeekQuestion,_tmpIsFavourite,_tmpIsCompleted);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed before compute returns or throws.
          _cursor.close();
        }
      }

      // Statement release is tied to garbage collection of this ComputableLiveData, as in the
      // other queries.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Returns a LiveData holding the single episode with the given id, or null when no row matches.
   * Like the list queries, it recomputes after any change to the Episode table.
   */
  @Override
  public LiveData<Episode> getEpisode(String id) {
    final String _sql = "SELECT * FROM Episode WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds SQL NULL, which no `id = ?` comparison matches, so the LiveData then holds
    // null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return new ComputableLiveData<Episode>() {
      private Observer _observer;

      @Override
      protected Episode compute() {
        if (_observer == null) {
          _observer = new Observer("Episode") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // The same bound statement runs on every recompute, so the id cannot change after this
        // method returns.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfFeatureName = _cursor.getColumnIndexOrThrow("featureName");
          final int _cursorIndexOfEpisodeName = _cursor.getColumnIndexOrThrow("episodeName");
          final int _cursorIndexOfDateTime = _cursor.getColumnIndexOrThrow("dateTime");
          final int _cursorIndexOfTimeInsert = _cursor.getColumnIndexOrThrow("timeInsert");
          final int _cursorIndexOfData = _cursor.getColumnIndexOrThrow("data");
          final int _cursorIndexOfImagePath = _cursor.getColumnIndexOrThrow("imagePath");
          final int _cursorIndexOfAudioPath = _cursor.getColumnIndexOrThrow("audioPath");
          final int _cursorIndexOfImageName = _cursor.getColumnIndexOrThrow("imageName");
          final int _cursorIndexOfAudioName = _cursor.getColumnIndexOrThrow("audioName");
          final int _cursorIndexOfFeatureId = _cursor.getColumnIndexOrThrow("featureId");
          final int _cursorIndexOfEpisodeNumber = _cursor.getColumnIndexOrThrow("episodeNumber");
          final int _cursorIndexOfTranscript = _cursor.getColumnIndexOrThrow("transcript");
          final int _cursorIndexOfIntroduction = _cursor.getColumnIndexOrThrow("introduction");
          final int _cursorIndexOfLanguageFocus = _cursor.getColumnIndexOrThrow("languageFocus");
          final int _cursorIndexOfVocabulary = _cursor.getColumnIndexOrThrow("vocabulary");
          final int _cursorIndexOfQuestion = _cursor.getColumnIndexOrThrow("question");
          final int _cursorIndexOfAnswer = _cursor.getColumnIndexOrThrow("answer");
          final int _cursorIndexOfWeekQuestion = _cursor.getColumnIndexOrThrow("weekQuestion");
          final int _cursorIndexOfIsFavourite = _cursor.getColumnIndexOrThrow("isFavourite");
          final int _cursorIndexOfIsCompleted = _cursor.getColumnIndexOrThrow("isCompleted");
          final Episode _result;
          // Only the first row is read. If the query returned several rows with this id, any after
          // the first would be ignored, and the cursor order decides which one is used.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpFeatureName;
            _tmpFeatureName = _cursor.getString(_cursorIndexOfFeatureName);
            final String _tmpEpisodeName;
            _tmpEpisodeName = _cursor.getString(_cursorIndexOfEpisodeName);
            final long _tmpDateTime;
            _tmpDateTime = _cursor.getLong(_cursorIndexOfDateTime);
            final long _tmpTimeInsert;
            _tmpTimeInsert = _cursor.getLong(_cursorIndexOfTimeInsert);
            final String _tmpData;
            _tmpData = _cursor.getString(_cursorIndexOfData);
            final String _tmpImagePath;
            _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
            final String _tmpAudioPath;
            _tmpAudioPath = _cursor.getString(_cursorIndexOfAudioPath);
            final String _tmpImageName;
            _tmpImageName = _cursor.getString(_cursorIndexOfImageName);
            final String _tmpAudioName;
            _tmpAudioName = _cursor.getString(_cursorIndexOfAudioName);
            final String _tmpFeatureId;
            _tmpFeatureId = _cursor.getString(_cursorIndexOfFeatureId);
            final String _tmpEpisodeNumber;
            _tmpEpisodeNumber = _cursor.getString(_cursorIndexOfEpisodeNumber);
            final String _tmpTranscript;
            _tmpTranscript = _cursor.getString(_cursorIndexOfTranscript);
            final String _tmpIntroduction;
            _tmpIntroduction = _cursor.getString(_cursorIndexOfIntroduction);
            final String _tmpLanguageFocus;
            _tmpLanguageFocus = _cursor.getString(_cursorIndexOfLanguageFocus);
            final String _tmpVocabulary;
            _tmpVocabulary = _cursor.getString(_cursorIndexOfVocabulary);
            final String _tmpQuestion;
            _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
            final String _tmpAnswer;
            _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
            final String _tmpWeekQuestion;
            _tmpWeekQuestion = _cursor.getString(_cursorIndexOfWeekQuestion);
            final boolean _tmpIsFavourite;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFavourite);
            _tmpIsFavourite = _tmp != 0;
            final boolean _tmpIsCompleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsCompleted);
            _tmpIsCompleted = _tmp_1 != 0;
            // Built with the same positional order as the list queries, so a change to the Episode
            // constructor must be made in all four mapping blocks.
            _result = new Episode(_tmpId,_tmpFeatureName,_tmpEpisodeName,_tmpDateTime,_tmpTimeInsert,_tmpData,_tmpImagePath,_tmpAudioPath,_tmpImageName,_tmpAudioName,_tmpFeatureId,_tmpEpisodeNumber,_tmpTranscript,_tmpIntroduction,_tmpLanguageFocus,_tmpVocabulary,_tmpQuestion,_tmpAnswer,_tmpWeekQuestion,_tmpIsFavourite,_tmpIsCompleted);
          } else {
            // No matching row makes compute return null, so observers of this LiveData must handle
            // a null value, for example after the episode is deleted.
            _result = null;
          }
          return _result;
        } finally {
          // Closed in finally on both the found and not-found paths.
          _cursor.close();
        }
      }

      // When this ComputableLiveData is garbage-collected, its statement goes back to the shared
      // pool.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }
}
