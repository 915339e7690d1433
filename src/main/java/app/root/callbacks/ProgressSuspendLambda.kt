/*
 * Turns navigation mode on and stores the given progress value in tabIndex.
 */
package app.root.callbacks

import com.sysazo.local.bike.activity.root.RootViewModel

suspend fun RootViewModel.updateProgress(progress: Int) {
    isNavigationMode.set(true)
    tabIndex.set(progress)
}
