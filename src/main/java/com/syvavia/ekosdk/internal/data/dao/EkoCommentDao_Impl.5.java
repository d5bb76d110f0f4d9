package com.syvavia.ekosdk.internal.data.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import com.syvavia.ekosdk.internal.data.converter.DateTimeTypeConverter;
import com.syvavia.ekosdk.internal.entity.CommentEntity;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import org.joda.time.DateTime;

/**
 * Room DAO for the comment table. Reads run read-only and outside a transaction. Writes run inside
 * a write transaction.
 */
public final class EkoCommentDao_Impl extends EkoCommentDao {
  private final RoomDatabase __db;

  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  @Override
  Flowable<CommentEntity> getLatestChildCommentImpl(final String referenceType,
      final String referenceId, final String parentId, final Boolean isDeleted,
      final int hash, final int nonce, final DateTime now) {
    // A null isDeleted turns the filter into isDeleted = isDeleted, so deleted and live rows both
    // match. The value is bound twice, once for the null test and once for the comparison. Rows
    // whose ids are stored in amity_paging_id under this hash and nonce are excluded, and only
    // rows updated after now are kept. The newest by createdAt wins.
    final String _sql = "SELECT * from comment, amity_paging_id where comment.referenceType = ? and comment.referenceId = ? and comment.isDeleted = (case when ? is null then isDeleted else ? end) and comment.parentId = ? and comment.updatedAt > ? and comment.commentId not in (SELECT amity_paging_id.id from amity_paging_id where amity_paging_id.hash = (?) and amity_paging_id.nonce = (?) ) order by comment.createdAt  desc limit 1";
    // The Flowable re-runs the query whenever comment or amity_paging_id changes, so both tables
    // must stay in this list.
    return RxRoom.createFlowable(__db, false, new String[] {"comment","amity_paging_id"}, (__connection) -> {
      final CommentEntity _result;
      _result = _lambda$getLatestChildCommentImpl$10(referenceType, referenceId, isDeleted, parentId, now, hash, nonce, __connection);
      return _result;
    });
  }

