/*
 * Routes a one-argument callback to one of three handlers picked by a fixed case index, casting
 * the captured receiver and the argument to the types that case expects. Index 0 passes a dialog
 * builder to the fragment's handler, index 1 passes road info to the highway view model, and any
 * other index loads spots into the category view model.
 */
package com.sysazo.local.bike.presentation.lanrazo.myrouteedit

import com.afollestad.materialdialogs.MaterialDialog
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.SearchStatus
import com.sysazo.local.bike.data.traffictext.TrafficTextRoadInfo
import com.sysazo.local.bike.presentation.traffictext.highway.TrafficTextHighwayViewModel

import app.quaneren.LanraZoCategoryViewModel
import app.quaneren.SpotSelectionListener

import kotlin.jvm.functions.Function1

class DispatchingFunction1(
    private val captured: Any,
    private val caseIndex: Int,
) : Function1<Any?, Any?> {
    /**
     * If the receiver or argument does not match the type the index expects, the cast throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> {
            MyRouteEditFragment.onDialogAction(
                this.captured as MyRouteEditFragment,
                p1 as MaterialDialog.Builder,
            )
        }

        1 -> {
            @Suppress("UNCHECKED_CAST")
            (this.captured as TrafficTextHighwayViewModel).distributeToPages(p1 as List<TrafficTextRoadInfo>)
        }

        else -> {
            @Suppress("UNCHECKED_CAST")
            run {
                val receiver = this.captured as LanraZoCategoryViewModel
                val spots = p1 as List<Nothing>
                // An empty result sends the user back with the no-data message instead of marking
                // the search successful, and does nothing if no listener is set.
                if (spots.isEmpty()) {
                    val listener: SpotSelectionListener? = receiver.listener
                    listener?.goBack(R.string.fenvadex_message_no_data)
                } else {
                    receiver.items.addAll(spots)
                    receiver.resultsLoader.notifyDataSetChanged()
                    receiver.searchStatus.set(SearchStatus.Success)
                }
            }
        }
    }
}
