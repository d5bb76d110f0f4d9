/*
 * Coordinates message markers, read and delivered receipts, and lists of users who read or
 * received a message, by combining remote data stores, local data stores and persisters created
 * fresh in each call, so the repository keeps no state of its own. Fetch and mark calls go to the
 * server and store results locally, while count lookups read only the local marker. The two paging
 * methods join a remote mediator with a local paging source and map rows to AmityUser.
 */
package com.elvivik.socialcloud.sdk.chat.data.marker.message

import androidx.paging.ExperimentalPagingApi
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import co.elvivik.rxbridge.toRx3
import com.elvivik.socialcloud.sdk.chat.data.marker.reader.MarkReadRemoteDataStore
import com.elvivik.socialcloud.sdk.chat.data.marker.reader.SubChannelReadingPersister
import com.elvivik.socialcloud.sdk.chat.data.marker.readuser.MessageDeliveredUsersRequest
import com.elvivik.socialcloud.sdk.chat.data.marker.readuser.MessageReadUsersRequest
import com.elvivik.socialcloud.sdk.chat.data.marker.readuser.paging.MessageDeliveredUsersMediator
import com.elvivik.socialcloud.sdk.chat.data.marker.readuser.paging.MessageReadUsersMediator
import com.elvivik.socialcloud.sdk.core.CoreClient
import com.elvivik.socialcloud.sdk.core.data.user.UserModelMapper
import com.elvivik.socialcloud.sdk.model.chat.message.MessageDeliveredMembershipFilter
import com.elvivik.socialcloud.sdk.model.chat.message.MessageReadMembershipFilter
import com.elvivik.socialcloud.sdk.model.core.user.AmityUser
import com.syvavia.ekosdk.internal.MessageMarkerEntity
import com.syvavia.ekosdk.internal.api.dto.MessageDeliveredUsersQueryDto
import com.syvavia.ekosdk.internal.api.dto.MessageReadUsersQueryDto
import com.syvavia.ekosdk.internal.paging.QueryStreamPagerCreator
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

class MessageMarkerRepository() {


    fun fetchMessageMarker(messageIds: List<String>): Completable {
        // When unread counts are disabled, no request is made and the Completable completes at
        // once.
        return if (CoreClient.isUnreadCountEnable()) {
            MessageMarkerRemoteDataStore().queryMessageMarkers(messageIds)
                .flatMapCompletable {
                    // Only an exception thrown while building the persist Completable is caught
                    // here. It becomes a completion, so the fetch still succeeds, but errors
                    // emitted by the persist Completable itself still reach the subscriber.
                    try {
                        MessageMarkerQueryPersister().persist(it)
                    } catch (e: Exception) {
                        Completable.complete()
                    }
                }
        } else {
            Completable.complete()
        }

    }

    fun getReadCount(messageId: String): Int {
        val messageMarker =
            MessageMarkerLocalDataStore().getMessageMarker(messageId)
        // A message with no locally stored marker reports 0, for example before fetchMessageMarker
        // has persisted one. The delivered count below behaves the same way.
        return messageMarker?.readCount ?: 0
    }

    fun getDeliveredCount(messageId: String): Int {
        val messageMarker =
            MessageMarkerLocalDataStore().getMessageMarker(messageId)
        return messageMarker?.deliveredCount ?: 0
    }

    fun saveLocalMessageMarkers(markers: List<MessageMarkerEntity>): Completable {
        // fromAction defers the local write until subscription and reports any thrown exception as
        // an error.
        return Completable.fromAction {
            MessageMarkerLocalDataStore().saveLocalMessageMarkers(markers)
        }
    }

   fun markMessageDelivered(subChannel: String, messageId: String): Completable{
        // The server response is persisted as the sub-channel reading state, and subscribeOn runs
        // both the request and the persist on the io scheduler.
        return MarkReadRemoteDataStore().markMessageDelivered(subChannel, messageId)
            .flatMapCompletable { SubChannelReadingPersister().persist(it) }
            .subscribeOn(Schedulers.io())

    }
   fun markMessageRead(subChannel: String, readToSegment: Int) : Completable{
        return MarkReadRemoteDataStore().markMessageRead(subChannel, readToSegment)
            .ignoreElement().subscribeOn(Schedulers.io())
    }
    fun fetchMessageReadUsers(request: MessageReadUsersRequest): Single<MessageReadUsersQueryDto> {
        return MessageMarkerRemoteDataStore().queryMessageReadUsers(request)
    }

    @ExperimentalPagingApi
    fun getMessageReadUsers(
        messageId: String, memberships: List<MessageReadMembershipFilter>
    ): Flowable<PagingData<AmityUser>> {
        // Loads pages of 20 users without placeholders, so the list grows only as rows are loaded.
        val pagerConfig = PagingConfig(
            pageSize = 20,
            enablePlaceholders = false
        )

        // The mediator and the local paging source are built from the same messageId and
        // memberships. UserModelMapper turns each stored row into an AmityUser, and the pager is
        // converted to an RxJava 3 Flowable.
        val pagerCreator = QueryStreamPagerCreator(
            pagerConfig,
            mediator = MessageReadUsersMediator(messageId, memberships),
            queryLive = {
                MessageMarkerLocalDataStore().getMessageReadUsersPagingSource(
                    messageId,
                    memberships
                )
            },
            mapper = UserModelMapper())
        return pagerCreator.create().toRx3()
    }

    fun fetchMessageDeliveredUsers(request: MessageDeliveredUsersRequest): Single<MessageDeliveredUsersQueryDto> {
        return MessageMarkerRemoteDataStore().queryMessageDeliveredUsers(request)
    }

    @ExperimentalPagingApi
    fun getMessageDeliveredUsers(
        messageId: String, memberships: List<MessageDeliveredMembershipFilter>
    ): Flowable<PagingData<AmityUser>> {
        // Uses the same paging setup as getMessageReadUsers, with the delivered-user mediator and
        // local source.
        val pagerConfig = PagingConfig(
            pageSize = 20,
            enablePlaceholders = false
        )

        val pagerCreator = QueryStreamPagerCreator(
            pagerConfig,
            mediator = MessageDeliveredUsersMediator(messageId, memberships),
            queryLive = {
                MessageMarkerLocalDataStore().getMessageDeliveredUsersPagingSource(
                    messageId,
                    memberships
                )
            },
            mapper = UserModelMapper())
        return pagerCreator.create().toRx3()
    }


}
