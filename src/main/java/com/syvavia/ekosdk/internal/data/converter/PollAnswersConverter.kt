package com.syvavia.ekosdk.internal.data.converter

import androidx.room.TypeConverter
import com.elvivik.socialcloud.sdk.model.core.file.AmityFileInfo
import com.elvivik.socialcloud.sdk.model.social.poll.AmityPollAnswer
import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Stores a poll's answers as a JSON array in the form the server sends them. The image of an
 * answer is composed from its fileId when the poll is read, so it is not stored.
 */
class PollAnswersConverter {

    private val listType = object : TypeToken<List<AmityPollAnswer>>() {}.type

    private val gson: Gson = EkoGson.get().newBuilder()
        .addSerializationExclusionStrategy(object : ExclusionStrategy {
            override fun shouldSkipField(f: FieldAttributes): Boolean =
                AmityFileInfo::class.java.isAssignableFrom(f.declaredClass)

            override fun shouldSkipClass(clazz: Class<*>?): Boolean = false
        })
        .create()

    @TypeConverter
    fun answersToJson(answers: List<AmityPollAnswer>?): String? {
        return answers?.let { gson.toJson(it, listType) }
    }

    @TypeConverter
    fun jsonToAnswers(value: String?): List<AmityPollAnswer>? {
        return value?.let { gson.fromJson<List<AmityPollAnswer>>(it, listType) }
    }
}
