/*
 * Wraps the user database's category DAOs for reads and writes. A save is deferred inside a
 * Completable and runs only when subscribed. Single and batch lookups return results directly to
 * the caller. Observe and latest-category calls hand back the DAO's Flowables, and the paging
 * source feeds the repository's pager.
 */
package com.elvivik.socialcloud.sdk.social.data.category

import androidx.paging.PagingSource
import com.elvivik.socialcloud.sdk.api.social.category.query.AmityCommunityCategorySortOption
import com.elvivik.socialcloud.sdk.entity.social.category.CommunityCategoryEntity
import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.joda.time.DateTime

internal class CategoryLocalDataStore {

    fun saveCategories(categories: List<CommunityCategoryEntity>): Completable {
        return Completable.fromAction {
            UserDatabase.get().categoryDao().save(categories)
        }
    }

    /**
     * Reads on the calling thread and returns null when no row has this id.
     */
    fun getCategory(categoryId: String): CommunityCategoryEntity? {
        return UserDatabase.get().categoryDao().getByIdNow(categoryId)
    }

    fun observeCategory(categoryId: String): Flowable<CommunityCategoryEntity> {
        return UserDatabase.get().categoryDao().observeById(categoryId)
    }

    fun getCategories(categoryIds: List<String>): List<CommunityCategoryEntity> {
        // Stays empty unless the DAO returns rows. The callback assigns it on an io thread, and
        // blockingAwait holds the caller until that finishes, so the return sees the assignment.
        var categories: List<CommunityCategoryEntity> = emptyList()
        // reads on the io scheduler and blocks until the result is available
        Completable.fromCallable {
            UserDatabase.get().categoryDao().getByIdsNow(categoryIds).let {
                if (it.isNotEmpty())
                    categories = it
            }
        }.subscribeOn(Schedulers.io()).blockingAwait()
        return categories
    }

    fun getCategoryPagingSource(
        sortOption: AmityCommunityCategorySortOption,
        isDeleted: Boolean?
    ): PagingSource<Int, CommunityCategoryEntity> {
        return UserDatabase.get().categoryPagingDao().getCategoryPagingSource(sortOption, isDeleted)
    }

    fun getLatestCategory(
        isDeleted: Boolean?,
        dynamicQueryStreamKeyCreator: DynamicQueryStreamKeyCreator,
        nonce: Int
    ): Flowable<CommunityCategoryEntity> {
        // The key creator's map is reduced to its hashCode to tag the query, so key maps that are
        // equal give the same tag. The nonce and the current time are passed alongside it.
        return UserDatabase.get().categoryDao().getLatestCategory(
            isDeleted,
            dynamicQueryStreamKeyCreator.toMap().hashCode(),
            nonce,
            DateTime.now()
        )
    }
}
