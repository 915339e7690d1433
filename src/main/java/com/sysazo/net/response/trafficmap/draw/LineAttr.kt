/*
 * Styling shared by lines, with the snake_case stroke keys mapped by @Json. LineItem.convert
 * copies these string values into each LineDrawItem.
 */
package com.sysazo.net.response.trafficmap.draw

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LineAttr(@Json(name = "stroke_width") val strokeWidth:String,
                    @Json(name = "stroke_linecap") val strokeLinecap:String,
                    val fill:String,
                    val opacity:String,
                    val stroke:String)
