package com.sysazo.local.bike.data

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

/**
 * アフィリエイト情報
 *
 * @param provider 事業者情報
 * @param linkback リンク情報
 * @param displayRequired 表示必須フラグ
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class Affiliate(
    val provider: Provider? = null,
    val linkback: LinkBack? = null,
    @Json(name = "display_required") val displayRequired: Boolean = false,
) : Parcelable
