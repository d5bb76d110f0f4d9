/*
 * Holds one poll answer as a parcelable value whose fields can be read from outside but, except
 * for the image, set only inside the class. Equality and hashing use the same six fields and leave
 * out the image. The nested sealed Data types give each answer kind its API key.
 */
package com.elvivik.socialcloud.sdk.model.social.poll

import android.os.Parcelable
import com.elvivik.socialcloud.sdk.model.core.file.AmityImage
import com.google.common.base.Objects
import kotlinx.parcelize.Parcelize
import org.amity.types.ObjectId

@Parcelize
class AmityPollAnswer : Parcelable {
    /**
     * Each new instance gets a freshly generated ObjectId hex string, so two default answers get
     * different ids.
     */
    val id: String = ObjectId.get().toHexString()
    val data: String = ""
    val dataType: String = Data.UNKNOWN.apiKey
    var voteCount: Int = 0
        private set
    var isVotedByUser: Boolean = false
        private set
    var fileId: String? = null
        private set
    var image: AmityImage? = null
        internal set

    override fun equals(other: Any?): Boolean {
        return if(other == null) false
        else if (other === this) true else if (other is AmityPollAnswer) {
            // The image is left out, so two answers that differ only in image compare equal.
            Objects.equal(id, other.id)
                    && Objects.equal(data, other.data)
                    && Objects.equal(dataType, other.dataType)
                    && Objects.equal(fileId, other.fileId)
                    && Objects.equal(voteCount, other.voteCount)
                    && Objects.equal(isVotedByUser, other.isVotedByUser)
        } else false
    }
    override fun hashCode(): Int {
        return Objects.hashCode(id, data, dataType, fileId, voteCount, isVotedByUser)
    }

    sealed class Data(val apiKey: String) : Parcelable {
        @Parcelize
        object UNKNOWN : Data("unknown")

        @Parcelize
        data class TEXT(val data: String) : Data("text")

        @Parcelize
        data class IMAGE(val data: String, val fileId: String) : Data("image")

    }
}
