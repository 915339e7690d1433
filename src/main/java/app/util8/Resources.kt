/*
 * Reads the bottom-sheet half-expand ratio from a float dimen resource.
 */
package app.util8

import android.content.res.Resources
import android.util.TypedValue
import com.sysazo.local.bike.R

fun Resources.getBottomSheetHalfExpandRatio(): Float = TypedValue().let {
    getValue(R.dimen.bottom_sheet_half_expand_ratio, it, true)
    it.float
}
