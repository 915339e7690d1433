/*
 * Answers drive-time display checks and the go-to-map action for RootActivity by consulting the
 * activity's current nav-host child fragment and calling back into the activity.
 */
package com.sysazo.local.bike.activity.root

import com.sysazo.local.bike.presentation.OnContentsPageHandler
import com.sysazo.local.bike.presentation.prohibit.ProhibitActionInDriveCallback

class ProhibitDrivingCallback(private val activity: RootActivity) :
    ProhibitActionInDriveCallback {

    override fun canShowInDriving(): Boolean {
        val current = activity.navHostChildFragment
        // Only fragments that implement OnContentsPageHandler can veto display.
        return if (current is OnContentsPageHandler) {
            val canShow = current.canShowInDriving()
            if (!canShow) activity.closeKeyboard() // 運転中に表示できない場合はキーボードを閉じる
            canShow
        } else {
            // Any other fragment, including none, is always allowed while driving.
            true
        }
    }

    override fun onClickGoToMap() {
        // The tutorial is requested before the contents pages are closed.
        activity.showTutorial()
        activity.closeContentsPages()
    }
}
