package com.sysazo.local.bike.data.startupinfo

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/** 静的画面関連 */
@JsonClass(generateAdapter = true)
@Parcelize
data class StaticPageUrls(
    val howto: HowtoUrls? = null,
    val legal: LegalUrls? = null
) : Parcelable
