package com.sysazo.local.bike.data

import lv.l_2

/** エラー時のDTO */
@l_2(generateAdapter = true)
data class ContentsError(
    val title: String,
    val message: String,
)
