/*
 * Keeps one channel membership's permission rows matching its permission list. The two hooks give
 * the EkoPermissionDao base the names, reading a null list as empty, and a delete bounded by the
 * membership's channel and user.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.syvavia.ekosdk.internal.data.model.ChannelMembershipPermissionEntity;
import com.syvavia.ekosdk.internal.entity.ChannelMembershipEntity;

import java.util.Collections;
import java.util.List;

/**
 * The channel_permission rows: one row per permission name of a channel membership.
 */
@Dao
public abstract class EkoChannelPermissionDao extends EkoPermissionDao<ChannelMembershipEntity, ChannelMembershipPermissionEntity> {

  @Override
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  abstract void insert(List<ChannelMembershipPermissionEntity> objects);

  /**
   * Keeps only the permissions named for this channel and user. Stored read, write and ban with
   * [read, write] loses ban. An empty array removes all of them, because SQLite treats NOT IN ()
   * as true.
   */
  @Query("DELETE from channel_permission where channelId = :channelId and userId = :userId and permissionName not in (:permissions)")
  abstract void retainAll(String channelId, String userId, String[] permissions);

  @Override
  List<String> getPermissionNames(ChannelMembershipEntity membership) {
    List<String> names = membership.getPermissions();
    return names != null ? names : Collections.<String>emptyList();
  }

  @Override
  void retainAll(ChannelMembershipEntity membership, String[] permissionNames) {
    retainAll(membership.getChannelId(), membership.getUserId(), permissionNames);
  }
}
