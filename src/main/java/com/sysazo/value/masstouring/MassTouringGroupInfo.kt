/*
 * Group data read from JSON by Moshi; @Json maps each snake_case key onto its camelCase property.
 */
package com.sysazo.value.masstouring

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Moshi generates this adapter at build time; a missing ttl_time key yields the default 0, and
 * each member entry is parsed as MassTouringMemberInfo.
 */
@JsonClass(generateAdapter = true)
data class MassTouringGroupInfo(
    @Json(name = "group_id") val groupId: String?,
    @Json(name = "group_name") val groupName: String?,
    val leader: String?,
    @Json(name = "service_type") val serviceType: String?,
    val explanation: String?,
    @Json(name = "period_time") val periodTime: String?,
    val status: String?,
    @Json(name = "register_time") val registerTime: String?,
    @Json(name = "update_time") val updateTime: String?,
    @Json(name = "ttl_time") val ttlTime: Int = 0,
    val member: List<MassTouringMemberInfo>?,
    @Json(name = "invite_message") val inviteMessage: String?
) : Serializable
