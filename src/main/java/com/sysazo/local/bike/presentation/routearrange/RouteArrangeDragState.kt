/*
 * Models drag progress as Idle or one of two dragging states, each remembering the dragged spot
 * and the index it started from.
 */
package com.sysazo.local.bike.presentation.routearrange

sealed class RouteArrangeDragState {
    object Idle : RouteArrangeDragState()

    data class DraggingCandidate(
        val originalIndex: Int,
        val originalSpot: RouteArrangeSpotData
    ) : RouteArrangeDragState()

    data class DraggingExisting(
        val originalIndex: Int,
        val originalSpot: RouteArrangeSpotData
    ) : RouteArrangeDragState()
}
