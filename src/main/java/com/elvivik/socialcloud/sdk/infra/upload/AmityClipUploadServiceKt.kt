/*
 * Defines the clip upload path, its multipart field name and the duration and size limits checked
 * before a clip upload.
 */
@file:JvmName("AmityClipUploadServiceKt")

package com.elvivik.socialcloud.sdk.infra.upload

import org.joda.time.Duration

internal const val UPLOAD_CLIP_PATH = "api/v4/clips"
internal const val CLIP_MULTIPART_DATA_KEY = "files"


/**
 * Maximum duration of 2 hours duration
 */
internal val CLIP_MAX_DURATION = Duration.standardHours(2L).millis
/**
 * This is a Double in bytes, compared against the Long file size.
 */
internal const val CLIP_MAX_SIZE = 2E9
