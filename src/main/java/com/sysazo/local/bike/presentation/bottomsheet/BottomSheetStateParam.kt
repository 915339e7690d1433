/*
 * Names the three sheet states that can be passed as a parameter, each holding its
 * BottomSheetBehavior constant.
 */
package com.sysazo.local.bike.presentation.bottomsheet

import androidx.annotation.Keep
import com.google.android.material.bottomsheet.BottomSheetBehavior

@Keep
enum class BottomSheetStateParam(val value: Int) {
    HALF_EXPANDED(BottomSheetBehavior.STATE_HALF_EXPANDED),
    EXPANDED(BottomSheetBehavior.STATE_EXPANDED),
    COLLAPSED(BottomSheetBehavior.STATE_COLLAPSED);

    companion object {
        fun getParamFromBottomSheetBehavior(value: Int): BottomSheetStateParam {
            // Any other value, such as hidden or dragging, falls back to HALF_EXPANDED.
            return entries.find {
                it.value == value
            } ?: HALF_EXPANDED
        }
    }
}
