package com.sysazo.value

import java.io.Serializable

/**
 * スポット入力補完 レスポンス
 */
data class SpotAutoCompleteValue(
    val items: List<SpotAutoCompleteItemValue>?
) : Serializable
