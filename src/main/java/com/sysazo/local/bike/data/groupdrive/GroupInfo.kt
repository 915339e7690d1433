/*
 * Describes a group and its member list as parsed from JSON by a Moshi-generated adapter, and is
 * Serializable so it can be passed as one value.
 */
package com.sysazo.local.bike.data.groupdrive

import androidx.annotation.Keep
import java.io.Serializable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class GroupInfo(
    @Json(name = "group_code") val groupCode: String,
    @Json(name = "group_name") val groupName: String?,
    @Json(name = "leader") val leaderUuId: String,
    @Json(name = "explanation") val explanation: String?,
    @Json(name = "period_time") val periodTime: String?,
    @Json(name = "spot_name") val goalSpotName: String?,
    @Json(name = "spot_code") val goalSpotCode: String?,
    @Json(name = "latitude") val goalLat: String?,
    @Json(name = "longitude") val goalLon: String?,
    @Json(name = "invite_message") val inviteMessage: String?,
    @Json(name = "member") val memberList: List<GroupMemberInfo>,
) : Serializable
