/*
 * Opens the user's own touring note web view by default, and at action time switches both
 * destination and arguments to the login web view when the fragment reports a guest.
 */
package com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.nativecontentsactionitem

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.sysazo.local.bike.R
import com.sysazo.local.bike.presentation.touringnote.TouringNoteMode
import com.sysazo.local.bike.presentation.touringnote.TouringNoteWebViewFragmentArgs
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.NativeContentsDeviceActionItem
import app.map.control.MapController

internal class TouringNoteTopDeviceActionItem : NativeContentsDeviceActionItem() {

    override var destinationId: Int =
        R.id.fragment_touring_note_web_view

    override var args: Bundle? =
        TouringNoteWebViewFragmentArgs.Builder(TouringNoteMode.SELF).build().toBundle()

    /** ゲストの場合はログイン用の WebView に遷移先を切り替える */
    override fun action(currentFragment: Fragment, mapStateController: MapController) {
        // A null result keeps the touring note defaults; a non-null bundle replaces destination
        // and args together, so the two always match.
        currentFragment.logInWebViewArgsIfGuest()?.let {
            destinationId = R.id.fragment_web_view
            args = it
        }
    }
}
