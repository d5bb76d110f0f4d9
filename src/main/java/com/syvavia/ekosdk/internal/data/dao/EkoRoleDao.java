package com.syvavia.ekosdk.internal.data.dao;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps a membership's role rows (one row per role name) in step with the role list the
 * membership row carries. Subclasses bind it to one membership table and its role table.
 */
public abstract class EkoRoleDao<MEMBERSHIP, ROLE> {

  /**
   * Builds the row of one role name of a membership.
   */
  public interface RoleCreator<MEMBERSHIP, ROLE> {
    ROLE create(MEMBERSHIP membership, String roleName);
  }

  abstract void insert(List<ROLE> roles);

  /**
   * The role names the membership row carries.
   */
  abstract List<String> getRoleNames(MEMBERSHIP membership);

  /**
   * Deletes the membership's role rows whose name is not among roleNames.
   */
  abstract void retainAll(MEMBERSHIP membership, String[] roleNames);

  /**
   * Removes the role rows the membership no longer carries and writes the ones it does. The
   * membership row must already be stored, as the role rows refer to it.
   */
  public static <M, R> void update(M membership, EkoRoleDao<M, R> dao, RoleCreator<M, R> creator) {
    List<String> roleNames = dao.getRoleNames(membership);
    List<R> roles = new ArrayList<>(roleNames.size());
    for (String roleName : roleNames) {
      roles.add(creator.create(membership, roleName));
    }
    dao.retainAll(membership, roleNames.toArray(new String[0]));
    if (!roles.isEmpty()) {
      dao.insert(roles);
    }
  }

  public static <M, R> void update(List<? extends M> memberships, EkoRoleDao<M, R> dao, RoleCreator<M, R> creator) {
    for (M membership : memberships) {
      update(membership, dao, creator);
    }
  }
}
