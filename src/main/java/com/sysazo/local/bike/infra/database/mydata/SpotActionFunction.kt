/*
 * Single function object dispatching on caseIndex: 0 runs a database call on the given SQLite
 * connection, 1 adds captured items to a history state, and any other index sets a session's spot
 * data.
 */
package com.sysazo.local.bike.infra.database.mydata

import com.sysazo.auto.AutoSession
import com.sysazo.local.bike.presentation.emergencycall.history.compose.addHistoryItems
import spot.SpotData
import androidx.sqlite.SQLiteConnection
import state.EmergencyHistoryState

/**
 * Shared function object; [caseIndex] selects which behaviour [invoke] runs.
 */
class SpotActionFunction(
    val captured: Any,
    val caseIndex: Int,
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        return when (caseIndex) {
            0 -> ExLanraZoDao_Impl.execute(captured as String, value as SQLiteConnection)
            // The cast to List<Nothing> is unchecked, which is why the warning is suppressed.
            1 -> addHistoryItems(captured as List<Nothing>, value as EmergencyHistoryState)
            else -> {
                val session = captured as AutoSession
                session.spotData = value as SpotData
                Unit
            }
        }
    }
}
