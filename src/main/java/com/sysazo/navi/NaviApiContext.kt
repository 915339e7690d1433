/*
 * Builds six navigation modules keyed by their class simple names, wires each to callbacks from
 * the CallbackHolder, then attaches and starts them in registration order. The properties below
 * reach the application's NaviContext through NaviApplication for its background manager and
 * session controller. Both return null while that context is unset.
 */
package com.sysazo.navi

import android.content.Context
import android.content.ContextWrapper
import android.hardware.SensorManager
import com.sysazo.navi.manager.BackgroundNaviManager
import app.navigation.guidance.ConnectionTask
import app.navigation.guidance.IdleTask
import app.navigation.guidance.LocationTask
import app.navigation.guidance.NaviManager
import app.navigation.guidance.NavigationController
import app.navigation.guidance.NavigationPositionListener
import app.navigation.guidance.NetworkAttachTask
import app.navigation.guidance.VoiceGuidanceController
import app.drawable.CallbackHolder

open class NaviApiContext(
    context: Context,
    rootCallback: CallbackHolder
) : ContextWrapper(context) {
    /**
     * Insertion order is kept, which fixes the attach and start order; a second module of the same
     * class would replace the first under its tag.
     */
    val modules = linkedMapOf<String, NaviManager>()

    init {
        modules[NAVIGATION_16_MANAGER_TAG] =
            NavigationController(this, rootCallback.naviCallback)
        modules[LOCATION_18_CONNECT_TAG] =
            LocationTask(this).also { task ->
                task.accountId = ""
                task.accountKey = ""
                task.listener = NavigationPositionListener(task)
                task.loader = rootCallback.positioningCallback
            }
        modules[ROUTE_SEARCH_18_CONNECT_TAG] =
            ConnectionTask(this).also { task ->
                task.searchService = rootCallback.routeSearchCallback
            }
        modules[GP_NATIVE_MANAGER_TAG] =
            NetworkAttachTask(this)
        modules[ONBOARD_LOGIC_MANAGER_TAG] =
            VoiceGuidanceController(
                this, rootCallback.ttsCallback
            )
        modules[NAVI_18_MANAGER_TAG] =
            IdleTask(this).also {
                getSystemService(Context.SENSOR_SERVICE) as SensorManager?
            }
        // The modules join the navigation session the screen's NaviContext started (its listeners and positioning).
        modules.values.forEach { it.onAttach(); it.onStart() }
    }

    /**
     * Requires the application to be a NaviApplication, since the cast fails otherwise; a missing
     * entry yields null.
     */
    val backgroundManager get() =
        (applicationContext as NaviApplication).naviContext?.modules?.get(NaviContext.BACKGROUND_MANAGER_TAG) as BackgroundNaviManager?

    val naviComponent get() =
        (applicationContext as NaviApplication).naviContext?.naviComponent

    companion object {
        /**
         * Tags come from class simple names, so renaming a class changes its key.
         */
        val NAVIGATION_16_MANAGER_TAG = NavigationController::class.java.simpleName
        val LOCATION_18_CONNECT_TAG = LocationTask::class.java.simpleName
        val ROUTE_SEARCH_18_CONNECT_TAG = ConnectionTask::class.java.simpleName
        val GP_NATIVE_MANAGER_TAG = NetworkAttachTask::class.java.simpleName
        val ONBOARD_LOGIC_MANAGER_TAG = VoiceGuidanceController::class.java.simpleName
        val NAVI_18_MANAGER_TAG = IdleTask::class.java.simpleName
    }
}
