/*
 * Extracts a clip's video resolutions as an RxJava Function, so it can be passed directly to
 * stream operators such as map.
 */
package com.elvivik.socialcloud.sdk.model.social.post

import com.elvivik.socialcloud.sdk.model.core.file.AmityClip
import com.elvivik.socialcloud.sdk.model.core.file.AmityVideoResolution
import io.reactivex.rxjava3.functions.Function

internal object ClipResolutionsMapper : Function<AmityClip, List<AmityVideoResolution>> {
    override fun apply(it: AmityClip) = it.resolutions
}
