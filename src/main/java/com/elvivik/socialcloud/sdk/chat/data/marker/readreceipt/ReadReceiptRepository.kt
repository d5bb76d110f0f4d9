/*
 * Offers the same read-receipt operations as ReadReceiptLocalDataStore by passing each call, with
 * its arguments unchanged, to a new instance of that store. The store holds no fields, so creating
 * a fresh one for each call shares nothing between calls except the database that
 * UserDatabase.get() returns.
 */
package com.elvivik.socialcloud.sdk.chat.data.marker.readreceipt

import com.syvavia.ekosdk.internal.ChannelReadReceiptEntity
import com.syvavia.ekosdk.internal.SubChannelReadReceiptEntity

internal class ReadReceiptRepository {

    fun getLegacyReadReceipt(subChannelId: String) = ReadReceiptLocalDataStore().getLegacyReadReceipt(subChannelId)

    /**
     * Returns the store's deferred Completable as is, so the caller must subscribe before the
     * sub-channel receipts are saved.
     */
    fun saveLegacyReadReceipts(readReceipts: List<SubChannelReadReceiptEntity>) = ReadReceiptLocalDataStore().saveLegacyReadReceipts(readReceipts)

    fun updateLegacyLatestSegment(subChannelId: String, segment: Int) {
        return ReadReceiptLocalDataStore().updateLegacyLatestSegment(subChannelId, segment)
    }

    fun updateLegacyLatestSyncSegment(subChannelId: String, segment: Int) {
        return ReadReceiptLocalDataStore().updateLegacyLatestSyncSegment(subChannelId, segment)
    }

    fun deleteLegacyReadReceipt(subChannelId: String) {
        ReadReceiptLocalDataStore().deleteLegacyReadReceipt(subChannelId)
    }

    fun getUnsyncLegacyReadReceipt() = ReadReceiptLocalDataStore().getUnsyncLegacyReadReceipt()

    fun getReadReceipt(channelId: String) = ReadReceiptLocalDataStore().getReadReceipt(channelId)

    fun saveReadReceipts(readReceipts: List<ChannelReadReceiptEntity>) = ReadReceiptLocalDataStore().saveReadReceipts(readReceipts)

    fun updateLatestSegment(channelId: String, segment: Int) {
        return ReadReceiptLocalDataStore().updateLatestSegment(channelId, segment)
    }

    fun updateLatestSyncSegment(channelId: String, segment: Int) {
        return ReadReceiptLocalDataStore().updateLatestSyncSegment(channelId, segment)
    }

    fun deleteReadReceipt(channelId: String) {
        ReadReceiptLocalDataStore().deleteReadReceipt(channelId)
    }

    /**
     * Reads from the channel read-receipt DAO, not the sub-channel one that
     * getUnsyncLegacyReadReceipt uses.
     */
    fun getUnsyncReadReceipt() = ReadReceiptLocalDataStore().getUnsyncReadReceipt()
}
