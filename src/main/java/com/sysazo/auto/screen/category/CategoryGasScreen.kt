/*
 * Gas category screen that shows the formatted gas price after the distance in each result row,
 * and otherwise behaves exactly like CategoryScreen.
 */
package com.sysazo.auto.screen.category

import formatter.GasPriceFormatter

import android.text.SpannableString
import android.text.Spanned

import androidx.car.app.CarContext

import com.sysazo.auto.manager.AutoManager
import com.sysazo.value.SpotInfo
import com.sysazo.value.enums.SpotCategory

class CategoryGasScreen(
    carContext: CarContext,
    manager: AutoManager
) : CategoryScreen(carContext, manager, SpotCategory.GAS) {

    override fun createSubText(spotInfo: SpotInfo): SpannableString {
        val gasPriceText = spotInfo.gasPrice?.let { GasPriceFormatter.format(it, carContext) }
        // If the price is missing or formats to empty text, only the dot remains, so the row shows
        // just the distance, as the base screen does.
        val subText = if (gasPriceText.isNullOrEmpty()) {
            SpannableString("·")
        } else {
            SpannableString("· $gasPriceText")
        }
        // The distance span covers only index 0 to 1, the leading dot, so the price text after it
        // stays plain.
        subText.setSpan(
            createDistanceSpan(spotInfo),
            0, 1,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        return subText
    }
}
