package com.elvivik.socialcloud.sdk.social.data.post.pin

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.RawQuery
import androidx.sqlite.db.SimpleSQLiteQuery
import co.elvivik.rxremotemediator.AmityPagingDao
import co.elvivik.rxremotemediator.AmityPagingId
import com.elvivik.socialcloud.sdk.social.data.post.paging.GlobalPinKeyCreator
import com.syvavia.ekosdk.internal.data.model.PinEntity
import io.reactivex.rxjava3.core.Flowable

/**
 * The globally pinned posts, as filed by GlobalPinnedPostMediator: a single page, listed whole.
 */
@Dao
internal interface GlobalPinSinglePageDao : AmityPagingDao<PinEntity> {

    @RawQuery(observedEntities = [PinEntity::class, AmityPagingId::class])
    override fun queryPagingData(sqlQuery: SimpleSQLiteQuery): PagingSource<Int, PinEntity>

    @RawQuery(observedEntities = [PinEntity::class, AmityPagingId::class])
    fun getPinnedPostsImpl(query: SimpleSQLiteQuery): Flowable<List<PinEntity>>

    /**
     * Emits the filed pins in the server's order, again whenever pins or the filing change.
     */
    fun getPinnedPostPagingSource(includeMixedStructure: Boolean): Flowable<List<PinEntity>> {
        return getPinnedPostsImpl(
            generateQueryStreamSQL(
                tableName = "pin",
                primaryKeyColumnName = "pinId",
                additionalPrimaryKeys = emptyMap(),
                queryStreamKeyCreator = GlobalPinKeyCreator(includeMixedStructure),
                nonce = NONCE,
                order = AmityPagingDao.Order.ASC
            )
        )
    }

    companion object {
        /**
         * The nonce GlobalPinnedPostMediator files its page under.
         */
        const val NONCE = 135
    }
}
