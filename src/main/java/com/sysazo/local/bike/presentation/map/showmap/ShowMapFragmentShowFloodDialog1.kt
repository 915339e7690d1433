/*
 * Holds a marker name so a later composable call shows FloodMapMarkerDialog with that name and the
 * given dismiss callback.
 */
package com.sysazo.local.bike.presentation.map.showmap

import androidx.compose.runtime.Composable
import com.sysazo.local.bike.presentation.map.showmap.compose.FloodMapMarkerDialog

private class ShowMapFragmentShowFloodDialog1(private val name: String) {

    @Composable
    operator fun invoke(dismiss: () -> Unit) {
        FloodMapMarkerDialog(name, dismiss)
    }
}
