/*
 * Sends the user to the my page top screen. For a guest, action instead switches the destination
 * to the web view and uses the login page arguments.
 */
package com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.nativecontentsactionitem

import androidx.fragment.app.Fragment
import app.map.control.MapController
import com.sysazo.local.bike.R
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.NativeContentsDeviceActionItem

internal class MyPageTopDeviceActionItem : NativeContentsDeviceActionItem() {
    /**
     * Declared as var, unlike the other items here, because action may replace it.
     */
    override var destinationId: Int = R.id.fragment_mypage_top

    override fun action(
        currentFragment: Fragment,
        mapStateController: MapController
    ) {
        currentFragment.logInWebViewArgsIfGuest()?.let {
            destinationId = R.id.fragment_web_view
            args = it
        }
    }
}
