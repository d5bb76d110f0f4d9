/*
 * Reads viewing users for the paging library from the user table, joined to the paging ids that
 * ViewedUsersMediator files. getViewedUsersPagingSource builds the SQL from the same key creator
 * and nonce the mediator uses. It then hands that SQL to the Room raw query.
 */
package com.elvivik.socialcloud.sdk.core.data.analytics.paging

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.RawQuery
import androidx.sqlite.db.SimpleSQLiteQuery
import co.elvivik.rxremotemediator.AmityPagingDao
import co.elvivik.rxremotemediator.AmityPagingId
import com.elvivik.socialcloud.sdk.entity.core.user.UserEntity
import com.elvivik.socialcloud.sdk.model.core.analytics.AmityViewedType

/**
 * Users who viewed an item, as filed by ViewedUsersMediator, in the server's order.
 */
@Dao
internal interface ViewedUsersPagingDao : AmityPagingDao<UserEntity> {

    /**
     * Observing both tables makes Room invalidate the PagingSource when either the users or the
     * filed paging ids change.
     */
    @RawQuery(observedEntities = [UserEntity::class, AmityPagingId::class])
    override fun queryPagingData(sqlQuery: SimpleSQLiteQuery): PagingSource<Int, UserEntity>

    /**
     * Rows are ordered ascending by their filed position, so the list follows the order in which
     * the mediator stored the server's pages.
     */
    fun getViewedUsersPagingSource(viewableItemType: AmityViewedType, viewableItemId: String): PagingSource<Int, UserEntity> {
        return queryPagingData(
            generateQueryStreamSQL(
                tableName = "user",
                primaryKeyColumnName = "userId",
                additionalPrimaryKeys = emptyMap(),
                queryStreamKeyCreator = ViewedUsersKeyCreator(viewableItemType, viewableItemId),
                nonce = ViewedUsersMediator.NONCE,
                order = AmityPagingDao.Order.ASC
            )
        )
    }
}
