package com.elvivik.socialcloud.sdk.core.domain.session

import com.syvavia.ekosdk.internal.data.UserDatabase
import io.reactivex.rxjava3.core.Completable

/**
 * Empties the user's local database (every cached object of the session). The account, API key
 * and endpoints kept in EkoDatabase are left alone.
 */
internal class ClearDatabaseUseCase {

    fun execute(): Completable {
        return Completable.fromAction {
            UserDatabase.get().clearAllTables()
        }
    }
}
