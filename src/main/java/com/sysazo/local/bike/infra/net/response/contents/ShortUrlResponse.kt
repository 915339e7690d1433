/*
 * Holds an optional ShortUrl item parsed from a contents response.
 */
package com.sysazo.local.bike.infra.net.response.contents

import com.sysazo.local.bike.data.ShortUrl

@Deprecated("コンテンツレスポンスパース専用。アプリでは使用禁止です。")
data class ShortUrlResponse(
    val items: ShortUrl? = null,
)
