/*
 * Default helpers for building post-creation requests, inherited by any class that implements this
 * interface.
 */
package com.syvavia.ekosdk.internal.usecase.post

import com.elvivik.socialcloud.sdk.core.mention.AmityMentionType
import com.elvivik.socialcloud.sdk.model.core.file.AmityFileInfo
import com.elvivik.socialcloud.sdk.model.core.mention.AmityMentioneeTarget
import com.elvivik.socialcloud.sdk.model.social.post.AmityPostAttachment
import com.google.common.collect.FluentIterable

interface PostCreateUseCase {

    fun mapMentionees(userIds: List<String>?): List<AmityMentioneeTarget>? {
        // A null or empty list gives null; otherwise every id goes into one USER target, so ["a",
        // "b"] becomes a single-element list.
        return userIds?.takeIf { it.isNotEmpty() }?.let {
            return@let listOf(
                AmityMentioneeTarget(
                    AmityMentionType.USER.apiKey,
                    userIds
                )
            )
        }
    }

    fun mapAttachments(
        files: List<AmityFileInfo>,
        dataType: String = "file",
        fileId: String? = null,
        displayMode: String? = null,
        isMuted: Boolean? = null,
    ): List<AmityPostAttachment> {
        return FluentIterable.from(files)
            .transform { file ->
                AmityPostAttachment(
                    fileId ?: file!!.fileId,
                    file?.rawFile?.fileType?.apiKey ?: dataType,
                    displayMode,
                    isMuted
                )
            }.toList()
    }

}
