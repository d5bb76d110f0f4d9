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
import com.syvavia.ekosdk.internal.ChannelUnreadInfoEntity;
import com.syvavia.ekosdk.internal.data.converter.DateTimeTypeConverter;
import io.reactivex.rxjava3.core.Flowable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.Unit;
import org.joda.time.DateTime;

/**
 * Room implementation of ChannelUnreadInfoDao for the `channel_unread_info` table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChannelUnreadInfoDao_Impl extends ChannelUnreadInfoDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<ChannelUnreadInfoEntity> __insertAdapterOfChannelUnreadInfoEntity;

  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  private final EntityDeleteOrUpdateAdapter<ChannelUnreadInfoEntity> __deleteAdapterOfChannelUnreadInfoEntity;

  private final EntityDeleteOrUpdateAdapter<ChannelUnreadInfoEntity> __updateAdapterOfChannelUnreadInfoEntity;

  public ChannelUnreadInfoDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfChannelUnreadInfoEntity = new EntityInsertAdapter<ChannelUnreadInfoEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `channel_unread_info` (`channelId`,`unreadCount`,`isMentioned`,`createdAt`,`updatedAt`,`expiresAt`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final ChannelUnreadInfoEntity entity) {
        if (entity.getChannelId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getChannelId());
        }
        statement.bindLong(2, entity.getUnreadCount());
        final int _tmp = entity.isMentioned() ? 1 : 0;
        statement.bindLong(3, _tmp);
        final String _tmp_1 = __dateTimeTypeConverter.dateTimeToString(entity.getCreatedAt());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, _tmp_1);
        }
        final String _tmp_2 = __dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
        if (_tmp_2 == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, _tmp_2);
        }
        final String _tmp_3 = __dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
        if (_tmp_3 == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmp_3);
        }
      }
    };
    this.__deleteAdapterOfChannelUnreadInfoEntity = new EntityDeleteOrUpdateAdapter<ChannelUnreadInfoEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `channel_unread_info` WHERE `channelId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final ChannelUnreadInfoEntity entity) {
        if (entity.getChannelId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getChannelId());
        }
      }
    };
    this.__updateAdapterOfChannelUnreadInfoEntity = new EntityDeleteOrUpdateAdapter<ChannelUnreadInfoEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `channel_unread_info` SET `channelId` = ?,`unreadCount` = ?,`isMentioned` = ?,`createdAt` = ?,`updatedAt` = ?,`expiresAt` = ? WHERE `channelId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final ChannelUnreadInfoEntity entity) {
        if (entity.getChannelId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getChannelId());
        }
        statement.bindLong(2, entity.getUnreadCount());
        final int _tmp = entity.isMentioned() ? 1 : 0;
        statement.bindLong(3, _tmp);
        final String _tmp_1 = __dateTimeTypeConverter.dateTimeToString(entity.getCreatedAt());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, _tmp_1);
        }
        final String _tmp_2 = __dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
        if (_tmp_2 == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, _tmp_2);
        }
        final String _tmp_3 = __dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
        if (_tmp_3 == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmp_3);
        }
        if (entity.getChannelId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getChannelId());
        }
      }
    };
  }

  @Override
  public void insertImpl(final ChannelUnreadInfoEntity obj) {
    if (obj == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
      __insertAdapterOfChannelUnreadInfoEntity.insert(_connection, obj);
      return null;
    });
  }

  @Override
  public void insertImpl(final List<? extends ChannelUnreadInfoEntity> objects) {
    if (objects == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
      __insertAdapterOfChannelUnreadInfoEntity.insert(_connection, objects);
      return null;
    });
  }

  @Override
  public void delete(final ChannelUnreadInfoEntity obj) {
    if (obj == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
      __deleteAdapterOfChannelUnreadInfoEntity.handle(_connection, obj);
      return null;
    });
  }

  @Override
  public void delete(final List<? extends ChannelUnreadInfoEntity> objects) {
    if (objects == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
      __deleteAdapterOfChannelUnreadInfoEntity.handleMultiple(_connection, objects);
      return null;
    });
  }

  @Override
  public void updateImpl(final ChannelUnreadInfoEntity obj) {
    if (obj == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
      __updateAdapterOfChannelUnreadInfoEntity.handle(_connection, obj);
      return null;
    });
  }

  @Override
  public void insert(final ChannelUnreadInfoEntity obj) {
    DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
      ChannelUnreadInfoDao_Impl.super.insert(obj);
      return Unit.INSTANCE;
    });
  }

  @Override
  public void insert(final List<? extends ChannelUnreadInfoEntity> objects) {
    DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
      ChannelUnreadInfoDao_Impl.super.insert(objects);
      return Unit.INSTANCE;
    });
  }

  @Override
  public void update(final ChannelUnreadInfoEntity obj) {
    DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
      ChannelUnreadInfoDao_Impl.super.update(obj);
      return Unit.INSTANCE;
    });
  }

  @Override
  public ChannelUnreadInfoEntity getByIdNow(final String channelId) {
    final String _sql = "SELECT * from channel_unread_info where channelId = ? LIMIT 1";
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
        final ChannelUnreadInfoEntity _result;
        if (_stmt.step()) {
          _result = __entityStatementConverter_ChannelUnreadInfoEntity(_stmt);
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
  public Flowable<List<ChannelUnreadInfoEntity>> getAll() {
    final String _sql = "SELECT * from channel_unread_info";
    return RxRoom.createFlowable(__db, false, new String[] {"channel_unread_info"}, (SQLiteConnection _connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        final List<ChannelUnreadInfoEntity> _result = new ArrayList<ChannelUnreadInfoEntity>();
        while (_stmt.step()) {
          _result.add(__entityStatementConverter_ChannelUnreadInfoEntity(_stmt));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteAll() {
    final String _sql = "DELETE from channel_unread_info";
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
   * Reads one row of `channel_unread_info` into an entity; the columns are looked up by name.
   */
  private ChannelUnreadInfoEntity __entityStatementConverter_ChannelUnreadInfoEntity(@NonNull final SQLiteStatement _stmt) {
    final int _columnIndexOfChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelId");
    final int _columnIndexOfUnreadCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "unreadCount");
    final int _columnIndexOfIsMentioned = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isMentioned");
    final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
    final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
    final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
    final ChannelUnreadInfoEntity _entity = new ChannelUnreadInfoEntity();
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
    final String _tmp_3;
    if (_stmt.isNull(_columnIndexOfCreatedAt)) {
      _tmp_3 = null;
    } else {
      _tmp_3 = _stmt.getText(_columnIndexOfCreatedAt);
    }
    final DateTime _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_3);
    _entity.setCreatedAt(_tmpCreatedAt);
    final String _tmp_4;
    if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
      _tmp_4 = null;
    } else {
      _tmp_4 = _stmt.getText(_columnIndexOfUpdatedAt);
    }
    final DateTime _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_4);
    _entity.setUpdatedAt(_tmpUpdatedAt);
    final String _tmp_5;
    if (_stmt.isNull(_columnIndexOfExpiresAt)) {
      _tmp_5 = null;
    } else {
      _tmp_5 = _stmt.getText(_columnIndexOfExpiresAt);
    }
    final DateTime _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_5);
    _entity.setExpiresAt(_tmpExpiresAt);
    return _entity;
  }
}
