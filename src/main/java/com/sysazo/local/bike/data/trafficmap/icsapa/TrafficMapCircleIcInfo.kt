package com.sysazo.local.bike.data.trafficmap.icsapa

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import com.squareup.moshi.JsonClass

/** IC表のオブジェクト**/
@Parcelize
@JsonClass(generateAdapter = true)
data class TrafficMapCircleIcInfo(
    /** IC:ICコード**/
    val icId: String,
    /** IC:パスコード**/
    val pathCode: String,
    /** IC:IC名**/
    val icName: String,
    /** IC:IC名(英語)**/
    val icNameEn: String,
    /** IC:ふりがな**/
    val icRuby: String,
    /** IC:出入り可能(入り)**/
    val isIcIn: Boolean,
    /** IC:出入り可能(出口)**/
    val isIcOut: Boolean,
    /** IC:緯度**/
    val lat: String,
    /** IC:経度**/
    val lon: String,
    /** IC:路線名**/
    val roadName: String,
    /** IC:路線名(英語)**/
    val roadNameEn: String,
) : Parcelable
