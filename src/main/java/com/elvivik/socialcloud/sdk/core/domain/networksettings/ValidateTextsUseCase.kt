/*
 * Sends a list of texts to a new network settings repository for validation and returns its
 * Completable unchanged.
 */
package com.elvivik.socialcloud.sdk.core.domain.networksettings

import com.elvivik.socialcloud.sdk.core.data.settings.network.NetworkSettingsRepository
import io.reactivex.rxjava3.core.Completable

class ValidateTextsUseCase {
    fun execute(texts: List<String>): Completable {
        return NetworkSettingsRepository().validateTexts(texts)
    }
}
