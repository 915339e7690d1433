/*
 * Radius, opacity and stroke for circles, parsed by Moshi and kept as strings.
 */
package com.sysazo.net.response.trafficmap.draw

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CircleAttr(val r:String,
                      val opacity:String,
                      val stroke:String)
