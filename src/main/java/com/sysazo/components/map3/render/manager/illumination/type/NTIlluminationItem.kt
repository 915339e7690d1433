package com.sysazo.components.map3.render.manager.illumination.type

import com.sysazo.components.map3.options.access.loader.common.value.illumination.NTIlluminationMainInfo

/**
 * イルミ情報クラス
 */
data class NTIlluminationItem(
    val info: NTIlluminationMainInfo
)
