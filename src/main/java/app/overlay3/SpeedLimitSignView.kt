/*
 * An overlay item that only carries a scale and a late-set SingleTextBinding5.
 */
package app.overlay3

import android.content.Context

import app.databinding.SingleTextBinding5

import map.overlay.ViewOverlayItem

class SpeedLimitSignView(context: Context) : ViewOverlayItem(context) {
    lateinit var binding: SingleTextBinding5
    var scale: Float = 0f

    companion object
}
