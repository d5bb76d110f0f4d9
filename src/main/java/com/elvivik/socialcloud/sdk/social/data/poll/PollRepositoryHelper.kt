/*
 * Turns typed poll answers into the Gson array used in the poll-create request. Each TEXT or IMAGE
 * answer becomes one object with its dataType key and data, in input order.
 */
package com.elvivik.socialcloud.sdk.social.data.poll

import com.elvivik.socialcloud.sdk.model.social.poll.AmityPollAnswer
import com.google.gson.JsonArray
import com.google.gson.JsonObject

internal class PollRepositoryHelper {

    fun convertAnswersToJsonArray(answers: List<AmityPollAnswer.Data>): JsonArray {
        val answersArray = JsonArray()
        for (pollData in answers) {
            when (pollData) {
                is AmityPollAnswer.Data.TEXT -> {
                    val jsonObj = JsonObject()
                    jsonObj.addProperty("dataType", pollData.apiKey)
                    jsonObj.addProperty("data", pollData.data)

                    answersArray.add(jsonObj)
                }

                is AmityPollAnswer.Data.IMAGE -> {
                    val jsonObj = JsonObject()
                    jsonObj.addProperty("dataType", pollData.apiKey)
                    jsonObj.addProperty("data", pollData.data)
                    // Only IMAGE entries get a fileId, so a TEXT entry has exactly two properties.
                    jsonObj.addProperty("fileId", pollData.fileId)

                    answersArray.add(jsonObj)
                }

                is AmityPollAnswer.Data.UNKNOWN -> {
                    // unknown answer types are not sent
                }
            }
        }

        // An empty input list, or one holding only UNKNOWN answers, gives an empty array, not
        // null.
        return answersArray
    }
}
