package app.compose

import com.sysazo.naviparts.view.map.widget.compose.MapScaleView

/**
 * These extensions forward click handlers unchanged to the view's own setters.
 */
fun MapScaleView.bindZoomInClick(onZoomInClick: () -> Unit) {
    this.setOnZoomInClick(onZoomInClick)
}

fun MapScaleView.bindZoomOutClick(onZoomOutClick: () -> Unit) {
    this.setOnZoomOutClick(onZoomOutClick)
}
