/*
 * Header of a drive log to send to the server; the two setters store the code of the given
 * DorveRenDefine value in the matching field.
 */
package com.sysazo.value.dorveren.post

import com.sysazo.value.dorveren.DorveRenDefine

import java.io.Serializable

/**
 * ナビのポジションから生成した走行ログを走行ログサーバに送信する時の送信データ
 */
class DorveRenPostHeaderValue : Serializable {

    var logType: Short = 0
    var startName: String? = null
    var goalName: String? = null
    var startTimeStamp: Long = 0
    var datum: Byte = 0
    var viaNameList: List<String>? = null

    fun setDatum(datum: DorveRenDefine.Datum) {
        this.datum = datum.code
    }

    fun setLogType(type: DorveRenDefine.LogType) {
        this.logType = type.code
    }
}
