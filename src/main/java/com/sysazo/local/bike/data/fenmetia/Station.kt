package com.sysazo.local.bike.data.fenmetia

import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.Spot
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * フリーワードリスト
 * ステーションに関するデータクラス
 */
@JsonClass(generateAdapter = true)
data class Station(
    val id: String? = null,
    val name: String,
    val ruby: String? = null,
    val type: String? = null,
    @Json(name = "address_code")
    val addressCode: String? = null,
    @Json(name = "address_name")
    val addressName: String? = null,
    val coord: Coord = Coord(),
) {
    /**
     * [Station] を [Spot] に変換する
     * @return [Spot]
     */
    fun convertToSpot() = Spot(
        name = name,
        ruby = ruby,
        addressName = addressName,
        coord = coord,
        code = id,
    )
}
