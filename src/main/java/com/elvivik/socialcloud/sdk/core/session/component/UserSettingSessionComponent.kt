/*
 * When a signed-in session is established, three settings requests go out for chat, social and
 * user settings. Each runs on an IO thread and swallows its failures. None of their subscriptions
 * is kept, so the empty session hooks below have nothing to cancel.
 */
package com.elvivik.socialcloud.sdk.core.session.component

import com.elvivik.socialcloud.sdk.api.core.AmityCoreClient
import com.elvivik.socialcloud.sdk.core.data.settings.network.NetworkSettingsRepository
import com.elvivik.socialcloud.sdk.core.session.eventbus.SessionLifeCycleEventBus
import com.elvivik.socialcloud.sdk.core.session.eventbus.SessionStateEventBus
import com.elvivik.socialcloud.sdk.core.session.model.SessionState
import com.elvivik.socialcloud.sdk.model.core.user.AmityUserType
import com.syvavia.ekosdk.internal.data.model.EkoAccount
import io.reactivex.rxjava3.schedulers.Schedulers

internal class UserSettingSessionComponent(
    sessionLifeCycleEventBus: SessionLifeCycleEventBus,
    sessionStateEventBus: SessionStateEventBus
) : SessionComponent(sessionLifeCycleEventBus, sessionStateEventBus) {

    /**
     * Any user type other than SIGNED_IN skips all fetches, and the account argument is not read.
     * The three requests start in this order but run at the same time, so they may finish in any
     * order.
     */
    override fun establish(account: EkoAccount) {
        when (AmityCoreClient.getCurrentUserType()) {
            AmityUserType.SIGNED_IN -> {
                fetchChatSettings()
                fetchSocialSettings()
                fetchUserSettings()
            }
            else -> {}
        }
    }

    override fun destroy() {

    }

    override fun handleTokenExpire() {

    }

    override fun onSessionStateChange(sessionState: SessionState) {

    }

    private fun fetchChatSettings() {
        // A new repository is made on each call. An error completes the stream silently, and the
        // result is not used here.
        NetworkSettingsRepository().getChatSettings()
            .subscribeOn(Schedulers.io())
            .onErrorComplete()
            .subscribe()
    }

    private fun fetchSocialSettings() {
        NetworkSettingsRepository().getSocialSettings()
            .subscribeOn(Schedulers.io())
            .onErrorComplete()
            .subscribe()
    }

    private fun fetchUserSettings() {
        NetworkSettingsRepository().getUserSettings()
            .subscribeOn(Schedulers.io())
            .onErrorComplete()
            .subscribe()
    }


}
