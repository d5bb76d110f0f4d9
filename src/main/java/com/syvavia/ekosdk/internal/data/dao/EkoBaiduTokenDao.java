package com.syvavia.ekosdk.internal.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import com.syvavia.ekosdk.internal.data.model.EkoBaiduToken;
import io.reactivex.rxjava3.core.Flowable;

/**
 * The device's Baidu push registration: a single row, holding the app's Baidu api key and, once
 * Baidu has handed them out, the token, user id and channel id.
 */
@Dao
public abstract class EkoBaiduTokenDao {

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  abstract void insert(EkoBaiduToken baiduToken);

  /**
   * Stores the row on first use; later calls only change its api key and keep the token fields.
   */
  @Transaction
  public void insertOrUpdate(EkoBaiduToken baiduToken) {
    if (get() == null) {
      insert(baiduToken);
    } else {
      update(baiduToken.getApiKey());
    }
  }

  @Query("SELECT * from baidu_token LIMIT 1")
  public abstract Flowable<EkoBaiduToken> getBaiduToken();

  @Query("SELECT * from baidu_token LIMIT 1")
  abstract EkoBaiduToken get();

  @Query("UPDATE baidu_token set token = :token, userId = :userId, channelId = :channelId")
  public abstract void updateToken(String token, String userId, String channelId);

  @Query("UPDATE baidu_token set apiKey = :apiKey")
  abstract void update(String apiKey);
}
