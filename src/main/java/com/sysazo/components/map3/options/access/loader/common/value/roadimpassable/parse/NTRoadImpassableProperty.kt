/*
 * Ties an entry's id to its validated date span and copies both into an NTRoadImpassableLineData.
 */
package com.sysazo.components.map3.options.access.loader.common.value.roadimpassable.parse

import com.sysazo.components.map3.render.manager.roadimpassable.NTRoadImpassableLineData

internal data class NTRoadImpassableProperty(val id: String, val dateSpan: NTRoadImpassableDateSpan) {

    /**
     * Each span field is passed separately, so the line data carries the same dates, times and day
     * rules.
     */
    fun toLineData(): NTRoadImpassableLineData {
        return NTRoadImpassableLineData(id, dateSpan.startDate, dateSpan.startTime, dateSpan.endDate, dateSpan.endTime,
                dateSpan.availableDayOfWeek, dateSpan.isAvailableOnHoliday)
    }
}
