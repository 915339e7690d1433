/*
 * Kind 0 passes a Unit to ShowMapViewModel.onMapMenuRequested. Any other kind resets the
 * pass-via-spot check on RootActivity's view model.
 */
package com.sysazo.local.bike.presentation.map.showmap

import com.sysazo.local.bike.activity.root.RootActivity

/** Shared callback body; [kind] selects which of the merged lambdas runs. */
class ShowMapUnitHandler2(
    val owner: Any,
    val kind: Int,
) : kotlin.jvm.functions.Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                val owner = owner as ShowMapViewModel
                ShowMapViewModel.onMapMenuRequested(owner, value as kotlin.Unit)
            }

            else -> {
                val owner = owner as RootActivity
                // The nullable cast accepts null, so only an argument that is neither Unit nor
                // null throws.
                val value = value as kotlin.Unit?
                owner.viewModel.passedNearbyViaViewModel.doneResetCheckPassViaSpot()
                kotlin.Unit
            }
        }
    }
}
