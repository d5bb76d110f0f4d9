/*
 * Reads and clears the stored flag rows of comments, looked up by comment id rather than by a row
 * id.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.annotation.NonNull;
import androidx.room.Dao;
import androidx.room.Query;
import com.syvavia.ekosdk.internal.data.model.EkoCommentFlagEntity;
import io.reactivex.Flowable;

@Dao
public abstract class EkoCommentFlagDao extends EkoObjectDao<EkoCommentFlagEntity> {

  @Query("SELECT * from comment_flag where commentId = :commentId LIMIT 1")
  abstract EkoCommentFlagEntity getByIdNowImpl(String commentId);

  @Query("SELECT * from comment_flag where comment_flag.commentId = :commentId LIMIT 1")
  abstract Flowable<EkoCommentFlagEntity> getByCommentIdImpl(String commentId);

  @Override
  @Query("DELETE from comment_flag")
  public abstract void deleteAll();

  /**
   * The lookup id for this DAO is the comment id; when no flag row is stored for it, Room returns
   * null.
   */
  @Override
  public EkoCommentFlagEntity getByIdNow(@NonNull String commentId) {
    return getByIdNowImpl(commentId);
  }
}
