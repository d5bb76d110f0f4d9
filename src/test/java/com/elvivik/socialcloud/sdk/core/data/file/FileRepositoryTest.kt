/*
 * Tests the core file repository against the test backend: uploads of each file kind, reads
 * through the local get use cases, alt-text updates, deletion and a refused delete. An upload flow
 * goes through results, which collects its emissions while idling the main looper until the flow
 * ends. It then goes through uploaded, which requires progress before a final completion and
 * checks that the server stored exactly the uploaded bytes. Local reads that may not run on the
 * main thread go through io.
 */
package com.elvivik.socialcloud.sdk.core.data.file

import com.elvivik.socialcloud.sdk.TestBackend.errorOf
import android.net.Uri
import android.os.Looper
import com.elvivik.socialcloud.sdk.TestBackend
import com.elvivik.socialcloud.sdk.api.core.AmityCoreClient
import com.elvivik.socialcloud.sdk.core.domain.file.AudioGetUseCase
import com.elvivik.socialcloud.sdk.core.domain.file.FileGetUseCase
import com.elvivik.socialcloud.sdk.core.domain.file.ImageGetNowUseCase
import com.elvivik.socialcloud.sdk.core.domain.file.ImageGetUseCase
import com.elvivik.socialcloud.sdk.core.domain.file.VideoGetUseCase
import com.elvivik.socialcloud.sdk.model.core.content.AmityContentFeedType
import com.elvivik.socialcloud.sdk.model.core.error.AmityError
import com.elvivik.socialcloud.sdk.model.core.file.AmityFileInfo
import com.elvivik.socialcloud.sdk.model.core.file.upload.AmityUploadResult
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.now
import stubs.server.obj
import java.io.File
import java.nio.file.Files
import java.util.Base64
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class FileRepositoryTest {

    /**
     * A getter, so each use reads whatever server TestBackend holds at that moment.
     */
    private val server get() = TestBackend.server

    @Before
    fun login() = TestBackend.login("core-alice")

    /** Local reads that must not run on the main thread. */
    private fun <T : Any> io(read: () -> T?): T? = Maybe.fromCallable(read).subscribeOn(Schedulers.io()).blockingGet()

    /**
     * A new temp directory per call keeps files with the same name apart.
     */
    private fun fileUri(name: String, bytes: ByteArray): Uri =
        Uri.fromFile(File(Files.createTempDirectory("core").toFile(), name).apply { writeBytes(bytes) })

    /** The upload's results once it ended; some services hand results to the main thread, so it is run meanwhile. */
    private fun <T : AmityFileInfo> Flowable<out AmityUploadResult<T>>.results(): List<AmityUploadResult<T>> {
        // A TestSubscriber that records every emission of the upload.
        val results = test()
        // A 20-second ceiling on the whole upload, checked after each idle pass.
        val deadline = System.currentTimeMillis() + 20_000
        // await returns true once the flow has ended by completion or error; until then the main
        // looper is idled so that results posted there are delivered.
        while (!results.await(20, TimeUnit.MILLISECONDS)) {
            shadowOf(Looper.getMainLooper()).idle()
            // Once the deadline passes, check throws IllegalStateException with this message.
            check(System.currentTimeMillis() < deadline) { "the upload did not end" }
        }
        return results.values()
    }

    private fun <T : AmityFileInfo> Flowable<out AmityUploadResult<T>>.uploaded(bytes: ByteArray): T {
        val results = results()
        // Every emission except the last must be PROGRESS; an empty list passes this line and then
        // fails at last() with NoSuchElementException.
        assertTrue(results.dropLast(1).all { it is AmityUploadResult.PROGRESS })
        // A last result that is not COMPLETE fails the test, with the full list in the message.
        val file = (results.last() as? AmityUploadResult.COMPLETE)?.file ?: throw AssertionError("upload failed: $results")
        // The server keeps the upload as base64 under the file id, and decoding it must give back
        // the original bytes.
        val stored = server.store.get("fileData", file.fileId)!!.get("base64").asString
        assertArrayEquals(bytes, Base64.getDecoder().decode(stored))
        return file
    }

    @Test
    fun uploadsEveryKindOfFile() {
        // Byte values are the index modulo 251, for example index 251 gives 0 and index 300 gives
        // 49.
        val bytes = ByteArray(20_000) { (it % 251).toByte() }
        val repository = AmityCoreClient.newFileRepository()
        val image = repository.uploadImage(fileUri("core.png", bytes)).uploaded(bytes)
        // ImageGetUseCase runs on the test thread directly, unlike the io-wrapped reads below.
        assertEquals("core.png", ImageGetUseCase().execute(image.fileId)?.fileName)
        // The reported size equals the byte count, 20,000.
        assertEquals(bytes.size.toLong(), image.fileSize)
        val file = repository.uploadFile(fileUri("core.pdf", bytes)).uploaded(bytes)
        // The extension comes from the name of the uploaded file, core.pdf.
        assertEquals("pdf", io { FileGetUseCase().execute(file.fileId) }?.fileExtension)
        val audio = repository.uploadAudio(fileUri("core.m4a", bytes)).uploaded(bytes)
        assertNotNull(io { AudioGetUseCase().execute(audio.fileId) })
        val video = repository.uploadVideo(fileUri("core.mp4", bytes), AmityContentFeedType.POST).uploaded(bytes)
        assertNotNull(io { VideoGetUseCase().execute(video.fileId) })
        // Reading the image's id through the video use case gives null, so each lookup is specific
        // to its kind.
        assertNull(io { VideoGetUseCase().execute(image.fileId) })
        val clip = repository.uploadClip(fileUri("core-clip.mp4", bytes)).uploaded(bytes)
        assertEquals("uploaded", clip.status)

        // A path inside a fresh directory that is never written, so the file does not exist.
        val missing = Uri.fromFile(File(Files.createTempDirectory("core").toFile(), "gone.png"))
        // A missing source ends the flow with ERROR as its last result rather than with an
        // exception.
        assertTrue(repository.uploadImage(missing).results().last() is AmityUploadResult.ERROR)
    }

    @Test
    fun filesAreFetchedUpdatedAndDeleted() {
        // Seeded only on the server, so no local copy exists yet.
        server.store.put("files", "core-file-1", obj(
            "fileId" to "core-file-1", "fileUrl" to "${server.httpUrl}files/core-file-1", "type" to "image", "accessType" to "public",
            "attributes" to obj("name" to "remote.jpg", "size" to 10, "mimeType" to "image/jpeg"), "userId" to "core-alice",
            "createdAt" to now(), "updatedAt" to now()
        ))
        val files = AmityCoreClient.newFileRepository()
        // Gives null here because getFile has not yet fetched the record.
        assertNull(io { ImageGetNowUseCase().execute("core-file-1") })
        assertEquals("remote.jpg", files.getFile("core-file-1").timeout(10, TimeUnit.SECONDS).blockingGet().fileName)
        // Once getFile has run, the record can be read through ImageGetNowUseCase.
        assertEquals("remote.jpg", io { ImageGetNowUseCase().execute("core-file-1") }?.fileName)

        // The new alt text must reach both the server record and the local copy.
        files.updateAltText("core-file-1", "a red kite").timeout(10, TimeUnit.SECONDS).blockingAwait()
        assertEquals("a red kite", server.store.get("files", "core-file-1")!!.get("altText").asString)
        assertEquals("a red kite", io { ImageGetNowUseCase().execute("core-file-1") }?.altText)

        // Deletion removes the server record and the local copy, and a later getFile fails with
        // ITEM_NOT_FOUND.
        files.deleteFile("core-file-1").timeout(10, TimeUnit.SECONDS).blockingAwait()
        assertNull(server.store.get("files", "core-file-1"))
        assertNull(io { ImageGetNowUseCase().execute("core-file-1") })
        assertEquals(AmityError.ITEM_NOT_FOUND, errorOf {
            files.getFile("core-file-1").timeout(10, TimeUnit.SECONDS).blockingGet()
        })

        // This file belongs to another user, so the logged-in user's delete is refused with
        // PERMISSION_DENIED.
        server.store.put("files", "core-file-2", obj("fileId" to "core-file-2", "type" to "file", "userId" to "core-bob"))
        assertEquals(AmityError.PERMISSION_DENIED, errorOf { files.deleteFile("core-file-2").timeout(10, TimeUnit.SECONDS).blockingAwait() })
    }
}
