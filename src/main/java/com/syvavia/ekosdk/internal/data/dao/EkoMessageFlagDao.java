/*
 * Looks up and clears rows of the message_flag table by message id. getByIdNow sends the base
 * DAO's id lookups, and through them getByIdsNow, to a one-row query on messageId, which gives
 * null when the message has no row.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.annotation.NonNull;
import androidx.room.Dao;
import androidx.room.Query;
import com.syvavia.ekosdk.internal.data.model.EkoMessageFlag;

@Dao
public abstract class EkoMessageFlagDao extends EkoObjectDao<EkoMessageFlag> {

  @Query("SELECT * from message_flag where messageId = :messageId LIMIT 1")
  abstract EkoMessageFlag getByIdNowImpl(String messageId);

  @Query("SELECT * from message_flag where message_flag.messageId = :messageId LIMIT 1")
  abstract EkoMessageFlag getByMessageIdImpl(String messageId);

  @Override
  @Query("DELETE from message_flag")
  public abstract void deleteAll();

  @Override
  public EkoMessageFlag getByIdNow(@NonNull String messageId) {
    return getByIdNowImpl(messageId);
  }
}
