/*
 * Builds the local paging query for a user listing or search. It picks a sort column and
 * direction, then has generateQueryStreamSQL write SQL over the user table, tied to the pages
 * stored under the same key and NONCE. Room runs that SQL as a raw query.
 */
package com.elvivik.socialcloud.sdk.core.data.user.paging

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.RawQuery
import androidx.sqlite.db.SimpleSQLiteQuery
import co.elvivik.rxremotemediator.AmityPagingDao
import co.elvivik.rxremotemediator.AmityPagingId
import com.elvivik.socialcloud.sdk.api.core.user.search.AmityUserSearchMatchType
import com.elvivik.socialcloud.sdk.api.core.user.search.AmityUserSortOption
import com.elvivik.socialcloud.sdk.entity.core.user.UserEntity

/**
 * Users of a user query, as filed by UserMediator, in the order the sort option names.
 */
@Dao
internal interface UserPagingDao : AmityPagingDao<UserEntity> {

    /**
     * A raw query gives Room no tables to watch, so both tables are named here; a change to users
     * or to the stored page ids invalidates the PagingSource.
     */
    @RawQuery(observedEntities = [UserEntity::class, AmityPagingId::class])
    override fun queryPagingData(sqlQuery: SimpleSQLiteQuery): PagingSource<Int, UserEntity>

    fun getUserPagingSource(keyword: String?, matchType: AmityUserSearchMatchType?, sortBy: AmityUserSortOption): PagingSource<Int, UserEntity> {
        // DISPLAYNAME sorts by displayName; every other option sorts by createdAt.
        val sortColumn = if (sortBy == AmityUserSortOption.DISPLAYNAME) "displayName" else "createdAt"
        // Only LAST_CREATED is descending; every other option is ascending.
        val order = if (sortBy == AmityUserSortOption.LAST_CREATED) AmityPagingDao.Order.DESC else AmityPagingDao.Order.ASC
        // matchType?.value has to equal the string that UserMediator was given, or the key would
        // not find its pages.
        return queryPagingData(
            generateQueryStreamSQL(
                tableName = "user",
                primaryKeyColumnName = "userId",
                additionalPrimaryKeys = emptyMap(),
                dynamicQueryStreamKeyCreator = UserKeyCreator(keyword, matchType?.value, sortBy),
                nonce = UserMediator.NONCE,
                order = order,
                sortColumn = sortColumn
            )
        )
    }
}
