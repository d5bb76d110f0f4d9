/*
 * Writes community membership permissions (community, user, permission name) to
 * `community_permission` and prunes them. insert adds or replaces a batch in one transaction.
 * retainAll deletes a member's rows whose permission name is not in a given array, building one
 * placeholder per array element at call time, since the SQL text depends on the array length.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteStatement;

import com.syvavia.ekosdk.internal.data.model.CommunityMembershipPermissionEntity;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EkoCommunityPermissionDao_Impl extends EkoCommunityPermissionDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<CommunityMembershipPermissionEntity> __insertAdapterOfCommunityMembershipPermissionEntity;

  public EkoCommunityPermissionDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfCommunityMembershipPermissionEntity = new EntityInsertAdapter<CommunityMembershipPermissionEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `community_permission` (`communityId`,`userId`,`permissionName`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final CommunityMembershipPermissionEntity entity) {
        if (entity.getCommunityId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getCommunityId());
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
  void insert(final List<CommunityMembershipPermissionEntity> objects) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfCommunityMembershipPermissionEntity.insert(_connection, objects);
      return null;
    });
  }

  @Override
  void retainAll(final String communityId, final String userId, final String[] permissions) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("DELETE from community_permission where communityId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and userId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and permissionName not in (");
    // A null array still gets one placeholder, which is bound to NULL. `x NOT IN (NULL)` is never
    // true in SQL, so no rows are deleted. An empty array yields `not in ()`, which SQLite treats
    // as always true, so every permission of that member is deleted.
    final int _inputSize = permissions == null ? 1 : permissions.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Binding order is communityId at 1 and userId at 2, with permissions from 3 onward. For
        // example, {"a","b"} binds "a" to 3 and "b" to 4, matching the two placeholders.
        int _argIndex = 1;
        if (communityId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, communityId);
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
          for (String _item : permissions) {
            // A null element binds NULL, and any NULL in a NOT IN list makes the test never true,
            // so the delete then removes nothing.
            if (_item == null) {
              _stmt.bindNull(_argIndex);
            } else {
              _stmt.bindText(_argIndex, _item);
            }
            _argIndex++;
          }
        }
        // One step executes the DELETE. The number of removed rows is not read.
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
}
