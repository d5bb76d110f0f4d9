package com.elvivik.socialcloud.sdk.api.social.post.create.datatype

import com.elvivik.socialcloud.sdk.model.core.file.AmityFile
import com.elvivik.socialcloud.sdk.model.core.file.AmityImage
import com.elvivik.socialcloud.sdk.model.core.file.AmityVideo

/**
 * Entry point for composing a post on one target. Each method returns a builder with the target
 * already filled in; the builders' target setters are internal, so outside callers cannot set or
 * change the target except through this class.
 */
abstract class AmityPostCreationDataType(
    private val targetType: String,
    private val targetId: String
) {

    /**
     * Create a text post.
     *
     * @param text is the body message of your text post.
     * @return [AmityTextPostCreator.Builder] to build an [AmityTextPostCreator].
     * Please call `build()` and then `post()` to execute or call `composeData()` to return it as
     * [com.google.gson.JsonObject].
     */
    fun text(text: String): AmityTextPostCreator.Builder {
        // The returned builder still accepts text(), so a caller can replace this initial text
        // before build().
        return AmityTextPostCreator.Builder()
            .targetType(targetType)
            .targetId(targetId)
            .text(text)
    }

    /**
     * Create a post with images.
     *
     * @param images are the images you want to attach to post message.
     * @return [AmityImagePostCreator.Builder] to build an [AmityImagePostCreator].
     * Please call `build()` and then `post()` to execute or call `composeData()` to return it as
     * [com.google.gson.JsonObject].
     */
    fun image(vararg images: AmityImage): AmityImagePostCreator.Builder {
        // Calling with no images is allowed by the vararg and passes an empty array to the
        // builder.
        return AmityImagePostCreator.Builder()
            .targetType(targetType)
            .targetId(targetId)
            .images(*images)
    }

    /**
     * Create a post with files.
     *
     * @param files are the files you want to attach to post message.
     * @return [AmityFilePostCreator.Builder] to build an [AmityFilePostCreator].
     * Please call `build()` and then `post()` to execute or call `composeData()` to return it as
     * [com.google.gson.JsonObject].
     */
    fun file(vararg files: AmityFile): AmityFilePostCreator.Builder {
        return AmityFilePostCreator.Builder()
            .targetType(targetType)
            .targetId(targetId)
            .files(*files)
    }

    /**
     * Create a post with videos.
     *
     * @param videos are the videos you want to attach to post message.
     * @return [AmityVideoPostCreator.Builder] to build an [AmityVideoPostCreator].
     * Please call `build()` and then `post()` to execute or call `composeData()` to return it as
     * [com.google.gson.JsonObject].
     */
    fun video(vararg videos: AmityVideo): AmityVideoPostCreator.Builder {
        // The builder's videos() is internal, so this method is the only public way to give a
        // video post its videos.
        return AmityVideoPostCreator.Builder()
            .targetType(targetType)
            .targetId(targetId)
            .videos(*videos)
    }

    /**
     * Create a post with a poll, which is created in advance.
     *
     * @param pollId is the id of poll you want to attach to post message.
     * @return [AmityPollPostCreator.Builder] to build an [AmityPollPostCreator].
     * Please call `build()` and then `post()` to execute or call `composeData()` to return it as
     * [com.google.gson.JsonObject].
     */
    fun poll(pollId: String): AmityPollPostCreator.Builder {
        // Only the id is passed on, and it is not checked here; the poll must already exist when
        // post() runs.
        return AmityPollPostCreator.Builder()
            .targetType(targetType)
            .targetId(targetId)
            .pollId(pollId)
    }

    /**
     * Create a post with a live stream, which is created in advance.
     *
     * @param streamId is the id of stream you want to attach to post message.
     * @return [AmityLiveStreamPostCreator.Builder] to build an [AmityLiveStreamPostCreator].
     * Please call `build()` and then `post()` to execute or call `composeData()` to return it as
     * [com.google.gson.JsonObject].
     */
    fun liveStream(streamId: String): AmityLiveStreamPostCreator.Builder {
        // As with poll(), only the stream id is passed on, so the stream must be created first.
        return AmityLiveStreamPostCreator.Builder()
            .targetType(targetType)
            .targetId(targetId)
            .streamId(streamId)
    }
}
