/*
 * Keeps one community membership's permission rows matching its permission list;
 * EkoCommunityMembershipDao passes this DAO to EkoPermissionDao.update after each membership
 * write. The hooks supply the names, reading a null list as empty, and the community and user that
 * bound the delete.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.syvavia.ekosdk.internal.data.model.CommunityMembershipPermissionEntity;
import com.syvavia.ekosdk.internal.entity.CommunityMembershipEntity;

import java.util.Collections;
import java.util.List;

/**
 * The community_permission rows: one row per permission name of a community membership.
 */
@Dao
public abstract class EkoCommunityPermissionDao extends EkoPermissionDao<CommunityMembershipEntity, CommunityMembershipPermissionEntity> {

  @Override
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  abstract void insert(List<CommunityMembershipPermissionEntity> objects);

  /**
   * Drops this community and user's rows not named in permissions. An empty array drops them all,
   * because SQLite treats NOT IN () as true.
   */
  @Query("DELETE from community_permission where communityId = :communityId and userId = :userId and permissionName not in (:permissions)")
  abstract void retainAll(String communityId, String userId, String[] permissions);

  @Override
  List<String> getPermissionNames(CommunityMembershipEntity membership) {
    List<String> names = membership.getPermissions();
    return names != null ? names : Collections.<String>emptyList();
  }

  @Override
  void retainAll(CommunityMembershipEntity membership, String[] permissionNames) {
    retainAll(membership.getCommunityId(), membership.getUserId(), permissionNames);
  }
}
