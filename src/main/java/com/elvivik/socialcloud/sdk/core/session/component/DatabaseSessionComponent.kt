/*
 * Keeps the local user database in step with the session. When a session is established, it
 * deletes locally inactive channels and marks active ones as not being read. When the session is
 * destroyed or its token expires, it clears the database. Each job runs as a fire-and-forget
 * Completable on the io scheduler, so the event-bus thread that calls these hooks is not blocked,
 * and the resulting disposable is not kept.
 */
package com.elvivik.socialcloud.sdk.core.session.component

import com.elvivik.socialcloud.sdk.core.domain.session.ClearDatabaseUseCase
import com.elvivik.socialcloud.sdk.core.session.eventbus.SessionLifeCycleEventBus
import com.elvivik.socialcloud.sdk.core.session.eventbus.SessionStateEventBus
import com.elvivik.socialcloud.sdk.core.session.model.SessionState
import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.data.model.EkoAccount
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers

internal class DatabaseSessionComponent(
    sessionLifeCycleEventBus: SessionLifeCycleEventBus,
    sessionStateEventBus: SessionStateEventBus
) : SessionComponent(sessionLifeCycleEventBus, sessionStateEventBus) {

    override fun onSessionStateChange(sessionState: SessionState) {
        // Nothing to do
    }

    override fun establish(account: EkoAccount) {
        Completable.fromAction {
            val dao = UserDatabase.get().channelDao()
            dao.deleteAllLocallyInactiveChannelsAndUpdateAllActiveChannelsToNotReading()
        }.subscribeOn(Schedulers.io())
            .subscribe()
    }

    override fun destroy() {
        ClearDatabaseUseCase().execute()
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    override fun handleTokenExpire() {
        // Token expiry runs the same clear as destroy, so both ways of ending a session leave the
        // database in the same state.
        ClearDatabaseUseCase().execute()
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

}
