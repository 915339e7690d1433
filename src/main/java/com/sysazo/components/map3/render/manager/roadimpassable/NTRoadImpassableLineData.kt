package com.sysazo.components.map3.render.manager.roadimpassable

import map.traffic.RegulationDayOfWeek

/**
 * 規制のデータ.
 */
internal data class NTRoadImpassableLineData(
    /** ライン識別ID. */
    val id: String,
    /** 開始日. */
    val startDate: NTRoadImpassableDate,
    /** 開始時刻. */
    val startTime: NTRoadImpassableTime,
    /** 終了日. */
    val endDate: NTRoadImpassableDate,
    /** 終了時刻. */
    val endTime: NTRoadImpassableTime,
    /** 適用される曜日. */
    val availableDayOfWeek: List<RegulationDayOfWeek>,
    /** 祝日適用フラグ. */
    val isAvailableOnHoliday: Boolean,
)
