/*
 * Turns navigation mode off and stores progress in tabIndex. It then stops navigation only when a
 * map controller exists and has traffic enabled.
 */
package app.root.callbacks

import com.sysazo.local.bike.activity.root.RootViewModel

suspend fun RootViewModel.resetProgress(progress: Int) {
    isNavigationMode.set(false)
    tabIndex.set(progress)
    val mapCtrl = mapController

    if (mapCtrl != null && mapCtrl.isTrafficEnabled()) {
        mapController?.stopNavigation()
    }
}
