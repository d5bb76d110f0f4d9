package com.elvivik.socialcloud.sdk.core.domain.session

import com.elvivik.socialcloud.sdk.core.data.session.SessionRepository
import com.syvavia.ekosdk.internal.data.model.EkoAccount
import io.reactivex.rxjava3.core.Single

/**
 * Emits the account of the current session; fails with EntityNotFoundException when there is none.
 */
internal class GetCurrentAccountUseCase {

    fun execute(): Single<EkoAccount> {
        return SessionRepository().getCurrentAccount()
    }
}
