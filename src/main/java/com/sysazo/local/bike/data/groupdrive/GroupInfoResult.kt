/*
 * Holds the reply to a group information request, in which every field may be null, and removes a
 * leading error tag from message text.
 */
package com.sysazo.local.bike.data.groupdrive

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

private const val ERROR_MESSAGE_TAG = "[Error]"

/**
 * グループ情報の取得結果
 */
@JsonClass(generateAdapter = true)
data class GroupInfoResult(
    @Json(name = "groupInfo") val groupInfo: GroupInfo?,
    @Json(name = "result") val result: String?,
    @Json(name = "message") val message: String?,
    @Json(name = "code") val code: String?
) : Serializable {
    /**
     * Works on its argument rather than on the message property. For example, "[Error]Not found"
     * becomes "Not found", while null and untagged text come back unchanged.
     */
    fun convertMessage(message: String?): String? {
        if (message?.startsWith(ERROR_MESSAGE_TAG) == true) {
            return message.substring(ERROR_MESSAGE_TAG.length)
        }
        return message
    }
}
