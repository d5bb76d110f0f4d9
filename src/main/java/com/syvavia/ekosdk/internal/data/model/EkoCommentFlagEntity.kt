/*
 * Room row, keyed by comment id and removed with its comment, that keeps the server's flag data
 * next to a local record of whether the current user flagged the comment. isFlaggedByMe reconciles
 * the two. When the flag hints at the user and its hash differs from the last synced hash, it
 * starts a lookup through CommentRepository that writes the answer and hash back through the
 * comment flag DAO. When the remote flag is gone, it clears the local record on the io scheduler.
 */
package com.syvavia.ekosdk.internal.data.model

import androidx.room.Entity
import androidx.room.ForeignKey
import com.syvavia.ekosdk.EkoFlag
import com.syvavia.ekosdk.EkoObject
import com.syvavia.ekosdk.internal.EkoLocalFlag
import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.entity.CommentEntity
import com.elvivik.socialcloud.sdk.social.data.comment.CommentRepository
import com.google.common.base.Objects
import com.google.gson.annotations.SerializedName
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

@Entity(tableName = "comment_flag", primaryKeys = ["commentId"], foreignKeys = [
    ForeignKey(entity = CommentEntity::class, parentColumns = ["commentId"], childColumns = ["commentId"], onDelete = ForeignKey.CASCADE)]
)
data class EkoCommentFlagEntity(
        val commentId: String,
        @SerializedName("hashFlag")
        var flag: EkoFlag? = null,
        var localFlag: EkoLocalFlag? = null
) : EkoObject() {

    /**
     * The comment id doubles as this object's id.
     */
    override fun getId(): String {
        return commentId
    }

    fun isFlaggedByMe(): Boolean {
        if (flag != null) {
            // Has flag
            val likedByMe = flag!!.mightFlaggedByMe()
            if (localFlag == null) {
                // Might by me action happened but local not sync up
                localFlag = EkoLocalFlag()
            }

            // making sure `var ref` is never going to be null
            val local = localFlag!!

            // Example: flag hash "h2" with syncedUpHash "h1" starts the lookup and returns true
            // without waiting for it. Once the lookup stores "h2", later calls fall through to
            // local.isFlaggedByMe.
            if (likedByMe && !Objects.equal(flag!!.hash, local.syncedUpHash)) {
                // Need to sync up the flag information
                val flag = flag!!
                Single.just(commentId)
                        .filter { flag.expired(it) }
                        .flatMapSingle { CommentRepository().isFlaggedByMe(it) }
                        .doOnSuccess { jsonObject ->
                            local.isFlaggedByMe = jsonObject.get("result").asBoolean
                            local.syncedUpHash = flag.hash
                            this.localFlag = local
                            UserDatabase.get().commentFlagDao().update(this)
                        }
                        .subscribe({ }, { })
                return true
            }
            // Both the remote hint and the synced local answer must agree for the result to be
            // true.
            return likedByMe && local.isFlaggedByMe
        } else if (localFlag != null) {
            // remote record is gone clear local
            Completable.fromAction {
                this.localFlag = null
                UserDatabase.get().commentFlagDao().update(this)
            }.subscribeOn(Schedulers.io())
                    .subscribe()
        }
        return false
    }

    override fun equals(obj: Any?): Boolean {
        // The cast is reached only after super.equals has returned true.
        return super.equals(obj) && Objects.equal(flag, (obj as EkoCommentFlagEntity).flag) && Objects.equal(localFlag, obj.localFlag)
    }

    override fun hashCode(): Int {
        return Objects.hashCode(super.hashCode(), flag, localFlag)
    }
}
