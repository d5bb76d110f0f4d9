/*
 * Serves community categories by combining the remote and local stores. Single-object calls fill
 * the base repository's hooks: fetch and persist over the network, read or observe the cache, and
 * map with CategoryModelMapper. Category lists and the latest-category stream come straight from
 * the cache. Paged queries run through a pager whose mediator loads remote pages into the database
 * while the local paging source reads from it.
 */
package com.elvivik.socialcloud.sdk.social.data.category

import androidx.paging.PagingConfig
import androidx.paging.PagingData
import co.elvivik.rxbridge.toRx3
import com.elvivik.socialcloud.sdk.api.social.category.query.AmityCommunityCategorySortOption
import com.elvivik.socialcloud.sdk.common.AmityObjectRepository
import com.elvivik.socialcloud.sdk.common.ModelMapper
import com.elvivik.socialcloud.sdk.entity.social.category.CommunityCategoryEntity
import com.elvivik.socialcloud.sdk.model.social.category.AmityCommunityCategory
import com.elvivik.socialcloud.sdk.social.data.category.paging.CategoryMediator
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator
import com.syvavia.ekosdk.internal.paging.DynamicQueryStreamPagerCreator
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

internal class CategoryRepository : AmityObjectRepository<CommunityCategoryEntity, AmityCommunityCategory>() {

    /**
     * Completes once both the response's files and its categories are saved. A network or save
     * error comes out as an error.
     */
    override fun fetchAndSave(objectId: String): Completable {
        return CategoryRemoteDataStore().getCategory(objectId)
            .flatMapCompletable { CategoryQueryPersister().persist(it) }
    }

    override fun queryFromCache(objectId: String): CommunityCategoryEntity? {
        return CategoryLocalDataStore().getCategory(objectId)
    }

    override fun mapper(): ModelMapper<CommunityCategoryEntity, AmityCommunityCategory> {
        return CategoryModelMapper()
    }

    override fun observeFromCache(objectId: String): Flowable<CommunityCategoryEntity> {
        return CategoryLocalDataStore().observeCategory(objectId)
    }

    /**
     * Reads only the cache and blocks the calling thread until the io read finishes. No network
     * fetch is made for ids that are missing locally.
     */
    fun getCategories(categoryIds: List<String>): List<AmityCommunityCategory> {
        return CategoryLocalDataStore().getCategories(categoryIds)
            .map {
                CategoryModelMapper().map(it)
            }
    }

    fun getAllCategoriesPagingData(
        sortOption: AmityCommunityCategorySortOption,
        isDeleted: Boolean?,
    ): Flowable<PagingData<AmityCommunityCategory>> {
        // Pages hold 20 items with placeholders enabled. The factory builds a new paging source on
        // each call because a Paging source cannot be reused once it is invalidated.
        return DynamicQueryStreamPagerCreator<Int, CommunityCategoryEntity, AmityCommunityCategory>(
            config = PagingConfig(
                pageSize = 20,
                enablePlaceholders = true
            ),
            remoteMediator = CategoryMediator(sortOption, isDeleted),
            pagingSourceFactory = {
                CategoryLocalDataStore().getCategoryPagingSource(sortOption, isDeleted)
            },
            mapper = CategoryModelMapper()
        ).create()
            .toRx3()
    }

    fun getLatestCategory(
        isDeleted: Boolean?,
        dynamicQueryStreamKeyCreator: DynamicQueryStreamKeyCreator,
        nonce: Int
    ): Flowable<AmityCommunityCategory> {
        return CategoryLocalDataStore().getLatestCategory(isDeleted, dynamicQueryStreamKeyCreator, nonce)
            .map {
                CategoryModelMapper().map(it)
            }
    }
}
