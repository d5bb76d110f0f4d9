package com.syvavia.ekosdk.internal.data.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import com.syvavia.ekosdk.internal.ChannelUnreadEntity;
import com.syvavia.ekosdk.internal.data.converter.DateTimeTypeConverter;
import java.util.Collections;
import java.util.List;
import kotlin.Unit;
import org.joda.time.DateTime;

/**
 * Room implementation of ChannelUnreadDao for the `channel_unread` table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChannelUnreadDao_Impl extends ChannelUnreadDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<ChannelUnreadEntity> __insertAdapterOfChannelUnreadEntity;

  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  private final EntityDeleteOrUpdateAdapter<ChannelUnreadEntity> __deleteAdapterOfChannelUnreadEntity;

  private final EntityDeleteOrUpdateAdapter<ChannelUnreadEntity> __updateAdapterOfChannelUnreadEntity;

  public ChannelUnreadDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfChannelUnreadEntity = new EntityInsertAdapter<ChannelUnreadEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `channel_unread` (`channelId`,`unreadCount`,`isMentioned`,`readToSegment`,`lastSegment`,`lastMentionedSegment`,`isDeleted`,`createdAt`,`updatedAt`,`expiresAt`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final ChannelUnreadEntity entity) {
        if (entity.getChannelId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getChannelId());
        }
        statement.bindLong(2, entity.getUnreadCount());
        final int _tmp = entity.isMentioned() ? 1 : 0;
        statement.bindLong(3, _tmp);
        if (entity.getReadToSegment() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getReadToSegment());
        }
        statement.bindLong(5, entity.getLastSegment());
        if (entity.getLastMentionedSegment() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getLastMentionedSegment());
        }
        final int _tmp_1 = entity.isDeleted() ? 1 : 0;
        statement.bindLong(7, _tmp_1);
        final String _tmp_2 = __dateTimeTypeConverter.dateTimeToString(entity.getCreatedAt());
        if (_tmp_2 == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, _tmp_2);
        }
        final String _tmp_3 = __dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
        if (_tmp_3 == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, _tmp_3);
        }
        final String _tmp_4 = __dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
        if (_tmp_4 == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, _tmp_4);
        }
      }
    };
    this.__deleteAdapterOfChannelUnreadEntity = new EntityDeleteOrUpdateAdapter<ChannelUnreadEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `channel_unread` WHERE `channelId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final ChannelUnreadEntity entity) {
        if (entity.getChannelId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getChannelId());
        }
      }
    };
    this.__updateAdapterOfChannelUnreadEntity = new EntityDeleteOrUpdateAdapter<ChannelUnreadEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `channel_unread` SET `channelId` = ?,`unreadCount` = ?,`isMentioned` = ?,`readToSegment` = ?,`lastSegment` = ?,`lastMentionedSegment` = ?,`isDeleted` = ?,`createdAt` = ?,`updatedAt` = ?,`expiresAt` = ? WHERE `channelId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final ChannelUnreadEntity entity) {
        if (entity.getChannelId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getChannelId());
        }
        statement.bindLong(2, entity.getUnreadCount());
        final int _tmp = entity.isMentioned() ? 1 : 0;
        statement.bindLong(3, _tmp);
        if (entity.getReadToSegment() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getReadToSegment());
        }
        statement.bindLong(5, entity.getLastSegment());
        if (entity.getLastMentionedSegment() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getLastMentionedSegment());
        }
        final int _tmp_1 = entity.isDeleted() ? 1 : 0;
        statement.bindLong(7, _tmp_1);
        final String _tmp_2 = __dateTimeTypeConverter.dateTimeToString(entity.getCreatedAt());
        if (_tmp_2 == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, _tmp_2);
        }
        final String _tmp_3 = __dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
        if (_tmp_3 == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, _tmp_3);
        }
        final String _tmp_4 = __dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
        if (_tmp_4 == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, _tmp_4);
        }
        if (entity.getChannelId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getChannelId());
        }
      }
    };
  }

  @Override
  public void insertImpl(final ChannelUnreadEntity obj) {
    if (obj == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
      __insertAdapterOfChannelUnreadEntity.insert(_connection, obj);
      return null;
    });
  }

  @Override
  public void insertImpl(final List<? extends ChannelUnreadEntity> objects) {
    if (objects == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
      __insertAdapterOfChannelUnreadEntity.insert(_connection, objects);
      return null;
    });
  }

  @Override
  public void delete(final ChannelUnreadEntity obj) {
    if (obj == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
      __deleteAdapterOfChannelUnreadEntity.handle(_connection, obj);
      return null;
    });
  }

  @Override
  public void delete(final List<? extends ChannelUnreadEntity> objects) {
    if (objects == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
      __deleteAdapterOfChannelUnreadEntity.handleMultiple(_connection, objects);
      return null;
    });
  }

  @Override
  public void updateImpl(final ChannelUnreadEntity obj) {
    if (obj == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
      __updateAdapterOfChannelUnreadEntity.handle(_connection, obj);
      return null;
    });
  }

  @Override
  public void insert(final ChannelUnreadEntity obj) {
    DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
      ChannelUnreadDao_Impl.super.insert(obj);
      return Unit.INSTANCE;
    });
  }

  @Override
  public void insert(final List<? extends ChannelUnreadEntity> objects) {
    DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
      ChannelUnreadDao_Impl.super.insert(objects);
      return Unit.INSTANCE;
    });
  }

  @Override
  public void update(final ChannelUnreadEntity obj) {
    DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
      ChannelUnreadDao_Impl.super.update(obj);
      return Unit.INSTANCE;
    });
  }

  @Override
  public ChannelUnreadEntity getByIdNow(final String channelId) {
    final String _sql = "SELECT * from channel_unread where channelId = ? LIMIT 1";
    return DBUtil.performBlocking(__db, true, false, (SQLiteConnection _connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (channelId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, channelId);
        }
        _argIndex++;
        final ChannelUnreadEntity _result;
        if (_stmt.step()) {
          _result = __entityStatementConverter_ChannelUnreadEntity(_stmt);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteAll() {
    final String _sql = "DELETE from channel_unread";
    DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Reads one row of `channel_unread` into an entity; the columns are looked up by name.
   */
  private ChannelUnreadEntity __entityStatementConverter_ChannelUnreadEntity(@NonNull final SQLiteStatement _stmt) {
    final int _columnIndexOfChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelId");
    final int _columnIndexOfUnreadCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "unreadCount");
    final int _columnIndexOfIsMentioned = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isMentioned");
    final int _columnIndexOfReadToSegment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "readToSegment");
    final int _columnIndexOfLastSegment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastSegment");
    final int _columnIndexOfLastMentionedSegment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastMentionedSegment");
    final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
    final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
    final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
    final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
    final ChannelUnreadEntity _entity = new ChannelUnreadEntity();
    final String _tmpChannelId;
    if (_stmt.isNull(_columnIndexOfChannelId)) {
      _tmpChannelId = null;
    } else {
      _tmpChannelId = _stmt.getText(_columnIndexOfChannelId);
    }
    _entity.setChannelId(_tmpChannelId);
    final int _tmpUnreadCount = (int) (_stmt.getLong(_columnIndexOfUnreadCount));
    _entity.setUnreadCount(_tmpUnreadCount);
    final boolean _tmpIsMentioned = ((int) (_stmt.getLong(_columnIndexOfIsMentioned))) != 0;
    _entity.setMentioned(_tmpIsMentioned);
    final Integer _tmpReadToSegment;
    if (_stmt.isNull(_columnIndexOfReadToSegment)) {
      _tmpReadToSegment = null;
    } else {
      _tmpReadToSegment = (int) (_stmt.getLong(_columnIndexOfReadToSegment));
    }
    _entity.setReadToSegment(_tmpReadToSegment);
    final int _tmpLastSegment = (int) (_stmt.getLong(_columnIndexOfLastSegment));
    _entity.setLastSegment(_tmpLastSegment);
    final Integer _tmpLastMentionedSegment;
    if (_stmt.isNull(_columnIndexOfLastMentionedSegment)) {
      _tmpLastMentionedSegment = null;
    } else {
      _tmpLastMentionedSegment = (int) (_stmt.getLong(_columnIndexOfLastMentionedSegment));
    }
    _entity.setLastMentionedSegment(_tmpLastMentionedSegment);
    final boolean _tmpIsDeleted = ((int) (_stmt.getLong(_columnIndexOfIsDeleted))) != 0;
    _entity.setDeleted(_tmpIsDeleted);
    final String _tmp_7;
    if (_stmt.isNull(_columnIndexOfCreatedAt)) {
      _tmp_7 = null;
    } else {
      _tmp_7 = _stmt.getText(_columnIndexOfCreatedAt);
    }
    final DateTime _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_7);
    _entity.setCreatedAt(_tmpCreatedAt);
    final String _tmp_8;
    if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
      _tmp_8 = null;
    } else {
      _tmp_8 = _stmt.getText(_columnIndexOfUpdatedAt);
    }
    final DateTime _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_8);
    _entity.setUpdatedAt(_tmpUpdatedAt);
    final String _tmp_9;
    if (_stmt.isNull(_columnIndexOfExpiresAt)) {
      _tmp_9 = null;
    } else {
      _tmp_9 = _stmt.getText(_columnIndexOfExpiresAt);
    }
    final DateTime _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_9);
    _entity.setExpiresAt(_tmpExpiresAt);
    return _entity;
  }
}
