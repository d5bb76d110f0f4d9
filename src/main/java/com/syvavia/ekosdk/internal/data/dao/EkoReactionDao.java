/*
 * Queries and deletes reactions in the reaction table, matched by reference type, reference id,
 * user and reaction name. The range reads select by comparing reactionId text but return rows
 * newest first by createdAt. The Flowable reads watch for reactions created after a given time.
 * Public wrappers forward to package-private Room methods.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.room.Dao;
import androidx.room.Query;
import com.syvavia.ekosdk.internal.data.model.EkoReactionEntity;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import java.util.List;
import org.joda.time.DateTime;

@Dao
public abstract class EkoReactionDao extends EkoObjectDao<EkoReactionEntity> {

  /**
   * Room binds parameters by name, so the SQL can list userId before reactionName. The Maybe gives
   * one reaction or completes empty.
   */
  @Query("SELECT * from reaction where reaction.referenceType = :referenceType and reaction.referenceId = :referenceId and reaction.userId = :userId and reaction.reactionName = :reactionName LIMIT 1")
  abstract Maybe<EkoReactionEntity> getReactionByReferenceAndReactionNameImpl(String referenceType, String referenceId, String reactionName, String userId);

  @Query("SELECT * from reaction where reaction.referenceType = :referenceType and reaction.referenceId = :referenceId and reaction.userId = :userId")
  abstract List<EkoReactionEntity> getAllMyReactionsByReferenceTypeAndReferenceIdNowImpl(String referenceType, String referenceId, String userId);

  @Query("SELECT * from reaction where reaction.referenceId = :referenceId and reaction.referenceType = :referenceType order by reaction.createdAt DESC")
  public abstract List<EkoReactionEntity> getAllByReferenceTypeAndReferenceId(String referenceType, String referenceId);

  /**
   * The comparison is >=, so the reaction with this exact id is included. Ids compare as text.
   */
  @Query("SELECT * from reaction where reaction.reactionId >= :reactionId order by reaction.createdAt DESC")
  public abstract List<EkoReactionEntity> getAllAfterReactionId(String reactionId);

  /**
   * Strictly less, so the row with this exact id is left out, unlike in getAllAfterReactionId.
   */
  @Query("SELECT * from reaction where reaction.reactionId < :reactionId order by reaction.createdAt DESC")
  public abstract List<EkoReactionEntity> getAllBeforeReactionId(String reactionId);

  /**
   * BETWEEN includes both bounds and != drops tillReactionId, so the range includes from and
   * excludes till. For from 'a' and till 'c' this returns ids 'a' and 'b' but not 'c'.
   */
  @Query("SELECT * from reaction where reaction.reactionId BETWEEN :fromReactionId and :tillReactionId and reaction.reactionId != :tillReactionId order by reaction.createdAt DESC")
  public abstract List<EkoReactionEntity> getAllBetweenReactionId(String fromReactionId, String tillReactionId);

  /**
   * Only reactions created after the given time count, and createdAt DESC with limit 1 picks the
   * newest. Room runs the query again whenever the reaction table changes.
   */
  @Query("SELECT * from reaction where reaction.referenceId = :referenceId and reaction.referenceType = :referenceType and reaction.createdAt > :now order by reaction.createdAt DESC limit 1")
  public abstract Flowable<EkoReactionEntity> getLatestReactionWithoutReactionNameImpl(String referenceType, String referenceId, DateTime now);

  @Query("SELECT * from reaction where reaction.referenceId = :referenceId and reaction.referenceType = :referenceType and reaction.reactionName = :reactionName and reaction.createdAt > :now order by reaction.createdAt DESC limit 1")
  public abstract Flowable<EkoReactionEntity> getLatestReactionImpl(String referenceType, String referenceId, String reactionName, DateTime now);

  @Override
  @Query("DELETE from reaction")
  public abstract void deleteAll();

  /**
   * This delete takes referenceType first. The two deletes below take referenceId first, and each
   * caller must keep its own order.
   */
  @Query("DELETE from reaction where referenceType = :referenceType and referenceId = :referenceId and userId = :userId and reactionName = :reactionName")
  abstract void deleteByPrimaryKeyImpl(String referenceType, String referenceId, String userId, String reactionName);

  /**
   * The argument order is referenceId, referenceType, userId. Passing the first two in the other
   * order matches no rows unless the two values are equal.
   */
  @Query("DELETE from reaction where referenceId = :referenceId and userId = :userId and referenceType = :referenceType")
  abstract void deleteByReferenceIdAndUserIdImpl(String referenceId, String referenceType, String userId);

  @Query("DELETE from reaction where referenceId = :referenceId and referenceType = :referenceType")
  abstract void deleteByReferenceIdImpl(String referenceId, String referenceType);

  public void deleteByPrimaryKey(String referenceType, String referenceId, String userId, String reactionName) {
    deleteByPrimaryKeyImpl(referenceType, referenceId, userId, reactionName);
  }

  public void deleteByReferenceIdAndUserId(String referenceId, String referenceType, String userId) {
    deleteByReferenceIdAndUserIdImpl(referenceId, referenceType, userId);
  }

  public List<EkoReactionEntity> getAllMyReactionsByReferenceTypeAndReferenceIdNow(String referenceType, String referenceId, String userId) {
    return getAllMyReactionsByReferenceTypeAndReferenceIdNowImpl(referenceType, referenceId, userId);
  }
}
