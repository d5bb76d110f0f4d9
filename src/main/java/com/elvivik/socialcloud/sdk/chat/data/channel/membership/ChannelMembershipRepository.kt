/*
 * Exposes channel membership operations to the rest of the SDK by joining a remote data store, a
 * local data store and a model mapper. Reads come from the local store and are mapped into
 * AmityChannelMember objects. Writes go to the server first, and most of them then save the
 * returned ChannelMembershipQueryDto through persistChannelMemberships. The paged queries pair a
 * remote mediator, which fetches pages, with a local paging source built from the same filters.
 * The event handlers change local rows directly and then signal the channel DAO.
 */
package com.elvivik.socialcloud.sdk.chat.data.channel.membership

import androidx.paging.ExperimentalPagingApi
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import co.elvivik.rxbridge.toRx3

import com.elvivik.socialcloud.sdk.api.chat.member.query.AmityChannelMembershipSortOption
import com.elvivik.socialcloud.sdk.chat.data.channel.membership.paging.ChannelMemberSearchMediator
import com.elvivik.socialcloud.sdk.chat.data.channel.membership.paging.ChannelMembershipMediator
import com.elvivik.socialcloud.sdk.model.chat.member.AmityChannelMember
import com.elvivik.socialcloud.sdk.model.chat.member.AmityMembershipType
import com.elvivik.socialcloud.sdk.model.core.role.AmityRoles
import com.syvavia.ekosdk.EkoObjectRepository
import com.syvavia.ekosdk.internal.api.dto.ChannelMembershipQueryDto
import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator
import com.syvavia.ekosdk.internal.paging.DynamicQueryStreamPagerCreator

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

import org.joda.time.Duration

internal class ChannelMembershipRepository : EkoObjectRepository() {

    /**
     * Page size shared by both pagers below; with placeholders enabled, a page holds 15 rows.
     */
    private fun getDefaultPageSize() = 15

    /**
     * Each emission of the stored row is mapped separately, so the stream re-emits whenever the
     * local store emits again.
     */
    fun observeChannelMember(channelId: String, userId: String): Flowable<AmityChannelMember> {
        return ChannelMembershipLocalDataStore()
            .observeChannelMember(channelId, userId)
            .map {
                ChannelMembershipModelMapper().map(it)
            }
    }

    /**
     * Maps the list element by element; an empty local list reaches subscribers as an empty list.
     */
    fun observeChannelMembers(channelId: String): Flowable<List<AmityChannelMember>> {
        return ChannelMembershipLocalDataStore()
            .observeChannelMembers(channelId)
            .map {
                it.map { entity ->
                    ChannelMembershipModelMapper().map(entity)
                }
            }
    }

    /**
     * The server call runs first and the returned DTO is saved locally afterwards, so the
     * Completable finishes only after both steps. If the remote call errors, flatMapCompletable
     * never runs and nothing is written.
     */
    fun addChannelMembers(channelId: String, userIds: List<String>): Completable {
        return ChannelMembershipRemoteDataStore()
            .addChannelMembers(channelId, userIds)
            .flatMapCompletable {
                persistChannelMemberships(it)
            }
    }

    fun removeChannelMembers(channelId: String, userIds: List<String>): Completable {
        return ChannelMembershipRemoteDataStore()
            .removeChannelMembers(channelId, userIds)
            .flatMapCompletable {
                persistChannelMemberships(it)
            }
    }

    /**
     * Gives the same channel, membership, mute, role, deletion and sort filters to both the
     * mediator and the paging source, so that rows fetched remotely match the rows the local query
     * pages over.
     */
    @ExperimentalPagingApi
    fun getChannelMembershipPagingData(channelId: String,
                                       memberships: List<AmityMembershipType>,
                                       isMuted: Boolean?,
                                       roles: AmityRoles,
                                       sortOption: AmityChannelMembershipSortOption,
                                       isDeleted: Boolean?)
            : Flowable<PagingData<AmityChannelMember>> {

        // The factory lambda builds a fresh paging source each time it is invoked, and the mapper
        // converts each local entity into a public model.
        val pagerCreator = DynamicQueryStreamPagerCreator(
            config = PagingConfig(pageSize = getDefaultPageSize(), enablePlaceholders = true),
            remoteMediator = ChannelMembershipMediator(channelId, memberships,
                isMuted, roles, sortOption, isDeleted),
            pagingSourceFactory = {
                ChannelMembershipLocalDataStore()
                    .getChannelMembershipPagingSource(
                        channelId,
                        memberships,
                        isMuted,
                        isDeleted,
                        roles,
                        sortOption
                    )
            },
            mapper = ChannelMembershipModelMapper()
        )
        // create() produces a paging stream that toRx3 turns into an RxJava 3 Flowable.
        return pagerCreator
            .create()
            .toRx3()
    }

