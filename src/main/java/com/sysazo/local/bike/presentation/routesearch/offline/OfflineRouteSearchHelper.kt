/*
 * Starts an offline route search for one section on the navigation controller's request queue,
 * first limiting car sections to the given priorities (by default recommend, express and free).
 * Outcomes reach the caller through the onCompleted and onFailed callbacks; the started event is
 * ignored. If getting the controller or enqueuing throws, onFailed is called with code 1011.
 * isNetworkError lets callers treat codes 1012 and 1013 as network failures.
 */
package com.sysazo.local.bike.presentation.routesearch.offline

import service.NavigationController
import app.routesearch.RouteSearchSession
import app.routesearch.SectionRouteSearchTask
import com.sysazo.components.routesearch.search.NTCarRouteSearchParam
import com.sysazo.components.routesearch.search.NTCarSection
import com.sysazo.components.routesearch.search.NTRouteSection

object OfflineRouteSearchHelper {
    val OFFLINE_PRIORITY_LIST = listOf(
        NTCarRouteSearchParam.NTCarRouteSearchPriority.RECOMMEND,
        NTCarRouteSearchParam.NTCarRouteSearchPriority.EXPRESS,
        NTCarRouteSearchParam.NTCarRouteSearchPriority.FREE
    )

    fun isNetworkError(errorCode: Int): Boolean {
        return errorCode == 1013 || errorCode == 1012
    }

    fun startOfflineRouteSearch(
        section: NTRouteSection,
        priorities: List<NTCarRouteSearchParam.NTCarRouteSearchPriority> = OFFLINE_PRIORITY_LIST,
        onCompleted: (RouteSearchSession) -> Unit,
        onFailed: (NTRouteSection, Int) -> Unit
    ) {
        (section as? NTCarSection)?.apply {
            // The list is emptied before enabling each priority, so earlier entries do not carry
            // over; sections that are not NTCarSection are enqueued with their settings untouched.
            priorityList = emptyList()
            priorities.forEach {
                setEnabledPriority(it, true)
            }
        }
        try {
            NavigationController.getInitializedInstance()
                .routeSearchRequestQueue.enqueue(object : SectionRouteSearchTask(section) {
                    override fun onCompletedRouteSearch(routeSearchSession: RouteSearchSession) {
                        onCompleted(routeSearchSession)
                    }

                    override fun onFailedRouteSearch(
                        section: NTRouteSection,
                        errorCode: Int
                    ) {
                        onFailed(section, errorCode)
                    }

                    override fun onStartedRouteSearch(section: NTRouteSection) {
                    }
                }, false)
        } catch (e: Exception) {
            // The code used for a failure to enqueue is 1011, which isNetworkError does not count
            // as a network error.
            onFailed(section, 1011)
        }
    }
}
