package com.sysazo.value.traffic

/**
 * 渋滞・工事情報一覧取得APIからのレスポンス.
 *
 * @param items 渋滞・工事情報リスト
 */
data class TrafficTextInfoListResponse(
    val items: List<TrafficTextInfo> = emptyList()
)
