package com.sysazo.local.bike.presentation.map.mapmenu.compose

import navi.GoalViaArrivalTimeType
import java.util.Date

/**
 * 表示用の到着時間
 *
 * @property arrivalTimeType   到着時間タイプ
 * @property arrivalTimeSec    到着時間（秒指定）
 * @property arrivalDateTime   到着時間（日時指定）
 */
data class MapMenuArrivalTimeSwitchUiState(
    val arrivalTimeType: GoalViaArrivalTimeType,
    val arrivalTimeSec: Int? = null,
    val arrivalDateTime: Date? = null,
)
