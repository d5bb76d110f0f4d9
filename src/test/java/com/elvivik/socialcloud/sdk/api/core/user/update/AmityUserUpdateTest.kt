/*
 * Updates the logged-in user's profile with AmityUserUpdate.Builder. The avatar is an image
 * uploaded first through the file repository. The test checks the user that apply returns and a
 * fresh read from the user repository. A second test shows that an update built for another user's
 * id fails with FORBIDDEN_ERROR.
 */
package com.elvivik.socialcloud.sdk.api.core.user.update

import com.elvivik.socialcloud.sdk.TestBackend
import com.elvivik.socialcloud.sdk.api.core.AmityCoreClient
import com.elvivik.socialcloud.sdk.model.core.error.AmityError
import android.net.Uri
import com.elvivik.socialcloud.sdk.model.core.file.AmityImage
import com.elvivik.socialcloud.sdk.model.core.file.upload.AmityUploadResult
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.nio.file.Files
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AmityUserUpdateTest {

    @Before
    fun login() = TestBackend.login("users-alice")

    /** An image uploaded as a host app does, the main looper run while the upload goes on. */
    private fun uploadImage(): AmityImage {
        // Writes a 500-byte file into a new temp directory; toByte keeps the low eight bits, so
        // the bytes count up and wrap, with index 300 giving 44.
        val uri = Uri.fromFile(File(Files.createTempDirectory("users").toFile(), "avatar.png").apply { writeBytes(ByteArray(500) { it.toByte() }) })
        val results = AmityCoreClient.newFileRepository().uploadImage(uri).test()
        // await(20 ms) returns true only once the upload stream has ended, and that is the
        // condition given to runMainLooperUntil.
        TestBackend.runMainLooperUntil { results.await(20, TimeUnit.MILLISECONDS) }
        // The last emitted value must be COMPLETE; the cast throws ClassCastException if the
        // upload ends in any other result.
        return (results.values().last() as AmityUploadResult.COMPLETE<AmityImage>).file
    }

    @Test
    fun updateCurrentUser() {
        val metadata = JsonObject().apply { addProperty("team", "blue") }
        val avatar = uploadImage()
        // The final apply() takes no block, so it is the update's own method returning a Single,
        // not Kotlin's scope function apply.
        val updated = AmityUserUpdate.Builder(AmityCoreClient.getUserId())
            .displayName("Alice Updated").description("about alice").metadata(metadata).avatarCustomUrl("https://example.com/a.png")
            .avatar(avatar).build().apply().blockingGet()
        assertEquals(avatar.getFileId(), updated.getAvatar()?.getFileId())
        assertEquals("Alice Updated", updated.getDisplayName())
        assertEquals("about alice", updated.getDescription())
        assertEquals("https://example.com/a.png", updated.getAvatarCustomUrl())
        assertEquals("blue", updated.getMetadata()?.get("team")?.asString)
        // Reading back through the user repository shows that the new display name reached the
        // stored user, not just the value apply returned.
        val stored = AmityCoreClient.newUserRepository().getUser(AmityCoreClient.getUserId()).timeout(10, TimeUnit.SECONDS).blockingFirst()
        assertEquals("Alice Updated", stored.getDisplayName())
    }

    @Test
    fun anotherUserCannotBeUpdated() {
        // users-someone-else is not the logged-in users-alice, and the error must map to
        // FORBIDDEN_ERROR.
        AmityUserUpdate.Builder("users-someone-else").description("not mine").build().apply()
            .test().awaitDone(10, TimeUnit.SECONDS)
            .assertError { AmityError.from(it) == AmityError.FORBIDDEN_ERROR }
    }
}
