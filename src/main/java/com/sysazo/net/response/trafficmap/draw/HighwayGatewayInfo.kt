/*
 * One highway interchange attached to a circle: its id, its name with English and ruby variants,
 * entry and exit flags, coordinates and road names, all kept as strings. Each snake_case key is
 * mapped through @Json. Every field is non-null and has no default, so Moshi fails parsing when
 * any key is missing.
 */
package com.sysazo.net.response.trafficmap.draw

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HighwayGatewayInfo(@Json(name = "ic_id") val icId:String,
                              @Json(name = "ic_name") val icName:String,
                              @Json(name = "ic_name_en") val icNameEn:String,
                              @Json(name = "ic_ruby") val icRuby:String,
                              @Json(name = "is_ic_in") val isIcIn:String,
                              @Json(name = "is_ic_out") val isIcOut:String,
                              @Json(name = "is_jct") val icJct:String,
                              @Json(name = "lat") val lat:String,
                              @Json(name = "lon") val lon:String,
                              @Json(name = "road_name") val roadName:String,
                              @Json(name = "road_name_en") val roadNameEn:String)
