/*
 * Holds one parsed circle and turns it into database rows. convert parses id with toInt, which
 * throws on non-numeric text. It takes stroke, opacity and r from the shared CircleAttr, leaves
 * three row fields null, and stores type and sapaInfo as joined strings. convertToHighwayGateway
 * copies a gateway entry passed in as an argument into a row tied to this circle's id.
 */
package com.sysazo.local.bike.infra.net.response.trafficmap.draw

import com.sysazo.local.bike.infra.database.trafficMap.data.TrafficMapHighwayGateway
import com.sysazo.local.bike.infra.database.trafficMap.data.TrafficMapShapeCircle
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 交通情報レスポンス拡張項目[draw]用レスポンス：Circle データ
 */
@JsonClass(generateAdapter = true)
data class CircleItem(
    val id: String,
    val cx: String,
    val cy: String,
    val fill: String,
    val type: List<String>,
    @Json(name = "sapa_info") val sapaInfo: List<SapaInfoItem>? = null,
    @Json(name = "highway_gateway_info") val highwayGatewayInfo: List<HighwayGatewayInfo>? = null
) {

  /**
   * sapaInfoのDatabase保存用文字列作成(String)
   */
  private fun createSapaInfoString(): String? {
    // A null sapaInfo skips this block and returns null, while an empty list returns an empty
    // string.
    sapaInfo?.run {
      val builder = StringBuilder()
      forEach {
        // Each entry becomes sapaId/direction, so two entries give e.g. "1/up,2/down".
        builder.append(it.sapaId)
        builder.append("/")
        builder.append(it.direction)
        builder.append(",")
      }
      // 末尾の区切り文字を除去
      if (builder.isNotEmpty()) {
        // Drops the trailing comma, and the emptiness check only matters for an empty list.
        builder.deleteCharAt(builder.length - 1)
      }
      return builder.toString()
    }
    return null
  }

  /**
   * typesのDatabase保存用文字列作成(String)
   */
  private fun createTypeString(): String {
    val builder = StringBuilder()
    type.forEach {
      builder.append(it)
      builder.append(",")
    }
    // 末尾の区切り文字を除去
    if (builder.isNotEmpty()) {
      // For types [a, b] the builder holds "a,b," and this trims it to "a,b".
      builder.deleteCharAt(builder.length - 1)
    }
    return builder.toString()
  }

  /**
   * Database保存用データ型変換処理
   * @param [areaTag] エリアタグ
   * @param [attr] Shape アトリビュート情報
   */
  fun convert(areaTag: String, attr: CircleAttr): TrafficMapShapeCircle = TrafficMapShapeCircle(
      0,
      id.toInt(),
      id,
      areaTag,
      fill,
      attr.stroke,
      null,
      null,
      null,
      attr.opacity,
      cx,
      cy,
      attr.r,
      createTypeString(),
      createSapaInfoString()
  )

  /**
   * 高速道路入口Database保存用データ型変換処理
   * @param [highwayGatewayInfo] 高速道路入口データ
   */
  fun convertToHighwayGateway(highwayGatewayInfo: HighwayGatewayInfo): TrafficMapHighwayGateway = TrafficMapHighwayGateway(
      0,
      highwayGatewayInfo.icId,
      id,
      highwayGatewayInfo.icName,
      highwayGatewayInfo.icNameEn,
      highwayGatewayInfo.icRuby,
      highwayGatewayInfo.isIcIn,
      highwayGatewayInfo.isIcOut,
      highwayGatewayInfo.lat,
      highwayGatewayInfo.lon,
      highwayGatewayInfo.roadName,
      highwayGatewayInfo.roadNameEn
  )
}
