/*
 * Registers three navigation tasks keyed by class simple name at construction and runs them
 * against an AppInitializer in that order.
 */
package com.sysazo.navi

import android.content.Context
import android.content.ContextWrapper
import com.sysazo.local.bike.activity.root.RootActivityCallback
import com.sysazo.navi.manager.BackgroundNaviManager
import app.navigation.guidance.NaviTask
import app.navigation.guidance.NaviSessionController
import app.navigation.guidance.WalkRouteSearch
import app.drawable.AppInitializer

open class NaviContext(
    context: Context,
    val rootCallback: RootActivityCallback,
) : ContextWrapper(context) {
    // クラス名をキーに各マネージャーを保持する
    val modules = linkedMapOf<String, NaviTask>()

    init {
        modules[NAVI_BASE_MANAGER_TAG] = NaviSessionController(this)
        // BackgroundNaviManager reads the session controller through naviComponent in its execute,
        // so it relies on the entry under NAVI_BASE_MANAGER_TAG.
        modules[BACKGROUND_MANAGER_TAG] = BackgroundNaviManager(this)
        modules[NAVI_MANAGER_TAG] = WalkRouteSearch(this)
    }

    /**
     * Yields null when that entry has been removed from modules.
     */
    val naviComponent get() = modules[NAVI_BASE_MANAGER_TAG] as NaviSessionController?

    /** Runs each task in registration order: the session controller starts the navigation library first. */
    fun execute(initializer: AppInitializer) = modules.values.forEach { it.execute(initializer) }

    companion object {
        val NAVI_BASE_MANAGER_TAG = NaviSessionController::class.java.simpleName
        val BACKGROUND_MANAGER_TAG = BackgroundNaviManager::class.java.simpleName
        val NAVI_MANAGER_TAG = WalkRouteSearch::class.java.simpleName
    }
}
