/*
 * Emergency contact details; every field may be null or absent in the JSON.
 */
package com.sysazo.local.bike.data.emergencycall

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserInfo(
    val contactName: String?,// 連絡先名
    val msisdn: String?,// 連絡先電話番号
    val notificationMailAddressList: List<String>?, // 通知先メールアドレス
)
