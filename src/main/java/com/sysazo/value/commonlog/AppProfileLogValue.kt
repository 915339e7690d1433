package com.sysazo.value.commonlog

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * トレースログに設定する値フォーマット.
 *
 * @param amazonTraceId トレースID
 * @param type タイプ
 * @param action アクション
 * @param serverGroup アクセスサーバ種別
 * @param params パラメータ
 */
data class AppProfileLogValue(

    @SerializedName("amzn_trace_id")
    val amazonTraceId: String,

    val type: String,

    val action: String,

    @SerializedName("server_group")
    val serverGroup: String,

    val params: Map<String, String> = emptyMap()

) : Serializable
