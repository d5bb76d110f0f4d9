/*
 * Reads and writes read-receipt rows directly through UserDatabase. The legacy methods use the
 * sub-channel read-receipt DAO, keyed by sub-channel id, and the others use the channel
 * read-receipt DAO, keyed by channel id. The class keeps no fields, so each call fetches the
 * database again with UserDatabase.get(). Only the two save methods are deferred: they return a
 * Completable that writes when subscribed, while every other method calls its DAO at once on the
 * caller's thread.
 */
package com.elvivik.socialcloud.sdk.chat.data.marker.readreceipt

import com.syvavia.ekosdk.internal.ChannelReadReceiptEntity
import com.syvavia.ekosdk.internal.SubChannelReadReceiptEntity
import com.syvavia.ekosdk.internal.data.UserDatabase
import io.reactivex.rxjava3.core.Completable

internal class ReadReceiptLocalDataStore {

    fun getLegacyReadReceipt(subChannelId: String) = UserDatabase.get().subChannelReadReceiptDao().getByIdNow(subChannelId)

    /**
     * Nothing is written until the returned Completable is subscribed; fromAction then runs the
     * DAO save, and any exception it throws ends the Completable with an error.
     */
    fun saveLegacyReadReceipts(readReceipts: List<SubChannelReadReceiptEntity>) = Completable.fromAction {
        UserDatabase.get().subChannelReadReceiptDao().save(readReceipts)
    }

    fun updateLegacyLatestSegment(subChannelId: String, segment: Int) {
        return UserDatabase.get().subChannelReadReceiptDao().updateLatestSegment(subChannelId, segment)
    }

    fun updateLegacyLatestSyncSegment(subChannelId: String, segment: Int) {
        return UserDatabase.get().subChannelReadReceiptDao().updateLatestSyncSegment(subChannelId, segment)
    }

    fun deleteLegacyReadReceipt(subChannelId: String) {
        UserDatabase.get().subChannelReadReceiptDao().deleteBySubChannelId(subChannelId)
    }

    fun getUnsyncLegacyReadReceipt() = UserDatabase.get().subChannelReadReceiptDao().getUnsyncReadReceipts()

    fun getReadReceipt(channelId: String) = UserDatabase.get().channelReadReceiptDao().getByIdNow(channelId)

    /**
     * Deferred in the same way as saveLegacyReadReceipts, but it writes to the channel
     * read-receipt DAO.
     */
    fun saveReadReceipts(readReceipts: List<ChannelReadReceiptEntity>) = Completable.fromAction {
        UserDatabase.get().channelReadReceiptDao().save(readReceipts)
    }

    fun updateLatestSegment(channelId: String, segment: Int) {
        return UserDatabase.get().channelReadReceiptDao().updateLatestSegment(channelId, segment)
    }

    fun updateLatestSyncSegment(channelId: String, segment: Int) {
        return UserDatabase.get().channelReadReceiptDao().updateLatestSyncSegment(channelId, segment)
    }

    fun deleteReadReceipt(channelId: String) {
        UserDatabase.get().channelReadReceiptDao().deleteByChannelId(channelId)
    }

    fun getUnsyncReadReceipt() = UserDatabase.get().channelReadReceiptDao().getUnsyncReadReceipts()
}
