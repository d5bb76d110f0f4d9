package com.elvivik.socialcloud.sdk.social.domain.post.poll

import com.elvivik.socialcloud.sdk.core.domain.ComposerUseCase
import com.elvivik.socialcloud.sdk.core.domain.file.ImageGetUseCase
import com.elvivik.socialcloud.sdk.model.social.poll.AmityPoll

/**
 * Attaches the image of each image answer, changing the given poll in place.
 */
class PollComposerUseCase : ComposerUseCase() {

    fun execute(poll: AmityPoll): AmityPoll {
        poll.answers.forEach { answer ->
            val fileId = answer.fileId
            if (answer.dataType == IMAGE_DATA_TYPE && fileId != null) {
                answer.image = ImageGetUseCase().execute(fileId)
            }
        }
        return poll
    }
}

/**
 * The dataType of an image answer, the api key of AmityPollAnswer.Data.IMAGE.
 */
private const val IMAGE_DATA_TYPE = "image"
