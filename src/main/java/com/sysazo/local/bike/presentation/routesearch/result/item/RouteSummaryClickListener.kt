/*
 * Receives clicks from route summary items. Only onClickStartNavigation must be implemented, and
 * the other callbacks default to doing nothing.
 */
package com.sysazo.local.bike.presentation.routesearch.result.item

import com.sysazo.local.bike.data.route.RouteSummary

interface RouteSummaryClickListener {
    fun onClickList(summary: RouteSummary, position: Int) {}
    fun onClickRouteDetail(summary: RouteSummary, position: Int) {}
    fun onClickStartNavigation(summary: RouteSummary)
    fun showWebViewDialog(url: String) {}
    fun openBrowser(url: String) {}
}
