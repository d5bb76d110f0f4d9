/*
 * Stores and prunes community role rows for a user. insert writes a batch through the insert
 * adapter built in the constructor, and retainAll deletes the rows for one community and user
 * whose roleName is outside a given list. Each call blocks and runs in its own transaction, so an
 * insert followed by retainAll is two separate commits.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteStatement;

import com.syvavia.ekosdk.internal.data.model.CommunityMembershipRoleEntity;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EkoCommunityRoleDao_Impl extends EkoCommunityRoleDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<CommunityMembershipRoleEntity> __insertAdapter;

  public EkoCommunityRoleDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Bind indices 1 to 3 follow the column order in createQuery. A row that clashes on a key of
    // community_role is replaced, not rejected.
    this.__insertAdapter = new EntityInsertAdapter<CommunityMembershipRoleEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `community_role` (`communityId`,`userId`,`roleName`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final CommunityMembershipRoleEntity entity) {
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
        if (entity.getRoleName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getRoleName());
        }
      }
    };
  }

  @Override
  void insert(final List<CommunityMembershipRoleEntity> roles) {
    // The false and true flags ask for a writable connection inside a transaction, so a failing
    // row rolls back the whole batch.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapter.insert(_connection, roles);
      return null;
    });
  }

  @Override
  void retainAll(final String communityId, final String userId,
      final String[] excludedRoleIds) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("DELETE from community_role where communityId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and userId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and ");
    _stringBuilder.append("roleName");
    _stringBuilder.append(" not in (");
    // A null array gets one placeholder bound to NULL, and roleName not in (NULL) is never true,
    // so nothing is deleted. An empty array gives not in (), which SQLite treats as true, so all
    // of that user's roles in the community are deleted.
    final int _inputSize = excludedRoleIds == null ? 1 : excludedRoleIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // For example, two names give not in (?,?) and bind at 3 and 4, after communityId at 1 and
        // userId at 2. A null id binds NULL, which = never matches.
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
        if (excludedRoleIds == null) {
          _stmt.bindNull(_argIndex);
        } else {
          for (String _item : excludedRoleIds) {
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

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
