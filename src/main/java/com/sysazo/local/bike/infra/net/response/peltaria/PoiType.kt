package com.sysazo.local.bike.infra.net.response.peltaria

import com.squareup.moshi.JsonClass

/**
 * 種類名を表すクラス
 *
 * @property name 種類名
 */
@JsonClass(generateAdapter = true)
class PoiType(val name: String? = null)
