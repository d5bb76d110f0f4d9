/*
 * Writes the per-channel, per-user permission rows in channel_permission for the abstract
 * EkoChannelPermissionDao. insert stores rows in bulk through an INSERT OR REPLACE adapter.
 * retainAll deletes a user's permissions in a channel whose names are not in a given list, so
 * inserting a list and then retaining the same names leaves exactly those names stored. Both
 * methods run as blocking write transactions.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.syvavia.ekosdk.internal.data.model.ChannelMembershipPermissionEntity;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EkoChannelPermissionDao_Impl extends EkoChannelPermissionDao {
  private final RoomDatabase __db;

  // Prepared statement and binding for one ChannelMembershipPermissionEntity, reused for each item
  // of an insert list.
  private final EntityInsertAdapter<ChannelMembershipPermissionEntity> __insertAdapterOfChannelMembershipPermissionEntity;

  public EkoChannelPermissionDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfChannelMembershipPermissionEntity = new EntityInsertAdapter<ChannelMembershipPermissionEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE turns a repeat of an existing key into an overwrite, so re-inserting a
        // permission the user already has does not fail.
        return "INSERT OR REPLACE INTO `channel_permission` (`channelId`,`userId`,`permissionName`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final ChannelMembershipPermissionEntity entity) {
        if (entity.getChannelId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getChannelId());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getUserId());
        }
        if (entity.getPermissionName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getPermissionName());
        }
      }
    };
  }

  @Override
  void insert(final List<ChannelMembershipPermissionEntity> objects) {
    // The whole list is inserted in one write transaction, so either every row is stored or none
    // is.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfChannelMembershipPermissionEntity.insert(_connection, objects);
      return null;
    });
  }

  @Override
  void retainAll(final String channelId, final String userId, final String[] permissions) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("DELETE from channel_permission where channelId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and userId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and permissionName not in (");
    // The placeholder count follows the array length: two names give not in (?,?), bound at
    // positions 3 and 4. A null array still gets one placeholder, bound to NULL below; NOT IN
    // (NULL) is never true, so that call deletes nothing.
    final int _inputSize = permissions == null ? 1 : permissions.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (channelId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, channelId);
        }
        _argIndex = 2;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, userId);
        }
        _argIndex = 3;
        if (permissions == null) {
          _stmt.bindNull(_argIndex);
        } else {
          // Each name takes the next index after the fixed channelId and userId arguments, which
          // keeps the bind order aligned with the placeholders.
          for (String _item : permissions) {
            if (_item == null) {
              _stmt.bindNull(_argIndex);
            } else {
              _stmt.bindText(_argIndex, _item);
            }
            _argIndex++;
          }
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // The list is empty because all three columns are plain text.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
