/*
 * Bundles three single-argument bodies into one Function1, with selector choosing the body and
 * first and second holding captured objects: a gas price type dialog action, a view factory for a
 * guidance layout, and a guarded string callback.
 */
package com.sysazo.local.bike.presentation.category.result

import android.view.LayoutInflater
import app.navi.binding.OffIcViewBinding
import com.afollestad.materialdialogs.MaterialDialog
import com.sysazo.local.bike.data.gasstation.GasStationSearchPriceType
import app.navi.guidance.GuidanceViewModel

// Runs one of several lambda bodies, chosen by selector
class CategoryResultMultiLambda(
    val selector: Int,
    val first: Any,
    val second: Any,
) : Function1<Any, Any> {

    override fun invoke(p1: Any): Any = when(selector) {
        0 -> CategoryResultFragment.gasPriceTypeDialogAction(first as GasStationSearchPriceType, second as CategoryResultFragment, p1 as MaterialDialog.Builder)
        1 -> {
            // p1 is the view factory's Context; the view comes from the captured inflater
            val itemNaviOnTripBinding: OffIcViewBinding = OffIcViewBinding.inflate(first as LayoutInflater, null, false)
            // Binds the view model to the inflated layout before its root view is returned as the
            // factory's result.
            itemNaviOnTripBinding.setScheduleInfo(second as GuidanceViewModel)
            itemNaviOnTripBinding.root
        }
        else -> {
            val str = first as String
            // Empty or whitespace-only strings skip the callback.
            if (str.isNotBlank()) {
                (second as Function1<String, Any?>)(str)
            }
            Unit
        }
    }
}
