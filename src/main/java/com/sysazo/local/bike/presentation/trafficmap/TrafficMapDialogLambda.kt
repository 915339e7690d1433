/*
 * Exposes two MaterialDialog setups as one function that receives the builder, with their untyped
 * inputs carried in t1 and t2.
 */
package com.sysazo.local.bike.presentation.trafficmap

import com.afollestad.materialdialogs.MaterialDialog
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.trafficmap.TrafficMapSelectedInfoType

// kind 0 sets up the map info selection dialog, any other kind the travel log send dialog
class TrafficMapDialogLambda(val kind: Int, val t1: Any?, val t2: Any?) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        // t1 must be the list of selectable info types and t2 the fragment, or the casts throw.
        0 -> TrafficMapFragment.configureMapInfoSelectionDialog(
            t1 as List<TrafficMapSelectedInfoType>,
            t2 as TrafficMapFragment,
            p1 as MaterialDialog.Builder
        )
        else -> {
            // Saving runs t1 and deleting runs t2, each called with no arguments.
            val okCallback = t1 as Function0<*>
            val cancelCallback = t2 as Function0<*>
            with(p1 as MaterialDialog.Builder) {
                title(R.string.travel_log_dialog_send_title)
                content(R.string.travel_log_dialog_send_message)
                positiveText(R.string.save)
                onPositive { _, _ -> okCallback() }
                negativeText(R.string.travel_log_dialog_delete_button)
                onNegative { _, _ -> cancelCallback() }
            }
            // Gives back Unit rather than the builder that the with block would return from
            // onNegative.
            Unit
        }
    }
}
