package app.resource2

import app.drive.theme.ThemeDefaults
import com.sysazo.naviparts.NaviPartsFragment

/**
 * Suspends while the flow is collected; cancel the caller to stop.
 */
suspend fun PaletteChangeObserver(
    fragment: NaviPartsFragment
) {
    // Re-applies the map overlay palette on every emission of the theme flow.
    dy.h_2.g(dy.v_2(ThemeDefaults.visibleFlow)).collect {
        fragment.onMapOverlayPaletteChanged()
    }
}
