package com.sysazo.value.emergencycall

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * [EmergencyCallItem]のリスト.
 */
data class EmergencyCallRequest(
    @SerializedName("EmergencyCall")
    val emergencyCall: List<EmergencyCallItem>
) : Serializable
