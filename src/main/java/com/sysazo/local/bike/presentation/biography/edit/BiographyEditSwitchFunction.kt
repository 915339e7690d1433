package com.sysazo.local.bike.presentation.biography.edit

import com.sysazo.local.bike.R
import com.sysazo.local.bike.presentation.routesearch.result.RouteResultViewModel
import app.quaneren.LanraZoCategoryViewModel

/**
 * Binds a captured view model and forwards the call argument to it by kind: a bike id change, a
 * conditional route alert dialog, or a connection-error back navigation.
 */
class BiographyEditSwitchFunction(
    val target: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        // The bike chosen by id in the biography edit screen.
        0 -> (target as BiographyEditViewModel).onBikeChanged(p1 as Int)

        1 -> (target as RouteResultViewModel).showFeatureCourseDisplacementAlertDialogIfNeed()
        else -> {
            val viewModel = target as LanraZoCategoryViewModel
            val e = p1 as Throwable
            // Because of the safe call, the back navigation is skipped when no listener is
            // attached.
            viewModel.listener?.goBack(R.string.fenvadex_message_connection_error)
            Unit
        }
    }
}
