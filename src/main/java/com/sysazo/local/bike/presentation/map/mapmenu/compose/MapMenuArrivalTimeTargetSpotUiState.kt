package com.sysazo.local.bike.presentation.map.mapmenu.compose

import androidx.annotation.DrawableRes
import java.util.Date

/**
 * スポット情報
 *
 * @property iconRes           スポットアイコンのリソース
 * @property gpIndex           スポットのGPIndex
 * @property spotName          スポットの名前
 * @property distanceMeters    距離（メートル）
 * @property arrivalTimeSec    到着時間（秒指定）
 * @property arrivalDateTime   到着時間（日時指定）
 * @property isSelected        到着時間の設定対象か
 */
internal data class MapMenuArrivalTimeTargetSpotUiState(
    @DrawableRes val iconRes: Int?,
    val gpIndex: Int,
    val spotName: String,
    val distanceMeters: Int?,
    val arrivalTimeSec: Long?,
    val arrivalDateTime: Date?,
    val isSelected: Boolean,
)
