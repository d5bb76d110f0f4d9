/*
 * Maps CommunityCategoryEntity objects to rows of the community_category table and back through
 * Room and SQLite. The constructor builds three statement adapters: insert-or-replace, delete by
 * categoryId, and full-row update by categoryId. The insert and update adapters bind the same
 * eight columns in the same order, passing metadata and the three timestamps through the two
 * converter fields as text. Write methods block the caller and run inside a write transaction, and
 * one-off reads block on a read-only connection. The observe methods return Flowables that rerun
 * their query when a listed table changes. Every read rebuilds entities column by column, using
 * the same null handling the adapters use when binding.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.elvivik.socialcloud.sdk.entity.social.category.CommunityCategoryEntity;
import com.syvavia.ekosdk.internal.data.converter.DateTimeTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.JsonObjectTypeConverter;
import com.google.gson.JsonObject;

import io.reactivex.rxjava3.core.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import org.joda.time.DateTime;

/**
 * All fields are final and set at construction. The abstract superclass supplies the public insert
 * and update entry points, which this class wraps in transactions, and declares the Impl methods
 * filled in here.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EkoCommunityCategoryDao_Impl extends EkoCommunityCategoryDao {
  // Every method borrows its connections from this database through DBUtil or RxRoom. It is also
  // where the Flowable queries get their table-change notifications.
  private final RoomDatabase __db;

  // Because the statement is INSERT OR REPLACE, a conflicting stored row is removed and replaced
  // whole. Null fields in the new entity therefore overwrite stored values instead of keeping
  // them.
  private final EntityInsertAdapter<CommunityCategoryEntity> __insertAdapterOfCommunityCategoryEntity;

  // Turns metadata into the text stored in the metadata column and back. Writes and reads both use
  // this one instance, so the stored format matches what the reads parse.
  private final JsonObjectTypeConverter __jsonObjectTypeConverter = new JsonObjectTypeConverter();

  // Turns createdAt, updatedAt and expiresAt into text and back. getLatestCategoryImpl also
  // formats its updatedAt bound here, so stored and compared timestamps share one text format.
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  // Matches rows by categoryId alone, so every other field of the passed entity is ignored.
  private final EntityDeleteOrUpdateAdapter<CommunityCategoryEntity> __deleteAdapterOfCommunityCategoryEntity;

  // Rewrites every column of the row whose categoryId matches. OR ABORT makes a constraint failure
  // abort the statement rather than replace or skip rows.
  private final EntityDeleteOrUpdateAdapter<CommunityCategoryEntity> __updateAdapterOfCommunityCategoryEntity;

  public EkoCommunityCategoryDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The column list in this query fixes the meaning of binding indexes 1 to 8 below. Adding or
    // reordering a column means changing both the query and the bind method.
    this.__insertAdapterOfCommunityCategoryEntity = new EntityInsertAdapter<CommunityCategoryEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `community_category` (`categoryId`,`name`,`avatarFileId`,`metadata`,`isDeleted`,`createdAt`,`updatedAt`,`expiresAt`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final CommunityCategoryEntity entity) {
        // Each nullable text field binds NULL explicitly, because the value is never handed to
        // bindText as null.
        if (entity.getCategoryId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getCategoryId());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getName());
        }
        if (entity.getAvatarFileId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getAvatarFileId());
        }
        // Metadata goes through the JSON converter first, and a null converter result is stored as
        // SQL NULL.
        final String _tmp = __jsonObjectTypeConverter.jsonObjectToString(entity.getMetadata());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, _tmp);
        }
        // Booleans are stored as 0 or 1. The reads turn any nonzero value back into true, so the
        // round trip keeps the flag.
        final int _tmp_1 = entity.isDeleted() ? 1 : 0;
        statement.bindLong(5, _tmp_1);
        // The three timestamps are stored as the converter's text, or as NULL when the converter
        // returns null.
        final String _tmp_2 = __dateTimeTypeConverter.dateTimeToString(entity.getCreatedAt());
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmp_2);
        }
        final String _tmp_3 = __dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
        if (_tmp_3 == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, _tmp_3);
        }
        final String _tmp_4 = __dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
        if (_tmp_4 == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, _tmp_4);
        }
      }
    };
    // Uses a single placeholder, so only the entity's categoryId matters for deletion.
    this.__deleteAdapterOfCommunityCategoryEntity = new EntityDeleteOrUpdateAdapter<CommunityCategoryEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `community_category` WHERE `categoryId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final CommunityCategoryEntity entity) {
        // A null categoryId binds NULL, and categoryId = NULL is never true in SQL, so such a
        // delete removes nothing.
        if (entity.getCategoryId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getCategoryId());
        }
      }
    };
    // Nine placeholders are used: the eight SET values in insert order, then categoryId again for
    // the WHERE clause.
    this.__updateAdapterOfCommunityCategoryEntity = new EntityDeleteOrUpdateAdapter<CommunityCategoryEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `community_category` SET `categoryId` = ?,`name` = ?,`avatarFileId` = ?,`metadata` = ?,`isDeleted` = ?,`createdAt` = ?,`updatedAt` = ?,`expiresAt` = ? WHERE `categoryId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final CommunityCategoryEntity entity) {
        if (entity.getCategoryId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getCategoryId());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getName());
        }
        if (entity.getAvatarFileId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getAvatarFileId());
        }
        final String _tmp = __jsonObjectTypeConverter.jsonObjectToString(entity.getMetadata());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, _tmp);
        }
        final int _tmp_1 = entity.isDeleted() ? 1 : 0;
        statement.bindLong(5, _tmp_1);
        final String _tmp_2 = __dateTimeTypeConverter.dateTimeToString(entity.getCreatedAt());
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmp_2);
        }
        final String _tmp_3 = __dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
        if (_tmp_3 == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, _tmp_3);
        }
        final String _tmp_4 = __dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
        if (_tmp_4 == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, _tmp_4);
        }
        // The key is bound a second time, at index 9, for the WHERE clause. SET writes the same
        // categoryId, so the matched row keeps its key. If no row matches, nothing is written and
        // no row is created.
        if (entity.getCategoryId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getCategoryId());
        }
      }
    };
  }

  // Rejects null before touching the database. It then inserts inside a write transaction, since
  // performBlocking is given read-only false and transaction true, and it blocks the calling
  // thread until the insert commits.
  @Override
  public void insertImpl(final CommunityCategoryEntity category) {
    if (category == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfCommunityCategoryEntity.insert(_connection, category);
      return null;
    });
  }

  // All entities go through the adapter inside one transaction, so an exception partway through
  // rolls back those already written. An empty list writes nothing.
  @Override
  public void insertImpl(final List<? extends CommunityCategoryEntity> categories) {
    if (categories == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfCommunityCategoryEntity.insert(_connection, categories);
      return null;
    });
  }

  // Deletes each entity by its categoryId inside one transaction. Entities with no stored row are
  // passed over without error.
  @Override
  public void delete(final List<? extends CommunityCategoryEntity> categories) {
    if (categories == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfCommunityCategoryEntity.handleMultiple(_connection, categories);
      return null;
    });
  }

  // Deletes the one row whose categoryId matches the given entity, inside a write transaction.
  @Override
  public void delete(final CommunityCategoryEntity category) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfCommunityCategoryEntity.handle(_connection, category);
      return null;
    });
  }

  // Rejects null and then runs the full-row update. A row that is not stored stays absent instead
  // of being created, which is how this differs from the replace done by insertImpl.
  @Override
  public void updateImpl(final CommunityCategoryEntity entity) {
    if (entity == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __updateAdapterOfCommunityCategoryEntity.handle(_connection, entity);
      return null;
    });
  }

  // Runs the superclass insert inside one write transaction, so everything it does on this
  // database commits or rolls back together. The block returns Unit.INSTANCE only because
  // performBlocking expects a value.
  @Override
  public void insert(final CommunityCategoryEntity category) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      EkoCommunityCategoryDao_Impl.super.insert(category);
      return Unit.INSTANCE;
    });
  }

  // Wraps the superclass list insert in one write transaction, so a failure for any element rolls
  // back the whole batch.
  @Override
  public void insert(final List<? extends CommunityCategoryEntity> categories) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      EkoCommunityCategoryDao_Impl.super.insert(categories);
      return Unit.INSTANCE;
    });
  }

  // Wraps the superclass update in one write transaction, with the same commit-or-rollback rule as
  // the insert wrappers.
  @Override
  public void update(final CommunityCategoryEntity category) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      EkoCommunityCategoryDao_Impl.super.update(category);
      return Unit.INSTANCE;
    });
  }

  // Reads one category synchronously on a read-only connection without a transaction. It returns
  // null when no row matches, including when categoryId is null, because categoryId = NULL is
  // never true.
  @Override
  CommunityCategoryEntity getByIdNowImpl(final String categoryId) {
    final String _sql = "SELECT * from community_category where community_category.categoryId = (?)";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      // The statement is closed in the finally block, so an exception thrown while binding or
      // reading still releases it.
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (categoryId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, categoryId);
        }
        // Column positions are looked up by name once, before stepping. A column missing from the
        // result throws here rather than letting the code read the wrong field.
        final int _columnIndexOfCategoryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryId");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfAvatarFileId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avatarFileId");
        final int _columnIndexOfMetadata = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "metadata");
        final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final CommunityCategoryEntity _result;
        // Only the first row is read; when step returns false there was no match and the result is
        // null.
        if (_stmt.step()) {
          _result = new CommunityCategoryEntity();
          final String _tmpCategoryId;
          if (_stmt.isNull(_columnIndexOfCategoryId)) {
            _tmpCategoryId = null;
          } else {
            _tmpCategoryId = _stmt.getText(_columnIndexOfCategoryId);
          }
          _result.setCategoryId(_tmpCategoryId);
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          _result.setName(_tmpName);
          final String _tmpAvatarFileId;
          if (_stmt.isNull(_columnIndexOfAvatarFileId)) {
            _tmpAvatarFileId = null;
          } else {
            _tmpAvatarFileId = _stmt.getText(_columnIndexOfAvatarFileId);
          }
          _result.setAvatarFileId(_tmpAvatarFileId);
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfMetadata)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfMetadata);
          }
          // For a NULL column the converter receives null, so what metadata becomes in that case
          // is decided by the converter.
          final JsonObject _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp);
          _result.setMetadata(_tmpMetadata);
          final boolean _tmpIsDeleted;
          // isDeleted is read without a null check. SQLite reads NULL as integer 0, so a NULL flag
          // comes back as false.
          final int _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsDeleted));
          _tmpIsDeleted = _tmp_1 != 0;
          _result.setDeleted(_tmpIsDeleted);
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          // Each timestamp is parsed from its text by the converter, and a NULL column passes null
          // to it.
          final DateTime _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_2);
          _result.setCreatedAt(_tmpCreatedAt);
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          final DateTime _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_3);
          _result.setUpdatedAt(_tmpUpdatedAt);
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          final DateTime _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_4);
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

  // Uses the same query and row mapping as getByIdNowImpl, but RxRoom runs the block again each
  // time community_category changes, including through this class's own writes. The block yields
  // null when no row matches.
  @Override
  Flowable<CommunityCategoryEntity> observeByIdImpl(final String categoryId) {
    final String _sql = "SELECT * from community_category where community_category.categoryId = (?)";
    return RxRoom.createFlowable(__db, false, new String[]{"community_category"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (categoryId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, categoryId);
        }
        final int _columnIndexOfCategoryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryId");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfAvatarFileId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avatarFileId");
        final int _columnIndexOfMetadata = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "metadata");
        final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final CommunityCategoryEntity _result;
        if (_stmt.step()) {
          _result = new CommunityCategoryEntity();
          final String _tmpCategoryId;
          if (_stmt.isNull(_columnIndexOfCategoryId)) {
            _tmpCategoryId = null;
          } else {
            _tmpCategoryId = _stmt.getText(_columnIndexOfCategoryId);
          }
          _result.setCategoryId(_tmpCategoryId);
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          _result.setName(_tmpName);
          final String _tmpAvatarFileId;
          if (_stmt.isNull(_columnIndexOfAvatarFileId)) {
            _tmpAvatarFileId = null;
          } else {
            _tmpAvatarFileId = _stmt.getText(_columnIndexOfAvatarFileId);
          }
          _result.setAvatarFileId(_tmpAvatarFileId);
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfMetadata)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfMetadata);
          }
          final JsonObject _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp);
          _result.setMetadata(_tmpMetadata);
          final boolean _tmpIsDeleted;
          final int _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsDeleted));
          _tmpIsDeleted = _tmp_1 != 0;
          _result.setDeleted(_tmpIsDeleted);
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          final DateTime _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_2);
          _result.setCreatedAt(_tmpCreatedAt);
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          final DateTime _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_3);
          _result.setUpdatedAt(_tmpUpdatedAt);
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          final DateTime _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_4);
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

  // Builds the IN list at call time with one placeholder per id. For example, three ids give IN
  // (?,?,?), bound at indexes 1, 2 and 3. A null list gets a single placeholder bound to NULL,
  // which matches nothing and yields an empty list.
  @Override
  List<CommunityCategoryEntity> getByIdsNowImpl(final List<String> categoryIds) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * from community_category where community_category.categoryId IN (");
    final int _inputSize = categoryIds == null ? 1 : categoryIds.size();
    // The placeholder count is fixed before the connection is used. The list must therefore keep
    // its size until the binding loop below has run, or the binding indexes and the placeholders
    // disagree.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (categoryIds == null) {
          _stmt.bindNull(_argIndex);
        } else {
          // Ids are bound in list order, and a null element binds NULL and matches no row.
          // Duplicate ids still return each row once, since IN only tests membership.
          for (String _item : categoryIds) {
            if (_item == null) {
              _stmt.bindNull(_argIndex);
            } else {
              _stmt.bindText(_argIndex, _item);
            }
            _argIndex++;
          }
        }
        final int _columnIndexOfCategoryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryId");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfAvatarFileId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avatarFileId");
        final int _columnIndexOfMetadata = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "metadata");
        final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        // The query has no ORDER BY, so results follow SQLite's scan order rather than the order
        // of the input ids. Ids with no stored row are simply absent from the result.
        final List<CommunityCategoryEntity> _result = new ArrayList<CommunityCategoryEntity>();
        // Each matching row becomes a new entity, mapped exactly as in the single-row reads.
        while (_stmt.step()) {
          final CommunityCategoryEntity _item_1;
          _item_1 = new CommunityCategoryEntity();
          final String _tmpCategoryId;
          if (_stmt.isNull(_columnIndexOfCategoryId)) {
            _tmpCategoryId = null;
          } else {
            _tmpCategoryId = _stmt.getText(_columnIndexOfCategoryId);
          }
          _item_1.setCategoryId(_tmpCategoryId);
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          _item_1.setName(_tmpName);
          final String _tmpAvatarFileId;
          if (_stmt.isNull(_columnIndexOfAvatarFileId)) {
            _tmpAvatarFileId = null;
          } else {
            _tmpAvatarFileId = _stmt.getText(_columnIndexOfAvatarFileId);
          }
          _item_1.setAvatarFileId(_tmpAvatarFileId);
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfMetadata)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfMetadata);
          }
          final JsonObject _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp);
          _item_1.setMetadata(_tmpMetadata);
          final boolean _tmpIsDeleted;
          final int _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsDeleted));
          _tmpIsDeleted = _tmp_1 != 0;
          _item_1.setDeleted(_tmpIsDeleted);
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          final DateTime _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_2);
          _item_1.setCreatedAt(_tmpCreatedAt);
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          final DateTime _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_3);
          _item_1.setUpdatedAt(_tmpUpdatedAt);
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          final DateTime _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_4);
          _item_1.setExpiresAt(_tmpExpiresAt);
          _result.add(_item_1);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Observes the most recently updated category whose updatedAt is later than the given time and
  // whose id is not listed in amity_paging_id for this hash and nonce. The isDeleted filter is
  // optional: null makes the CASE return the column itself, so every row with a non-null flag
  // passes, while true or false compares against 1 or 0.
  @Override
  Flowable<CommunityCategoryEntity> getLatestCategoryImpl(final Boolean isDeleted, final int hash,
      final int nonce, final DateTime updatedAt) {
    // The first two placeholders both carry isDeleted. The updatedAt test compares text with text
    // produced by the same converter, so it follows time order only as far as that string format
    // sorts lexically.
    final String _sql = "SELECT * from community_category where community_category.isDeleted = (case when ? is null then isDeleted else ? end) and community_category.updatedAt > ? and community_category.categoryId not in (SELECT amity_paging_id.id from amity_paging_id where amity_paging_id.hash = (?) and amity_paging_id.nonce = (?) ) order by community_category.updatedAt  desc limit 1";
    // Both tables are observed, so changing the paging-id rows reruns the query just as a category
    // change does.
    return RxRoom.createFlowable(__db, false, new String[]{"community_category",
        "amity_paging_id"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // For example, isDeleted = true binds 1 at index 1 and again at index 2, so the CASE
        // yields 1 and only rows flagged deleted pass. null binds NULL twice, and the CASE then
        // yields the column's own value.
        final Integer _tmp = isDeleted == null ? null : (isDeleted ? 1 : 0);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp);
        }
        _argIndex = 2;
        final Integer _tmp_1 = isDeleted == null ? null : (isDeleted ? 1 : 0);
        if (_tmp_1 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp_1);
        }
        _argIndex = 3;
        // A null updatedAt binds NULL, and updatedAt > NULL is never true, so the query then
        // returns no row.
        final String _tmp_2 = __dateTimeTypeConverter.dateTimeToString(updatedAt);
        if (_tmp_2 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp_2);
        }
        _argIndex = 4;
        // hash and nonce choose which paging-id rows are excluded. When no rows exist for that
        // pair, the NOT IN subquery is empty and excludes nothing.
        _stmt.bindLong(_argIndex, hash);
        _argIndex = 5;
        _stmt.bindLong(_argIndex, nonce);
        final int _columnIndexOfCategoryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryId");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfAvatarFileId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avatarFileId");
        final int _columnIndexOfMetadata = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "metadata");
        final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final CommunityCategoryEntity _result;
        // ORDER BY updatedAt DESC with LIMIT 1 leaves at most one row, the newest by stored text,
        // and no match gives null.
        if (_stmt.step()) {
          _result = new CommunityCategoryEntity();
          final String _tmpCategoryId;
          if (_stmt.isNull(_columnIndexOfCategoryId)) {
            _tmpCategoryId = null;
          } else {
            _tmpCategoryId = _stmt.getText(_columnIndexOfCategoryId);
          }
          _result.setCategoryId(_tmpCategoryId);
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          _result.setName(_tmpName);
          final String _tmpAvatarFileId;
          if (_stmt.isNull(_columnIndexOfAvatarFileId)) {
            _tmpAvatarFileId = null;
          } else {
            _tmpAvatarFileId = _stmt.getText(_columnIndexOfAvatarFileId);
          }
          _result.setAvatarFileId(_tmpAvatarFileId);
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfMetadata)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfMetadata);
          }
          final JsonObject _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp_3);
          _result.setMetadata(_tmpMetadata);
          final boolean _tmpIsDeleted;
          final int _tmp_4 = (int) (_stmt.getLong(_columnIndexOfIsDeleted));
          _tmpIsDeleted = _tmp_4 != 0;
          _result.setDeleted(_tmpIsDeleted);
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          final DateTime _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_5);
          _result.setCreatedAt(_tmpCreatedAt);
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          final DateTime _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_6);
          _result.setUpdatedAt(_tmpUpdatedAt);
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          final DateTime _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_7);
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

  // Removes every row with one unfiltered DELETE inside a write transaction. Flowables observing
  // community_category then rerun their queries.
  @Override
  public void deleteAll() {
    final String _sql = "DELETE from community_category";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // step executes the DELETE; it produces no result row, so nothing is read.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns an empty list because both converters are created directly in this class's field
  // initializers rather than supplied through the database builder.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
