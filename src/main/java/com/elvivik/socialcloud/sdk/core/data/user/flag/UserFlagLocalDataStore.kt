package com.elvivik.socialcloud.sdk.core.data.user.flag

import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.data.model.EkoUserFlag
import io.reactivex.rxjava3.core.Completable

class UserFlagLocalDataStore {

    /**
     * Deferred until subscription. The server flag of each row is replaced, while the local flag
     * stored on disk is carried over, so what the user last learned about their own flag
     * survives. All rows are written in one transaction.
     */
    fun saveFlags(flags: List<EkoUserFlag>): Completable {
        return Completable.fromAction {
            val database = UserDatabase.get()
            database.runInTransaction {
                val dao = database.userFlagDao()
                flags.forEach { flag ->
                    val diskObject = dao.getByIdNow(flag.userId)
                    if (diskObject != null) {
                        flag.localFlag = diskObject.localFlag
                        dao.update(flag)
                    } else {
                        dao.insert(flag)
                    }
                }
            }
        }
    }

    /**
     * Reads on the calling thread; null when no flag row is stored for the user.
     */
    fun getFlagNow(userId: String): EkoUserFlag? {
        return UserDatabase.get().userFlagDao().getByIdNow(userId)
    }

    fun updateFlag(flag: EkoUserFlag): Completable {
        return Completable.fromAction {
            UserDatabase.get().userFlagDao().update(flag)
        }
    }
}
