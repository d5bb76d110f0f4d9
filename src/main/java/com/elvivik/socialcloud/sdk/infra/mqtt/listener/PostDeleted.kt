/*
 * Handles post deletion. It persists the payload, then removes from local storage each post in it
 * that was authored by someone other than the active user.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

import com.elvivik.socialcloud.sdk.core.data.session.SessionLocalDataStore
import com.elvivik.socialcloud.sdk.social.data.post.PostEventPersister
import com.elvivik.socialcloud.sdk.social.data.post.PostLocalDataStore
import com.syvavia.ekosdk.internal.api.dto.EkoPostQueryDto
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers

class PostDeleted : PostEventListener() {

    override val eventName: String get() {
        return "post.deleted"
    }

    override fun processEvent(dto: EkoPostQueryDto) {
        val activeUser = SessionLocalDataStore().getActiveUserId();
        // Deletes start only after persisting completes, and an error from one delete is swallowed
        // so the others still run. Example: with post A by the active user and post B by another
        // user, only B is hard-deleted.
        PostEventPersister().persist(dto).subscribeOn(Schedulers.io()).andThen(
            Flowable.fromIterable(dto.posts.filter { it.postedUserId != activeUser})
                .flatMapCompletable { post ->
                    PostLocalDataStore().hardDelete(post.postId).onErrorComplete()
                }
        ).subscribeOn(Schedulers.io()).subscribe()
    }
}
