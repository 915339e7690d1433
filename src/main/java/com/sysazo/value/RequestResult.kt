package com.sysazo.value

import com.google.gson.annotations.SerializedName

/**
 * サーバーからのエラーコード格納用データクラス
 */
data class RequestResult(@SerializedName("code") val code: String, @SerializedName("message") val message: String)
