/*
 * Reads and writes the stored API key and account records through EkoDatabase DAOs for the session
 * layer. The lookups that return plain values run their DAO work on the RxJava io scheduler. They
 * block the calling thread until that work finishes, and the lambda writes its result into a
 * captured local variable. When no current account exists, these lookups fall back to defaults: an
 * empty id, or SIGNED_IN.
 */
package com.elvivik.socialcloud.sdk.core.data.session

import com.elvivik.socialcloud.sdk.core.CoreClient
import com.elvivik.socialcloud.sdk.core.LogoutProcessState
import com.elvivik.socialcloud.sdk.model.core.user.AmityUserType
import com.elvivik.socialcloud.sdk.model.core.user.isVisitor
import com.syvavia.ekosdk.internal.data.EkoDatabase
import com.syvavia.ekosdk.internal.data.model.EkoAccount
import com.syvavia.ekosdk.internal.data.model.EkoApiKey

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

internal class SessionLocalDataStore {
    fun getApiKey(): Single<EkoApiKey> {
        return EkoDatabase.get().apiKeyDao().currentApiKeySingle
    }

    fun activateAccount(userId: String): EkoAccount {
        val accountDao = EkoDatabase.get().accountDao()
        return accountDao.activateAccount(userId)
    }

    fun activateVisitorAccount(): EkoAccount {
        return EkoDatabase.get().accountDao().activateVisitor()
    }

    fun updateAccount(account: EkoAccount): Completable {
        return Completable.fromAction {
            EkoDatabase.get().accountDao().update(account)
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Runs on the caller's thread. The logout process state is reset to IDLE only after the DAO
     * logout returns, and the reset is skipped if the logout throws.
     */
    fun logoutAccount(userId: String) {
        EkoDatabase.get().accountDao().logoutAccount(userId)
        CoreClient.setLogoutProcessState(LogoutProcessState.IDLE)
    }

    fun getActiveUserId(): String {
        // Stays empty when there is no current account, when its userId is null, or when the
        // account is a visitor, so a visitor never yields an id.
        var userId = ""
        Completable.fromCallable {
            val user = EkoDatabase.get().accountDao().currentAccountNow ?: return@fromCallable Unit
            userId = user.userId ?: return@fromCallable Unit
            if (user.isVisitor) {
                userId = ""
            }
        }.subscribeOn(Schedulers.io()).blockingAwait()

        return userId
    }

    fun getActiveUserType(): AmityUserType {
        var userType = AmityUserType.SIGNED_IN
        Completable.fromCallable {
            val user = EkoDatabase.get().accountDao().currentAccountNow ?: return@fromCallable Unit

            // A null userType returns early and keeps the SIGNED_IN default.
            userType = AmityUserType.fromString(user.userType ?: return@fromCallable Unit)
        }.subscribeOn(Schedulers.io()).blockingAwait()
        return userType
    }

    fun getVisitorDeviceId(): String {
        var deviceId = ""
        Completable.fromCallable {
            deviceId = activateVisitorAccount().deviceId
        }.subscribeOn(Schedulers.io()).blockingAwait()
        return deviceId
    }

    fun getCurrentAccount(): EkoAccount? {
        return EkoDatabase.get().accountDao().currentAccountNow
    }
}
