package com.elvivik.socialcloud.sdk.core.session

import com.elvivik.socialcloud.sdk.core.CoreClient
import com.syvavia.ekosdk.internal.data.model.EkoAccount
import org.joda.time.DateTime

/**
 * Tells how close an account's access token is to its expiry, on the server's clock (the device
 * clock corrected by the time difference CoreClient keeps).
 */
internal object TokenVerifier {

    enum class Result {
        VALID,
        ABOUT_TO_EXPIRE,
        EXPIRED
    }

    fun checkExpiration(account: EkoAccount): Result {
        val expiresAt = account.expiresAt
        if (account.accessToken == null || expiresAt == null) {
            // No token yet: the account is being logged in (a user switch), and that login
            // fetches its token; calling it expired would stop the session it is establishing.
            return Result.VALID
        }
        val serverNow = DateTime.now().minus(CoreClient.getMillisTimeDiff())
        val aboutToExpireAt = account.aboutToExpireAt
        return when {
            !serverNow.isBefore(expiresAt) -> Result.EXPIRED
            aboutToExpireAt != null && !serverNow.isBefore(aboutToExpireAt) -> Result.ABOUT_TO_EXPIRE
            else -> Result.VALID
        }
    }
}
