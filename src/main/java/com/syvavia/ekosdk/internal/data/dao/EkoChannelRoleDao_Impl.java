/*
 * Writes and prunes the roles a user holds in a channel, kept as channel_role rows of channel id,
 * user id and role name. An insert adapter built once in the constructor turns each entity into an
 * INSERT OR REPLACE, and insert applies it to a whole list. retainAll builds a DELETE whose NOT IN
 * list has one placeholder per role. Both run through DBUtil.performBlocking on the shared
 * RoomDatabase as a write inside a transaction.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteStatement;

import com.syvavia.ekosdk.internal.data.model.ChannelMembershipRoleEntity;

import java.util.Collections;
import java.util.List;

public final class EkoChannelRoleDao_Impl extends EkoChannelRoleDao {
  private final RoomDatabase __db;

  /**
   * Built once and reused by every insert call; it binds the three fields at 1-based indexes in
   * the order of the INSERT column list.
   */
  private final EntityInsertAdapter<ChannelMembershipRoleEntity> __insertAdapterOfChannelMembershipRoleEntity;

  public EkoChannelRoleDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfChannelMembershipRoleEntity = new EntityInsertAdapter<ChannelMembershipRoleEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE makes a row that conflicts with an existing one on a unique constraint
        // replace it, instead of failing the batch.
        return "INSERT OR REPLACE INTO `channel_role` (`channelId`,`userId`,`roleName`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final ChannelMembershipRoleEntity entity) {
        // A null field is bound as SQL NULL, because bindText takes only non-null text.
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
        if (entity.getRoleName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getRoleName());
        }
      }
    };
  }

  @Override
  void insert(final List<ChannelMembershipRoleEntity> objects) {
    // The false and true flags ask for a writable connection and a transaction, so the whole list
    // is written as one unit.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfChannelMembershipRoleEntity.insert(_connection, objects);
      return null;
    });
  }

  @Override
  void retainAll(final String channelId, final String userId, final String[] roles) {
    // Deletes this user's roles in the channel except those listed. For two roles the SQL ends in
    // "roleName not in (?,?)", with channelId bound at index 1, userId at 2 and the roles at 3 and
    // 4.
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("DELETE from channel_role where channelId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and userId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and roleName not in (");
    // A null array still gets one placeholder, which is bound to NULL below. Since roleName NOT IN
    // (NULL) is never true in SQL, no row is deleted in that case.
    final int _inputSize = roles == null ? 1 : roles.length;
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
        if (roles == null) {
          _stmt.bindNull(_argIndex);
        } else {
          for (String _item : roles) {
            // A null element is bound as NULL. As with a null array, a NULL in the list keeps NOT
            // IN from being true for any row, so nothing is deleted.
            if (_item == null) {
              _stmt.bindNull(_argIndex);
            } else {
              _stmt.bindText(_argIndex, _item);
            }
            _argIndex++;
          }
        }
        // step runs the DELETE once. The finally block closes the statement even if binding or
        // stepping throws.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, because every value bound here is text or NULL.
    return Collections.emptyList();
  }
}
