package com.elvivik.socialcloud.sdk.chat.data.channel.paging

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.RawQuery
import androidx.sqlite.db.SimpleSQLiteQuery
import co.elvivik.rxremotemediator.AmityPagingDao
import co.elvivik.rxremotemediator.AmityPagingId
import com.elvivik.socialcloud.sdk.chat.data.marker.readuser.paging.MessageDeliveredUsersKeyCreator
import com.elvivik.socialcloud.sdk.chat.data.marker.readuser.paging.MessageDeliveredUsersMediator
import com.elvivik.socialcloud.sdk.entity.core.user.UserEntity
import com.elvivik.socialcloud.sdk.model.chat.message.MessageDeliveredMembershipFilter

/**
 * Users a message was delivered to, as filed by MessageDeliveredUsersMediator, in the server's order.
 */
@Dao
internal interface MessageDeliveredUsersPagingDao : AmityPagingDao<UserEntity> {

    @RawQuery(observedEntities = [UserEntity::class, AmityPagingId::class])
    override fun queryPagingData(sqlQuery: SimpleSQLiteQuery): PagingSource<Int, UserEntity>

    fun getMessageDeliveredUsersPagingSource(messageId: String, memberships: List<@JvmWildcard MessageDeliveredMembershipFilter>): PagingSource<Int, UserEntity> {
        return queryPagingData(
            generateQueryStreamSQL(
                tableName = "user",
                primaryKeyColumnName = "userId",
                additionalPrimaryKeys = emptyMap(),
                dynamicQueryStreamKeyCreator = MessageDeliveredUsersKeyCreator(messageId, memberships),
                nonce = NONCE,
                order = AmityPagingDao.Order.ASC,
                sortColumn = "amity_paging_id.position"
            )
        )
    }

    companion object {
        /**
         * The nonce MessageDeliveredUsersMediator files its pages under.
         */
        const val NONCE = 122
    }
}
