package com.sysazo.local.bike.presentation.mypage.downgrade.compose

/**
 * アイテムの contentType が未指定の場合に使う既定の関数。常に null を返す。
 */
private val DefaultItemKey: (Any?) -> Any? = { null }
