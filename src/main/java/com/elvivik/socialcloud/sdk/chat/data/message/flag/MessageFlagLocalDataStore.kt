package com.elvivik.socialcloud.sdk.chat.data.message.flag

import com.syvavia.ekosdk.internal.EkoLocalFlag
import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.data.model.EkoMessageFlag
import io.reactivex.rxjava3.core.Completable

internal class MessageFlagLocalDataStore {

    /**
     * An empty flag row for a message created on this device.
     */
    fun createFlag(messageId: String): Completable {
        return Completable.fromAction {
            val messageFlag = EkoMessageFlag()
            messageFlag.messageId = messageId
            UserDatabase.get().messageFlagDao().insert(messageFlag)
        }
    }

    /**
     * The server's flags replace the stored ones, while each message keeps its stored local flag
     * answer; that answer goes stale by itself once the server's flag changes.
     */
    fun saveFlags(messageFlags: List<EkoMessageFlag>): Completable {
        return Completable.fromAction {
            val dao = UserDatabase.get().messageFlagDao()
            messageFlags.forEach { messageFlag ->
                messageFlag.localFlag = dao.getByIdNow(messageFlag.messageId)?.localFlag
            }
            dao.insert(messageFlags)
        }
    }

    fun getFlag(messageId: String): EkoMessageFlag? {
        return UserDatabase.get().messageFlagDao().getByIdNow(messageId)
    }

    fun updateLocalFlag(messageId: String, localFlag: EkoLocalFlag): Completable {
        return Completable.fromAction {
            val dao = UserDatabase.get().messageFlagDao()
            dao.getByIdNow(messageId)?.let { messageFlag ->
                messageFlag.localFlag = localFlag
                dao.update(messageFlag)
            }
        }
    }
}
