/*
 * Room DAO for the user table: the abstract @Query methods hold the SQL, and the public methods
 * expose them under the names that EkoObjectDao and callers use. The "Now" reads block on the
 * calling thread and return a snapshot. The Flowable reads are Room observers that emit again each
 * time the user table changes.
 */
package com.elvivik.socialcloud.sdk.core.data.user;

import androidx.annotation.NonNull;
import androidx.paging.PagingSource;
import androidx.room.Dao;
import androidx.room.Query;
import com.elvivik.socialcloud.sdk.entity.core.user.UserEntity;
import com.syvavia.ekosdk.internal.data.dao.EkoObjectDao;
import io.reactivex.rxjava3.core.Flowable;
import java.util.List;

@Dao
public abstract class UserDao extends EkoObjectDao<UserEntity> {

  /**
   * A user row qualifies only if its display name or id contains the keyword and a
   * user_query_token row has the same keyword and sortBy. That token row's ids text must also hold
   * the user id in double quotes, for example "u1" with the quotes. An empty keyword gives the
   * pattern '%%', which matches every name.
   */
  @Query("SELECT * from user, user_query_token where (user.displayName like '%' || :keyword || '%' or user.userId like '%' || :keyword || '%') and (user_query_token.keyword = :keyword and user_query_token.sortBy = :sortBy and user_query_token.ids like '%\"' || user.userId || '\"%') order by user.displayName asc")
  abstract PagingSource<Integer, UserEntity> getPagingSourceImpl(String keyword, String sortBy);

  /**
   * Room's Flowable of a single entity emits nothing while no row matches.
   */
  @Query("SELECT * from user where user.userId = :userId LIMIT 1")
  abstract Flowable<UserEntity> getByIdImpl(String userId);

  @Query("SELECT * from user where user.userId IN (:userId)")
  abstract Flowable<List<UserEntity>> observeUserImpl(String userId);

  /**
   * Returns null when no row matches.
   */
  @Query("SELECT * from user where user.userId = :userId LIMIT 1")
  abstract UserEntity getByIdNowImpl(String userId);

  /**
   * Ids that are not stored are skipped, and the result's order comes from SQLite, not from the
   * input list.
   */
  @Query("SELECT * from user where user.userId IN (:userIds)")
  abstract List<UserEntity> getByIdsNowImpl(List<String> userIds);

  @Query("SELECT * from user where user.userId IN (:userIds)")
  abstract Flowable<List<UserEntity>> getByUserIdsImpl(List<String> userIds);

  @Override
  @Query("DELETE from user")
  public abstract void deleteAll();

  @Query("DELETE from user where userId = :userId")
  public abstract void deleteById(String userId);

  @Override
  public UserEntity getByIdNow(@NonNull String userId) {
    return getByIdNowImpl(userId);
  }

  @Override
  @NonNull
  public List<UserEntity> getByIdsNow(@NonNull List<String> userIds) {
    return getByIdsNowImpl(userIds);
  }

  /**
   * Emits the stored users among these ids whenever the user table changes.
   */
  public Flowable<List<UserEntity>> getByUserIds(List<String> userIds) {
    return getByUserIdsImpl(userIds);
  }

  /**
   * Emits a list holding the user, or an empty list while it is not stored.
   */
  public Flowable<List<UserEntity>> observeUser(String userId) {
    return observeUserImpl(userId);
  }
}
