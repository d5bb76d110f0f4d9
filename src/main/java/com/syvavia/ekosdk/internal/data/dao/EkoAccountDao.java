package com.syvavia.ekosdk.internal.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.elvivik.socialcloud.sdk.model.core.user.AmityUserType;
import com.syvavia.ekosdk.internal.data.model.EkoAccount;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;
import java.util.UUID;

/**
 * The account of this device. Activating an account makes it the only row, so the current
 * account is the one row the table holds; its deviceId is kept from one activation to the next
 * until a logout drops the account.
 */
@Dao
public abstract class EkoAccountDao {

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  abstract void insert(EkoAccount account);

  @Update
  public abstract void update(EkoAccount account);

  /**
   * Null when no account was activated.
   */
  @Query("SELECT * from account LIMIT 1")
  public abstract EkoAccount getCurrentAccountNow();

  /**
   * Emits the stored accounts again whenever the account table changes.
   */
  @Query("SELECT * from account")
  public abstract Flowable<List<EkoAccount>> getAll();

  @Query("SELECT * from account where userId = :userId LIMIT 1")
  abstract EkoAccount getByUserIdNow(String userId);

  @Query("SELECT * from account where userType = :userType LIMIT 1")
  abstract EkoAccount getByUserTypeNow(String userType);

  @Query("DELETE from account where userId != :userId")
  abstract void deleteAllExcept(String userId);

  @Query("DELETE from account")
  abstract void deleteAll();

  /**
   * Makes the user's account the current one, creating it when the user has none yet. A new
   * account takes the deviceId of the account it replaces, or a new one.
   */
  @Transaction
  public EkoAccount activateAccount(String userId) {
    EkoAccount account = getByUserIdNow(userId);
    if (account == null) {
      account = new EkoAccount(userId);
      account.setDeviceId(currentDeviceIdOrNew());
      account.setUserType(AmityUserType.SIGNED_IN.getApiKey());
    }
    deleteAllExcept(userId);
    insert(account);
    return account;
  }

  /**
   * Makes the visitor account the current one, creating it (with its own id and deviceId) when
   * there is none yet.
   */
  @Transaction
  public EkoAccount activateVisitor() {
    EkoAccount account = getByUserTypeNow(AmityUserType.VISITOR.getApiKey());
    if (account == null) {
      String deviceId = currentDeviceIdOrNew();
      account = new EkoAccount(deviceId);
      account.setDeviceId(deviceId);
      account.setUserType(AmityUserType.VISITOR.getApiKey());
    }
    deleteAllExcept(account.getUserId());
    insert(account);
    return account;
  }

  /**
   * Drops the account with its session tokens, so no user is current until the next activation. The
   * table holds only the current account (activation drops the others), a visitor's too, whose id
   * callers do not know; so the whole table is cleared.
   */
  @Transaction
  public void logoutAccount(String userId) {
    deleteAll();
  }

  private String currentDeviceIdOrNew() {
    EkoAccount current = getCurrentAccountNow();
    if (current != null && current.getDeviceId() != null) {
      return current.getDeviceId();
    }
    return UUID.randomUUID().toString();
  }
}
