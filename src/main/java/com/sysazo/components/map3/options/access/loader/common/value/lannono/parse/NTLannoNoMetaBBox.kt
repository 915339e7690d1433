package com.sysazo.components.map3.options.access.loader.common.value.lannono.parse

import com.google.gson.annotations.SerializedName

/**
 * railwayshapeメタ情報のBBox.
 *
 * @param min 最小点
 * @param max 最大点
 */
internal data class NTLannoNoMetaBBox(
        @SerializedName("min") val min: NTLannoNoMetaLocation?,
        @SerializedName("max") val max: NTLannoNoMetaLocation?
)
