/*
 * Represents a message attachment as either a file id or a Uri.
 */
package com.elvivik.socialcloud.sdk.model.chat.message

import android.net.Uri

sealed class AmityMessageAttachment {
	class FILE_ID(val fileId: String) : AmityMessageAttachment()
	class URL(val uri: Uri) : AmityMessageAttachment()
}
