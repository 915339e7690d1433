/*
 * Holds the summary of one travel log as a Serializable bean for Gson: app id, name, log type
 * code, start and end timestamps, datum, total distance and total time. Several JSON keys differ
 * from the property names, e.g. logType is read from "surveyType" and startTimeStamp from
 * "logStartTime".
 */
package com.sysazo.value.dorveren

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * 走行開始から終了までの走行実績ログのデータを格納するヘッダ構造体
 */
class DorveRenHeader : Serializable {

    @SerializedName("appliId")
    var appliId: String? = null

    /**
     * 走行ログ保存データバージョン
     */
    @SerializedName("name")
    var name: String? = null

    /**
     * 走行モード
     *
     * @see LogType
     */
    @SerializedName("surveyType")
    var logType: Short = 0

    /**
     * 実走行開始日時
     */
    @SerializedName("logStartTime")
    var startTimeStamp: Long = 0

    /**
     * 実走行終了日時
     */
    @SerializedName("logEndTime")
    var endTimeStamp: Long = 0

    /**
     * 座標系
     *
     * @see Datum
     */
    @SerializedName("datum")
    var datum: Int = 0

    /**
     * 総移動距離
     */
    @JvmField
    @SerializedName("distance")
    var distance: Int = 0

    /**
     * 総移動時間
     */
    @SerializedName("totalTime")
    var totalTime: Int = 0
}
