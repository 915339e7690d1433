/*
 * Lets one wrapped function act either as a MaterialDialog list callback or as a Mapper.
 */
package com.sysazo.local.bike.presentation.mapselectspot

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.sysazo.local.bike.presentation.routesearch.result.TrafficMapApiProvider
import functional.Mapper

class SelectSpotCallbackAdapter(private val function: Function1<*, *>) : MaterialDialog.ListCallback, Mapper {
    /**
     * The selection is forwarded unchanged, together with the wrapped function, to
     * MapSelectSpotFragment.
     */
    override fun onSelection(dialog: MaterialDialog, itemView: View, index: Int, text: CharSequence) {
        MapSelectSpotFragment.onListItemSelected(function, dialog, itemView, index, text)
    }

    /**
     * A ClassCastException is thrown if the function is not a TrafficMapApiProvider, or if its
     * result is not a List.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(p0: Any): Any {
        val provider = function as TrafficMapApiProvider
        return (provider as (Any) -> Any?).invoke(p0) as List<*>
    }
}
