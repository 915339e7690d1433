package com.sysazo.local.bike.data.detourroutead

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 迂回ルート（制限速度）情報における迂回中看板画像URLデータ
 */
@Parcelize
data class DetourPointImageUrl(
    val portrait: String,
    val landscape: String
) : Parcelable
