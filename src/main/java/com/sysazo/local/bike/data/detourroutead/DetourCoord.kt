package com.sysazo.local.bike.data.detourroutead

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 迂回ルート（制限速度）情報における座標情報データ
 */
@Parcelize
data class DetourCoord(
    val lat: Int,
    val lon: Int
) : Parcelable
