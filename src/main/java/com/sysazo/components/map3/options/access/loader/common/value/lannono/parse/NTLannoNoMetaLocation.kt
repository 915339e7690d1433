package com.sysazo.components.map3.options.access.loader.common.value.lannono.parse

import com.google.gson.annotations.SerializedName

/**
 * railwayshapeメタ情報の座標.
 *
 * @param lat 緯度
 * @param lon 経度
 */
internal data class NTLannoNoMetaLocation(
        @SerializedName("lat") val lat: Double?,
        @SerializedName("lon") val lon: Double?
)
