package com.syvavia.ekosdk.internal.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import com.syvavia.ekosdk.internal.data.model.EkoCategoryEntity;
import java.util.List;

/**
 * The category rows: one row per category of a community.
 */
@Dao
public abstract class EkoCommunityWithCategoryDao {

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  abstract void insert(List<EkoCategoryEntity> categoryConnection);

  /**
   * Deletes the community's category rows whose category is not among categoryIds.
   */
  @Query("DELETE from category where communityId = :communityId and categoryId not in (:categoryIds)")
  abstract void retainAll(String communityId, String[] categoryIds);
}
