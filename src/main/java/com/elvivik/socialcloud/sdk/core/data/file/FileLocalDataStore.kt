/*
 * Reads and writes file entities through the user database's file DAO. Writes are deferred in
 * Completables that run only when subscribed. getFile reads synchronously on the caller's thread,
 * while getRawFile returns the DAO's Single.
 */
package com.elvivik.socialcloud.sdk.core.data.file

import com.syvavia.ekosdk.internal.EkoFileEntity
import com.syvavia.ekosdk.internal.data.UserDatabase
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

class FileLocalDataStore {

    fun saveFiles(files: List<EkoFileEntity>): Completable {
        // No scheduler is set here, so the save runs on the subscribing thread unless the caller
        // adds one.
        return Completable.fromAction {
            UserDatabase
                .get()
                .fileDao()
                .save(files)
        }
    }

    /**
     * Records a file known only by its id, type and local path, and runs the insert on the IO
     * scheduler.
     */
    fun createLocalFile(fileId: String, fileType: String, filePath: String): Completable {
        return Completable.fromCallable {
            val dao = UserDatabase.get().fileDao()
            val file = EkoFileEntity().apply {
                this.fileId = fileId
                type = fileType
                this.filePath = filePath
            }
            dao.insert(file)
        }.subscribeOn(Schedulers.io())
    }

    fun getFile(fileId: String): EkoFileEntity? {
        return UserDatabase.get()
            .fileDao()
            .getByIdNow(fileId)
    }

    fun getRawFile(fileId: String): Single<List<EkoFileEntity>> {
        return UserDatabase.get()
            .fileDao()
            .getById(fileId)
    }
}
