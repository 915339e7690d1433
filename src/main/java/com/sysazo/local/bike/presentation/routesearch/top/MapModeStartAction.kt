package com.sysazo.local.bike.presentation.routesearch.top

/**
 * Action to take on the map when starting in MAP mode: restore the saved
 * camera, fit the camera to the spots, or do nothing.
 */
internal enum class MapModeStartAction { RESTORE_CAMERA, FIT_TO_SPOTS, NONE }

/**
 * @param isAlreadyInitialized true once the map has already been initialized.
 * @param isMapMode whether the screen is currently in MAP mode.
 * @param hasSavedMapPosition whether a saved map position exists.
 */
internal fun decideMapModeStartAction(
    isAlreadyInitialized: Boolean,
    isMapMode: Boolean,
    hasSavedMapPosition: Boolean,
): MapModeStartAction = when {
    // Checked first, so an initialized map is never moved again, even in MAP mode.
    isAlreadyInitialized -> MapModeStartAction.NONE
    !isMapMode -> MapModeStartAction.NONE
    // A saved position takes precedence over fitting to the spots.
    hasSavedMapPosition -> MapModeStartAction.RESTORE_CAMERA
    else -> MapModeStartAction.FIT_TO_SPOTS
}
