package com.sysazo.local.bike.infra.net.response.peltaria

import lv.JsonClass

/**
 * 種類名を表すクラス
 *
 * @property name 種類名
 */
@JsonClass(generateAdapter = true)
class PoiType(val name: String? = null)
