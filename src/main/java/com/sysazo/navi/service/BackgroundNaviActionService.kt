/*
 * Handles a request to stop navigation that runs in the background. When an intent carries
 * ACTION_STOP_BACKGROUND_NAVI, positioning is stopped first, then navigation, and then any saved
 * navigation snapshot is cleared. Each step fetches the initialized NavigationController again.
 * Each step runs only while the application's navi context and its component are present. Intents
 * with any other action are ignored.
 */
package com.sysazo.navi.service

import android.app.IntentService
import android.content.Intent
import service.NavigationController
import com.sysazo.libra.exception.LibraServiceInvalidException
import com.sysazo.navi.NaviApplication

class BackgroundNaviActionService : IntentService("BackgroundNaviActionService") {

    companion object {
        /**
         * Callers put this action on the intent to ask for the stop; it must equal the received
         * action exactly.
         */
        const val ACTION_STOP_BACKGROUND_NAVI = "com.sysazo.service.STOP_NAVIGATION"
    }

    override fun onHandleIntent(intent: Intent?) {
        // A null intent gives a null action, so the check fails and nothing is stopped.
        if (ACTION_STOP_BACKGROUND_NAVI == intent?.action) {
            // The controller lookup fails while the navigation library service is invalid; that step is then skipped.
            (application as NaviApplication).naviContext?.naviComponent?.run {
                val controller = try {
                    NavigationController.getInitializedInstance()
                } catch (e: LibraServiceInvalidException) {
                    null
                }
                // Positioning is stopped before navigation, in its own block.
                controller?.stopPositioning()
            }
            (application as NaviApplication).naviContext?.naviComponent?.run {
                val controller = try {
                    NavigationController.getInitializedInstance()
                } catch (e: LibraServiceInvalidException) {
                    null
                }
                controller?.stopNavigation()
            }
            (application as NaviApplication).naviContext?.naviComponent?.run {
                val controller = try {
                    NavigationController.getInitializedInstance()
                } catch (e: LibraServiceInvalidException) {
                    null
                }
                // The snapshot is cleared only when the controller reports that one exists; if
                // there is no controller, the clear is skipped.
                if (controller != null && controller.hasNavigationSnapshot()) {
                    (application as NaviApplication).naviContext?.naviComponent?.run {
                        val snapshotController = try {
                            NavigationController.getInitializedInstance()
                        } catch (e: LibraServiceInvalidException) {
                            null
                        }
                        snapshotController?.clearNavigationSnapshot()
                    }
                }
            }
        }
    }
}
