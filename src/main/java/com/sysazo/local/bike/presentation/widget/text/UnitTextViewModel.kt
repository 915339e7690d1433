/*
 * Formats distances, percentages and yen amounts into a display string plus a unit string resource
 * ID for the unit text layout to bind.
 */
package com.sysazo.local.bike.presentation.widget.text

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.sysazo.local.bike.R
import kotlin.math.abs

class UnitTextViewModel {

    val value = ObservableField<String>("0")

    // 数字のフォントサイズ
    val valueFontSize: ObservableInt = ObservableInt(UnitTextView.DEFAULT_VALUE_FONT_SIZE)

    // 単位のフォントサイズ
    val unitFontSize: ObservableInt = ObservableInt(UnitTextView.DEFAULT_UNIT_FONT_SIZE)

    // 数値のテキストカラー
    val valueFontColor = ObservableInt(UnitTextView.DEFAULT_VALUE_FONT_COLOR)

    // 単位のテキストカラー
    val unitFontColor: ObservableInt = ObservableInt(UnitTextView.DEFAULT_UNIT_FONT_COLOR)

    // 単位の文字列リソース
    val unit: ObservableInt = ObservableInt()

    /**
     * The range test uses the absolute value so that negatives keep their sign. For example, 850
     * gives "850" m, 12345 gives "12.3" km, -1500 gives "-1.5" km, and 123456 uses integer
     * division to give "123" km.
     */
    fun setDistance(distance: Int?) {
        if (distance == null) {
            value.set("--")
            unit.set(R.string.meter_unit)
            return
        }
        val absDistance = abs(distance)
        if (absDistance < 1000) {
            val text = distance.toString()
            value.set(text)
            unit.set(R.string.meter_unit)
        } else if (absDistance < 100000) {
            val km = distance / 1000.0
            // String.format uses the default locale, so the decimal separator may not be a point.
            val text = String.format("%.1f", km)
            value.set(text)
            unit.set(R.string.kilo_meter_unit)
        } else {
            val km = distance / 1000
            val text = String.format("%d", km)
            value.set(text)
            unit.set(R.string.kilo_meter_unit)
        }
    }

    fun setPercent(percent: Int?) {
        // The unit is set before the null check, so a null percent still shows the percent unit
        // beside "--".
        unit.set(R.string.percent_unit)
        if (percent != null) {
            val text = percent.toString()
            value.set(text)
        } else {
            value.set("--")
        }
    }

    fun setYen(yen: Int?) {
        unit.set(R.string.yen_unit)
        if (yen != null) {
            // The grouping flag inserts the locale's thousands separator, so 1234567 becomes
            // "1,234,567" under an English locale.
            val text = String.format("%,d", yen)
            value.set(text)
        } else {
            value.set("--")
        }
    }
}
