package com.sysazo.local.bike.infra.net.response.travel.rally

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * コンテンツレスポンスパース専用。アプリでは使用禁止です。
 */
@Deprecated(message = "コンテンツレスポンスパース専用。アプリでは使用禁止です。")
@JsonClass(generateAdapter = true)
data class CheckInListSavedResponse(

    @Json(name = "success_list")
    val successList: List<ResultList>?,

    @Json(name = "error_list")
    val errorList: List<ResultList>?,

    @Json(name = "is_complete_list")
    val completeList: List<CompleteList>?
)
