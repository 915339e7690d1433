package com.sysazo.local.bike.data.detourroutead

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 迂回ルート（制限速度）情報における矩形情報データ
 */
@Parcelize
data class DetourRect(
    val maxLat: Int,
    val maxLon: Int,
    val minLat: Int,
    val minLon: Int
) : Parcelable
