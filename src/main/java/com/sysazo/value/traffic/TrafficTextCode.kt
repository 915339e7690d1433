package com.sysazo.value.traffic

/**
 * 渋滞・工事情報のコードが示す意味を表す文字列情報.
 *
 * @property code コード
 * @property name 名称
 */
data class TrafficTextCode(
    val code: String? = null,
    val name: String? = null
)
