/*
 * Room data-access layer for stored paging tokens of community category queries: callers run their
 * own SQL to read a token, and writes replace any row with the same key.
 */
package com.syvavia.ekosdk.internal.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.RawQuery
import androidx.sqlite.db.SimpleSQLiteQuery

import com.syvavia.ekosdk.internal.data.model.EkoCommunityCategoryQueryToken

import io.reactivex.Completable
import io.reactivex.Maybe

@Dao
internal abstract class AmityCommunityCategoryQueryTokenDao : AmityPagingTokenDao<EkoCommunityCategoryQueryToken> {

    /**
     * Running caller-built SQL lets the shared paging-token contract choose the lookup conditions.
     */
    @RawQuery(observedEntities = [EkoCommunityCategoryQueryToken::class])
    abstract override fun queryToken(query: SimpleSQLiteQuery): Maybe<EkoCommunityCategoryQueryToken>

    /**
     * REPLACE makes a duplicate key overwrite the existing token row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun insertToken(token: EkoCommunityCategoryQueryToken): Completable

    override fun tableName(): String {
        return "community_category_query_token"
    }
}
