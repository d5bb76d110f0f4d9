/*
 * Stores chat settings rows in the chat_settings table through Room, mapping each
 * ChatSettingsEntity field to a column and back. Three statement adapters are built once in the
 * constructor: insert-or-replace, delete by settingId and update by settingId. The write methods
 * run them through DBUtil.performBlocking on a writable connection inside a transaction. Booleans
 * travel as 0/1 integers, and the three DateTime fields travel as strings through one shared
 * DateTimeTypeConverter. getChatSettings returns a Flowable that re-runs its query whenever
 * chat_settings changes, and deleteAll empties the table.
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

import com.syvavia.ekosdk.internal.ChatSettingsEntity;
import com.syvavia.ekosdk.internal.data.converter.DateTimeTypeConverter;

import io.reactivex.rxjava3.core.Flowable;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import org.joda.time.DateTime;

@SuppressWarnings("unchecked")
public final class ChatSettingsDao_Impl extends ChatSettingsDao {
  private final RoomDatabase __db;

  /**
   * One converter instance serves every adapter and the query, so DateTime values are written and
   * read back in the same string form. getRequiredConverters can stay empty because the converter
   * is created here rather than supplied by the database.
   */
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  private final EntityInsertAdapter<ChatSettingsEntity> __insertAdapterOfChatSettingsEntity;

  private final EntityDeleteOrUpdateAdapter<ChatSettingsEntity> __deleteAdapterOfChatSettingsEntity;

  private final EntityDeleteOrUpdateAdapter<ChatSettingsEntity> __updateAdapterOfChatSettingsEntity;

  public ChatSettingsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfChatSettingsEntity = new EntityInsertAdapter<ChatSettingsEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // With INSERT OR REPLACE, a row that clashes on a unique or primary key is replaced in
        // full instead of failing, so insert also acts as an upsert. The bind method must fill the
        // seven placeholders in exactly this column order.
        return "INSERT OR REPLACE INTO `chat_settings` (`settingId`,`enabled`,`isAllowMentionedChannelEnabled`,`messagePreviewSetting`,`createdAt`,`updatedAt`,`expiresAt`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final ChatSettingsEntity entity) {
        if (entity.getSettingId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getSettingId());
        }
        // Booleans are stored as 1 or 0, so enabled = true binds 1; the read path in
        // getChatSettings turns any non-zero value back into true.
        final int _tmp = entity.getEnabled() ? 1 : 0;
        statement.bindLong(2, _tmp);
        final int _tmp_1 = entity.isAllowMentionedChannelEnabled() ? 1 : 0;
        statement.bindLong(3, _tmp_1);
        if (entity.getMessagePreviewSetting() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getMessagePreviewSetting());
        }
        // Whatever string the converter returns is what gets stored; when it returns null, the
        // column receives SQL NULL. The same pattern repeats for updatedAt and expiresAt.
        final String _tmp_2 = __dateTimeTypeConverter.dateTimeToString(entity.getCreatedAt());
        if (_tmp_2 == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, _tmp_2);
        }
        final String _tmp_3 = __dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
        if (_tmp_3 == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmp_3);
        }
        final String _tmp_4 = __dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
        if (_tmp_4 == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, _tmp_4);
        }
      }
    };
    this.__deleteAdapterOfChatSettingsEntity = new EntityDeleteOrUpdateAdapter<ChatSettingsEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Deletion matches on settingId alone, so only the key is bound and every other field of
        // the passed entity is ignored.
        return "DELETE FROM `chat_settings` WHERE `settingId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final ChatSettingsEntity entity) {
        if (entity.getSettingId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getSettingId());
        }
      }
    };
    this.__updateAdapterOfChatSettingsEntity = new EntityDeleteOrUpdateAdapter<ChatSettingsEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // UPDATE OR ABORT stops the statement and undoes its changes on a constraint conflict. An
        // entity whose settingId matches no row updates zero rows and inserts nothing.
        return "UPDATE OR ABORT `chat_settings` SET `settingId` = ?,`enabled` = ?,`isAllowMentionedChannelEnabled` = ?,`messagePreviewSetting` = ?,`createdAt` = ?,`updatedAt` = ?,`expiresAt` = ? WHERE `settingId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final ChatSettingsEntity entity) {
        if (entity.getSettingId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getSettingId());
        }
        final int _tmp = entity.getEnabled() ? 1 : 0;
        statement.bindLong(2, _tmp);
        final int _tmp_1 = entity.isAllowMentionedChannelEnabled() ? 1 : 0;
        statement.bindLong(3, _tmp_1);
        if (entity.getMessagePreviewSetting() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getMessagePreviewSetting());
        }
        final String _tmp_2 = __dateTimeTypeConverter.dateTimeToString(entity.getCreatedAt());
        if (_tmp_2 == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, _tmp_2);
        }
        final String _tmp_3 = __dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
        if (_tmp_3 == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmp_3);
        }
        final String _tmp_4 = __dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
        if (_tmp_4 == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, _tmp_4);
        }
        // Placeholder 8 is the WHERE key and receives the same settingId as placeholder 1. The row
        // is therefore found by its current id, and that id is rewritten to the same value.
        if (entity.getSettingId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getSettingId());
        }
      }
    };
  }

  @Override
  public void insertImpl(final ChatSettingsEntity chatSettingsEntity) {
    // A null argument is rejected with NullPointerException before any connection is taken.
    if (chatSettingsEntity == null) {
      throw new NullPointerException();
    }
    // The arguments false, true ask for a writable connection inside a transaction; the caller's
    // thread blocks until the insert commits.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfChatSettingsEntity.insert(_connection, chatSettingsEntity);
      return null;
    });
  }

  @Override
  public void insertImpl(final List<? extends ChatSettingsEntity> chatSettingsEntity) {
    if (chatSettingsEntity == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // The whole list is inserted within this one transaction, so a failure part-way rolls back
      // every entity in the batch.
      __insertAdapterOfChatSettingsEntity.insert(_connection, chatSettingsEntity);
      return null;
    });
  }

  @Override
  public void delete(final ChatSettingsEntity chatSettingsEntity) {
    if (chatSettingsEntity == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfChatSettingsEntity.handle(_connection, chatSettingsEntity);
      return null;
    });
  }

  @Override
  public void delete(final List<? extends ChatSettingsEntity> chatSettingsEntity) {
    if (chatSettingsEntity == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // handleMultiple runs the delete once for each entity. Entities whose settingId matches
      // nothing simply delete no row.
      __deleteAdapterOfChatSettingsEntity.handleMultiple(_connection, chatSettingsEntity);
      return null;
    });
  }

  @Override
  public void updateImpl(final ChatSettingsEntity chatSettingsEntity) {
    if (chatSettingsEntity == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __updateAdapterOfChatSettingsEntity.handle(_connection, chatSettingsEntity);
      return null;
    });
  }

  // Runs the base class implementation inside a write transaction.
  @Override
  public void insert(final ChatSettingsEntity data) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      ChatSettingsDao_Impl.super.insert(data);
      return Unit.INSTANCE;
    });
  }

  /**
   * Like the single-entity form, whatever the base class does for the list runs in one
   * transaction, so its steps commit or roll back together.
   */
  @Override
  public void insert(final List<? extends ChatSettingsEntity> data) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      ChatSettingsDao_Impl.super.insert(data);
      return Unit.INSTANCE;
    });
  }

  /**
   * The base class update logic runs inside a single write transaction, so a failure in any of its
   * steps undoes the others.
   */
  @Override
  public void update(final ChatSettingsEntity data) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      ChatSettingsDao_Impl.super.update(data);
      return Unit.INSTANCE;
    });
  }

  @Override
  public Flowable<ChatSettingsEntity> getChatSettings(final String settingId) {
    // For a null settingId, NULL is bound, and `settingId = NULL` is never true in SQL; the query
    // then finds no row and the result is null.
    final String _sql = "select * from chat_settings where settingId = ?";
    // The Flowable re-runs this block whenever Room sees chat_settings change and emits the
    // freshly read row each time. The false argument means the read is not wrapped in a
    // transaction.
    return RxRoom.createFlowable(__db, false, new String[] {"chat_settings"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (settingId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, settingId);
        }
        // Column positions are looked up by name in the select * result, and a missing column
        // throws rather than reading a wrong slot.
        final int _columnIndexOfSettingId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "settingId");
        final int _columnIndexOfEnabled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "enabled");
        final int _columnIndexOfIsAllowMentionedChannelEnabled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isAllowMentionedChannelEnabled");
        final int _columnIndexOfMessagePreviewSetting = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "messagePreviewSetting");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final ChatSettingsEntity _result;
        // Only the first row, if any, is mapped. When nothing matches, _result stays null.
        if (_stmt.step()) {
          _result = new ChatSettingsEntity();
          final String _tmpSettingId;
          if (_stmt.isNull(_columnIndexOfSettingId)) {
            _tmpSettingId = null;
          } else {
            _tmpSettingId = _stmt.getText(_columnIndexOfSettingId);
          }
          _result.setSettingId(_tmpSettingId);
          final boolean _tmpEnabled;
          final int _tmp = (int) (_stmt.getLong(_columnIndexOfEnabled));
          // Any non-zero integer counts as true: a stored 1 or 2 gives true, and 0 gives false.
          _tmpEnabled = _tmp != 0;
          _result.setEnabled(_tmpEnabled);
          final boolean _tmpIsAllowMentionedChannelEnabled;
          final int _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsAllowMentionedChannelEnabled));
          _tmpIsAllowMentionedChannelEnabled = _tmp_1 != 0;
          _result.setAllowMentionedChannelEnabled(_tmpIsAllowMentionedChannelEnabled);
          final String _tmpMessagePreviewSetting;
          if (_stmt.isNull(_columnIndexOfMessagePreviewSetting)) {
            _tmpMessagePreviewSetting = null;
          } else {
            _tmpMessagePreviewSetting = _stmt.getText(_columnIndexOfMessagePreviewSetting);
          }
          _result.setMessagePreviewSetting(_tmpMessagePreviewSetting);
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          // A NULL column reaches the converter as null, so for a missing date the entity gets
          // whatever stringToDateTime returns for null.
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
        // finally closes the statement on every path, including when getColumnIndexOrThrow or a
        // converter throws.
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteAll() {
    // Without a WHERE clause, every row is removed. A single step() executes the DELETE because it
    // returns no rows to iterate.
    final String _sql = "DELETE from chat_settings";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // None of the columns need a converter supplied by the database; the DateTime converter is
    // held directly in a field.
    return Collections.emptyList();
  }
}
