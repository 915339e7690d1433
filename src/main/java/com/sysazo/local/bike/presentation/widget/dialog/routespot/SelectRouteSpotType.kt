/*
 * Route role chosen for a spot: start, via or goal.
 */
package com.sysazo.local.bike.presentation.widget.dialog.routespot

enum class SelectRouteSpotType {
    START,
    VIA,
    GOAL
}
