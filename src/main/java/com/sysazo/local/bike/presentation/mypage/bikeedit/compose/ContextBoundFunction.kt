/*
 * Chooses by dispatch code between passing a new bike name to the captured view model and building
 * navigation preferences from the captured Context.
 */
package com.sysazo.local.bike.presentation.mypage.bikeedit.compose

import android.content.Context
import com.sysazo.local.bike.presentation.mypage.bikeedit.BikeEditViewModel
import app.settings.NaviPrefs

/** Runs one of several lambda bodies over [captured], chosen by [dispatch]. */
class ContextBoundFunction(
    val captured: Any,
    val dispatch: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (dispatch) {
            0 -> onBikeNameChanged(captured as BikeEditViewModel, p1 as String)
            else -> NaviPrefs(captured as Context)
        }
    }
}
