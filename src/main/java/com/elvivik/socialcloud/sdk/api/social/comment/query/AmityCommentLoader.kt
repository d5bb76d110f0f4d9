/*
 * Keeps a growing list of comment ids and a paging token, and turns them into a live list of
 * comments. load() fetches the first page when there is no token yet, later pages with the stored
 * token, and does nothing once the token is empty. Each page that succeeds appends its ids and
 * pushes the whole list into idPublisher. getResult() runs a query for every list pushed there,
 * then replaces ids with the ids of the comments it returned.
 */
package com.elvivik.socialcloud.sdk.api.social.comment.query

import com.elvivik.socialcloud.sdk.model.social.comment.AmityComment
import com.syvavia.ekosdk.internal.usecase.comment.CommentManualFirstPageLoadUseCase
import com.syvavia.ekosdk.internal.usecase.comment.CommentManualLoadWithTokenUsecase
import com.syvavia.ekosdk.internal.usecase.comment.CommentManualQueryUseCase
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject

class AmityCommentLoader(private val referenceId: String,
                         private val referenceType: String,
                         private val isFilterByParentId: Boolean,
                         private val parentId: String?,
                         private val isDeleted: Boolean?,
                         private val sortOption: AmityCommentSortOption) {
    private var ids = mutableListOf<String>()
    private val idPublisher: BehaviorSubject<List<String>> = BehaviorSubject.create()
    private var token: String? = null
    private var isLoading = false

    fun hasMore(): Boolean {
        // A null token means no page has loaded yet, so this returns true. An empty token returns
        // false.
        return token?.isNotEmpty() ?: true
    }

    fun getResult(): Flowable<List<AmityComment>> {
        return idPublisher
                .toFlowable(BackpressureStrategy.BUFFER)
                .switchMap {
                    // switchMap drops the query for an older id list as soon as a newer list
                    // arrives.
                    CommentManualQueryUseCase()
                            .execute(referenceType, referenceId, isFilterByParentId, parentId, isDeleted, sortOption, ids, hasMore())
                }
                .map { result ->
                    ids = result.map { it.getCommentId() }.toMutableList()
                    // The result passes through unchanged, but ids now holds its comment ids, so
                    // the next page appends after them.
                    return@map result
                }
                .doOnSubscribe {
                    // Pushes the current ids when a subscriber arrives, so a query runs even
                    // before any load().
                    idPublisher.onNext(ids)
                }
    }

    fun load(): Completable {
        return makeRequest()
    }
    private fun makeRequest(): Completable {
        return if (isLoading) {
            // A load() called while another request is running gets a Completable that never
            // finishes, and isLoading is left untouched.
            Completable.never()
        } else {
            isLoading = true
            when {
                token == null -> {
                    CommentManualFirstPageLoadUseCase()
                            .execute(referenceId, referenceType, isFilterByParentId, parentId, isDeleted, sortOption, getPageSize())
                            .subscribeOn(Schedulers.io())
                            .doOnSuccess {
                                token = it.token
                                ids.addAll(it.ids)
                                idPublisher.onNext(ids)
                            }
                            .ignoreElement()
                }
                // The token cannot be null here because the branch above handles null.
                token!!.isNotEmpty() -> {
                    CommentManualLoadWithTokenUsecase()
                            .execute(referenceId, referenceType, isFilterByParentId, parentId, isDeleted, token!!)
                            .subscribeOn(Schedulers.io())
                            .doOnSuccess {
                                token = it.token
                                ids.addAll(it.ids)
                                idPublisher.onNext(ids)
                            }
                            .ignoreElement()
                }
                else -> {
                    // An empty token means there are no more pages, so nothing is fetched.
                    Completable.complete()
                }
            }
        }.doOnTerminate {
            // isLoading is reset on success, on error and on disposal; otherwise every later
            // load() would hang.
            isLoading = false
        }.doOnDispose {
            isLoading = false
        }
    }


    private fun getPageSize(): Int {
        //only fetch first page with only 15 items.
        return COMMENT_LOADER_PAGE_SIZE
    }

}

/**
 * Only the first-page request takes this size; requests made with a token pass none.
 */
private const val COMMENT_LOADER_PAGE_SIZE = 15
