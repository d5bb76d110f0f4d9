package com.elvivik.socialcloud.sdk.chat.data.channel.paging

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.RawQuery
import androidx.sqlite.db.SimpleSQLiteQuery
import co.elvivik.rxremotemediator.AmityPagingDao
import co.elvivik.rxremotemediator.AmityPagingId
import com.elvivik.socialcloud.sdk.chat.data.marker.readuser.paging.MessageReadUsersKeyCreator
import com.elvivik.socialcloud.sdk.chat.data.marker.readuser.paging.MessageReadUsersMediator
import com.elvivik.socialcloud.sdk.entity.core.user.UserEntity
import com.elvivik.socialcloud.sdk.model.chat.message.MessageReadMembershipFilter

/**
 * Users who read a message, as filed by MessageReadUsersMediator, in the server's order.
 */
@Dao
internal interface MessageReadUsersPagingDao : AmityPagingDao<UserEntity> {

    @RawQuery(observedEntities = [UserEntity::class, AmityPagingId::class])
    override fun queryPagingData(sqlQuery: SimpleSQLiteQuery): PagingSource<Int, UserEntity>

    fun getMessageReadUsersPagingSource(messageId: String, memberships: List<@JvmWildcard MessageReadMembershipFilter>): PagingSource<Int, UserEntity> {
        return queryPagingData(
            generateQueryStreamSQL(
                tableName = "user",
                primaryKeyColumnName = "userId",
                additionalPrimaryKeys = emptyMap(),
                dynamicQueryStreamKeyCreator = MessageReadUsersKeyCreator(messageId, memberships),
                nonce = NONCE,
                order = AmityPagingDao.Order.ASC,
                sortColumn = "amity_paging_id.position"
            )
        )
    }

    companion object {
        /**
         * The nonce MessageReadUsersMediator files its pages under.
         */
        const val NONCE = 121
    }
}
