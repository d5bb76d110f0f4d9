/*
 * Stores channel tags as channel_tag rows of channel id and tag name, and removes a channel's tags
 * that are no longer listed. The insert adapter made in the constructor maps each EkoChannelTag to
 * an INSERT OR REPLACE, which insert applies to a whole list. retainAll builds a DELETE with one
 * placeholder per tag. Both run as write transactions through DBUtil.performBlocking.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteStatement;

import com.syvavia.ekosdk.internal.data.model.EkoChannelTag;

import java.util.Collections;
import java.util.List;

public final class EkoChannelTagDao_Impl extends EkoChannelTagDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<EkoChannelTag> __insertAdapterOfEkoChannelTag;

  public EkoChannelTagDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfEkoChannelTag = new EntityInsertAdapter<EkoChannelTag>() {
      @Override
      @NonNull
      protected String createQuery() {
        // A row that conflicts on a unique constraint is replaced rather than making the insert
        // fail.
        return "INSERT OR REPLACE INTO `channel_tag` (`channelId`,`tagName`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final EkoChannelTag entity) {
        // A null getter result binds SQL NULL in place of text.
        if (entity.getChannelId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getChannelId());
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
  public void insert(final List<? extends EkoChannelTag> objects) {
    // A null list fails at once with a NullPointerException, before any connection is taken.
    if (objects == null) {
      throw new NullPointerException();
    }
    // The work runs on a writable connection inside a transaction, so the list is applied as one
    // unit.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfEkoChannelTag.insert(_connection, objects);
      return null;
    });
  }

  @Override
  public void retainAll(final String channelId, final String[] tags) {
    // Keeps only the listed tags of the channel. For tags "a" and "b" the SQL ends in "tagName not
    // in (?,?)", with channelId bound at index 1 and the tags at 2 and 3.
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("DELETE from channel_tag where channelId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and tagName not in (");
    // tags must be non-null here, because its length sets the placeholder count.
    final int _inputSize = tags.length;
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
        for (String _item : tags) {
          // A null tag binds NULL, and a NULL in the NOT IN list stops it from being true for any
          // row, so nothing is deleted.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _item);
          }
          _argIndex++;
        }
        // Runs the DELETE once; the finally block closes the statement on success or failure.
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
