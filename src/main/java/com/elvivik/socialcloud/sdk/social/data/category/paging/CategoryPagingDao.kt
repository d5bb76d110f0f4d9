/*
 * Turns a category query into a paging source over the cache. The SQL is built with the same key
 * creator and nonce that CategoryMediator files its rows under, and it is run through the Room raw
 * query.
 */
package com.elvivik.socialcloud.sdk.social.data.category.paging

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.RawQuery
import androidx.sqlite.db.SimpleSQLiteQuery
import co.elvivik.rxremotemediator.AmityPagingDao
import co.elvivik.rxremotemediator.AmityPagingId
import com.elvivik.socialcloud.sdk.api.social.category.query.AmityCommunityCategorySortOption
import com.elvivik.socialcloud.sdk.entity.social.category.CommunityCategoryEntity

/**
 * Community categories of a category query, as filed by CategoryMediator, in the order the sort option names.
 */
@Dao
internal interface CategoryPagingDao : AmityPagingDao<CommunityCategoryEntity> {

    /**
     * Observing the paging id table as well invalidates the source when the mediator files new
     * ids, not only when category rows change.
     */
    @RawQuery(observedEntities = [CommunityCategoryEntity::class, AmityPagingId::class])
    override fun queryPagingData(sqlQuery: SimpleSQLiteQuery): PagingSource<Int, CommunityCategoryEntity>

    fun getCategoryPagingSource(sortOption: AmityCommunityCategorySortOption, isDeleted: Boolean?): PagingSource<Int, CommunityCategoryEntity> {
        // Only NAME sorts by name, and only LAST_CREATED sorts descending; any other option sorts
        // by createdAt ascending.
        val sortColumn = if (sortOption == AmityCommunityCategorySortOption.NAME) "name" else "createdAt"
        val order = if (sortOption == AmityCommunityCategorySortOption.LAST_CREATED) AmityPagingDao.Order.DESC else AmityPagingDao.Order.ASC
        return queryPagingData(
            generateQueryStreamSQL(
                tableName = "community_category",
                primaryKeyColumnName = "categoryId",
                additionalPrimaryKeys = emptyMap(),
                dynamicQueryStreamKeyCreator = CategoryKeyCreator(sortOption, isDeleted),
                nonce = CategoryMediator.CATEGORY_NONCE,
                order = order,
                sortColumn = sortColumn
            )
        )
    }
}
