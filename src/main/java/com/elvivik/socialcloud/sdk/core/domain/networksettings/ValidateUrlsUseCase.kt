/*
 * Sends a list of URLs to a new network settings repository for validation and returns its
 * Completable unchanged.
 */
package com.elvivik.socialcloud.sdk.core.domain.networksettings

import com.elvivik.socialcloud.sdk.core.data.settings.network.NetworkSettingsRepository
import io.reactivex.rxjava3.core.Completable

class ValidateUrlsUseCase {
    fun execute(urls: List<String>): Completable {
        return NetworkSettingsRepository().validateUrls(urls)
    }
}
