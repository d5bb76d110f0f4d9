/*
 * Keeps one community membership's role rows matching its role list; EkoCommunityMembershipDao
 * hands this DAO to EkoRoleDao.update on each membership write. The hooks return the role names,
 * reading null as empty, and bound the delete by community and user.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.syvavia.ekosdk.internal.data.model.CommunityMembershipRoleEntity;
import com.syvavia.ekosdk.internal.entity.CommunityMembershipEntity;

import java.util.Collections;
import java.util.List;

/**
 * The community_role rows: one row per role name of a community membership.
 */
@Dao
public abstract class EkoCommunityRoleDao extends EkoRoleDao<CommunityMembershipEntity, CommunityMembershipRoleEntity> {

  @Override
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  abstract void insert(List<CommunityMembershipRoleEntity> roles);

  /**
   * Rows named in excludedRoleIds stay and the pair's other rows go. An empty array removes every
   * row of the pair.
   */
  @Query("DELETE from community_role where communityId = :communityId and userId = :userId and roleName not in (:excludedRoleIds)")
  abstract void retainAll(String communityId, String userId, String[] excludedRoleIds);

  @Override
  List<String> getRoleNames(CommunityMembershipEntity membership) {
    List<String> names = membership.getRoles();
    return names != null ? names : Collections.<String>emptyList();
  }

  @Override
  void retainAll(CommunityMembershipEntity membership, String[] roleNames) {
    retainAll(membership.getCommunityId(), membership.getUserId(), roleNames);
  }
}
