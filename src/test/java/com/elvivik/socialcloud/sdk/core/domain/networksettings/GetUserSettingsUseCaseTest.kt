/*
 * Checks that user settings can be read right after login and allow display-name updates.
 */
package com.elvivik.socialcloud.sdk.core.domain.networksettings

import com.elvivik.socialcloud.sdk.TestBackend
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class GetUserSettingsUseCaseTest {

    @Before
    fun login() = TestBackend.login("users-alice")

    @Test
    fun userSettingsFetchedAtLogin() {
        // Takes the first emission, failing if none arrives within 10 seconds.
        val settings = GetUserSettingsUseCase().execute().timeout(10, TimeUnit.SECONDS).blockingFirst()
        assertTrue(settings.allowUpdateDisplayName)
    }
}
