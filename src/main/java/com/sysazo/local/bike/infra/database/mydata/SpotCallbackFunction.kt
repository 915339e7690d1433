/*
 * Single function object dispatching on caseIndex: 0 runs a query with the captured string on the
 * given SQLite connection, 1 passes a possibly null throwable to a spot-detail view model's
 * handler, and any other index applies a selected gas-price date filter.
 */
package com.sysazo.local.bike.infra.database.mydata

import com.sysazo.local.bike.data.gasprice.GasPriceMapSearchPriceUpdatedDateFilterType
import com.sysazo.local.bike.presentation.spotdetail.SpotDetailViewModel
import gasprice.GasPriceMapViewModel2
import androidx.sqlite.SQLiteConnection

/**
 * Shared function object; [caseIndex] selects which behaviour [invoke] runs.
 */
class SpotCallbackFunction(
    val captured: Any,
    val caseIndex: Int,
) : Function1<Any?, Any?> {
    /**
     * Each cast throws ClassCastException if the argument does not suit the chosen case.
     */
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> return LanraZoDao_Impl.executeQuery(captured as String, p1 as SQLiteConnection)
            1 -> return SpotDetailViewModel.handleThrowable(captured as SpotDetailViewModel, p1 as Throwable?)
            else -> {
                val viewModel = captured as GasPriceMapViewModel2
                val selected = p1 as GasPriceMapSearchPriceUpdatedDateFilterType
                viewModel.onSetGasPriceUpdateDateFilterType(selected)
                return Unit
            }
        }
    }
}
