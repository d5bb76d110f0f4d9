/*
 * Reads community categories from the local store by id, by id list or as a stream, and picks out
 * the newest category a paged list has not yet shown.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.annotation.NonNull;
import androidx.room.Dao;
import androidx.room.Query;
import com.elvivik.socialcloud.sdk.entity.social.category.CommunityCategoryEntity;
import io.reactivex.rxjava3.core.Flowable;
import java.util.List;
import org.joda.time.DateTime;

@Dao
public abstract class EkoCommunityCategoryDao extends EkoObjectDao<CommunityCategoryEntity> {

  /**
   * There is no LIMIT here; Room returns the first matching row, or null when none match.
   */
  @Query("SELECT * from community_category where community_category.categoryId = (:categoryId)")
  abstract CommunityCategoryEntity getByIdNowImpl(String categoryId);

  /**
   * Emits the category now, and again whenever the community_category table changes.
   */
  @Query("SELECT * from community_category where community_category.categoryId = (:categoryId)")
  abstract Flowable<CommunityCategoryEntity> observeByIdImpl(String categoryId);

  @Query("SELECT * from community_category where community_category.categoryId IN (:categoryIds)")
  abstract List<CommunityCategoryEntity> getByIdsNowImpl(List<String> categoryIds);

  /**
   * When :isDeleted is set, the CASE passes it through; otherwise it compares the column with
   * itself, which matches any row whose isDeleted is not NULL. Rows whose id is already filed in
   * amity_paging_id under this hash and nonce are skipped. LIMIT 1 after the descending sort keeps
   * only the newest.
   */
  @Query("SELECT * from community_category where community_category.isDeleted = (case when :isDeleted is null then isDeleted else :isDeleted end) and community_category.updatedAt > :updatedAt and community_category.categoryId not in (SELECT amity_paging_id.id from amity_paging_id where amity_paging_id.hash = (:hash) and amity_paging_id.nonce = (:nonce) ) order by community_category.updatedAt  desc limit 1")
  abstract Flowable<CommunityCategoryEntity> getLatestCategoryImpl(Boolean isDeleted, int hash, int nonce, DateTime updatedAt);

  @Override
  @Query("DELETE from community_category")
  public abstract void deleteAll();

  @Override
  public CommunityCategoryEntity getByIdNow(@NonNull String categoryId) {
    return getByIdNowImpl(categoryId);
  }

  @Override
  @NonNull
  public List<CommunityCategoryEntity> getByIdsNow(@NonNull List<String> categoryIds) {
    return getByIdsNowImpl(categoryIds);
  }

  public Flowable<CommunityCategoryEntity> observeById(String categoryId) {
    return observeByIdImpl(categoryId);
  }

  /**
   * The newest category updated after updatedAt that the paging list filed under hash and nonce
   * does not hold yet. A null isDeleted leaves deletion unfiltered.
   */
  public Flowable<CommunityCategoryEntity> getLatestCategory(Boolean isDeleted, int hash, int nonce, DateTime updatedAt) {
    return getLatestCategoryImpl(isDeleted, hash, nonce, updatedAt);
  }
}
