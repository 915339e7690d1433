package com.sysazo.net.response.trafficmap.draw

import com.squareup.moshi.JsonClass as JsonClassAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation

/**
 * ポリラインの描画属性
 */
@JsonClassAnnotation(generateAdapter = true)
data class PolylineAttr(
        /**
         * 線の太さ
         */
        @JsonNameAnnotation(name = "stroke_width") val strokeWidth: String,
        /**
         * 線の先端の形状
         */
        @JsonNameAnnotation(name = "stroke_linecap") val strokeLinecap: String,
        /**
         * 線のつなぎ目の形状
         */
        @JsonNameAnnotation(name = "stroke_linejoin") val strokeLinejoin: String,
        /**
         * 線内部の色
         */
        val fill: String,
        /**
         * 不透明度
         */
        val opacity: String,
        /**
         * 線色
         */
        val stroke: String
)