  @Override
  List<CommentEntity> getLatestCommentsImpl(final String referenceType, final String referenceId) {
    // The inner join with comment_flag drops any comment that has no flag row. Returns at most 5
    // live top-level comments, newest first.
    final String _sql = "SELECT comment.*, comment_flag.commentId as flag_commentId, comment_flag.flag as flag_flag, comment_flag.localFlag as flag_localFlag from comment, comment_flag where comment.referenceType = ? and comment.referenceId = ? and comment.commentId = comment_flag.commentId and comment.isDeleted = 0 and comment.parentId is null order by createdAt DESC LIMIT 5";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final List<CommentEntity> _result;
      _result = _lambda$getLatestCommentsImpl$11(referenceType, referenceId, _connection);
      return _result;
    });
  }

  @Override
  List<CommentEntity> getLatestRepliesImpl(final String parentId, final String referenceType,
      final String referenceId, final boolean isSortByCreatedACS) {
    // Placeholders are bound as parentId, referenceId, referenceType. That is not the order of the
    // method parameters.
    final String _sql = "SELECT comment.*, comment_flag.commentId as flag_commentId, comment_flag.flag as flag_flag, comment_flag.localFlag as flag_localFlag from comment, comment_flag where comment.parentId = ? and comment.referenceId = ? and comment.referenceType = ? and comment.commentId = comment_flag.commentId order by case when ? = 1 then comment.createdAt end asc, case when ? = 0 then comment.createdAt end desc LIMIT 5";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final List<CommentEntity> _result;
      // Arguments follow the placeholder order in the SQL, not the parameter order.
      _result = _lambda$getLatestRepliesImpl$12(parentId, referenceId, referenceType, isSortByCreatedACS, _connection);
      return _result;
    });
  }

  @Override
  Flowable<List<CommentEntity>> observeCommentAfterImpl(final String referenceType,
      final String referenceId, final Boolean isSortByCreatedACS, final Boolean isDeleted,
      final DateTime offsetCommentTime) {
    // Only one ORDER BY term is active: 1 sorts createdAt ascending and 0 sorts it descending. The
    // other term yields NULL for every row and has no effect. Any other value leaves the rows
    // unordered.
    final String _sql = "SELECT * from comment where comment.referenceType = ? and comment.referenceId = ? and comment.isDeleted = (case when ? is null then isDeleted else ? end) and comment.createdAt > ? order by case when ? = 1 then comment.createdAt end asc, case when ? = 0 then comment.createdAt end desc";
    return RxRoom.createFlowable(__db, false, new String[] {"comment"}, (__connection) -> {
      final List<CommentEntity> _result;
      _result = _lambda$observeCommentAfterImpl$13(referenceType, referenceId, isDeleted, offsetCommentTime, isSortByCreatedACS, __connection);
      return _result;
    });
  }

  @Override
  Flowable<List<CommentEntity>> observeCommentAfterFilterByParentImpl(final String referenceType,
      final String referenceId, final String parentId, final Boolean isSortByCreatedACS,
      final Boolean isDeleted, final DateTime offsetCommentTime) {
    final String _sql = "SELECT * from comment where comment.referenceType = ? and comment.referenceId = ? and comment.parentId = ? and comment.isDeleted = (case when ? is null then isDeleted else ? end) and comment.createdAt > ? order by case when ? = 1 then comment.createdAt end asc, case when ? = 0 then comment.createdAt end desc";
    return RxRoom.createFlowable(__db, false, new String[] {"comment"}, (__connection) -> {
      final List<CommentEntity> _result;
      _result = _lambda$observeCommentAfterFilterByParentImpl$14(referenceType, referenceId, parentId, isDeleted, offsetCommentTime, isSortByCreatedACS, __connection);
      return _result;
    });
  }

  @Override
  public DateTime getCommentCreatedTime(final String commentId) {
    final String _sql = "SELECT createdAt from comment where commentId = ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final DateTime _result;
      _result = _lambda$getCommentCreatedTime$15(commentId, _connection);
      return _result;
    });
  }

  @Override
  CommentEntity getByIdNowImpl(final String id) {
    final String _sql = "SELECT * from comment where comment.commentId = ? LIMIT 1";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final CommentEntity _result;
      _result = _lambda$getByIdNowImpl$16(id, _connection);
      return _result;
    });
  }

  @Override
  List<CommentEntity> getByIdsNowImpl(final List<String> ids) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * from comment where comment.commentId IN (");
    // A null list still gets one placeholder, so the SQL stays valid. An empty list gives IN (),
    // which SQLite accepts and which matches no row.
    final int _inputSize = ids == null ? 1 : ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final List<CommentEntity> _result;
      _result = _lambda$getByIdsNowImpl$17(_sql, ids, _connection);
      return _result;
    });
  }

  @Override
  Flowable<CommentEntity> getByIdImpl(final String commentId) {
    // Also observes comment_flag, so a flag change alone re-emits the comment. A comment with no
    // flag row never emits.
    final String _sql = "SELECT comment.*, comment_flag.commentId as flag_commentId, comment_flag.flag as flag_flag, comment_flag.localFlag as flag_localFlag from comment, comment_flag where comment.commentId = ? and comment.commentId = comment_flag.commentId LIMIT 1";
    return RxRoom.createFlowable(__db, false, new String[] {"comment","comment_flag"}, (__connection) -> {
      final CommentEntity _result;
      _result = _lambda$getByIdImpl$18(commentId, __connection);
      return _result;
    });
  }

  @Override
  Flowable<List<CommentEntity>> getByCommentIdsImpl(final List<String> commentIds) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * from comment where comment.commentId IN (");
    // Same placeholder rule as getByIdsNowImpl: null gives one placeholder and empty gives none.
    final int _inputSize = commentIds == null ? 1 : commentIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    return RxRoom.createFlowable(__db, false, new String[] {"comment"}, (__connection) -> {
      final List<CommentEntity> _result;
      _result = _lambda$getByCommentIdsImpl$19(_sql, commentIds, __connection);
      return _result;
    });
  }

  @Override
  public void deleteAll() {
    final String _sql = "DELETE from comment";
    DBUtil.performBlocking(__db, false, true, (_connection) -> _lambda$deleteAll$20(_connection));
  }

  @Override
  public void decrementChildCount(final String parentId) {
    // MAX keeps the count from going negative: 3 becomes 2, and 0 stays 0.
    final String _sql = "UPDATE comment set childrenNumber = MAX(childrenNumber - 1, 0)  where commentId = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> _lambda$decrementChildCount$21(parentId, _connection));
  }

  @Override
  public void initSyncStateOnStartup() {
    // After this runs, no row is left in the 'syncing' state.
    final String _sql = "UPDATE comment set syncState = 'failed' where syncState = 'syncing'";
    DBUtil.performBlocking(__db, false, true, (_connection) -> _lambda$initSyncStateOnStartup$22(_connection));
  }

  @Override
  public Completable softDeleteById(final String commentId) {
    // The row stays in the table. Queries that filter on isDeleted = 0 stop returning it, while
    // getByIdNowImpl still finds it.
    final String _sql = "UPDATE comment set isDeleted = 1 where commentId = ?";
    // The Completable does nothing until it is subscribed.
    return RxRoom.createCompletable(__db, false, true, (_connection) -> _lambda$softDeleteById$23(commentId, _connection));
  }

  @Override
  public Completable deleteById(final String commentId) {
    // Removes the row outright, unlike softDeleteById.
    final String _sql = "DELETE from comment where commentId = ?";
    return RxRoom.createCompletable(__db, false, true, (_connection) -> _lambda$deleteById$24(commentId, _connection));
  }

  @Override
  public Completable deleteByReferenceId(final String referenceId) {
    final String _sql = "DELETE from comment where referenceId = ?";
    return RxRoom.createCompletable(__db, false, true, (_connection) -> _lambda$deleteByReferenceId$25(referenceId, _connection));
  }

  @Override
  public void updateComment(final String commentId) {
    final String _sql = "UPDATE comment set commentId = commentId where commentId = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> _lambda$updateComment$26(commentId, _connection));
  }

  @Override
  public void markAllDeletedBeforeCreatedAt(final Boolean isReply,
      final DateTime createdAt) {
    final String _sql = "UPDATE comment set isDeleted = 1 where createdAt < ? and parentId = (case when ? = 1 then parentId is not null else parentId is null end)";
    DBUtil.performBlocking(__db, false, true, (_connection) -> _lambda$markAllDeletedBeforeCreatedAt$27(createdAt, isReply, _connection));
  }

  @Override
  public void markAllDeletedAfterCreatedAt(final Boolean isReply,
      final DateTime createdAt) {
    final String _sql = "UPDATE comment set isDeleted = 1 where createdAt > ? and parentId = (case when ? = 1 then parentId is not null else parentId is null end)";
    DBUtil.performBlocking(__db, false, true, (_connection) -> _lambda$markAllDeletedAfterCreatedAt$28(createdAt, isReply, _connection));
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  private Object _lambda$markAllDeletedAfterCreatedAt$28(DateTime createdAt, Boolean isReply,
      SQLiteConnection _connection) {
    // Placeholder 1 is createdAt as text and placeholder 2 is isReply as 1 or 0. The binding order
    // below must match this order.
    final SQLiteStatement _stmt = _connection.prepare("UPDATE comment set isDeleted = 1 where createdAt > ? and parentId = (case when ? = 1 then parentId is not null else parentId is null end)");
    try {
      int _argIndex = 1;
      final String _tmp = __dateTimeTypeConverter.dateTimeToString(createdAt);
      if (_tmp == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, _tmp);
      }
      _argIndex = 2;
      final Integer _tmp_1;
      // A null isReply is bound as SQL NULL, not as 0.
      if (isReply == null) {
        _tmp_1 = null;
      } else {
        _tmp_1 = isReply ? 1 : 0;
      }
      if (_tmp_1 == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _tmp_1);
      }
      _stmt.step();
      return null;
    } finally {
      // The statement is closed in finally, so a failing step() does not leak it.
      _stmt.close();
    }
  }

  private Object _lambda$markAllDeletedBeforeCreatedAt$27(DateTime createdAt, Boolean isReply,
      SQLiteConnection _connection) {
    final SQLiteStatement _stmt = _connection.prepare("UPDATE comment set isDeleted = 1 where createdAt < ? and parentId = (case when ? = 1 then parentId is not null else parentId is null end)");
    try {
      int _argIndex = 1;
      final String _tmp = __dateTimeTypeConverter.dateTimeToString(createdAt);
      if (_tmp == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, _tmp);
      }
      _argIndex = 2;
      final Integer _tmp_1;
      if (isReply == null) {
        _tmp_1 = null;
      } else {
        _tmp_1 = isReply ? 1 : 0;
      }
      if (_tmp_1 == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _tmp_1);
      }
      _stmt.step();
      return null;
    } finally {
      _stmt.close();
    }
  }

  // Rewrites the row with its own id, so observers of the comment table are notified.
  private static Object _lambda$updateComment$26(String commentId, SQLiteConnection _connection) {
    final SQLiteStatement _stmt = _connection.prepare("UPDATE comment set commentId = commentId where commentId = ?");
    try {
      int _argIndex = 1;
      // A null id is bound as NULL. commentId = NULL is never true in SQL, so no row is touched.
      if (commentId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, commentId);
      }
      _stmt.step();
      return null;
    } finally {
      _stmt.close();
    }
  }

  private static Unit _lambda$deleteByReferenceId$25(String referenceId, SQLiteConnection _connection) {
    final SQLiteStatement _stmt = _connection.prepare("DELETE from comment where referenceId = ?");
    try {
      int _argIndex = 1;
      if (referenceId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, referenceId);
      }
      _stmt.step();
      return Unit.INSTANCE;
    } finally {
      _stmt.close();
    }
  }

  private static Unit _lambda$deleteById$24(String commentId, SQLiteConnection _connection) {
    final SQLiteStatement _stmt = _connection.prepare("DELETE from comment where commentId = ?");
    try {
      int _argIndex = 1;
      if (commentId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, commentId);
      }
      _stmt.step();
      return Unit.INSTANCE;
    } finally {
      _stmt.close();
    }
  }

  private static Unit _lambda$softDeleteById$23(String commentId, SQLiteConnection _connection) {
    final SQLiteStatement _stmt = _connection.prepare("UPDATE comment set isDeleted = 1 where commentId = ?");
    try {
      int _argIndex = 1;
      if (commentId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, commentId);
      }
      _stmt.step();
      return Unit.INSTANCE;
    } finally {
      _stmt.close();
    }
  }

  private static Object _lambda$initSyncStateOnStartup$22(SQLiteConnection _connection) {
    final SQLiteStatement _stmt = _connection.prepare("UPDATE comment set syncState = 'failed' where syncState = 'syncing'");
    try {
      _stmt.step();
      return null;
    } finally {
      _stmt.close();
    }
  }

  /**
   * parentId is matched against commentId because the count lives on the parent's own row.
   */
  private static Object _lambda$decrementChildCount$21(String parentId, SQLiteConnection _connection) {
    final SQLiteStatement _stmt = _connection.prepare("UPDATE comment set childrenNumber = MAX(childrenNumber - 1, 0)  where commentId = ?");
    try {
      int _argIndex = 1;
      // A null parentId binds NULL and updates nothing.
      if (parentId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, parentId);
      }
      _stmt.step();
      return null;
    } finally {
      _stmt.close();
    }
  }

  private static Object _lambda$deleteAll$20(SQLiteConnection _connection) {
    final SQLiteStatement _stmt = _connection.prepare("DELETE from comment");
    try {
      _stmt.step();
      return null;
    } finally {
      _stmt.close();
    }
  }
}
