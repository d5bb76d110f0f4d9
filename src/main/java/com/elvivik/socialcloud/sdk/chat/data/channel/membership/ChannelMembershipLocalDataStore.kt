/*
 * Wraps the channel membership DAOs of the user database: bulk writes, one-off reads, observed
 * reads, paging sources and single-column updates. Every method looks up UserDatabase.get() when
 * it is called, so no DAO is held between calls. Only saveChannelMemberships wraps its work in a
 * Completable; the Now reads return their values directly to the caller.
 */
package com.elvivik.socialcloud.sdk.chat.data.channel.membership

import androidx.paging.PagingSource
import com.elvivik.socialcloud.sdk.api.chat.member.query.AmityChannelMembershipSortOption
import com.elvivik.socialcloud.sdk.model.chat.member.AmityMembershipType
import com.elvivik.socialcloud.sdk.model.core.role.AmityRoles
import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.entity.ChannelMembershipEntity
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import org.joda.time.DateTime

internal class ChannelMembershipLocalDataStore {

    /**
     * fromAction puts off the insert until subscription and runs it again for each subscriber; an
     * insert error becomes the Completable's error.
     */
    fun saveChannelMemberships(memberships: List<ChannelMembershipEntity>): Completable {
        return Completable.fromAction {
            UserDatabase.get().channelMembershipDao().insert(memberships)
        }
    }

    fun observeChannelMember(channelId: String, userId: String): Flowable<ChannelMembershipEntity> {
        return UserDatabase.get().channelMembershipDao().getByChannelIdAndUserId(channelId, userId)
    }

    fun observeChannelMembers(channelId: String): Flowable<List<ChannelMembershipEntity>> {
        return UserDatabase.get().channelMembershipDao().getByChannelId(channelId)
    }

    /**
     * Nullable: null stands for no stored row for that channel and user.
     */
    fun getChannelMember(channelId: String, userId: String): ChannelMembershipEntity? {
        return UserDatabase.get().channelMembershipDao().getByChannelIdAndUserIdNow(channelId, userId)
    }

    fun getChannelMembers(channelId: String): List<ChannelMembershipEntity> {
        return UserDatabase.get().channelMembershipDao().getByChannelIdNow(channelId)
    }

    /**
     * The paging DAO picks the sort direction from sortOption; the filters reach it unchanged.
     */
    fun getChannelMembershipPagingSource(
        channelId: String,
        memberships: List<AmityMembershipType>,
        isMuted: Boolean?,
        isDeleted: Boolean?,
        roles: AmityRoles,
        sortOption: AmityChannelMembershipSortOption
    ): PagingSource<Int, ChannelMembershipEntity> {
        return UserDatabase.get().channelMembershipPagingDao()
            .getChannelMembershipPagingSource(channelId, memberships, isMuted, isDeleted, roles, sortOption)
    }

    /**
     * Takes no sort option, because the search DAO orders rows by their filed position.
     */
    fun getChannelMemberSearchPagingSource(
        channelId: String,
        keyword: String,
        memberships: List<AmityMembershipType>,
        isMuted: Boolean?,
        isDeleted: Boolean?,
        roles: AmityRoles
    ): PagingSource<Int, ChannelMembershipEntity> {
        return UserDatabase.get().channelMemberSearchPagingDao()
            .getChannelMembershipPagingSource(channelId, keyword, memberships, isMuted, isDeleted, roles)
    }

    /**
     * The newest member matching the query that its page list does not hold yet.
     */
    fun getLatestChannel(
        channelId: String,
        memberships: List<AmityMembershipType>,
        isMuted: Boolean?,
        roles: AmityRoles,
        dynamicQueryStreamKeyCreator: DynamicQueryStreamKeyCreator,
        nonce: Int
    ): Flowable<ChannelMembershipEntity> {
        // The query key is passed as the hash code of the key creator's map, so two creators with
        // equal maps select the same filed rows; DateTime.now() is read when this method is
        // called, not when the Flowable is subscribed.
        return UserDatabase.get().channelMembershipDao().getLatestChannelMembership(
            channelId,
            memberships.map { it.apiKey },
            isMuted,
            roles,
            dynamicQueryStreamKeyCreator.toMap().hashCode(),
            nonce,
            DateTime.now()
        )
    }

    /**
     * Runs at once on the calling thread.
     */
    fun updateMembership(channelId: String, userId: String, membership: AmityMembershipType) {
        UserDatabase.get().channelMembershipDao().updateMembership(channelId, userId, membership.apiKey)
    }

    fun updateMemberIsMuted(channelId: String, userId: String, isMuted: Boolean) {
        UserDatabase.get().channelMembershipDao().updateMemberIsMuted(channelId, userId, isMuted)
    }

    /**
     * The stored segment only moves forward.
     */
    fun updateLastMentionedSegment(channelId: String, userId: String, segment: Int) {
        UserDatabase.get().channelMembershipDao().updateLastMentionedSegment(channelId, userId, segment)
    }

    /**
     * Touches the user's membership rows so that their observers read them again.
     */
    fun notifyUserUpdate(userId: String) {
        UserDatabase.get().channelMembershipDao().updateUser(userId)
    }
}
