/*
 * Stores community memberships and keeps their role and permission rows in step; each write
 * commits together with its side rows in one transaction. EkoRoleDao.update and
 * EkoPermissionDao.update receive this class's role and permission DAOs, plus a factory that turns
 * a membership and a name into a row. Reads are blocking lookups, a Flowable per community and
 * user, and getLatestCommunityMembership for live paging of new members.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.annotation.NonNull;
import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Transaction;
import com.syvavia.ekosdk.internal.data.UserDatabase;
import com.syvavia.ekosdk.internal.data.model.CommunityMembershipPermissionEntity;
import com.syvavia.ekosdk.internal.data.model.CommunityMembershipRoleEntity;
import com.syvavia.ekosdk.internal.entity.CommunityMembershipEntity;
import io.reactivex.rxjava3.core.Flowable;
import java.util.List;
import org.joda.time.DateTime;

/**
 * Community memberships. Writing a membership also writes its role and permission rows, which
 * the role filters of the membership queries read.
 */
@Dao
public abstract class EkoCommunityMembershipDao extends EkoObjectDao<CommunityMembershipEntity> {

  /**
   * Both side DAOs are fetched once from UserDatabase and reused for every write.
   */
  private final EkoCommunityRoleDao communityRoleDao;
  private final EkoCommunityPermissionDao communityPermissionDao;

  /**
   * UserDatabase must already be set up when this DAO is built, because the role and permission
   * DAOs are taken from it here.
   */
  EkoCommunityMembershipDao() {
    UserDatabase db = UserDatabase.get();
    communityRoleDao = db.communityRoleDao();
    communityPermissionDao = db.communityPermissionDao();
  }

  @Override
  @Transaction
  public void insert(CommunityMembershipEntity membership) {
    // The membership row is written first, then the role rows, then the permission rows. The role
    // filter in getLatestCommunityMembershipImpl reads community_role, so these rows must commit
    // together.
    super.insert(membership);
    EkoRoleDao.update(membership, communityRoleDao, CommunityMembershipRoleEntity::create);
    EkoPermissionDao.update(membership, communityPermissionDao, CommunityMembershipPermissionEntity::create);
  }

  @Override
  @Transaction
  public void insert(List<? extends CommunityMembershipEntity> memberships) {
    super.insert(memberships);
    // The role and permission helpers get the whole list, inside the same transaction as the
    // membership rows.
    EkoRoleDao.update(memberships, communityRoleDao, CommunityMembershipRoleEntity::create);
    EkoPermissionDao.update(memberships, communityPermissionDao, CommunityMembershipPermissionEntity::create);
  }

  @Override
  @Transaction
  public void update(CommunityMembershipEntity membership) {
    super.update(membership);
    EkoRoleDao.update(membership, communityRoleDao, CommunityMembershipRoleEntity::create);
    EkoPermissionDao.update(membership, communityPermissionDao, CommunityMembershipPermissionEntity::create);
  }

  /**
   * Removes every membership of the community; their role and permission rows go with them.
   */
  @Transaction
  public void deleteByCommunityId(String communityId) {
    deleteByCommunityIdImpl(communityId);
  }

  /**
   * Rewrites the user's memberships unchanged, so lists of members read the user again.
   */
  @Transaction
  public void updateUser(String userId) {
    updateUserImpl(userId);
  }

  @Query("SELECT * from community_membership where communityId = :communityId and userId = :userId LIMIT 1")
  abstract CommunityMembershipEntity getByCommunityIdAndUserIdNowImpl(String communityId, String userId);

  @Query("SELECT * from community_membership where id = :id LIMIT 1")
  abstract CommunityMembershipEntity getByIdNowImpl(String id);

  /**
   * Looks up by the community and user pair, while getByIdNowImpl uses the id column instead.
   */
  @Query("SELECT * from community_membership where communityId = :communityId and userId = :userId LIMIT 1")
  abstract Flowable<CommunityMembershipEntity> getByIdImpl(String communityId, String userId);

  @Query("SELECT * from community_membership where id in (:ids)")
  abstract List<CommunityMembershipEntity> getByIdsNowImpl(List<String> ids);

  /**
   * memberships picks the membership states to include. With isFilterByRoles set, only users
   * holding one of roles in this community's community_role rows pass; otherwise userId is not
   * null lets every row through. Rows are excluded by userId when filed in amity_paging_id under
   * hash and nonce, and LIMIT 1 keeps the newest by updatedAt. For example, roles [moderator]
   * passes user u1 only if community_role has this community, u1 and moderator.
   */
  @Query("SELECT * from community_membership where community_membership.communityId = :communityId and community_membership.communityMembership in (:memberships) and case when :isFilterByRoles then community_membership.userId in (SELECT userId from community_role where communityId = :communityId and roleName in (:roles)) else userId is not null end and community_membership.updatedAt > :now and community_membership.userId not in (SELECT amity_paging_id.id from amity_paging_id where amity_paging_id.hash = (:hash) and amity_paging_id.nonce = (:nonce) ) order by community_membership.updatedAt  desc limit 1")
  abstract Flowable<CommunityMembershipEntity> getLatestCommunityMembershipImpl(String communityId, String[] memberships, Boolean isFilterByRoles, String[] roles, int hash, int nonce, DateTime now);

  @Override
  @Query("DELETE from community_membership")
  public abstract void deleteAll();

  /**
   * Hard-deletes every row of the community, unlike EkoCommunityDao, which only marks a community
   * deleted.
   */
  @Query("DELETE from community_membership where community_membership.communityId = :communityId")
  abstract void deleteByCommunityIdImpl(String communityId);

  /**
   * Self-assigns across all of the user's memberships in every community. It alters no data but
   * fires Room's update triggers on community_membership, so its Flowables re-query.
   */
  @Query("UPDATE community_membership set userId = :userId where userId = :userId")
  abstract void updateUserImpl(String userId);

  @Override
  public CommunityMembershipEntity getByIdNow(@NonNull String id) {
    return getByIdNowImpl(id);
  }

  @Override
  @NonNull
  public List<CommunityMembershipEntity> getByIdsNow(@NonNull List<String> ids) {
    return getByIdsNowImpl(ids);
  }

  public CommunityMembershipEntity getByCommunityIdAndUserIdNow(String communityId, String userId) {
    return getByCommunityIdAndUserIdNowImpl(communityId, userId);
  }

  public Flowable<CommunityMembershipEntity> getById(String communityId, String userId) {
    return getByIdImpl(communityId, userId);
  }

  /**
   * The newest membership of the community updated after now that the paging list filed under
   * hash and nonce does not hold yet. The role filter applies only when isFilterByRoles is set.
   */
  public Flowable<CommunityMembershipEntity> getLatestCommunityMembership(String communityId, String[] memberships, Boolean isFilterByRoles, String[] roles, int hash, int nonce) {
    // now is read at the call, so the Flowable only reports memberships updated after that moment.
    return getLatestCommunityMembershipImpl(communityId, memberships, isFilterByRoles, roles, hash, nonce, DateTime.now());
  }
}
