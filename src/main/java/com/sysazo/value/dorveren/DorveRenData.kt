/*
 * Holds one recorded point of a travel log as a Serializable bean for Gson, where several JSON
 * keys differ from the property names, e.g. passTimeStamp is read from "registerTime".
 */
package com.sysazo.value.dorveren

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * 走行開始から終了までの走行実績ログのデータを格納する構造体（ボディ）
 */
class DorveRenData : Serializable {

    @SerializedName("passtime")
    var passTime: Int = 0

    @SerializedName("registerTime")
    var passTimeStamp: Long = 0

    @SerializedName("accuracy")
    var accuracy: Byte = 0

    @SerializedName("direction")
    var direction: Int = 0

    @SerializedName("gpsSeq")
    var gpsSequence: String? = null

    @SerializedName("distance")
    var distance: Int = 0

    @JvmField
    @SerializedName("lon")
    var lon: Int = 0

    @JvmField
    @SerializedName("lat")
    var lat: Int = 0

    @SerializedName("alt")
    var altitude: Int = 0
}
