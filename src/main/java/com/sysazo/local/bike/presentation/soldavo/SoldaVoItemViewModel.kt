/*
 * Turns one SoldaVoData into observable fields for a row layout. Height, width and weight entries
 * that have a value are split into an integer part and a one- or two-digit decimal part.
 * Closure-type entries expose only their type and the entry itself. Entries with a null type leave
 * every field at its default.
 */
package com.sysazo.local.bike.presentation.soldavo

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.sysazo.local.bike.data.soldavo.SoldaVoData
import com.sysazo.local.bike.data.soldavo.SoldaVoType
import java.util.Locale

class SoldaVoItemViewModel(
    soldaVoData: SoldaVoData,
) : ViewModel() {

    /**
     * 数値の整数部分
     *
     * 【例】"2.35.m" の場合、"2." が格納されています
     */
    val regulationMeterIntegerPart = ObservableField("")

    /**
     * 数値の小数部分
     *
     * 【例】"2.35.m" の場合、"35" または、"8" が格納されています
     */
    val regulationMeterMinorPart = ObservableField("")

    /**
     * 小数点2ケタかそうでないかの判断フラグ
     *
     * true: 小数点2ケタ、false: 小数点2ケタ未満
     */
    val hasSecondDecimalPlace = ObservableBoolean()

    /**
     * 規制の種別
     */
    val regulationType = ObservableField(SoldaVoType.CAR_HEIGHT)

    /**
     * 道路規制
     */
    val soldaVo = ObservableField<SoldaVoData>()

    /**
     * 初期化
     */
    init {
        when (soldaVoData.type) {
            SoldaVoType.CAR_HEIGHT,
            SoldaVoType.CAR_WIDTH,
            SoldaVoType.CAR_WEIGHT,
            -> {
                val regulationType = soldaVoData.type
                // If value() returns null, no field is set and regulationType keeps its CAR_HEIGHT
                // default.
                val regulationValue = soldaVoData.value()
                if (regulationType != null && regulationValue != null) {
                    showHeightWidthRegulation(regulationType, regulationValue)
                }
            }
            SoldaVoType.CAR_CLOSED,
            SoldaVoType.CAR_CLOSED_TRUCK,
            SoldaVoType.DANGEROUS_OBJECTS,
            -> {
                showSoldaVo(soldaVoData)
            }
            null -> {
                // ignore
            }
        }
    }

    /**
     * 規制値を小数点第2位までの文字列に変換して表示する
     */
    private fun showHeightWidthRegulation(regulationType: SoldaVoType, regulationValue: Float) {
        this.regulationType.set(regulationType)
        // The value is rounded to two decimals, and Locale.ROOT keeps the separator a period,
        // which the split on the next line depends on.
        val meterValue = String.format(Locale.ROOT, "%.2f", regulationValue)
        val split = meterValue.split(".")
        // 整数部分と小数部分を分けてセットする
        regulationMeterIntegerPart.set("${split[0]}.")
        // A trailing zero is dropped: 2.35 gives "2." and "35", 2.30 gives "3", and 2.00 gives
        // "0".
        regulationMeterMinorPart.set(split[1].takeIf { it.length == 2 && it[1] != '0' } ?: split[1][0].toString())
        // The elvis binds tighter than >=, so this is true only when the decimal part kept both
        // digits, as for 2.35.
        hasSecondDecimalPlace.set(regulationMeterMinorPart.get()?.length ?: 0 >= 2)
    }

    /**
     * SoldaVoDataに設定されている値をそのまま表示する
     */
    private fun showSoldaVo(regulation: SoldaVoData) {
        regulationType.set(regulation.type)
        soldaVo.set(regulation)
    }
}
