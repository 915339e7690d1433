package com.sysazo.local.bike.data.address

import androidx.annotation.Keep
import java.io.Serializable
import com.squareup.moshi.JsonClass

/**
 * 都道府県情報
 * @param syllable 音節
 * @param name 都道府県名
 * @param kana かな表記
 * @param roman ローマ字
 * @param code 都道府県コード
 * @param regionNum 地方区分番号
 * @param regionName 地方区分名
 */
@JsonClass(generateAdapter = true)
@Keep
data class Prefecture(
    val syllable: String,
    val name: String,
    val kana: String,
    val roman: String,
    val code: String,
    val regionNum: Int,
    val regionName: String
) : Serializable
