package com.elvivik.socialcloud.sdk.helper.core.mention

/**
 * One entry of the "mentioned" array in a post, comment or message metadata: the mention covers
 * [length] characters of the text, starting at [index].
 */
sealed class AmityMentionMetadata(val index: Int, val length: Int) {

    class USER(val userId: String, index: Int, length: Int) : AmityMentionMetadata(index, length)

    class CHANNEL(index: Int, length: Int) : AmityMentionMetadata(index, length)
}
