/*
 * Stores the tag names attached to messages in the message_tag table and prunes the ones no longer
 * wanted. insert writes each (messageId, tagName) pair with INSERT OR REPLACE in one write
 * transaction. retainAll deletes every tag row of one message whose name is not in the given
 * array, and builds its IN list to match the array's length.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteStatement;

import com.syvavia.ekosdk.internal.data.model.EkoMessageTag;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EkoMessageTagDao_Impl extends EkoMessageTagDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<EkoMessageTag> __insertAdapter;

  public EkoMessageTagDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapter = new EntityInsertAdapter<EkoMessageTag>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `message_tag` (`messageId`,`tagName`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final EkoMessageTag entity) {
        if (entity.getMessageId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getMessageId());
        }
        if (entity.getTagName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getTagName());
        }
      }
    };
  }

  @Override
  public void insert(final List<? extends EkoMessageTag> objects) {
    // A null list throws; otherwise every pair is written in one transaction, so an exception
    // part-way through stores none of them.
    if (objects == null) throw new NullPointerException();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapter.insert(_connection, objects);
      return null;
    });
  }

  @Override
  public void retainAll(final String messageId, final String[] tags) {
    // The SQL text is built before the transaction, with one placeholder per tag. For tags
    // {"a","b"} it ends in "not in (?,?)", and the values are bound at indexes 2 and 3 after the
    // messageId at 1.
    StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("DELETE from message_tag where messageId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and tagName not in (");
    // A null array throws here, before any SQL runs.
    final int _inputSize = tags.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (messageId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, messageId);
        }
        _argIndex = 2;
        // Tags are bound in array order, so each value fills the placeholder at its own position
        // in the IN list.
        for (String _item : tags) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _item);
          }
          _argIndex++;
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
