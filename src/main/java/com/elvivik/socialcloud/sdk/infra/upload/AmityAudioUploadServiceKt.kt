/*
 * Holds the server path for audio uploads and a private multipart field name.
 */
@file:JvmName("AmityAudioUploadServiceKt")

package com.elvivik.socialcloud.sdk.infra.upload

internal const val UPLOAD_AUDIO_PATH = "api/v4/audios"
private const val MULTIPART_DATA_KEY = "files"
