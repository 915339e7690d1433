/*
 * Holds one validated window for a road-impassable entry: a month-day range, a daily time range,
 * the weekdays it covers and whether it applies on holidays. The create factory checks the four
 * MMdd and HHmm strings and their order, then splits them into date and time values.
 * isAvailableOnDate tests a map date against that window first and then against the day rules.
 */
package com.sysazo.components.map3.options.access.loader.common.value.roadimpassable.parse

import com.sysazo.components.map3.render.manager.calender.type.NTMapDetailDate
import com.sysazo.components.map3.render.manager.roadimpassable.NTRoadImpassableDate
import com.sysazo.components.map3.render.manager.roadimpassable.NTRoadImpassableTime
import map.traffic.RegulationDayOfWeek
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

internal data class NTRoadImpassableDateSpan private constructor(
    val startDate: NTRoadImpassableDate,
    val startTime: NTRoadImpassableTime,
    val endDate: NTRoadImpassableDate,
    val endTime: NTRoadImpassableTime,
    val availableDayOfWeek: List<RegulationDayOfWeek>,
    val isAvailableOnHoliday: Boolean) {

    companion object {
        private const val DATA_DATE_FORMAT = "MMdd"
        private const val DATA_TIME_FORMAT = "HHmm"

        /**
         * Returns null unless all four strings pass isValidFormat and the start is not after the
         * end for both date and time, compared as plain integers. A span from "1220" to "0105" is
         * rejected because 1220 > 105, and so is a time range across midnight such as "2200" to
         * "0600".
         */
        fun create(startDateStr: String, startTimeStr: String, endDateStr: String, endTimeStr: String, availableDayOfWeek: List<RegulationDayOfWeek>, isAvailableOnHoliday: Boolean): NTRoadImpassableDateSpan? {
            if (!isValidFormat(startDateStr, DATA_DATE_FORMAT)) {
                return null
            }
            if (!isValidFormat(startTimeStr, DATA_TIME_FORMAT)) {
                return null
            }
            if (!isValidFormat(endDateStr, DATA_DATE_FORMAT)) {
                return null
            }
            if (!isValidFormat(endTimeStr, DATA_TIME_FORMAT)) {
                return null
            }
            if (startDateStr.toInt() > endDateStr.toInt()) {
                return null
            }
            if (startTimeStr.toInt() > endTimeStr.toInt()) {
                return null
            }

            return NTRoadImpassableDateSpan(createDate(startDateStr), createTime(startTimeStr), createDate(endDateStr), createTime(endTimeStr), availableDayOfWeek, isAvailableOnHoliday)
        }

        /**
         * Splits the validated four digits in the middle, so "0315" becomes month 3, day 15;
         * createTime splits hour and minute the same way.
         */
        private fun createDate(dateStr: String): NTRoadImpassableDate {
            return NTRoadImpassableDate(dateStr.substring(0, 2).toInt(), dateStr.substring(2, 4).toInt())
        }

        private fun createTime(timeStr: String): NTRoadImpassableTime {
            return NTRoadImpassableTime(timeStr.substring(0, 2).toInt(), timeStr.substring(2, 4).toInt())
        }

        private fun isValidFormat(value: String, format: String): Boolean {
            // Each value must be exactly four characters, so an unpadded time such as "930" is
            // refused.
            if (value.length != format.length) {
                return false
            }
            try {
                // A leap year keeps "0229" valid under strict parsing; times stay lenient, so an end
                // time of "2400" (the end of the day) is still taken.
                SimpleDateFormat("yyyy$format", Locale.US).apply {
                    isLenient = format == DATA_TIME_FORMAT
                    // Parsing in UTC keeps the check independent of the device's time zone.
                    timeZone = TimeZone.getTimeZone("UTC")
                }.parse("2000$value")
            } catch (e: Exception) {
                return false
            }
            return true
        }
    }

    /**
     * Calendar.getInstance uses the default time zone, so month and day follow the local clock.
     */
    private fun dateToMMddInt(date: Date): Int {
        val calender = Calendar.getInstance()
        calender.time = date
        // Calendar.MONTH is zero-based
        return (calender[Calendar.MONTH] + 1) * 100 + calender[Calendar.DAY_OF_MONTH]
    }

    private fun dateToHHmmInt(date: Date): Int {
        val calender = Calendar.getInstance()
        calender.time = date
        return calender[Calendar.HOUR_OF_DAY] * 100 + calender[Calendar.MINUTE]
    }

    /**
     * These getters use the same integer form as the date helpers, so March 15 gives 315 and 09:30
     * gives 930.
     */
    private fun getStartDateInt(): Int {
        return startDate.month * 100 + startDate.day
    }

    private fun getEndDateInt(): Int {
        return endDate.month * 100 + endDate.day
    }

    private fun getStartTimeInt(): Int {
        return startTime.hour * 100 + startTime.minute
    }

    private fun getEndTimeInt(): Int {
        return endTime.hour * 100 + endTime.minute
    }

    /**
     * Both ranges are inclusive and are checked separately, so the time window repeats on each day
     * of the date range. For 0301–0331 and 0900–1700, March 10 at 18:00 gives 310, which is in
     * range, but 1800 > 1700, so the result is false.
     */
    private fun isInTerm(targetDate: Date): Boolean {
        val mmdd = dateToMMddInt(targetDate)
        val startDateInt = getStartDateInt()
        val endDateInt = getEndDateInt()
        if (mmdd > endDateInt || startDateInt > mmdd) {
            return false
        }

        val hhmm = dateToHHmmInt(targetDate)
        val startTimeInt = getStartTimeInt()
        val endTimeInt = getEndTimeInt()
        if (hhmm > endTimeInt || startTimeInt > hhmm) {
            return false
        }

        return true
    }

    fun isAvailableOnDate(targetDate: NTMapDetailDate): Boolean {
        if (!isInTerm(targetDate.drawDate)) {
            return false
        }

        // On a holiday only isAvailableOnHoliday counts and the weekday list is ignored; on other
        // days dayOfWeek must be in availableDayOfWeek.
        return if (targetDate.isHoliday) {
            isAvailableOnHoliday
        } else {
            availableDayOfWeek.contains(targetDate.dayOfWeek)
        }
    }
}
