/*
 * Declares Room queries over the comment table and wraps most of them in public methods. The
 * wrappers turn a sort option into the boolean flag the SQL expects, or choose between query
 * variants by parentId. Many reads use an inner join with comment_flag on commentId, so a comment
 * appears in them only when it has a flag row; the ...Now, id-list, latest-comment and
 * observe-after queries read comment alone. Results come back as paging factories, as Flowables
 * that re-emit when the table changes, or as direct lists. Writes are soft deletes that set
 * isDeleted, hard deletes, and range updates anchored on a stored comment's createdAt.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.paging.DataSource;
import androidx.room.Dao;
import androidx.room.Query;

import com.elvivik.socialcloud.sdk.api.social.comment.query.AmityCommentSortOption;
import com.syvavia.ekosdk.internal.entity.CommentEntity;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

import org.joda.time.DateTime;

@Dao
public abstract class EkoCommentDao extends EkoObjectDao<CommentEntity> {

  /**
   * Clamps at zero: a count of 3 becomes 2, while 0 stays 0 instead of going to -1.
   */
  @Query("UPDATE comment set childrenNumber = MAX(childrenNumber - 1, 0)  where commentId = :parentId")
  public abstract void decrementChildCount(String parentId);

  /**
   * The flag columns are aliased with a flag_ prefix so they do not clash with comment's own
   * commentId. When :isDeleted is null, the filter becomes isDeleted = isDeleted, which does not
   * narrow rows with a non-null isDeleted. When it is true or false, only rows in that state are
   * kept.
   */
  @Query("SELECT comment.*, comment_flag.commentId as flag_commentId, comment_flag.flag as flag_flag, comment_flag.localFlag as flag_localFlag from comment, comment_flag where comment.referenceType = :referenceType "
      + " and comment.isDeleted = (case when :isDeleted is null then isDeleted else :isDeleted end) and comment.referenceId = :referenceId and comment.commentId = comment_flag.commentId order by case when :isSortByCreatedACS = 1 then comment.createdAt end asc, case when :isSortByCreatedACS = 0 then comment.createdAt end desc")
  abstract DataSource.Factory<Integer, CommentEntity> getAllImpl(String referenceType, String referenceId, Boolean isDeleted, Boolean isSortByCreatedACS);

  public DataSource.Factory<Integer, CommentEntity> getAll(String referenceType, String referenceId, Boolean isDeleted, AmityCommentSortOption sortOption) {
    return getAllImpl(referenceType, referenceId, isDeleted, isSortByCreatedACS(sortOption));
  }

  /**
   * For a given flag, only one of the two ORDER BY CASE terms is non-NULL. FIRST_CREATED (flag 1)
   * sorts by createdAt ascending, and any other option (flag 0) sorts descending.
   */
  @Query("SELECT comment.* from comment "
      + "where comment.commentId in (:commentIds) "
      + " and comment.isDeleted = (case when :isDeleted is null then isDeleted else :isDeleted end) "
      + "order by case when :isSortByCreatedACS = 1 then comment.createdAt end asc, case when :isSortByCreatedACS = 0 then comment.createdAt end desc")
  abstract Flowable<List<CommentEntity>> getAllByIdsImpl(List<String> commentIds, Boolean isDeleted, Boolean isSortByCreatedACS);

  public Flowable<List<CommentEntity>> getAllByIds(List<String> commentIds, Boolean isDeleted, AmityCommentSortOption sortOption) {
    return getAllByIdsImpl(commentIds, isDeleted, isSortByCreatedACS(sortOption));
  }

  /**
   * Pages the replies to one parent, using the same flag join, isDeleted filter and ordering as
   * getAllImpl.
   */
  @Query("SELECT comment.*, comment_flag.commentId as flag_commentId, comment_flag.flag as flag_flag, comment_flag.localFlag as flag_localFlag from comment, comment_flag where comment.referenceType = :referenceType"
      + " and comment.isDeleted = (case when :isDeleted is null then isDeleted else :isDeleted end) and comment.referenceId = :referenceId and comment.parentId = :parentId and comment.commentId = comment_flag.commentId order by case when :isSortByCreatedACS = 1 then comment.createdAt end asc, case "
      + "when :isSortByCreatedACS = 0 then comment.createdAt end desc")
  abstract DataSource.Factory<Integer, CommentEntity> getAllByParentIdImpl(String referenceType, String referenceId, String parentId, Boolean isDeleted, Boolean isSortByCreatedACS);

  /**
   * Returns top-level comments only. The query tests "parentId is null" because parentId = NULL
   * never matches in SQL, which is why this overload takes no parentId.
   */
  @Query("SELECT comment.*, comment_flag.commentId as flag_commentId, comment_flag.flag as flag_flag, comment_flag.localFlag as flag_localFlag from comment, comment_flag where comment.referenceType = :referenceType"
      + " and comment.isDeleted = (case when :isDeleted is null then isDeleted else :isDeleted end) and comment.referenceId = :referenceId and comment.parentId is null and comment.commentId = comment_flag.commentId order by case when :isSortByCreatedACS = 1 then comment.createdAt end asc, case "
      + "when :isSortByCreatedACS = 0 then comment.createdAt end desc")
  abstract DataSource.Factory<Integer, CommentEntity> getAllByParentIdImpl(String referenceType, String referenceId, Boolean isDeleted, Boolean isSortByCreatedACS);

  /**
   * Emits the comment with the latest updatedAt among top-level comments that were updated after
   * :now and whose id is not stored in amity_paging_id under the given hash and nonce.
   */
  @Query("SELECT * from comment where comment.referenceType = :referenceType"
      + " and comment.referenceId = :referenceId"
      + " and comment.isDeleted = (case when :isDeleted is null then isDeleted else :isDeleted end)"
      + " and comment.parentId is null"
      + " and comment.updatedAt > :now and comment.commentId not in (SELECT amity_paging_id.id from amity_paging_id where amity_paging_id.hash = (:hash) and amity_paging_id.nonce = (:nonce) )"
      + " order by comment.updatedAt  desc limit 1")
  abstract Flowable<CommentEntity> getLatestParentCommentImpl(String referenceType, String referenceId, Boolean isDeleted, int hash, int nonce, DateTime now);

  /**
   * Works like the parent variant, but for one parent's replies, and it picks the reply with the
   * latest createdAt rather than updatedAt.
   */
  @Query("SELECT * from comment where comment.referenceType = :referenceType"
      + " and comment.referenceId = :referenceId"
      + " and comment.isDeleted = (case when :isDeleted is null then isDeleted else :isDeleted end)"
      + " and comment.parentId = :parentId"
      + " and comment.updatedAt > :now and comment.commentId not in (SELECT amity_paging_id.id from amity_paging_id where amity_paging_id.hash = (:hash) and amity_paging_id.nonce = (:nonce) )"
      + " order by comment.createdAt  desc limit 1")
  abstract Flowable<CommentEntity> getLatestChildCommentImpl(String referenceType, String referenceId, String parentId, Boolean isDeleted, int hash, int nonce, DateTime now);

  /**
   * DateTime.now() is read once per call, so the returned Flowable keeps that cutoff for its whole
   * life and only matches comments updated after the call.
   */
  public Flowable<CommentEntity> getLatestComment(String referenceType, String referenceId, @Nullable String parentId, Boolean isDeleted, int hash, int nonce) {
    if (parentId != null) {
      return getLatestChildCommentImpl(referenceType, referenceId, parentId, isDeleted, hash, nonce, DateTime.now());
    } else {
      return getLatestParentCommentImpl(referenceType, referenceId, isDeleted, hash, nonce, DateTime.now());
    }
  }

  /**
   * A non-null parentId pages that parent's replies; a null one pages top-level comments.
   */
  public DataSource.Factory<Integer, CommentEntity> getAllByParentId(String referenceType, String referenceId, String parentId, Boolean isDeleted, AmityCommentSortOption sortOption) {
    if (parentId != null) {
      return getAllByParentIdImpl(referenceType, referenceId, parentId, isDeleted, isSortByCreatedACS(sortOption));
    } else {
      return getAllByParentIdImpl(referenceType, referenceId, isDeleted, isSortByCreatedACS(sortOption));
    }
  }

  /**
   * Returns at most the five newest top-level comments of the reference that are not deleted and
   * have a flag row.
   */
  @Query("SELECT comment.*, comment_flag.commentId as flag_commentId, comment_flag.flag as flag_flag, comment_flag.localFlag as flag_localFlag from comment, comment_flag where comment.referenceType = :referenceType"
      + " and comment.referenceId = :referenceId"
      + " and comment.commentId = comment_flag.commentId"
      + " and comment.isDeleted = 0 and comment.parentId is null order by createdAt DESC LIMIT 5")
  abstract List<CommentEntity> getLatestCommentsImpl(String referenceType, String referenceId);

  public List<CommentEntity> getLatestComments(String referenceType, String referenceId) {
    return getLatestCommentsImpl(referenceType, referenceId);
  }

  /**
   * Has no isDeleted filter, so the up to five replies returned may include deleted ones.
   */
  @Query("SELECT comment.*, comment_flag.commentId as flag_commentId, comment_flag.flag as flag_flag, comment_flag.localFlag as flag_localFlag from comment, comment_flag where comment.parentId = :parentId and comment.referenceId = :referenceId and comment.referenceType = :referenceType "
      + "and comment.commentId = comment_flag.commentId order by case when :isSortByCreatedACS = 1 then comment.createdAt end asc, case when :isSortByCreatedACS = 0 then comment.createdAt end desc LIMIT 5")
  abstract List<CommentEntity> getLatestRepliesImpl(String parentId, String referenceType, String referenceId, boolean isSortByCreatedACS);

  public List<CommentEntity> getLatestReplies(String parentId, String referenceType, String referenceId, AmityCommentSortOption sortBy) {
    return getLatestRepliesImpl(parentId, referenceType, referenceId, isSortByCreatedACS(sortBy));
  }

  /**
   * parentId is not tested here, so replies are returned along with top-level comments.
   */
  @Query("SELECT * from comment "
      + "where comment.referenceType = :referenceType "
      + "and comment.referenceId = :referenceId "
      + "and comment.isDeleted = (case when :isDeleted is null then isDeleted else :isDeleted end) "
      + "and comment.createdAt > :offsetCommentTime "
      + "order by case when :isSortByCreatedACS = 1 then comment.createdAt end asc, case when :isSortByCreatedACS = 0 then comment.createdAt end desc")
  abstract Flowable<List<CommentEntity>> observeCommentAfterImpl(String referenceType, String referenceId, Boolean isSortByCreatedACS, Boolean isDeleted, DateTime offsetCommentTime);

  @Query("SELECT * from comment "
      + "where comment.referenceType = :referenceType "
      + "and comment.referenceId = :referenceId "
      + "and comment.parentId = :parentId "
      + "and comment.isDeleted = (case when :isDeleted is null then isDeleted else :isDeleted end) "
      + "and comment.createdAt > :offsetCommentTime "
      + "order by case when :isSortByCreatedACS = 1 then comment.createdAt end asc, case when :isSortByCreatedACS = 0 then comment.createdAt end desc")
  abstract Flowable<List<CommentEntity>> observeCommentAfterFilterByParentImpl(String referenceType, String referenceId, String parentId, Boolean isSortByCreatedACS, Boolean isDeleted, DateTime offsetCommentTime);

  /**
   * When isFilterByParentId is false, parentId is ignored. A null offsetCommentId uses the current
   * time as the offset, so only comments created after this call are observed.
   */
  public Flowable<List<CommentEntity>> observeCommentAfter(String referenceType, String referenceId, String parentId, Boolean isFilterByParentId, Boolean isDeleted, AmityCommentSortOption sortOption, String offsetCommentId) {
    if (isFilterByParentId) {
      return observeCommentAfterFilterByParentImpl(referenceType, referenceId, parentId, isSortByCreatedACS(sortOption), isDeleted, getCommentOffsetTime(offsetCommentId));
    } else {
      return observeCommentAfterImpl(referenceType, referenceId, isSortByCreatedACS(sortOption), isDeleted, getCommentOffsetTime(offsetCommentId));
    }
  }

  @Deprecated
  @Query("SELECT createdAt from comment where commentId = :commentId")
  abstract public DateTime getCommentCreatedTime(String commentId);

  /**
   * A non-null id reads that comment's stored createdAt synchronously.
   */
  private DateTime getCommentOffsetTime(String commentId) {
    if (commentId == null) {
      return DateTime.now();
    } else {
      return getCommentCreatedTime(commentId);
    }
  }

  /**
   * There is no flag join, so a comment without a comment_flag row is still found.
   */
  @Query("SELECT * from comment where comment.commentId = :id LIMIT 1")
  abstract CommentEntity getByIdNowImpl(String id);

  @Override
  public CommentEntity getByIdNow(@NonNull String id) {
    return getByIdNowImpl(id);
  }

  @Query("SELECT * from comment where comment.commentId IN (:ids)")
  abstract List<CommentEntity> getByIdsNowImpl(List<String> ids);

  @Override
  @NonNull
  public List<CommentEntity> getByIdsNow(@NonNull List<String> ids) {
    return getByIdsNowImpl(ids);
  }

  /**
   * Unlike getByIdNow, this query joins comment_flag, so a comment without a flag row is not
   * returned.
   */
  @Query("SELECT comment.*, comment_flag.commentId as flag_commentId, comment_flag.flag as flag_flag, comment_flag.localFlag as flag_localFlag from comment, comment_flag where comment.commentId = :commentId and comment.commentId = comment_flag.commentId LIMIT 1")
  abstract Flowable<CommentEntity> getByIdImpl(String commentId);

  public Flowable<CommentEntity> getById(String commentId) {
    return getByIdImpl(commentId);
  }

  @Query("UPDATE comment set syncState = 'failed' where syncState = 'syncing'")
  abstract public void initSyncStateOnStartup();

  @Override
  @Query("DELETE from comment")
  abstract public void deleteAll();

  /**
   * Keeps the row, so reads that filter on isDeleted hide it, while unfiltered reads such as
   * getById still return it. Like the other Completable writes here, it runs only when subscribed.
   */
  @Query("UPDATE comment set isDeleted = 1 where commentId = :commentId")
  abstract public Completable softDeleteById(String commentId);

  @Query("DELETE from comment where commentId = :commentId")
  abstract public Completable deleteById(String commentId);

  /**
   * Removes every comment with this reference id, whatever its referenceType.
   */
  @Query("DELETE from comment where referenceId = :referenceId")
  abstract public Completable deleteByReferenceId(String referenceId);

  /**
   * FIRST_CREATED maps to true (ascending); every other option, including null, maps to false
   * (descending).
   */
  private Boolean isSortByCreatedACS(AmityCommentSortOption sortBy) {
    return sortBy == AmityCommentSortOption.FIRST_CREATED;
  }

  /**
   * Assigns commentId to itself, so the data stays unchanged. When the id matches a row, this is
   * still a write to the comment table, so Room re-runs the queries observing that table, such as
   * the Flowables here.
   */
  @Query("UPDATE comment set commentId = commentId where commentId = :commentId")
  abstract public void updateComment(String commentId);

  /**
   * Does nothing if the comment is not stored. Only comments of its reference and parent are
   * marked.
   */
  public void markAllDeletedBeforeCommentId(String commentId) {
    // Example: with siblings created at 10, 20 and 30 and the anchor at 20, only the comment at 10
    // is marked.
    CommentEntity comment = getByIdNow(commentId);
    if (comment != null) {
      markAllDeletedBeforeCreatedAt(comment.getReferenceType(), comment.getReferenceId(), comment.getParentId(), comment.getCreatedAt());
    }
  }

  /**
   * Does nothing if the comment is not stored. Only comments of its reference and parent are
   * marked.
   */
  public void markAllDeletedAfterCommentId(String commentId) {
    // Example: with siblings at 10, 20 and 30 and the anchor at 20, only the comment at 30 is
    // marked. The anchor itself is never marked, because the comparison is strict.
    CommentEntity comment = getByIdNow(commentId);
    if (comment != null) {
      markAllDeletedAfterCreatedAt(comment.getReferenceType(), comment.getReferenceId(), comment.getParentId(), comment.getCreatedAt());
    }
  }

  /**
   * "parentId is :parentId" uses IS rather than =, so a null parentId matches top-level comments
   * rather than nothing.
   */
  @Query("UPDATE comment set isDeleted = 1 where createdAt < :createdAt and referenceType = :referenceType and referenceId = :referenceId and parentId is :parentId")
  abstract public void markAllDeletedBeforeCreatedAt(String referenceType, String referenceId, String parentId, DateTime createdAt);

  @Query("UPDATE comment set isDeleted = 1 where createdAt > :createdAt and referenceType = :referenceType and referenceId = :referenceId and parentId is :parentId")
  abstract public void markAllDeletedAfterCreatedAt(String referenceType, String referenceId, String parentId, DateTime createdAt);

  /**
   * Reads comment alone, with no flag join, no isDeleted filter and no set order.
   */
  public Flowable<List<CommentEntity>> getByCommentIds(List<String> ids) {
    return getByCommentIdsImpl(ids);
  }

  @Query("SELECT * from comment where comment.commentId IN (:commentIds)")
  abstract Flowable<List<CommentEntity>> getByCommentIdsImpl(List<String> commentIds);
}
