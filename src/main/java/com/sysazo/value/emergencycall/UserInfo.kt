/*
 * Carries a nullable contact name, phone number and mail address list, with Gson keys equal to the
 * property names.
 */
package com.sysazo.value.emergencycall

import com.google.gson.annotations.SerializedName

data class UserInfo(
    @SerializedName("contactName")
    val contactName: String?,
    @SerializedName("msisdn")
    val msisdn: String?,
    @SerializedName("notificationMailAddressList")
    val notificationMailAddressList: List<String>?
)
