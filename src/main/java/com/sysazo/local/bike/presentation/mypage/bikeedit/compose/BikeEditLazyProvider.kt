/*
 * Casts the single captured value according to caseIndex and, when invoked with no arguments,
 * either passes it to a local function or resolves a Hilt entry point from it.
 */
package com.sysazo.local.bike.presentation.mypage.bikeedit.compose

import com.sysazo.local.bike.presentation.mypage.bikeedit.BikeEditViewModel
import com.sysazo.local.bike.presentation.other.compose.onSavedRouteClick
import app.map.control.RootActivityHolder
import notification.AppEntryPoint
import dagger.hilt.android.EntryPointAccessors

// One instance serves one of several callbacks, chosen by caseIndex.
class BikeEditLazyProvider(val captured: Any, val caseIndex: Int) : () -> Any? {
    override fun invoke(): Any? {
        // Any index other than 0 or 1, including negatives, takes the entry-point branch; a
        // captured value of the wrong type throws ClassCastException.
        return when (caseIndex) {
            0 -> toEditState(captured as BikeEditViewModel)
            1 -> onSavedRouteClick(captured as (Any?) -> Any?)
            else -> {
                val applicationContext = (captured as RootActivityHolder).rootActivity.applicationContext
                // Hilt entry points are looked up from the application context, not from the
                // activity itself.
                EntryPointAccessors.fromApplication(applicationContext, AppEntryPoint::class.java).provide()
            }
        }
    }
}
