package com.sysazo.components.map3.options.access.loader.common.value.lannono.parse

import com.google.gson.annotations.SerializedName

/**
 * railwayshapeメタ情報.
 *
 * @param serial シリアル情報
 * @param bbox 地域のBBox
 */
internal data class NTLannoNoMetaResponse(
        @SerializedName("serial") val serial: String?,
        @SerializedName("bbox") val bbox: NTLannoNoMetaBBox?
)
