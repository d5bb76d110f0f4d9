package com.syvavia.ekosdk.internal.data.dao;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps a membership's permission rows (one row per permission name) in step with the permission
 * list the membership row carries. Subclasses bind it to one membership table and its permission
 * table.
 */
public abstract class EkoPermissionDao<MEMBERSHIP, PERMISSION> {

  /**
   * Builds the row of one permission name of a membership.
   */
  public interface PermissionCreator<MEMBERSHIP, PERMISSION> {
    PERMISSION create(MEMBERSHIP membership, String permissionName);
  }

  abstract void insert(List<PERMISSION> permissions);

  /**
   * The permission names the membership row carries.
   */
  abstract List<String> getPermissionNames(MEMBERSHIP membership);

  /**
   * Deletes the membership's permission rows whose name is not among permissionNames.
   */
  abstract void retainAll(MEMBERSHIP membership, String[] permissionNames);

  /**
   * Removes the permission rows the membership no longer carries and writes the ones it does. The
   * membership row must already be stored, as the permission rows refer to it.
   */
  public static <M, P> void update(M membership, EkoPermissionDao<M, P> dao, PermissionCreator<M, P> creator) {
    List<String> permissionNames = dao.getPermissionNames(membership);
    List<P> permissions = new ArrayList<>(permissionNames.size());
    for (String permissionName : permissionNames) {
      permissions.add(creator.create(membership, permissionName));
    }
    dao.retainAll(membership, permissionNames.toArray(new String[0]));
    if (!permissions.isEmpty()) {
      dao.insert(permissions);
    }
  }

  public static <M, P> void update(List<? extends M> memberships, EkoPermissionDao<M, P> dao, PermissionCreator<M, P> creator) {
    for (M membership : memberships) {
      update(membership, dao, creator);
    }
  }
}
