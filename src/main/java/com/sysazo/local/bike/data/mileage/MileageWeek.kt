package com.sysazo.local.bike.data.mileage

import resources.R

/**
 * マイレージの曜日種別.
 *
 * @property code Mileage.dayId の値. The code does not give the server's day codes: they are taken as
 * the day's place in the week as R.array.week_name orders it (Sunday first), counted from 1 as
 * java.util.Calendar counts weekdays, with holidays after Saturday.
 * @property weekNameRes 曜日の表示名
 */
enum class MileageWeek(val code: String, val weekNameRes: Int) {
    SUN(code = "1", weekNameRes = R.string.week_name_long_sun),
    MON(code = "2", weekNameRes = R.string.week_name_long_mon),
    TUE(code = "3", weekNameRes = R.string.week_name_long_tue),
    WED(code = "4", weekNameRes = R.string.week_name_long_wed),
    THU(code = "5", weekNameRes = R.string.week_name_long_thu),
    FRI(code = "6", weekNameRes = R.string.week_name_long_fri),
    SAT(code = "7", weekNameRes = R.string.week_name_long_sat),
    HOL(code = "8", weekNameRes = R.string.week_name_long_hol),
    ;

    companion object {
        /**
         * 曜日コードから曜日種別を取得する.
         *
         * @return 見つからなかった場合null
         */
        fun findByCode(targetCode: String): MileageWeek? = values().find { it.code == targetCode }
    }
}
