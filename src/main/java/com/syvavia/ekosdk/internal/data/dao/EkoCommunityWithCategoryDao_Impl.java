/*
 * Links communities to categories in the category table. insert writes a batch of
 * EkoCategoryEntity rows, and retainAll deletes a community's rows whose categoryId is outside a
 * given list. Both block the caller and run in a write transaction on the database given to the
 * constructor.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteStatement;

import com.syvavia.ekosdk.internal.data.model.EkoCategoryEntity;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EkoCommunityWithCategoryDao_Impl extends EkoCommunityWithCategoryDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<EkoCategoryEntity> __insertAdapter;

  public EkoCommunityWithCategoryDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Positions 1 and 2 in bind follow the column order in createQuery. A row that clashes on a
    // key of category is replaced.
    this.__insertAdapter = new EntityInsertAdapter<EkoCategoryEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `category` (`communityId`,`categoryId`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final EkoCategoryEntity entity) {
        if (entity.getCommunityId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getCommunityId());
        }
        if (entity.getCategoryId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getCategoryId());
        }
      }
    };
  }

  @Override
  void insert(final List<EkoCategoryEntity> categoryConnection) {
    // The whole list is written in one transaction, so a failing row rolls back the rest.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapter.insert(_connection, categoryConnection);
      return null;
    });
  }

  @Override
  void retainAll(final String communityId, final String[] categoryIds) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("DELETE from category where communityId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and ");
    _stringBuilder.append("categoryId");
    _stringBuilder.append(" not in (");
    // A null array still needs one placeholder, bound to NULL, and categoryId not in (NULL) is
    // never true, so nothing is deleted. An empty array gives not in (), which SQLite treats as
    // true for every row, so all of the community's links are deleted.
    final int _inputSize = categoryIds == null ? 1 : categoryIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (communityId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, communityId);
        }
        // For example, three ids bind at 2, 3 and 4, after communityId at 1, matching not in
        // (?,?,?).
        _argIndex = 2;
        if (categoryIds == null) {
          _stmt.bindNull(_argIndex);
        } else {
          for (String _item : categoryIds) {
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
        // Closing in finally frees the statement even when a bind or the step throws.
        _stmt.close();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
