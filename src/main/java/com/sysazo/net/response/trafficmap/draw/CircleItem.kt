/*
 * Turns one parsed circle from the traffic-map JSON into draw items. convert merges the circle's
 * own id, position and fill with a CircleAttr's styling and an area tag, and flattens the type and
 * sapa_info lists into comma-separated strings. convertToHighwayGateway builds one gateway item
 * from a HighwayGatewayInfo and tags it with this circle's id. The two optional lists default to
 * null when the JSON omits them.
 */
package com.sysazo.net.response.trafficmap.draw

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import drawitem.CircleDrawItem
import drawitem.HighwayGatewayDrawItem

@JsonClass(generateAdapter = true)
data class CircleItem(val id:String,
                      val cx:String,
                      val cy:String,
                      val fill:String,
                      val type:List<String>,
                      @Json(name = "sapa_info") val sapaInfo:List<SapaInfoItem>? = null,
                      @Json(name = "highway_gateway_info") val highwayGatewayInfo:List<HighwayGatewayInfo>? = null){

    /**
     * Joins type, for example ["a","b"] gives "a,b". It expects type to be non-empty, because the
     * trailing-comma removal always runs.
     */
    private fun createTypeString():String {
        val builder : StringBuilder = StringBuilder()

        type.forEach {
            builder.append("$it,")
        }

        builder.deleteCharAt(builder.length - 1);//最後の位のコンマを削除
        return builder.toString()
    }

    /**
     * Encodes each entry as sapaId/direction, so ids 12 and 13 with direction 0 give "12/0,13/0".
     * The return inside let exits this function, and it returns null when sapaInfo is null.
     */
    private fun createSapaInfoString() : String? {
        return sapaInfo?.let {
            val builder : StringBuilder = StringBuilder()

            it.forEach {
                builder.append("${it.sapaId}/${it.direction},")
            }

            builder.deleteCharAt(builder.length - 1);//最後の位のコンマを削除
            return builder.toString()
        }
    }

    fun convert(areaTag: String, attr: CircleAttr) : CircleDrawItem {
        // The id is passed twice, once as an Int and once as the raw string; toInt throws
        // NumberFormatException if id is not plain integer text.
        return CircleDrawItem(0,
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
                createSapaInfoString())
    }

    /**
     * The caller chooses the info, which need not come from this circle's own highwayGatewayInfo
     * list; only this circle's id is taken from the circle.
     */
    fun convertToHighwayGateway(highwayGatewayInfo: HighwayGatewayInfo) : HighwayGatewayDrawItem {
        return HighwayGatewayDrawItem(0,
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
}
