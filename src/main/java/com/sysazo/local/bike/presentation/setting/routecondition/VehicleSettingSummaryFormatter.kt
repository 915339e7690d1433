/*
 * Builds the vehicle summary text from an ETC on/off label, an optional displacement label and an
 * optional vehicle name, returning an empty string for a null summary. The displacement is
 * combined with the ETC label first, and the result is then wrapped with the vehicle name when one
 * is set.
 */
package com.sysazo.local.bike.presentation.setting.routecondition

import android.content.Context

import com.sysazo.local.bike.R
import com.sysazo.local.bike.usecase.RouteSettingUseCase

import kotlin.jvm.JvmStatic

object VehicleSettingSummaryFormatter {

    @JvmStatic
    fun format(
        context: Context,
        summary: RouteSettingUseCase.VehicleSettingSummary?
    ): String {
        return summary?.let {
            val etcString = context.getString(
                if (it.isUseEtc) {
                    R.string.route_search_top_etc_on
                } else {
                    R.string.route_search_top_etc_off
                }
            )
            // Uses the displacement resource if present; otherwise shows the unset label only when
            // there is also no vehicle name. For example, a named vehicle with no displacement
            // yields the name template around the ETC label alone.
            val displacement = it.displacementResId?.let { resId -> context.getString(resId) }
                ?: if (it.vehicleName.isEmpty()) context.getString(R.string.common_setting_unset) else null
            var resultString = displacement?.let { text ->
                context.getString(R.string.route_search_top_vehicle_sub_text, text, etcString)
            } ?: etcString
            if (it.vehicleName.isNotEmpty()) {
                resultString = context.getString(
                    R.string.route_search_top_vehicle_sub_text_with_vehicle_name,
                    it.vehicleName, resultString
                )
            }
            resultString
        } ?: ""
    }
}
