package ui.state

import androidx.compose.runtime.MutableState

/**
 * Holds a Float Compose state that a layout callback writes (RouteSpotDatabaseProvider's second
 * body: a laid-out item's bottom edge in its parent, in pixels).
 */
class FloatStateHolder(val state: MutableState<Float>)
