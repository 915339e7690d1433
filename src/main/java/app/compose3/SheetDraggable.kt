package app.compose3

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.ui.Modifier

/**
 * Lets this element (a sheet's handle) drag [state]'s sheet vertically between its anchors.
 */
fun Modifier.sheetDraggable(state: AnchoredDraggableSheetState): Modifier =
    anchoredDraggable(state = state.anchoredState, orientation = Orientation.Vertical)
