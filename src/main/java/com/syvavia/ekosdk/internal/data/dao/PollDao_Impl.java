/*
 * Stores, reads and removes poll records in the SQLite `poll` table through a Room database. Each
 * PollEntity maps to one row of thirteen columns. Plain text fields are stored as text or NULL,
 * the answer list becomes JSON text through PollAnswersConverter, timestamps become text through
 * DateTimeTypeConverter, and the two flags become 0 or 1. Every write blocks the caller inside a
 * write transaction, while reads either block for one row or arrive through a Flowable that
 * re-runs its query when the poll table changes. deletePoll only flags a row, whereas delete and
 * deleteAll remove rows.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.elvivik.socialcloud.sdk.model.social.poll.AmityPollAnswer;
import com.syvavia.ekosdk.internal.data.converter.DateTimeTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.PollAnswersConverter;
import com.syvavia.ekosdk.internal.entity.PollEntity;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import org.joda.time.DateTime;

/**
 * Implements the abstract PollDao with fixed SQL. The insert and update overrides wrap the
 * inherited logic, and insertImpl, updateImpl and delete do the actual row writes through the
 * three adapters built in the constructor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PollDao_Impl extends PollDao {
  // The one database every method runs its blocking calls, Rx streams and connections through.
  private final RoomDatabase __db;

  // One converter instance, used both when binding and when reading rows. A stored answer list
  // reads back only as faithfully as jsonToAnswers inverts answersToJson.
  private final PollAnswersConverter __pollAnswersConverter = new PollAnswersConverter();

  // Shared by all four timestamp columns in both directions. A null from dateTimeToString is
  // stored as NULL, and the text read back is handed to stringToDateTime.
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  // Writes whole rows with INSERT OR REPLACE. A uniqueness conflict replaces the existing row
  // instead of failing.
  private final EntityInsertAdapter<PollEntity> __insertAdapterOfPollEntity;

  // Deletes by pollId only. All other fields of the passed entity are ignored.
  private final EntityDeleteOrUpdateAdapter<PollEntity> __deleteAdapterOfPollEntity;

  // Rewrites every column of the row whose pollId matches the entity's own pollId.
  private final EntityDeleteOrUpdateAdapter<PollEntity> __updateAdapterOfPollEntity;

  // Builds the three statement adapters once, so each write call only binds values and runs.
  public PollDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfPollEntity = new EntityInsertAdapter<PollEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // The thirteen placeholders follow this column order, and bind below fills positions 1 to
        // 13 in that same order. Reordering one side without the other stores values in the wrong
        // columns.
        return "INSERT OR REPLACE INTO `poll` (`pollId`,`userId`,`question`,`title`,`answers`,`answerType`,`status`,`closedAt`,`isDeleted`,`isVoted`,`createdAt`,`updatedAt`,`expiresAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final PollEntity entity) {
        if (entity.getPollId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getPollId());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getUserId());
        }
        if (entity.getQuestion() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getQuestion());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getTitle());
        }
        // The answer list is not stored as separate rows. It is kept in one text column as the
        // converter's JSON, so the whole list is rewritten on every insert or update.
        final String _tmp = __pollAnswersConverter.answersToJson(entity.getAnswers());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, _tmp);
        }
        if (entity.getAnswerType() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getAnswerType());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getStatus());
        }
        final String _tmp_1 = __dateTimeTypeConverter.dateTimeToString(entity.getClosedAt());
        if (_tmp_1 == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, _tmp_1);
        }
        // SQLite has no boolean type, so true is bound as 1 and false as 0. For example, a
        // deleted, not-voted poll binds 1 at position 9 and 0 at position 10.
        final int _tmp_2 = entity.isDeleted() ? 1 : 0;
        statement.bindLong(9, _tmp_2);
        final int _tmp_3 = entity.isVoted() ? 1 : 0;
        statement.bindLong(10, _tmp_3);
        final String _tmp_4 = __dateTimeTypeConverter.dateTimeToString(entity.getCreatedAt());
        if (_tmp_4 == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, _tmp_4);
        }
        final String _tmp_5 = __dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
        if (_tmp_5 == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, _tmp_5);
        }
        final String _tmp_6 = __dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
        if (_tmp_6 == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, _tmp_6);
        }
      }
    };
    // With a null pollId the bound parameter is NULL, and `pollId = NULL` is never true in SQL, so
    // no row is deleted.
    this.__deleteAdapterOfPollEntity = new EntityDeleteOrUpdateAdapter<PollEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `poll` WHERE `pollId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final PollEntity entity) {
        if (entity.getPollId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getPollId());
        }
      }
    };
    // Binds the same thirteen values as the insert adapter, plus the key again at position 14 for
    // the WHERE clause.
    this.__updateAdapterOfPollEntity = new EntityDeleteOrUpdateAdapter<PollEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint violation undo just this statement. If no row has the given
        // pollId, nothing is changed and nothing is added.
        return "UPDATE OR ABORT `poll` SET `pollId` = ?,`userId` = ?,`question` = ?,`title` = ?,`answers` = ?,`answerType` = ?,`status` = ?,`closedAt` = ?,`isDeleted` = ?,`isVoted` = ?,`createdAt` = ?,`updatedAt` = ?,`expiresAt` = ? WHERE `pollId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final PollEntity entity) {
        if (entity.getPollId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getPollId());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getUserId());
        }
        if (entity.getQuestion() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getQuestion());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getTitle());
        }
        final String _tmp = __pollAnswersConverter.answersToJson(entity.getAnswers());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, _tmp);
        }
        if (entity.getAnswerType() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getAnswerType());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getStatus());
        }
        final String _tmp_1 = __dateTimeTypeConverter.dateTimeToString(entity.getClosedAt());
        if (_tmp_1 == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, _tmp_1);
        }
        final int _tmp_2 = entity.isDeleted() ? 1 : 0;
        statement.bindLong(9, _tmp_2);
        final int _tmp_3 = entity.isVoted() ? 1 : 0;
        statement.bindLong(10, _tmp_3);
        final String _tmp_4 = __dateTimeTypeConverter.dateTimeToString(entity.getCreatedAt());
        if (_tmp_4 == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, _tmp_4);
        }
        final String _tmp_5 = __dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
        if (_tmp_5 == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, _tmp_5);
        }
        final String _tmp_6 = __dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
        if (_tmp_6 == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, _tmp_6);
        }
        // Position 14 selects the row to update. Because it is taken from the same entity as
        // position 1, the key column is rewritten with the value it already holds.
        if (entity.getPollId() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getPollId());
        }
      }
    };
  }

  // Writes one entity as a single row.
  @Override
  public void insertImpl(final PollEntity object) {
    // A null entity is rejected before any database work starts.
    if (object == null) {
      throw new java.lang.NullPointerException();
    }
    // The arguments are (database, read-only = false, in-transaction = true), so the caller's
    // thread blocks until the write commits.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfPollEntity.insert(_connection, object);
      return null;
    });
  }

  // Every element of the list is inserted within one transaction, so a failure part-way leaves
  // none of them written. An empty list runs the transaction and writes nothing.
  @Override
  public void insertImpl(final List<? extends PollEntity> objects) {
    if (objects == null) {
      throw new java.lang.NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfPollEntity.insert(_connection, objects);
      return null;
    });
  }

  // Removes the row that has the entity's pollId. Unlike deletePoll, the row is gone afterwards
  // and cannot be read back with its isDeleted flag.
  @Override
  public void delete(final PollEntity object) {
    if (object == null) {
      throw new java.lang.NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfPollEntity.handle(_connection, object);
      return null;
    });
  }

  // Deletes each element's row by pollId inside one transaction. Elements whose pollId matches no
  // row are simply skipped by SQLite.
  @Override
  public void delete(final List<? extends PollEntity> objects) {
    if (objects == null) {
      throw new java.lang.NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfPollEntity.handleMultiple(_connection, objects);
      return null;
    });
  }

  // Overwrites the stored row with this entity's values. It does not insert when the row is
  // absent.
  @Override
  public void updateImpl(final PollEntity object) {
    if (object == null) {
      throw new java.lang.NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __updateAdapterOfPollEntity.handle(_connection, object);
      return null;
    });
  }

  // Runs the inherited PollDao.insert inside one write transaction, so all database work it does
  // on this thread commits or rolls back together. Unlike insertImpl, this method does not check
  // for null and passes the value through unchanged.
  @Override
  public void insert(final PollEntity object) {
    final Unit _result = DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // The qualified super call reaches the parent's method body from inside the lambda, rather
      // than calling this override again.
      PollDao_Impl.super.insert(object);
      return Unit.INSTANCE;
    });
  }

  // The list form of the wrapper. The whole inherited call for the list shares one transaction.
  @Override
  public void insert(final List<? extends PollEntity> objects) {
    final Unit _result = DBUtil.performBlocking(__db, false, true, (_connection) -> {
      PollDao_Impl.super.insert(objects);
      return Unit.INSTANCE;
    });
  }

  // Wraps the inherited PollDao.update in one write transaction, in the same way as the insert
  // wrappers.
  @Override
  public void update(final PollEntity object) {
    final Unit _result = DBUtil.performBlocking(__db, false, true, (_connection) -> {
      PollDao_Impl.super.update(object);
      return Unit.INSTANCE;
    });
  }

  // Returns a stream of the poll with this id. Because the table name "poll" is registered, any
  // write to that table makes Room run the query again and deliver the fresh row.
  @Override
  public Flowable<PollEntity> getPoll(final String pollId) {
    final String _sql = "select * from poll where pollId = ?";
    // The second argument, false, means each run reads outside a transaction.
    return RxRoom.createFlowable(__db, false, new String[] {"poll"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Parameters are 1-based. A null id binds NULL, which matches no row, so the block returns
        // null.
        int _argIndex = 1;
        if (pollId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, pollId);
        }
        // Columns are looked up by name because the query is `select *`. If a column is missing
        // from the table, this throws before any row is read.
        final int _columnIndexOfPollId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pollId");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfQuestion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "question");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfAnswers = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "answers");
        final int _columnIndexOfAnswerType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "answerType");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfClosedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "closedAt");
        final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
        final int _columnIndexOfIsVoted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isVoted");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final PollEntity _result;
        // Only the first matching row is read, even though the query has no LIMIT. Any further
        // rows are ignored.
        if (_stmt.step()) {
          _result = new PollEntity();
          final String _tmpPollId;
          if (_stmt.isNull(_columnIndexOfPollId)) {
            _tmpPollId = null;
          } else {
            _tmpPollId = _stmt.getText(_columnIndexOfPollId);
          }
          _result.setPollId(_tmpPollId);
          final String _tmpUserId;
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _stmt.getText(_columnIndexOfUserId);
          }
          _result.setUserId(_tmpUserId);
          final String _tmpQuestion;
          if (_stmt.isNull(_columnIndexOfQuestion)) {
            _tmpQuestion = null;
          } else {
            _tmpQuestion = _stmt.getText(_columnIndexOfQuestion);
          }
          _result.setQuestion(_tmpQuestion);
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          _result.setTitle(_tmpTitle);
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfAnswers)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfAnswers);
          }
          // The nullable JSON text goes to the converter as it is. What a NULL column becomes
          // depends on jsonToAnswers.
          final List<AmityPollAnswer> _tmpAnswers = __pollAnswersConverter.jsonToAnswers(_tmp);
          _result.setAnswers(_tmpAnswers);
          final String _tmpAnswerType;
          if (_stmt.isNull(_columnIndexOfAnswerType)) {
            _tmpAnswerType = null;
          } else {
            _tmpAnswerType = _stmt.getText(_columnIndexOfAnswerType);
          }
          _result.setAnswerType(_tmpAnswerType);
          final String _tmpStatus;
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus);
          }
          _result.setStatus(_tmpStatus);
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfClosedAt)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfClosedAt);
          }
          final DateTime _tmpClosedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_1);
          _result.setClosedAt(_tmpClosedAt);
          final boolean _tmpIsDeleted;
          final int _tmp_2;
          // Flags are read without a null check. SQLite returns 0 for a NULL integer, so a NULL
          // flag reads as false, and any nonzero value such as 2 reads as true.
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsDeleted));
          _tmpIsDeleted = _tmp_2 != 0;
          _result.setDeleted(_tmpIsDeleted);
          final boolean _tmpIsVoted;
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsVoted));
          _tmpIsVoted = _tmp_3 != 0;
          _result.setVoted(_tmpIsVoted);
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          final DateTime _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_4);
          _result.setCreatedAt(_tmpCreatedAt);
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          final DateTime _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_5);
          _result.setUpdatedAt(_tmpUpdatedAt);
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          final DateTime _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_6);
          _result.setExpiresAt(_tmpExpiresAt);
        } else {
          // No matching row produces null, not an empty entity.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Reads one poll immediately on the calling thread, without observing later changes. The row
  // mapping is the same as in getPoll.
  @Override
  public PollEntity getByIdNowImpl(final String id) {
    final String _sql = "select * from poll where pollId = ? limit 1";
    // The arguments are (read-only = true, in-transaction = false), so this is a plain blocking
    // read. LIMIT 1 stops SQLite after the first match.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, id);
        }
        final int _columnIndexOfPollId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pollId");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfQuestion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "question");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfAnswers = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "answers");
        final int _columnIndexOfAnswerType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "answerType");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfClosedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "closedAt");
        final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
        final int _columnIndexOfIsVoted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isVoted");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final PollEntity _result;
        // A single step is enough, given LIMIT 1. A false result means there is no poll with this
        // id, and the method returns null.
        if (_stmt.step()) {
          _result = new PollEntity();
          final String _tmpPollId;
          if (_stmt.isNull(_columnIndexOfPollId)) {
            _tmpPollId = null;
          } else {
            _tmpPollId = _stmt.getText(_columnIndexOfPollId);
          }
          _result.setPollId(_tmpPollId);
          final String _tmpUserId;
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _stmt.getText(_columnIndexOfUserId);
          }
          _result.setUserId(_tmpUserId);
          final String _tmpQuestion;
          if (_stmt.isNull(_columnIndexOfQuestion)) {
            _tmpQuestion = null;
          } else {
            _tmpQuestion = _stmt.getText(_columnIndexOfQuestion);
          }
          _result.setQuestion(_tmpQuestion);
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          _result.setTitle(_tmpTitle);
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfAnswers)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfAnswers);
          }
          final List<AmityPollAnswer> _tmpAnswers = __pollAnswersConverter.jsonToAnswers(_tmp);
          _result.setAnswers(_tmpAnswers);
          final String _tmpAnswerType;
          if (_stmt.isNull(_columnIndexOfAnswerType)) {
            _tmpAnswerType = null;
          } else {
            _tmpAnswerType = _stmt.getText(_columnIndexOfAnswerType);
          }
          _result.setAnswerType(_tmpAnswerType);
          final String _tmpStatus;
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus);
          }
          _result.setStatus(_tmpStatus);
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfClosedAt)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfClosedAt);
          }
          final DateTime _tmpClosedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_1);
          _result.setClosedAt(_tmpClosedAt);
          final boolean _tmpIsDeleted;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsDeleted));
          _tmpIsDeleted = _tmp_2 != 0;
          _result.setDeleted(_tmpIsDeleted);
          final boolean _tmpIsVoted;
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsVoted));
          _tmpIsVoted = _tmp_3 != 0;
          _result.setVoted(_tmpIsVoted);
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          final DateTime _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_4);
          _result.setCreatedAt(_tmpCreatedAt);
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          final DateTime _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_5);
          _result.setUpdatedAt(_tmpUpdatedAt);
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          final DateTime _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_6);
          _result.setExpiresAt(_tmpExpiresAt);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Empties the poll table in one blocking write transaction, whatever the rows' flags.
  @Override
  public void deleteAll() {
    final String _sql = "delete from poll";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A single step runs the DELETE, since it returns no rows to iterate.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Marks the poll as deleted without removing it, so reads by id still find the row with
  // isDeleted true. The returned Completable does the work only when it is subscribed to, and then
  // completes or reports the SQL error.
  @Override
  public Completable deletePoll(final String pollId) {
    // Only the isDeleted column changes. The other columns, updatedAt included, keep their stored
    // values.
    final String _sql = "update poll set isDeleted = 1 where pollId = ?";
    // The arguments are (read-only = false, in-transaction = true). A write to the poll table also
    // triggers the Flowable from getPoll to query again.
    return RxRoom.createCompletable(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null pollId binds NULL, which matches no row, so the Completable still completes
        // normally without changing anything.
        if (pollId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, pollId);
        }
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns an empty list, because this class builds both converters itself in its field
  // initializers instead of receiving them from the database.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
