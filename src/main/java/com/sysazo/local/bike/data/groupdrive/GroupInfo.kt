package com.sysazo.local.bike.data.groupdrive

import androidx.annotation.Keep
import java.io.Serializable
import lv.j_2
import lv.l_2

@Keep
@l_2(generateAdapter = true)
data class GroupInfo(
    @j_2(name = "group_code") val groupCode: String,
    @j_2(name = "group_name") val groupName: String?,
    @j_2(name = "leader") val leaderUuId: String,
    @j_2(name = "explanation") val explanation: String?,
    @j_2(name = "period_time") val periodTime: String?,
    @j_2(name = "spot_name") val goalSpotName: String?,
    @j_2(name = "spot_code") val goalSpotCode: String?,
    @j_2(name = "latitude") val goalLat: String?,
    @j_2(name = "longitude") val goalLon: String?,
    @j_2(name = "invite_message") val inviteMessage: String?,
    @j_2(name = "member") val memberList: List<GroupMemberInfo>,
) : Serializable
