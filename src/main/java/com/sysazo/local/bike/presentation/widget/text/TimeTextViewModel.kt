/*
 * Holds the text and style state that the time layout binds to, with the hour and minute strings
 * derived from a single minute total.
 */
package com.sysazo.local.bike.presentation.widget.text

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

class TimeTextViewModel {

    val hour = ObservableField<String>("0")

    val minute = ObservableField<String>("0")

    val isOverOneHour = ObservableBoolean(false)

    // 数字のフォントサイズ
    val timeFontSize: ObservableInt = ObservableInt(TimeTextView.DEFAULT_TIME_FONT_SIZE)

    // 単位のフォントサイズ
    val unitFontSize: ObservableInt = ObservableInt(TimeTextView.DEFAULT_UNIT_FONT_SIZE)

    // 数値のテキストカラー
    val timeFontColor = ObservableInt(TimeTextView.DEFAULT_TIME_FONT_COLOR)

    // 単位のテキストカラー
    val unitFontColor: ObservableInt = ObservableInt(TimeTextView.DEFAULT_UNIT_FONT_COLOR)

    // bold
    val isBold: ObservableBoolean = ObservableBoolean(TimeTextView.DEFAULT_IS_BOLD)

    /**
     * Integer division and remainder split the total: 135 gives hour "2", minute "15" and
     * isOverOneHour true, while 45 gives "0", "45" and false. A negative total keeps its sign in
     * both parts, so -75 gives "-1" and "-15".
     */
    fun setTotalMinute(totalMinute: Int) {
        hour.set(
            (totalMinute / 60).toString()
        )
        minute.set(
            (totalMinute % 60).toString()
        )

        isOverOneHour.set(totalMinute >= 60)
    }

}
