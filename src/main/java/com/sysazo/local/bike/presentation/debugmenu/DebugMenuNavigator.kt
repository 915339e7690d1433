/*
 * Declares the UI actions the debug menu can ask for: toasts, web and external pages, dialogs, app
 * restart, clipboard copy, log handling and GPX replay or export. Most dialog methods take the
 * current value and a callback that receives the user's choice.
 */
package com.sysazo.local.bike.presentation.debugmenu

import com.sysazo.local.bike.infra.net.url.AppUrlDefinition

interface DebugMenuNavigator {

    fun showToast(message: String)

    fun showWebView(url: String)

    fun showExternalLink(url: String)

    fun showMemberPage()

    fun showMapCustom()

    fun showLanraZoPage()

    fun showEmergencyCallDebug()

    fun showStrongWindBridgeListDialog(message: String)

    /**
     * decide receives the chosen integer; current and offset only seed the dialog.
     */
    fun showRerouteReproducibilityDialog(current: Int, offset: Int, decide: (Int) -> Unit)

    /**
     * currentIndex selects the initial entry, while decide is given the chosen AppUrlDefinition
     * itself.
     */
    fun showSelectUrlDialog(currentIndex: Int, decide: (AppUrlDefinition) -> Unit)

    fun showDemoUpdateSpeedDialog(
        title: String,
        current: Int,
        accept: (Int) -> Unit,
    )

    fun showAccessColorDialog(currentIndex: Int, decide: (String) -> Unit)

    fun showVersionPopupPreview()

    fun showProductionVersionPopup()

    fun showRouteCheckIntervalDialog(current: Int, accept: (Int) -> Unit)

    fun restartApp()

    fun copyToClipboard(label: String, text: String)

    fun deleteAppLog()

    fun exportAppLog()

    fun selectReplayGpx()

    fun stopQuadeVo()

    fun showQuadeVoSpeedDialog(current: Int, accept: (Int) -> Unit)

    fun exportRouteGpx()

    fun localPush()
}