    /**
     * Same wiring as the listing above, except that a keyword replaces the sort option in both the
     * mediator and the local search source.
     */
    @ExperimentalPagingApi
    fun searchChannelMembershipPagingData(
        channelId: String,
        memberships: List<AmityMembershipType>,
        isMuted: Boolean?,
        roles: AmityRoles,
        keyword: String,
        isDeleted: Boolean?
    ): Flowable<PagingData<AmityChannelMember>> {
        val pagerCreator = DynamicQueryStreamPagerCreator(
            config = PagingConfig(pageSize = getDefaultPageSize(), enablePlaceholders = true),
            remoteMediator = ChannelMemberSearchMediator(channelId, keyword, memberships, isMuted, roles, isDeleted),
            pagingSourceFactory = {
                ChannelMembershipLocalDataStore()
                    .getChannelMemberSearchPagingSource(
                        channelId,
                        keyword,
                        memberships,
                        isMuted,
                        isDeleted,
                        roles
                    )
            },
            mapper = ChannelMembershipModelMapper()
        )
        return pagerCreator
            .create()
            .toRx3()
    }

    fun assignChannelRole(channelId: String, role: String, userIds: List<String>): Completable {
        return ChannelMembershipRemoteDataStore()
            .assignChannelRole(channelId, role, userIds)
            .flatMapCompletable {
                persistChannelMemberships(it)
            }
    }

    fun unassignChannelRole(channelId: String, role: String, userIds: List<String>): Completable {
        return ChannelMembershipRemoteDataStore()
            .unassignChannelRole(channelId, role, userIds)
            .flatMapCompletable {
                persistChannelMemberships(it)
            }
    }

    fun banChannelUsers(channelId: String, userIds: List<String>): Completable {
        return ChannelMembershipRemoteDataStore()
            .banChannelMembers(channelId, userIds)
            .flatMapCompletable {
                persistChannelMemberships(it)
            }
    }

    fun unbanChannelUsers(channelId: String, userIds: List<String>): Completable {
        return ChannelMembershipRemoteDataStore()
            .unbanChannelMembers(channelId, userIds)
            .flatMapCompletable {
                persistChannelMemberships(it)
            }
    }

    /**
     * The remote call's Completable is returned as is: the local store is not updated here, unlike
     * the add, remove, role and ban calls.
     */
    fun muteChannelUsers(channelId: String, timeout: Duration, userIds: List<String>): Completable {
        return ChannelMembershipRemoteDataStore()
            .muteChannelMembers(channelId, timeout, userIds)
    }

    /**
     * Unmuting is expressed as muting with a zero duration, so both paths use the same remote
     * request.
     */
    fun unmuteChannelUsers(channelId: String, userIds: List<String>): Completable {
        return muteChannelUsers(channelId, Duration.ZERO, userIds)
    }

    /**
     * Mutes the whole channel instead of listed users, and also skips any local write.
     */
    fun muteChannel(channelId: String, timeout: Duration): Completable {
        return ChannelMembershipRemoteDataStore()
            .muteChannel(channelId, timeout)
    }

    fun unmuteChannel(channelId: String): Completable {
        return muteChannel(channelId, Duration.ZERO)
    }

    /**
     * The work is deferred inside fromAction and runs on each subscription, never at call time.
     */
    fun handleMembershipBanned(channelId: String, userId: String): Completable {
        return Completable.fromAction {
            ChannelMembershipLocalDataStore()
                .updateMembership(channelId, userId, AmityMembershipType.BANNED)
            // Runs after the membership row is marked BANNED, so anything reacting to this signal
            // reads the new state.
            UserDatabase.get().channelDao().notifyChanges(channelId)
            // Soft-deletes that user's messages in this channel only after the membership update
            // and the signal have run.
            UserDatabase.get().messageDao().softDeleteFromChannelByUserId(channelId, userId)
        }
    }

    /**
     * Updates only the isMuted flag and signals the channel, without touching messages.
     */
    fun handleMembershipMuted(channelId: String, userId: String, isMuted: Boolean): Completable {
        return Completable.fromAction {
            ChannelMembershipLocalDataStore()
                .updateMemberIsMuted(channelId, userId, isMuted)
            UserDatabase.get().channelDao().notifyChanges(channelId)
        }
    }

    /**
     * The key creator and nonce are passed through unchanged to the local store, and each emitted
     * entity is mapped to a member model.
     */
    fun getLatestChannel(
        channelId: String,
        roles: AmityRoles,
        memberships: List<AmityMembershipType>,
        isMuted: Boolean?,
        dynamicQueryStreamKeyCreator: DynamicQueryStreamKeyCreator,
        nonce: Int
    ): Flowable<AmityChannelMember> {
        return ChannelMembershipLocalDataStore()
            .getLatestChannel(
                channelId,
                memberships,
                isMuted,
                roles,
                dynamicQueryStreamKeyCreator,
                nonce
            )
            .map {
                ChannelMembershipModelMapper().map(it)
            }
    }

    /**
     * Reads local rows once per subscription, inside fromCallable, unlike the observe methods,
     * which keep emitting.
     */
    fun getChannelMembers(channelId: String): Single<List<AmityChannelMember>> {
        return Single
            .fromCallable {
                val channelMemberships =
                    ChannelMembershipLocalDataStore()
                        .getChannelMembers(channelId)
                channelMemberships.map {
                    ChannelMembershipModelMapper().map(it)
                }
            }
    }

    /**
     * Shared final step for the add, remove, role and ban calls. A new persister handles each DTO.
     */
    internal fun persistChannelMemberships(dto: ChannelMembershipQueryDto): Completable {
        return ChannelMembershipQueryPersister().persist(dto)
    }

}
