/*
 * Holds one line segment's endpoint coordinates as strings and builds a LineDrawItem by combining
 * them with a LineAttr and an area tag.
 */
package com.sysazo.net.response.trafficmap.draw

import com.squareup.moshi.JsonClass

import drawitem.LineDrawItem

@JsonClass(generateAdapter = true)
data class LineItem(val id:String,
                    val y1:String,
                    val x1:String,
                    val y2:String,
                    val x2:String){

    fun convert(areaTag: String, attr: LineAttr) : LineDrawItem {
        // The constructor puts y before x, but the endpoints are passed as x1, y1, x2, y2.
        // id.toInt() throws on non-numeric text.
        return LineDrawItem(0,
                id.toInt(),
                id,
                areaTag,
                attr.fill,
                attr.stroke,
                attr.strokeWidth,
                attr.strokeLinecap,
                null,
                attr.opacity,
                x1,
                y1,
                x2,
                y2)
    }
}
