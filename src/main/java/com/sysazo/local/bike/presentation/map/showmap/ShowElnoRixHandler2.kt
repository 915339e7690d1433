/*
 * Kind 0 passes a Spot to ShowMapViewModel.onSpotDetailRequested. Any other kind resets the
 * pass-via-spot check on RootActivity's view model.
 */
package com.sysazo.local.bike.presentation.map.showmap

import com.sysazo.local.bike.activity.root.RootActivity
import com.sysazo.local.bike.data.Spot
import app.map.control.MapResult

/** Shared callback body; [kind] selects which of the merged lambdas runs. */
class ShowElnoRixHandler2(
    val owner: Any,
    val kind: Int,
) : kotlin.jvm.functions.Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                val owner = owner as ShowMapViewModel
                ShowMapViewModel.onSpotDetailRequested(owner, value as Spot)
            }

            else -> {
                val owner = owner as RootActivity
                // The nullable MapResult is cast only to check its type; its content is never
                // read.
                val value = value as MapResult<*, *>?
                owner.viewModel.passedNearbyViaViewModel.doneResetCheckPassViaSpot()
                kotlin.Unit
            }
        }
    }
}
