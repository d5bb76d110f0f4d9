/*
 * Declares the Room queries for channel membership rows and keeps each membership's role and
 * permission rows in step with it. The single and list inserts save memberships through the
 * inherited EkoObjectDao methods, then pass the same entities to EkoRoleDao.update and
 * EkoPermissionDao.update with the channel role and permission DAOs, all inside one transaction.
 * The other members are SQL reads, filtered updates and deletes, plus public wrappers around
 * package-private queries that adapt their arguments.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Transaction;

import com.elvivik.socialcloud.sdk.model.core.role.AmityRoles;
import com.syvavia.ekosdk.internal.data.UserDatabase;
import com.syvavia.ekosdk.internal.data.model.ChannelMembershipPermissionEntity;
import com.syvavia.ekosdk.internal.data.model.ChannelMembershipRoleEntity;
import com.syvavia.ekosdk.internal.entity.ChannelMembershipEntity;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

import org.joda.time.DateTime;

@Dao
public abstract class EkoChannelMembershipDao extends EkoObjectDao<ChannelMembershipEntity> implements AmityPagingDao<ChannelMembershipEntity> {

  /**
   * Fetched from UserDatabase.get() when the DAO is built, so that database must already be
   * available at construction.
   */
  private final EkoChannelRoleDao channelRoleDao;
  private final EkoChannelPermissionDao channelPermissionDao;

  EkoChannelMembershipDao() {
    UserDatabase db = UserDatabase.get();
    channelRoleDao = db.channelRoleDao();
    channelPermissionDao = db.channelPermissionDao();
  }

  @Override
  @Query("SELECT * from channel_membership where id = :id LIMIT 1")
  @Nullable
  public abstract ChannelMembershipEntity getByIdNow(@NonNull String id);

  @Override
  @Query("SELECT * from channel_membership where id IN (:ids)")
  @NonNull
  public abstract List<ChannelMembershipEntity> getByIdsNow(@NonNull List<String> ids);

  /**
   * Sets isBanned to 1 for the one channel and user pair, whatever membership value is passed.
   */
  @Query("UPDATE channel_membership set membership = :membership, isBanned = 1 where channelId = :channelId and userId = :userId")
  public abstract void updateMembership(String channelId, String userId, String membership);

  /**
   * The readToSegment < guard only moves the value forward. With a stored 8, passing 5 changes
   * nothing and passing 12 stores 12.
   */
  @Query("UPDATE channel_membership set readToSegment = :readToSegment where channelId = :channelId and userId = :userId and readToSegment < :readToSegment")
  public abstract void updateReadToSegment(String channelId, String userId, int readToSegment);

  /**
   * Same forward-only rule as updateReadToSegment, applied to lastMentionedSegment.
   */
  @Query("UPDATE channel_membership set lastMentionedSegment = :lastMentionedSegment where channelId = :channelId and userId = :userId and lastMentionedSegment < :lastMentionedSegment")
  public abstract void updateLastMentionedSegment(String channelId, String userId, int lastMentionedSegment);

  @Query("UPDATE channel_membership set isMuted = :isMuted where channelId = :channelId and userId = :userId")
  public abstract void updateMemberIsMuted(String channelId, String userId, boolean isMuted);

  @Override
  @Query("DELETE from channel_membership")
  public abstract void deleteAll();

  @Query("DELETE from channel_membership where channelId = :channelId")
  public abstract void deleteAllFromChannel(String channelId);

  @Query("SELECT * from channel_membership where channelId = :channelId and userId = :userId LIMIT 1")
  abstract Flowable<ChannelMembershipEntity> getByChannelIdAndUserIdImpl(String channelId, String userId);

  public Flowable<ChannelMembershipEntity> getByChannelIdAndUserId(String channelId, String userId) {
    return getByChannelIdAndUserIdImpl(channelId, userId);
  }

  @Query("SELECT * from channel_membership where channelId = :channelId")
  abstract Flowable<List<ChannelMembershipEntity>> getByChannelIdImpl(String channelId);

  public Flowable<List<ChannelMembershipEntity>> getByChannelId(String channelId) {
    return getByChannelIdImpl(channelId);
  }

  @Query("SELECT * from channel_membership where channelId = :channelId and userId = :userId LIMIT 1")
  public abstract ChannelMembershipEntity getByChannelIdAndUserIdNow(String channelId, String userId);

  @Query("SELECT * from channel_membership where channelId = :channelId")
  public abstract List<ChannelMembershipEntity> getByChannelIdNow(String channelId);

  /**
   * When a filter is off, its CASE falls back to an IS NOT NULL check. So with the mute filter
   * off, rows whose isMuted is NULL are still dropped, and the same holds for userId with the role
   * filter. Rows must also be newer than now and not already listed under this hash and nonce in
   * amity_paging_id; the newest remaining row is emitted.
   */
  @Query("SELECT * from channel_membership where channel_membership.channelId = :channelId " +
      "and channel_membership.membership in (:memberships) " +
      "and case when :isFilterMuted then channel_membership.isMuted = :isMuted else isMuted is not null end "+
      "and case when :isFilterByRoles then channel_membership.userId in (SELECT userId from channel_role where channelId = :channelId and roleName in (:roles)) else userId is not null end "+
      "and channel_membership.updatedAt > :now " +
      "and channel_membership.userId not in (SELECT amity_paging_id.id from amity_paging_id where amity_paging_id.hash = (:hash) and amity_paging_id.nonce = (:nonce) ) "+
      "order by channel_membership.updatedAt  desc limit 1")
  abstract Flowable<ChannelMembershipEntity> getLatestChannelMembershipImpl(String channelId, String[] memberships, Boolean isFilterMuted, Boolean isMuted, Boolean isFilterByRoles, String[] roles, int hash, int nonce, DateTime now);

  /**
   * A null isMuted turns off the mute filter and an empty role list turns off the role filter.
   * memberships must be non-null because it is converted to an array here. Example: isMuted null
   * and no roles give isFilterMuted false and isFilterByRoles false, leaving only the membership,
   * time and paging conditions.
   */
  public Flowable<ChannelMembershipEntity> getLatestChannelMembership(String channelId, List<String> memberships, Boolean isMuted, AmityRoles roles, int hash, int nonce, DateTime now) {
    return getLatestChannelMembershipImpl(channelId, memberships.toArray(new String[0]), isMuted != null, isMuted, !roles.get().isEmpty(), roles.get().toArray(new String[0]), hash, nonce, now);
  }

  @Override
  @Transaction
  public void insert(ChannelMembershipEntity membership) {
    super.insert(membership);
    EkoRoleDao.update(membership, channelRoleDao, ChannelMembershipRoleEntity::create);
    EkoPermissionDao.update(membership, channelPermissionDao, ChannelMembershipPermissionEntity::create);
  }

  /**
   * Batch form of insert: all rows are written first, then roles and permissions for the whole
   * list, all in one transaction.
   */
  @Override
  @Transaction
  public void insert(List<? extends ChannelMembershipEntity> memberships) {
    super.insert(memberships);
    EkoRoleDao.update(memberships, channelRoleDao, ChannelMembershipRoleEntity::create);
    EkoPermissionDao.update(memberships, channelPermissionDao, ChannelMembershipPermissionEntity::create);
  }

  /**
   * Updates the stored row, then re-syncs its roles and permissions the same way insert does.
   */
  @Override
  public void update(ChannelMembershipEntity membership) {
    super.update(membership);
    EkoRoleDao.update(membership, channelRoleDao, ChannelMembershipRoleEntity::create);
    EkoPermissionDao.update(membership, channelPermissionDao, ChannelMembershipPermissionEntity::create);
  }

  /**
   * The no-op UPDATE still counts as a write to channel_membership, so Room re-runs open Flowable
   * queries on that table, such as getByChannelId.
   */
  @Transaction
  public void updateUser(String userId) {
    updateUserImpl(userId);
  }

  // Writes userId onto itself, touching the matching rows without changing their data.
  @Query("UPDATE channel_membership set userId = :userId where userId = :userId")
  abstract void updateUserImpl(String userId);

}
