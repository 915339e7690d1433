package app.compose

import com.sysazo.naviparts.view.map.widget.compose.MapScaleView

/**
 * These extensions forward click handlers unchanged to the view's own properties.
 */
fun MapScaleView.bindZoomInClick(onZoomInClick: () -> Unit) {
    this.onZoomInClick = onZoomInClick
}

fun MapScaleView.bindZoomOutClick(onZoomOutClick: () -> Unit) {
    this.onZoomOutClick = onZoomOutClick
}
