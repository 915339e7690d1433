/*
 * Puts three behaviours behind one single-argument function type. The dispatch code given at
 * construction picks the branch, and each branch casts both the captured object and the argument
 * to the types it needs.
 */
package com.sysazo.local.bike.presentation.mypage.bikeedit.compose

import android.content.Context
import android.content.Intent
import com.sysazo.local.bike.presentation.mypage.bikeedit.BikeEditViewModel
import com.sysazo.local.bike.presentation.webview.WebViewFragment
import app.settings.LastLocationPrefs

/** Runs one of several lambda bodies over [captured], chosen by [dispatch]. */
class BikeEditContextFunction(
    val captured: Any,
    val dispatch: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (dispatch) {
            // Each cast throws ClassCastException if captured or p1 does not have the type the
            // chosen branch expects.
            0 -> onPurchaseDateChanged(captured as BikeEditViewModel, p1 as String)
            1 -> WebViewFragment.openFileChooserIntent(captured as WebViewFragment, p1 as Intent)
            else -> LastLocationPrefs(captured as Context)
        }
    }
}
