/*
 * Stores communities together with their category links, one transaction per write, so a community
 * row and its category rows never commit apart. Reads come as blocking lookups or as Room
 * Flowables that re-query when the community table changes. getLatestCommunity serves live paging:
 * it emits the newest community written after the call that the list under a hash and nonce has
 * not shown yet. Two self-assigning UPDATE statements wake observers without changing any data.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.annotation.NonNull;
import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Transaction;
import com.syvavia.ekosdk.internal.data.UserDatabase;
import com.syvavia.ekosdk.internal.data.model.EkoCategoryEntity;
import com.syvavia.ekosdk.internal.entity.CommunityEntity;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import java.util.ArrayList;
import java.util.List;
import org.joda.time.DateTime;

/**
 * Communities. Writing a community also writes its category rows, which the category filters of
 * the community queries read.
 */
@Dao
public abstract class EkoCommunityDao extends EkoObjectDao<CommunityEntity> {

  /**
   * Writes the category link rows. It is taken once at construction and shared by every write.
   */
  private final EkoCommunityWithCategoryDao communityWithCategoryDao;

  /**
   * UserDatabase must already be set up when this DAO is built, because the category DAO is taken
   * from it here.
   */
  EkoCommunityDao() {
    communityWithCategoryDao = UserDatabase.get().communityWithCategoryDao();
  }

  @Override
  @Transaction
  public void insert(CommunityEntity community) {
    // Calls the inherited insert for the row, then rebuilds the links from the entity's category
    // ids.
    super.insert(community);
    updateCategories(community);
  }

  @Override
  @Transaction
  public void insert(List<? extends CommunityEntity> communities) {
    super.insert(communities);
    for (CommunityEntity community : communities) {
      updateCategories(community);
    }
  }

  @Override
  @Transaction
  public void update(CommunityEntity community) {
    super.update(community);
    updateCategories(community);
  }

  @Transaction
  public void update(List<? extends CommunityEntity> communities) {
    for (CommunityEntity community : communities) {
      update(community);
    }
  }

  /**
   * Replaces the community's links with exactly its current category ids. Stored a and b with
   * current [b, c] deletes a, then writes b and c with REPLACE. An empty list deletes every link
   * and skips the insert. getCategoryIds() must not return null, because its size is read first.
   */
  private void updateCategories(CommunityEntity community) {
    List<String> categoryIds = community.getCategoryIds();
    List<EkoCategoryEntity> categories = new ArrayList<>(categoryIds.size());
    for (String categoryId : categoryIds) {
      categories.add(EkoCategoryEntity.create(community.getCommunityId(), categoryId));
    }
    communityWithCategoryDao.retainAll(community.getCommunityId(), categoryIds.toArray(new String[0]));
    if (!categories.isEmpty()) {
      communityWithCategoryDao.insert(categories);
    }
  }

  /**
   * Rewrites the community row unchanged, so its observers read the joined state again.
   */
  @Transaction
  public void updateIsJoined(String communityId) {
    updateIsJoinedImpl(communityId);
  }

  @Query("SELECT * from community where community.communityId = :communityId LIMIT 1")
  abstract Flowable<CommunityEntity> getByCommunityIdImpl(String communityId);

  @Query("SELECT * from community where community.communityId in (:communityIds)")
  abstract Flowable<List<CommunityEntity>> observeByCommunityIdsImpl(List<String> communityIds);

  @Query("SELECT * from community where communityId = :communityId LIMIT 1")
  abstract CommunityEntity getByIdNowImpl(String communityId);

  @Query("SELECT * from community where community.communityId IN (:ids)")
  abstract List<CommunityEntity> getByIdsNowImpl(List<String> ids);

  /**
   * When a filter flag is false, its CASE falls back to a tautology: isJoined compared with
   * itself, or communityId is not null. :now is fixed at the call, so only rows updated later
   * qualify, even as the Flowable re-runs.
   */
  @Query("SELECT * from community where community.isJoined = (case when :isFilterByMembership then :isJoined else isJoined end) and case when :isFilterByCategoryId then community.communityId in (SELECT communityId from category where categoryId in (:categoryId)) else community.communityId is not null end and community.isDeleted = (case when :isDeleted is null then isDeleted else :isDeleted end) and community.updatedAt > :now and community.communityId not in (SELECT amity_paging_id.id from amity_paging_id where amity_paging_id.hash = (:hash) and amity_paging_id.nonce = (:nonce) ) order by community.updatedAt  desc limit 1")
  abstract Flowable<CommunityEntity> getLatestCommunityImpl(Boolean isFilterByCategoryId, String categoryId, Boolean isFilterByMembership, Boolean isJoined, Boolean isDeleted, int hash, int nonce, DateTime now);

  @Override
  @Query("DELETE from community")
  public abstract void deleteAll();

  /**
   * Nothing is written until the returned Completable is subscribed.
   */
  @Query("UPDATE community set isDeleted = 1 where communityId = :communityId")
  abstract Completable deleteByCommunityIdImpl(String communityId);

  /**
   * Setting communityId to itself changes nothing but fires Room's update triggers on community,
   * which re-runs every community Flowable. If no row has this id, nothing fires.
   */
  @Query("UPDATE community set communityId = :communityId where communityId = :communityId")
  abstract void updateIsJoinedImpl(String communityId);

  @Query("UPDATE community set isJoined = :isJoined where communityId = :communityId")
  abstract void updateIsJoinedByCommunityIdImpl(String communityId, boolean isJoined);

  /**
   * Runs the same no-op write as updateIsJoinedImpl, for callers that only need to notify
   * observers.
   */
  @Query("UPDATE community set communityId = :communityId where communityId = :communityId")
  public abstract void notifyChanges(String communityId);

  @Override
  public CommunityEntity getByIdNow(@NonNull String communityId) {
    return getByIdNowImpl(communityId);
  }

  @Override
  @NonNull
  public List<CommunityEntity> getByIdsNow(@NonNull List<String> ids) {
    return getByIdsNowImpl(ids);
  }

  public Flowable<CommunityEntity> getByCommunityId(String communityId) {
    return getByCommunityIdImpl(communityId);
  }

  public Flowable<List<CommunityEntity>> observeByCommunityIds(List<String> communityIds) {
    return observeByCommunityIdsImpl(communityIds);
  }

  /**
   * Marks the community deleted and keeps its row.
   */
  public Completable deleteByCommunityId(String communityId) {
    return deleteByCommunityIdImpl(communityId);
  }

  public void updateIsJoinedByCommunityId(String communityId, boolean isJoined) {
    updateIsJoinedByCommunityIdImpl(communityId, isJoined);
  }

  /**
   * The newest community updated after now that the paging list filed under hash and nonce does
   * not hold yet. The category and membership filters apply only when their flag is set.
   */
  public Flowable<CommunityEntity> getLatestCommunity(Boolean isFilterByCategoryId, String categoryId, Boolean isFilterByMembership, Boolean isJoined, Boolean isDeleted, int hash, int nonce) {
    // The time is read when the query is built, so a fresh call is needed to move the window
    // forward.
    return getLatestCommunityImpl(isFilterByCategoryId, categoryId, isFilterByMembership, isJoined, isDeleted, hash, nonce, DateTime.now());
  }
}
