/*
 * Keeps one channel membership's role rows matching its role list. The hooks hand the EkoRoleDao
 * base the role names, reading a null list as empty, and a delete bounded by the membership's
 * channel and user.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.syvavia.ekosdk.internal.data.model.ChannelMembershipRoleEntity;
import com.syvavia.ekosdk.internal.entity.ChannelMembershipEntity;

import java.util.Collections;
import java.util.List;

/**
 * The channel_role rows: one row per role name of a channel membership.
 */
@Dao
public abstract class EkoChannelRoleDao extends EkoRoleDao<ChannelMembershipEntity, ChannelMembershipRoleEntity> {

  @Override
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  abstract void insert(List<ChannelMembershipRoleEntity> objects);

  /**
   * Deletes this channel and user's rows whose roleName is not in roles. With an empty array every
   * row of the pair goes, because SQLite treats NOT IN () as true.
   */
  @Query("DELETE from channel_role where channelId = :channelId and userId = :userId and roleName not in (:roles)")
  abstract void retainAll(String channelId, String userId, String[] roles);

  @Override
  List<String> getRoleNames(ChannelMembershipEntity membership) {
    List<String> names = membership.getRoles();
    return names != null ? names : Collections.<String>emptyList();
  }

  @Override
  void retainAll(ChannelMembershipEntity membership, String[] roleNames) {
    retainAll(membership.getChannelId(), membership.getUserId(), roleNames);
  }
}
