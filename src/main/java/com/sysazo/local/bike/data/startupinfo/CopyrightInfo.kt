package com.sysazo.local.bike.data.startupinfo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.JsonClass

/**
 * Defaults to null, so a JSON object without "text" still parses.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class CopyrightInfo(
    val text: String? = null,
) : Parcelable
